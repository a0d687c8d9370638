/*
 * Names the source of a logged listing view, with a display string for toString and fromValue.
 */
package com.seltazo.core.restservice.model.enums

enum class LogListingViewsReportTypeEnum (val value: String) {
    UNDEFINED("Undefined"),
    ALERTVIEW("AlertView"),
    SHOWDAYALERTVIEW("ShowDayAlertView"),
    RECOMMENDATIONVIEW("RecommendationView"),
    PRICEREDUCEDVIEW("PriceReducedView"),
    NOTIFICATIONVIEW("NotificationView");

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(text: String): LogListingViewsReportTypeEnum? {
            for (llvrte in values()) {
                if (llvrte.value == text) {
                    return llvrte
                }
            }
            return null
        }
    }
}
