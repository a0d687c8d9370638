/*
 * Holds a listing summary response: Gson maps the JSON keys googleAnalytics and listings onto
 * these two nullable fields, and the class is Java-serializable.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * ListingSummaryResponse
 */
data class ListingSummaryResponse (

  @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
  @SerializedName("listings") var listings: ListingSummary? = null
) : Serializable{
  companion object {
    /**
     * A fixed version number keeps serialized instances compatible while it stays unchanged.
     */
    private const val serialVersionUID = 123L
  }
}
