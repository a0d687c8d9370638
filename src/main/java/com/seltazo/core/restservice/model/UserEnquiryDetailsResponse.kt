package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nothing here ties totalCount to the size of userEnquiries, and both may be null.
 */
data class UserEnquiryDetailsResponse(
        @c_2("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @c_2("userEnquiries") var userEnquiries: List<UserEnquiryDetail>? = null,
        @c_2("totalCount") var totalCount: Int? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
