/*
 * Carries registration data: username and password must be given at construction, while first
 * name, last name and mobile number default to null, each under its same-named JSON key.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class RegisterUser(
        @SerializedName("username")
        var username: String,

        @SerializedName("password")
        var password: String,

        @SerializedName("firstName")
        var firstName: String? = null,

        @SerializedName("lastName")
        var lastName: String? = null,

        @SerializedName("mobileNumber")
        var mobileNumber: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
