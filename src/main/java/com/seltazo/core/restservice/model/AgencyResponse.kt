/*
 * Pairs one Agency with analytics data in a single Gson-mapped response. Either part stays null
 * when its key is absent.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AgencyResponse(
    @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("agency") var agency: Agency? = null
) : Serializable {
    companion object { private const val serialVersionUID = 123L }
}
