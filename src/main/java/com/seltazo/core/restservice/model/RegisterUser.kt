package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Username and password are required; the name and mobile fields default to null.
 */
data class RegisterUser(
        @c_2("username")
        var username: String,

        @c_2("password")
        var password: String,

        @c_2("firstName")
        var firstName: String? = null,

        @c_2("lastName")
        var lastName: String? = null,

        @c_2("mobileNumber")
        var mobileNumber: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
