/*
 * Holds a listings count response, where the count and the analytics data are both nullable so
 * either can be missing.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * ListingsCountResponse
 */
data class ListingsCountResponse (

  @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
  @SerializedName("count") var count: Int? = null
) : Serializable{
  companion object {
    private const val serialVersionUID = 123L
  }
}
