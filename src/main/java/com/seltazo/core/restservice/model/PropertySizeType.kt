/*
 * Converts property size type text to and from enum constants. Gson uses the SerializedName on
 * each constant. decode matches a constant or case-insensitive text, and encode returns the value
 * text for a PropertySizeType only.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Enum of property size types.
 */

enum class PropertySizeType(val value: String) {

    @SerializedName("None")
    None("None"),

    @SerializedName("Erf")
    Erf("Erf"),

    @SerializedName("Floor")
    Floor("Floor"),

    @SerializedName("GrossLettableSqM")
    GrossLettableSqM("GrossLettableSqM");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Text "none" decodes to the None constant, which is distinct from the null result for
         * text that matches nothing, such as "erfsize".
         */
        fun decode(data: Any?): PropertySizeType? {
            if(data!=null) {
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
            if(data is PropertySizeType)
                return data.toString()
            return null
        }
    }
}
