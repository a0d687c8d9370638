/*
 * Defines UTM medium and campaign values as two nested enums whose toString returns the constant
 * name in lowercase, so PortalEmailAlerts prints as portalemailalerts.
 */
package com.seltazo.core.tracking

class Utm {
    enum class UtmMedium {
        Unspecified,
        Email,
        Notification,
        Cpc,
        Organic,
        Referral;

        /**
         * Lowercasing drops word boundaries, so Cpc gives cpc.
         */
        override fun toString(): String {
            return super.toString().lowercase();
        }
    }

    enum class UtmCampaign {
        Unspecified,
        PortalEmailAlerts,
        PortalEmailShowDayAlerts,
        PortalEmailRecommendations,
        LeadContactSuggestedListingView,
        PortalEmailReduced,
        LatestListings,
        SocialMedia;

        override fun toString(): String {
            return super.toString().lowercase();
        }
    }
}
