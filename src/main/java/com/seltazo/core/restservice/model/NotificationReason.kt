package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

enum class NotificationReason(val value: kotlin.String) {

    @c_2("NewListing")
    NewListing("NewListing"),

    @c_2("OnShow")
    OnShow("OnShow"),

    @c_2("Promotion")
    Promotion("Promotion"),

    @c_2("Advert")
    Advert("Advert"),

    @c_2("PriceReduced")
    PriceReduced("PriceReduced"),

    @c_2("ReAlert")
    ReAlert("ReAlert");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Accepts an entry itself or text matching a value in any case, so "pricereduced" gives
         * PriceReduced; null or unmatched input gives null.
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

        /**
         * Only entries encode; a matching String still yields null.
         */
        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is NotificationReason -> data.toString()
                else -> null
            }
        }
    }
}
