/*
 * Lists route kinds, from listing results and redirects through account actions such as login,
 * sign-up and password reset to calculators. Each constant has a string value equal to its name.
 * Gson reads and writes constants by those names through @SerializedName. The companion's decode
 * and encode convert between loose input and constants, and both rely on toString returning value.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * Values: ListingResults,Listing,RedirectToListing,Home,NotSupported,AllSuburbsInCity,AllCitiesInProvince,RedirectToDevelopment,ManageAlerts,Login,SignUp,StartResettingPassword,ResetPasswordWithToken,ActivateAccount,AgencyListings,ValleTia,ObdaTiaCalculator,AffordabilityCalculator,AdditionalPaymentCalculator,DeveloperListings
 */
enum class RouteDescriptor(val value: String) {

    @SerializedName("ListingResults")
    ListingResults("ListingResults"),

    @SerializedName("Listing")
    Listing("Listing"),

    @SerializedName("RedirectToListing")
    RedirectToListing("RedirectToListing"),

    @SerializedName("Home")
    Home("Home"),

    @SerializedName("NotSupported")
    NotSupported("NotSupported"),

    @SerializedName("AllSuburbsInCity")
    AllSuburbsInCity("AllSuburbsInCity"),

    @SerializedName("AllCitiesInProvince")
    AllCitiesInProvince("AllCitiesInProvince"),

    @SerializedName("RedirectToDevelopment")
    RedirectToDevelopment("RedirectToDevelopment"),

    @SerializedName("ManageAlerts")
    ManageAlerts("ManageAlerts"),

    @SerializedName("Login")
    Login("Login"),

    @SerializedName("SignUp")
    SignUp("SignUp"),

    @SerializedName("StartResettingPassword")
    StartResettingPassword("StartResettingPassword"),

    @SerializedName("ResetPasswordWithToken")
    ResetPasswordWithToken("ResetPasswordWithToken"),

    @SerializedName("ActivateAccount")
    ActivateAccount("ActivateAccount"),

    @SerializedName("AgencyListings")
    AgencyListings("AgencyListings"),

    @SerializedName("ValleTia")
    ValleTia("ValleTia"),

    @SerializedName("ObdaTiaCalculator")
    ObdaTiaCalculator("ObdaTiaCalculator"),

    @SerializedName("AffordabilityCalculator")
    AffordabilityCalculator("AffordabilityCalculator"),

    @SerializedName("AdditionalPaymentCalculator")
    AdditionalPaymentCalculator("AdditionalPaymentCalculator"),

    @SerializedName("DeveloperListings")
    DeveloperListings("DeveloperListings");

    companion object {
        /**
         * Returns the input itself when it is already a constant, and null for null input.
         * Otherwise it walks values() in declaration order and returns the first constant whose
         * value equals the input's toString ignoring case. Unmatched input, such as "Listing "
         * with a trailing space, gives null.
         */
        fun decode(data: Any?): RouteDescriptor? {

            if(data != null)
            {
                val value = data.toString().lowercase(Locale.ROOT)
                for(item in RouteDescriptor.values()) {

                    if(data === item)
                    {
                        return item
                    }

                    val enumValue = item.toString().lowercase(Locale.ROOT)

                    // Whole strings are compared, so "listing" gives Listing and never
                    // ListingResults, and "LISTINGRESULTS" gives ListingResults.
                    if(value == enumValue)
                    {
                        return item
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? {
            // Returns the constant's value, such as "SignUp" for SignUp, and null for any other
            // type, strings included, so decode(encode(x)) gives back x for each constant.
            return if (data is RouteDescriptor) data.toString() else null
        }
    }

    /**
     * Makes value the string that decode compares and encode emits, so values must stay distinct
     * when case is ignored for decode to pick one constant.
     */
    override fun toString(): String = value
}
