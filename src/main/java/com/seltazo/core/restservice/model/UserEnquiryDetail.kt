/*
 * Pairs one enquiry with its listing summary, one element of UserEnquiryDetailsResponse's list.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserEnquiryDetail(
        @SerializedName("enquiry") var enquiry: UserEnquiry? = null,
        @SerializedName("listing") var listing: ListingSummary? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
