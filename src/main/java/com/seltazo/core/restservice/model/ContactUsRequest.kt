/*
 * Carries a contact-us submission. Name, contact number and department must be passed to the
 * constructor, while email, message, location, company and device info are optional and default to
 * null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ContactUsRequest(
    @SerializedName("name") var name: String,
    @SerializedName("contactNumber") var contactNumber: String,
    @SerializedName("department") var department: ContactUsDepartment,
    @SerializedName("email") var email: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("company") var company: String? = null,
    @SerializedName("deviceInfo") var deviceInfo: String? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
