/*
 * Names the ways two-step verification can be set up. Each value equals the constant's JSON name
 * and its toString, so decode and encode convert between these strings and constants.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class TwoStepVerificationMethodType (val value: String) {

    /* Unconfigured */
    @SerializedName("Unconfigured") Unconfigured("Unconfigured"),

    /* Disabled */
    @SerializedName("Disabled") Disabled("Disabled"),

    /* SMS */
    @SerializedName("SMS") SMS("SMS"),

    /* Email */
    @SerializedName("Email") Email("Email");

    override fun toString(): String = value

    companion object {

        /**
         * Ignores case, so "sms" gives SMS. Null or unmatched input gives null.
         */
        fun decode(data: Any?): TwoStepVerificationMethodType? {
            data ?: return null
            val normalizedData = data.toString().lowercase()
            return values().find { enumValue ->
                data == enumValue || normalizedData == enumValue.toString().lowercase()
            }
        }

        /**
         * Only a constant yields text; the plain string "Email" gives null.
         */
        fun encode(data: Any?): String? = if (data is TwoStepVerificationMethodType) "$data" else null
    }

}
