/*
 * Names the two outcomes of a travel-time lookup. Each constant's value is its JSON name and is
 * also what toString returns.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class TravelTimeStatus (val value: String) {

    /* Success */
    @SerializedName("Success") Success("Success"),

    /* Failed */
    @SerializedName("Failed") Failed("Failed");

    override fun toString(): String = value

    companion object {

        /**
         * Matches data itself or its text ignoring case, so "FAILED" gives Failed. Null or unknown
         * input gives null.
         */
        fun decode(data: Any?): TravelTimeStatus? {
            data ?: return null
            val normalizedData = data.toString().lowercase()
            return values().find { enumValue ->
                data == enumValue || normalizedData == enumValue.toString().lowercase()
            }
        }

        fun encode(data: Any?): String? = if (data is TravelTimeStatus) "$data" else null
    }

}
