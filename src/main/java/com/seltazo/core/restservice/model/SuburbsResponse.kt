/*
 * Wraps a list of FullSuburb entries with a GoogleAnalyticsV4 value for Gson; a missing list key
 * gives null, not an empty list.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuburbsResponse (

  @SerializedName("googleAnalytics")
  var googleAnalytics: GoogleAnalyticsV4? = null,
  @SerializedName("suburbs")
  var suburbs: List<FullSuburb>? = null
): Serializable {

  companion object {
    private const val serialVersionUID: Long = 123
  }
}
