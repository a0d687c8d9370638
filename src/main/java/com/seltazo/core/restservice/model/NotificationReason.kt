/*
 * Maps the notification reasons sent as JSON strings to enum constants, and Gson uses each
 * SerializedName when writing and parsing. decode and encode convert between loose input and that
 * wire string, and toString returns the same value, so both directions agree.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class NotificationReason(val value: kotlin.String) {

    @SerializedName("NewListing")
    NewListing("NewListing"),

    @SerializedName("OnShow")
    OnShow("OnShow"),

    @SerializedName("Promotion")
    Promotion("Promotion"),

    @SerializedName("Advert")
    Advert("Advert"),

    @SerializedName("PriceReduced")
    PriceReduced("PriceReduced"),

    @SerializedName("ReAlert")
    ReAlert("ReAlert");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Null or unmatched input yields null, and a string matches without regard to case, so
         * "pricereduced" gives PriceReduced.
         */
        fun decode(data: Any?): NotificationReason? {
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

        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is NotificationReason -> data.toString()
                else -> null
            }
        }
    }
}
