/*
 * Mutable description of a resolved route: routeDescriptor says what kind of destination it is,
 * and the nullable fields hold whatever listing, redirect, results, token, agency or developer
 * data the route has. It also provides the googleAnalyticsV4 property that IGoogleAnalytics
 * requires. Both Int fields are annotated, so lint limits them to the constants in the companion
 * object.
 */
package com.seltazo.core.models.routeInformation

import androidx.annotation.IntDef
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

class RouteInformation (
        var listing: ListingResult?,
        var redirectToListing: RedirectToListing?,
        var results: Results?,
        @RouteDescriptor var routeDescriptor: Int,
        @ListingCategory val listingCategory: Int,
        override var googleAnalyticsV4: GoogleAnalyticsV4?,
        var token: String?,
        var agencyName: String?,
        var developerName: String?
) : IGoogleAnalytics {

    /**
     * listingCategory is a val checked against these three codes, so it is fixed at construction,
     * while routeDescriptor is a var and can change later.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ListingCategoryListing, ListingCategoryNewDevelopment, ListingCategoryUndefined)
    annotation class ListingCategory

    /**
     * Lint accepts exactly these 23 route codes for routeDescriptor.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
            AliasCityListingResults,
            AliasSuburbListingResults,
            ProvinceListingResults,
            SuburbListingResults,
            CityListingResults,
            Listing,
            RedirectToListing,
            Home,
            NotSupported,
            AllSuburbsInCity,
            AllCitiesInProvince,
            MultipleAreasSearch,
            RedirectToDevelopment,
            ManageAlerts,
            StartResettingPassword,
            ResetPasswordWithToken,
            AgencyListings,
            ValleTia,
            ObdaTiaCalculator,
            AffordabilityCalculator,
            AdditionalPaymentCalculator,
            ListingResults,
            DeveloperListings
    )
    annotation class RouteDescriptor

    companion object {
        const val ListingCategoryListing = 0
        const val ListingCategoryNewDevelopment = 1
        const val ListingCategoryUndefined = 2

        /**
         * Route codes run from 0 to 22 with no gaps or repeats, though CityListingResults is 3 and
         * SuburbListingResults is 4 despite their order here. Category codes reuse 0 to 2, so a
         * raw Int only has meaning alongside the field that holds it.
         */
        const val AliasCityListingResults = 0
        const val AliasSuburbListingResults = 1
        const val ProvinceListingResults = 2
        const val SuburbListingResults = 4
        const val CityListingResults = 3
        const val Listing = 5
        const val RedirectToListing = 6
        const val Home = 7
        const val NotSupported = 8
        const val AllSuburbsInCity = 9
        const val AllCitiesInProvince = 10
        const val MultipleAreasSearch = 11
        const val RedirectToDevelopment = 12
        const val ManageAlerts = 13
        const val StartResettingPassword = 14
        const val ResetPasswordWithToken = 15
        const val AgencyListings = 16
        const val ValleTia = 17
        const val ObdaTiaCalculator = 18
        const val AffordabilityCalculator = 19
        const val AdditionalPaymentCalculator = 20
        const val ListingResults = 21
        const val DeveloperListings = 22
    }
}
