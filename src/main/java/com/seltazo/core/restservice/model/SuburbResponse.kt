/*
 * Holds one suburb plus a GoogleAnalyticsV4 value read by Gson; either field stays null when its
 * key is absent.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuburbResponse (

  @SerializedName("googleAnalytics")
  var googleAnalytics: GoogleAnalyticsV4? = null,
  @SerializedName("suburb")
  var suburb: FullSuburb? = null
): Serializable {

  companion object {
    private const val serialVersionUID: Long = 123
  }
}
