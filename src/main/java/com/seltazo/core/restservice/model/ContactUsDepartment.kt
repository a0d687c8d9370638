package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

@Suppress("EnumEntryName")
enum class ContactUsDepartment(val value: String) {
    @c_2("GeneralEnquiry")
    GeneralEnquiry("GeneralEnquiry"),

    @c_2("AgencySignUp")
    AgencySignUp("AgencySignUp"),

    @c_2("BillingQueries")
    BillingQueries("BillingQueries"),

    @c_2("Feedback")
    Feedback("Feedback"),
    ;

    override fun toString(): String = value

    companion object {
        fun decode(data: Any?): ContactUsDepartment? {
            data ?: return null
            // lowercase() ignores the device locale, so matching behaves the same in every locale.
            val data1 = data.toString().lowercase()
            return values().firstOrNull {
                // Accepts the constant itself or any casing of its value, such as "feedback";
                // otherwise the result is null.
                data == it || data1 == it.toString().lowercase()
            }
        }

        fun encode(data: Any?): String? =
            if (data is ContactUsDepartment) {
                data.toString()
            } else {
                null
            }
    }
}
