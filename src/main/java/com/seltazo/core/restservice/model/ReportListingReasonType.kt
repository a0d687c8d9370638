/*
 * Lists the reasons a listing can be reported; each constant's value, its Gson @SerializedName and
 * its own name are the same string. toString returns that string, and the companion's decode and
 * encode convert between loose input and constants through it.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * decode compares input against value, so editing a value changes which strings decode to that
 * constant.
 */
enum class ReportListingReasonType(val value: String) {
    @SerializedName("PropertyDescriptionIncorrect")
    PropertyDescriptionIncorrect("PropertyDescriptionIncorrect"),
    @SerializedName("PropertyDetailsIncorrect")
    PropertyDetailsIncorrect("PropertyDetailsIncorrect"),
    @SerializedName("PoorQualityPhotos")
    PoorQualityPhotos("PoorQualityPhotos"),
    @SerializedName("DuplicateListing")
    DuplicateListing("DuplicateListing"),
    @SerializedName("PriceNotMarketRelated")
    PriceNotMarketRelated("PriceNotMarketRelated"),
    @SerializedName("PropertySoldOrRented")
    PropertySoldOrRented("PropertySoldOrRented"),
    @SerializedName("NoResponseFromAgent")
    NoResponseFromAgent("NoResponseFromAgent"),
    @SerializedName("PhotosCopiedFromAnotherListing")
    PhotosCopiedFromAnotherListing("PhotosCopiedFromAnotherListing"),
    @SerializedName("IncorrectMappingOfPropertyDetails")
    IncorrectMappingOfPropertyDetails("IncorrectMappingOfPropertyDetails"),
    @SerializedName("StreetAddressIncorrect")
    StreetAddressIncorrect("StreetAddressIncorrect"),
    @SerializedName("ListingStale")
    ListingStale("ListingStale"),
    @SerializedName("ErfSizeIncorrect")
    ErfSizeIncorrect("ErfSizeIncorrect"),
    @SerializedName("Other")
    Other("Other"),
    @SerializedName("SoleMandate")
    SoleMandate("SoleMandate"),
    @SerializedName("PropertyNoLongerAvailable")
    PropertyNoLongerAvailable("PropertyNoLongerAvailable"),
    @SerializedName("GroupingIssue")
    GroupingIssue("GroupingIssue"),
    @SerializedName("IncorrectPhotographs")
    IncorrectPhotographs("IncorrectPhotographs"),
    @SerializedName("IncorrectMedia")
    IncorrectMedia("IncorrectMedia"),
    @SerializedName("IncorrectPrice")
    IncorrectPrice("IncorrectPrice"),
    @SerializedName("IncorrectPropertyDetails")
    IncorrectPropertyDetails("IncorrectPropertyDetails"),
    @SerializedName("IncorrectInformationOther")
    IncorrectInformationOther("IncorrectInformationOther"),
    ;

    override fun toString(): String = value

    companion object {
        /**
         * Returns null for null input or when nothing matches. A constant passed in is returned as
         * is, and any other object is matched by its toString ignoring case, so "duplicatelisting"
         * gives DuplicateListing.
         */
        fun decode(data: Any?): ReportListingReasonType? {
            data?.let {
                // Locale.ROOT keeps lowercasing the same under every default locale; a Turkish
                // locale would otherwise lowercase "I" to a dotless i and break matches such as
                // "IncorrectPrice".
                val lowercase = data.toString().lowercase(Locale.ROOT)
                for (type in values()) {
                    if (data == type) {
                        return type
                    }

                    if (lowercase == type.toString().lowercase(Locale.ROOT)) {
                        return type
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? {
            // The nullable type check passes for null and for constants, so null gives null, a
            // constant gives its value, and any other object, even the String "Other", gives null.
            return if (data is ReportListingReasonType?) data?.toString() else null
        }
    }
}
