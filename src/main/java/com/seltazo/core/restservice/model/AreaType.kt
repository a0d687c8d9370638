/*
 * Enumerates area kinds whose Gson names, stored values and toString output are identical, so
 * encode output decodes back to the same constant.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

enum class AreaType(val value: String) {
    @SerializedName("Country")
    Country("Country"),

    @SerializedName("Province")
    Province("Province"),

    @SerializedName("City")
    City("City"),

    @SerializedName("Suburb")
    Suburb("Suburb"),

    @SerializedName("Alias")
    Alias("Alias"),

    @SerializedName("Extension")
    Extension("Extension"),

    @SerializedName("Place")
    Place("Place");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Returns the argument itself if it is already a constant. Otherwise it compares the
         * argument's lowercased toString text, so "suburb" and "SUBURB" both yield Suburb. Null or
         * unmatched input returns null.
         */
        fun decode(data: Any?): AreaType? {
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
         * Only AreaType arguments encode, so a plain String such as "City" returns null instead of
         * being passed through.
         */
        fun encode(data: Any?): String? {
            if (data is AreaType) {
                return data.toString()
            }

            return null
        }
    }
}
