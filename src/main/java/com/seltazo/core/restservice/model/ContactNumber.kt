/*
 * Describes one phone number by its type and its display and international forms, all nullable,
 * with Gson keys matching the property names.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ContactNumber(
    @SerializedName("numberType") var numberType: ContactNumberType? = null,
    @SerializedName("displayNumber") var displayNumber: String? = null,
    @SerializedName("internationalNumber") var internationalNumber: String? = null) : Serializable  {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
