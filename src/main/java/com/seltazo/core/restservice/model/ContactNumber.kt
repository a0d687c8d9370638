package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class ContactNumber(
    @c_2("numberType") var numberType: ContactNumberType? = null,
    @c_2("displayNumber") var displayNumber: String? = null,
    @c_2("internationalNumber") var internationalNumber: String? = null) : Serializable  {
    companion object {
        /**
         * Keep fixed so instances serialized earlier still deserialize.
         */
        private const val serialVersionUID: Long = 123
    }
}
