/*
 * Names the orders in which results can be sorted, and Gson sends each one under its own constant
 * name. Some names carry Ascending or Descending, while others, such as PropertyType and Quality,
 * state no direction. decode and encode work the same way as in the other enums here.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class OrderType(val value: kotlin.String) {

    @SerializedName("AgeAscending")
    AgeAscending("AgeAscending"),

    @SerializedName("PriceAscending")
    PriceAscending("PriceAscending"),

    @SerializedName("PriceDescending")
    PriceDescending("PriceDescending"),

    @SerializedName("BedsAscending")
    BedsAscending("BedsAscending"),

    @SerializedName("BedsDescending")
    BedsDescending("BedsDescending"),

    @SerializedName("SizeAscending")
    SizeAscending("SizeAscending"),

    @SerializedName("PropertyType")
    PropertyType("PropertyType"),

    @SerializedName("Quality")
    Quality("Quality"),

    @SerializedName("EarliestRentalAvailability")
    EarliestRentalAvailability("EarliestRentalAvailability"),

    @SerializedName("AvailabilityAscending")
    AvailabilityAscending("AvailabilityAscending"),

    @SerializedName("AvailabilityDescending")
    AvailabilityDescending("AvailabilityDescending");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Input is matched by equality or by lowercase text, so "priceDescending" gives
         * PriceDescending; null or an unknown name gives null.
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
         * Returns the constant's value, for example "BedsAscending", or null for an argument of
         * any other type.
         */
        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is OrderType -> data.toString()
                else -> null
            }
        }
    }
}
