/*
 * Wraps a page of enquiry details with analytics data and a totalCount. All three are nullable, so
 * callers must null-check each before reading it.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserEnquiryDetailsResponse(
        @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @SerializedName("userEnquiries") var userEnquiries: List<UserEnquiryDetail>? = null,
        @SerializedName("totalCount") var totalCount: Int? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
