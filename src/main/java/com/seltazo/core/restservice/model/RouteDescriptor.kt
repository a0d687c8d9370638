package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName as c_2

/**
 * Values: ListingResults,Listing,RedirectToListing,Home,NotSupported,AllSuburbsInCity,AllCitiesInProvince,RedirectToDevelopment,ManageAlerts,Login,SignUp,StartResettingPassword,ResetPasswordWithToken,ActivateAccount,AgencyListings,ValleTia,ObdaTiaCalculator,AffordabilityCalculator,AdditionalPaymentCalculator,DeveloperListings
 */
enum class RouteDescriptor(val value: String) {

    @c_2("ListingResults")
    ListingResults("ListingResults"),

    @c_2("Listing")
    Listing("Listing"),

    @c_2("RedirectToListing")
    RedirectToListing("RedirectToListing"),

    @c_2("Home")
    Home("Home"),

    @c_2("NotSupported")
    NotSupported("NotSupported"),

    @c_2("AllSuburbsInCity")
    AllSuburbsInCity("AllSuburbsInCity"),

    @c_2("AllCitiesInProvince")
    AllCitiesInProvince("AllCitiesInProvince"),

    @c_2("RedirectToDevelopment")
    RedirectToDevelopment("RedirectToDevelopment"),

    @c_2("ManageAlerts")
    ManageAlerts("ManageAlerts"),

    @c_2("Login")
    Login("Login"),

    @c_2("SignUp")
    SignUp("SignUp"),

    @c_2("StartResettingPassword")
    StartResettingPassword("StartResettingPassword"),

    @c_2("ResetPasswordWithToken")
    ResetPasswordWithToken("ResetPasswordWithToken"),

    @c_2("ActivateAccount")
    ActivateAccount("ActivateAccount"),

    @c_2("AgencyListings")
    AgencyListings("AgencyListings"),

    @c_2("ValleTia")
    ValleTia("ValleTia"),

    @c_2("ObdaTiaCalculator")
    ObdaTiaCalculator("ObdaTiaCalculator"),

    @c_2("AffordabilityCalculator")
    AffordabilityCalculator("AffordabilityCalculator"),

    @c_2("AdditionalPaymentCalculator")
    AdditionalPaymentCalculator("AdditionalPaymentCalculator"),

    @c_2("DeveloperListings")
    DeveloperListings("DeveloperListings");

    companion object {
        /**
         * Case-insensitive lookup by value. Null or unmatched text returns null instead of
         * throwing as valueOf would.
         */
        fun decode(data: Any?): RouteDescriptor? {

            if(data != null)
            {
                val value = data.toString().lowercase(Locale.ROOT)
                for(item in RouteDescriptor.values()) {

                    // An argument that already is a constant is returned unchanged.
                    if(data === item)
                    {
                        return item
                    }

                    val enumValue = item.toString().lowercase(Locale.ROOT)

                    // Both sides are lowercased, so if two values ever differed only by case, the
                    // first in declaration order would win.
                    if(value == enumValue)
                    {
                        return item
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? {
            // Produces the value string that decode accepts, so encoding then decoding returns the
            // same constant.
            return if (data is RouteDescriptor) data.toString() else null
        }
    }

    /**
     * decode and encode both rely on toString, so this ties them to the wire string rather than
     * the constant name.
     */
    override fun toString(): String = value
}
