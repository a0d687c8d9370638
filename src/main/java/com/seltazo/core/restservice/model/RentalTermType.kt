package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Rental term types [Month, Week, Day, Year, SquareMetre]
 *
 */
enum class RentalTermType(val value: String) {

    @c_2("Month")
    Month("Month"),
    @c_2("Week")
    Week("Week"),
    @c_2("Day")
    Day("Day"),
    @c_2("Year")
    Year("Year"),
    @c_2("SquareMetre")
    SquareMetre("SquareMetre");

    /**
     * decode compares against this string, so it must stay equal to value.
     */
    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            (data as? RentalTermType)?.let { return data.toString() }
            return null
        }

        /**
         * Null gives null; text matches ignoring case, e.g. "WEEK" gives Week; anything unmatched
         * gives null.
         */
        fun decode(data: Any?): RentalTermType? {
            if (data == null)
                return null
            val propertyUsageTypeData = data.toString().lowercase()
            for (item in values()) {
                if (data === item) return item
                val item2 = item.toString().lowercase()
                if (propertyUsageTypeData == item2) return item
            }
            return null
        }
    }
}
