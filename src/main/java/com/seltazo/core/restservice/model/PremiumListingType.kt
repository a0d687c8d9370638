/*
 * Maps premium listing type text to enum constants. Gson reads and writes each constant by its
 * SerializedName. decode and encode convert loosely typed values by hand, and they use the same
 * text because each constant's value equals its serialized name.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Gets or sets premium listing type.
 */

enum class PremiumListingType(val value: String) {

    @SerializedName("Listing")
    Listing("Listing"),

    @SerializedName("Development")
    Development("Development");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): PremiumListingType? {
            if(data!=null) {
                // The input text is lowercased once, so "development" or "DEVELOPMENT" both return
                // Development. Any text that matches no constant returns null.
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
            if(data is PremiumListingType)
                return data.toString()
            return null
        }
    }
}
