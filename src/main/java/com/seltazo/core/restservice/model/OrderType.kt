package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

enum class OrderType(val value: kotlin.String) {

    @c_2("AgeAscending")
    AgeAscending("AgeAscending"),

    @c_2("PriceAscending")
    PriceAscending("PriceAscending"),

    @c_2("PriceDescending")
    PriceDescending("PriceDescending"),

    @c_2("BedsAscending")
    BedsAscending("BedsAscending"),

    @c_2("BedsDescending")
    BedsDescending("BedsDescending"),

    @c_2("SizeAscending")
    SizeAscending("SizeAscending"),

    @c_2("PropertyType")
    PropertyType("PropertyType"),

    @c_2("Quality")
    Quality("Quality"),

    @c_2("EarliestRentalAvailability")
    EarliestRentalAvailability("EarliestRentalAvailability"),

    @c_2("AvailabilityAscending")
    AvailabilityAscending("AvailabilityAscending"),

    @c_2("AvailabilityDescending")
    AvailabilityDescending("AvailabilityDescending");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Returns the first equal entry or case-insensitive value match, e.g. "PRICEDESCENDING"
         * gives PriceDescending; null or unknown text such as "PriceDesc" gives null.
         */
        fun decode(data: Any?): OrderType? {
            if (data != null) {
                val stringData = data.toString().lowercase()
                return values().firstOrNull {
                    when {
                        data == it -> true
                        it.toString().lowercase() == stringData -> true
                        else -> false
                    }
                }
            }

            return null
        }

        /**
         * Non-OrderType input, including its value string, encodes to null.
         */
        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is OrderType -> data.toString()
                else -> null
            }
        }
    }
}
