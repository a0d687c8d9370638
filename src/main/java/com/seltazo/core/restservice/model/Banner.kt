/*
 * Enumerates banner states with identical Gson names and values, converted to and from text by the
 * companion's decode and encode.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

enum class Banner(val value: String) {

    @SerializedName("Sold")
    Sold("Sold"),

    @SerializedName("Rented")
    Rented("Rented"),

    @SerializedName("OnShow")
    OnShow("OnShow"),

    @SerializedName("UnderOffer")
    UnderOffer("UnderOffer"),

    @SerializedName("Reduced")
    Reduced("Reduced");

    /**
     * This must equal the @SerializedName value so that encode output decodes back to the same constant.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matches either the constant itself or its text ignoring case, so "onshow" and "ONSHOW"
         * both return OnShow. Null input and text matching no constant return null.
         */
        fun decode(data: Any?): Banner? {
            data?.let {
                val strToLower = it.toString().lowercase(Locale.ROOT)
                values().forEach { value ->
                    if (it == value) {
                        return value
                    }
                    if (strToLower == value.toString().lowercase(Locale.ROOT)) {
                        return value
                    }
                }
            }
            return null
        }

        /**
         * Returns the constant's value, so UnderOffer gives "UnderOffer", and returns null when
         * the argument is not a Banner.
         */
        fun encode(data: Any?): String? {
            if (data is Banner) {
                return data.toString()
            }

            return null
        }
    }
}
