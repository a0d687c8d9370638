/*
 * Lists the kinds of listing-view reports, each serialized by Gson as its own constant name.
 * encode returns that name only for a value of this enum and null otherwise, and decode maps it
 * back.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * LogListingViewsReportType
 *
 * Values: Undefined,AlertView,ShowDayAlertView,RecommendationView,PriceReducedView,NotificationView
 */
enum class LogListingViewsReportType(val value: String) {

  @SerializedName("Undefined") Undefined("Undefined"),
  @SerializedName("AlertView") AlertView("AlertView"),
  @SerializedName("ShowDayAlertView") ShowDayAlertView("ShowDayAlertView"),
  @SerializedName("RecommendationView") RecommendationView("RecommendationView"),
  @SerializedName("PriceReducedView") PriceReducedView("PriceReducedView"),
  @SerializedName("NotificationView") NotificationView("NotificationView");


  /**
   * Returning the wire name here is what gives encode its output and gives decode its comparison
   * text.
   */
  override fun toString(): String {
    return value
  }

  companion object {
    fun encode(data: Any?): String? = when(data) {
      is LogListingViewsReportType -> "$data"
      else -> null
    }

    fun decode(data: Any?): LogListingViewsReportType? = data?.let {
      val normalizedData = "$it".lowercase()
      // A value matches if it is the constant itself or its string form equals the name ignoring
      // case, so decode("alertview") yields AlertView, while null or unknown input yields null.
      values().firstOrNull { value ->
        it == value || normalizedData == "$value".lowercase()
      }
    }
  }
}
