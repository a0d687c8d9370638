/*
 * Names the departments that a ContactUsRequest can specify. The same string is used for JSON,
 * toString and decoding.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
enum class ContactUsDepartment(val value: String) {
    @SerializedName("GeneralEnquiry")
    GeneralEnquiry("GeneralEnquiry"),

    @SerializedName("AgencySignUp")
    AgencySignUp("AgencySignUp"),

    @SerializedName("BillingQueries")
    BillingQueries("BillingQueries"),

    @SerializedName("Feedback")
    Feedback("Feedback"),
    ;

    override fun toString(): String = value

    companion object {
        /**
         * lowercase() does not depend on the locale, so "feedback" and "FEEDBACK" both yield
         * Feedback. Null or unknown text yields null.
         */
        fun decode(data: Any?): ContactUsDepartment? {
            data ?: return null
            val lowercaseData = data.toString().lowercase()
            return values().firstOrNull {
                data == it || lowercaseData == it.toString().lowercase()
            }
        }

        /**
         * Only an actual ContactUsDepartment encodes; the plain string "Feedback" returns null
         * rather than passing through.
         */
        fun encode(data: Any?): String? =
            if (data is ContactUsDepartment) {
                data.toString()
            } else {
                null
            }
    }
}
