/*
 * Translates promoted logo type text to and from the Default and Wide constants. The same strings
 * appear in JSON through SerializedName, and in toString, decode and encode.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Type of a promoted logo.
 */

enum class PromotedLogoType(val value: String) {

    @SerializedName("Default")
    Default("Default"),

    @SerializedName("Wide")
    Wide("Wide");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): PromotedLogoType? {
            if(data!=null) {
                val lowerVal = data.toString().lowercase()
                for (`val` in values()) {
                    // This test succeeds only when the caller already holds the constant itself.
                    // Other input falls through to the case-insensitive text comparison, so "wide"
                    // yields Wide.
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
            if(data is PromotedLogoType)
                return data.toString()
            return null
        }
    }
}
