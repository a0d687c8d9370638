/*
 * Carries an agency profile that Gson reads from JSON. Each property is nullable and defaults to
 * null, so missing keys stay null, and the class is Serializable.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Agency(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phoneNumber") var phoneNumber: ContactNumber? = null,
    @SerializedName("webSite") var webSite: String? = null,
    @SerializedName("aboutUs") var aboutUs: String? = null,
    @SerializedName("agencyBranding") var agencyBranding: Boolean? = null,
    @SerializedName("agencyImageUrl") var agencyImageUrl: String? = null
) : Serializable {
    companion object { private const val serialVersionUID = 123L }
}
