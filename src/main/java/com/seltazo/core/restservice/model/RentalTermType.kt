/*
 * Enumerates rental terms whose JSON names, value strings and toString output are identical, and
 * converts them to and from text through encode and decode.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Rental term types [Month, Week, Day, Year, SquareMetre]
 *
 */
enum class RentalTermType(val value: String) {

    @SerializedName("Month")
    Month("Month"),
    @SerializedName("Week")
    Week("Week"),
    @SerializedName("Day")
    Day("Day"),
    @SerializedName("Year")
    Year("Year"),
    @SerializedName("SquareMetre")
    SquareMetre("SquareMetre");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the term's value only when given a RentalTermType; any other argument, including
         * null, yields null.
         */
        fun encode(data: Any?): String? {
            (data as? RentalTermType)?.let { return data.toString() }
            return null
        }

        /**
         * Matches case-insensitively against each term, so "week" or "WEEK" gives Week; null or no
         * match gives null.
         */
        fun decode(data: Any?): RentalTermType? {
            if (data == null)
                return null
            val lowercaseData = data.toString().lowercase()
            for (item in values()) {
                if (data === item) return item
                val lowercaseValue = item.toString().lowercase()
                if (lowercaseData == lowercaseValue) return item
            }
            return null
        }
    }
}
