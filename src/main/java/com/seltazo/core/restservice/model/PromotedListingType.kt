/*
 * Converts promoted listing type text to and from enum constants. Gson uses the SerializedName on
 * each constant. decode accepts either a constant or any object whose toString matches a constant
 * name, ignoring case. encode returns the value text, but only for a PromotedListingType.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Enum of promoted listing types.
 */

enum class PromotedListingType(val value: String) {

    @SerializedName("None")
    None("None"),

    @SerializedName("LegacyFeatured")
    LegacyFeatured("LegacyFeatured"),

    @SerializedName("Premium")
    Premium("Premium"),

    @SerializedName("NewFeatured")
    NewFeatured("NewFeatured"),

    @SerializedName("Boosted")
    Boosted("Boosted"),

    @SerializedName("Enhanced")
    Enhanced("Enhanced");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): PromotedListingType? {
            if(data!=null) {
                // Constants are tried in declaration order, and the first match wins. For example,
                // "boosted" passes None, LegacyFeatured, Premium and NewFeatured before it matches
                // Boosted.
                val lowerVal = data.toString().lowercase()
                for (`val` in values()) {
                    if (data == `val`) {
                        return `val`
                    }
                    val lowerEnum = `val`.toString().lowercase()
                    if (lowerVal == lowerEnum) {
                        return `val`
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? {
            // Any other type, such as a plain String "Premium", returns null rather than being
            // passed through.
            if(data is PromotedListingType)
                return data.toString()
            return null
        }
    }
}
