package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * ListingSummaryResponse
 */
data class ListingSummaryResponse (

  @c_2("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
  @c_2("listings") var listings: ListingSummary? = null
) : Serializable{
  companion object {
    /**
     * Fixed version id; changing it breaks deserializing earlier serialized instances.
     */
    private const val serialVersionUID = 123L
  }
}
