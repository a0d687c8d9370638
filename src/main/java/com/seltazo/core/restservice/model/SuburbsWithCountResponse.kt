/*
 * Pairs a list of SuburbWithCount entries with a GoogleAnalyticsV4 value; both default to null
 * when their JSON keys are missing.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuburbsWithCountResponse (

  @SerializedName("googleAnalytics")
  var googleAnalytics: GoogleAnalyticsV4? = null,
  @SerializedName("suburbs")
  var suburbs: List<SuburbWithCount>? = null
): Serializable {

  companion object {
    private const val serialVersionUID: Long = 123
  }
}
