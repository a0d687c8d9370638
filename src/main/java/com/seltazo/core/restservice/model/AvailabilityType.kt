/*
 * Enumerates availability periods whose Gson names and toString values match, letting decode and
 * encode convert between constants and text in both directions.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

enum class AvailabilityType(val value: String) {
    @SerializedName("Now")
    Now("Now"),

    @SerializedName("OneMonthsTime")
    OneMonthsTime("OneMonthsTime"),

    @SerializedName("TwoMonthsTime")
    TwoMonthsTime("TwoMonthsTime"),

    @SerializedName("ThreeMonthsTime")
    ThreeMonthsTime("ThreeMonthsTime");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Checks for an identical constant first, then compares lowercased toString text, so
         * "onemonthstime" yields OneMonthsTime. Locale.ROOT keeps the lowercasing independent of
         * the default locale. Null or unknown text returns null.
         */
        fun decode(data: Any?): AvailabilityType? {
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
         * Returns the value string only for AvailabilityType input and null for anything else.
         */
        fun encode(data: Any?): String? {
            if (data is AvailabilityType) {
                return data.toString()
            }

            return null
        }
    }
}
