package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * ListingsCountResponse
 */
data class ListingsCountResponse (

  @c_2("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
  @c_2("count") var count: Int? = null
) : Serializable{
  companion object {
    /**
     * Fixed version id; changing it breaks deserializing earlier serialized instances.
     */
    private const val serialVersionUID = 123L
  }
}
