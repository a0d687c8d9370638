package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * them.
 */
data class Agency(
    @c_2("id") var id: Int? = null,
    @c_2("name") var name: String? = null,
    @c_2("phoneNumber") var phoneNumber: ContactNumber? = null,
    @c_2("webSite") var webSite: String? = null,
    @c_2("aboutUs") var aboutUs: String? = null,
    @c_2("agencyBranding") var agencyBranding: Boolean? = null,
    @c_2("agencyImageUrl") var agencyImageUrl: String? = null
) : Serializable {
    companion object { private const val serialVersionUID = 123L }
}
