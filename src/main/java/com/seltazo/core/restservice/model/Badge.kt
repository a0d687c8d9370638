/*
 * Enumerates badge labels whose Gson names match their values. Decode accepts text in any letter
 * case, and encode emits the exact value.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

enum class Badge(val value: String) {
    @SerializedName("Auction")
    Auction("Auction"),

    @SerializedName("Available")
    Available("Available"),

    @SerializedName("Retirement")
    Retirement("Retirement"),

    @SerializedName("NoTransferDuty")
    NoTransferDuty("NoTransferDuty"),

    @SerializedName("Repossessed")
    Repossessed("Repossessed"),

    @SerializedName("SharedRental")
    SharedRental("SharedRental");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Walks the constants in declaration order and returns the first that equals the argument
         * or whose lowercased value equals the argument's lowercased toString. For example,
         * "notransferduty" gives NoTransferDuty, and anything else gives null.
         */
        fun decode(data: Any?): Badge? {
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
         * Any argument that is not a Badge, including null, yields null.
         */
        fun encode(data: Any?): String? {
            if (data is Badge) {
                return data.toString()
            }

            return null
        }
    }
}
