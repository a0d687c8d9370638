package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * name, contactNumber and department have no default and are non-null, so every request must
 * supply them.
 */
data class ContactUsRequest(
    @c_2("name") var name: String,
    @c_2("contactNumber") var contactNumber: String,
    @c_2("department") var department: ContactUsDepartment,
    @c_2("email") var email: String? = null,
    @c_2("message") var message: String? = null,
    @c_2("location") var location: String? = null,
    @c_2("company") var company: String? = null,
    @c_2("deviceInfo") var deviceInfo: String? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
