package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Java serialization fails unless the UserEnquiry and ListingSummary values are Serializable too.
 */
data class UserEnquiryDetail(
        @c_2("enquiry") var enquiry: UserEnquiry? = null,
        @c_2("listing") var listing: ListingSummary? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
