package com.seltazo.core.restservice.model.enums

/**
 * Names page routes by display string. Several strings differ from their constant names, so the
 * text a route is known by must be read here.
 */
enum class RouteDescriptorEnum(val value: String) {
    ALIASCITYLISTINGRESULTS("AliasCityListingResults"),
    ALIASSUBURBLISTINGRESULTS("AliasSuburbListingResults"),
    PROVINCELISTINGRESULTS("ProvinceListingResults"),
    CITYLISTINGRESULTS("CityListingResults"),
    SUBURBLISTINGRESULTS("SuburbListingResults"),
    LISTING("Listing"),
    REDIRECTTOLISTING("RedirectToListing"),
    HOME("Home"),
    NOTSUPPORTED("NotSupported"),
    ALLSUBURBSINCITY("AllSuburbsInCity"),
    ALLCITIESINPROVINCE("AllCitiesInProvince"),
    /**
     * The string drops "In": fromValue("MultipleAreasSearch") gives this constant, while
     * "MultipleAreasInSearch" gives null.
     */
    MULTIPLEAREASINSEARCH("MultipleAreasSearch"),
    REDIRECTTODEVELOPMENT("RedirectToDevelopment"),
    MANAGEALERTS("ManageAlerts"),
    STARTRESETTINGPASSWORD("StartResettingPassword"),
    RESETPASSWORDWITHTOKEN("ResetPasswordWithToken"),
    VALLETIA("ValleTia"),
    /**
     * The string does not follow the constant name, so fromValue("BondCostCalculator") returns
     * null, and only the exact string shown reaches this constant.
     */
    BONDCOSTCALCULATOR("ObdaTiaCalculator"),
    AFFORDABILITYCALCULATOR("AffordabilityCalculator"),
    ADDITIONALPAYMENTCALCULATOR("AdditionalPaymentCalculator"),
    LISTINGRESULTS("ListingResults"),
    AGENCYLISTINGS("AgencyListings"),
    DEVELOPERLISTINGS("DeveloperListings");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(text: String): RouteDescriptorEnum? {
            for (rde in values()) {
                if (rde.value == text) {
                    return rde
                }
            }
            return null
        }
    }


}
