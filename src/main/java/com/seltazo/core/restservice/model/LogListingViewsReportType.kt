package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * LogListingViewsReportType
 *
 * Values: Undefined,AlertView,ShowDayAlertView,RecommendationView,PriceReducedView,NotificationView
 */
enum class LogListingViewsReportType(val value: String) {

  @c_2("Undefined") Undefined("Undefined"),
  @c_2("AlertView") AlertView("AlertView"),
  @c_2("ShowDayAlertView") ShowDayAlertView("ShowDayAlertView"),
  @c_2("RecommendationView") RecommendationView("RecommendationView"),
  @c_2("PriceReducedView") PriceReducedView("PriceReducedView"),
  @c_2("NotificationView") NotificationView("NotificationView");


  /**
   * encode and decode both rely on this returning the wire value.
   */
  override fun toString(): String {
    return value
  }

  companion object {
    fun encode(data: Any?): String? = when(data) {
      is LogListingViewsReportType -> "$data"
      else -> null
    }

    /**
     * Matches case-insensitively, so "alertview" gives AlertView; input matching no constant gives
     * null, not Undefined.
     */
    fun decode(data: Any?): LogListingViewsReportType? = data?.let {
      val normalizedData = "$it".lowercase()
      values().firstOrNull { value ->
        it == value || normalizedData == "$value".lowercase()
      }
    }
  }
}
