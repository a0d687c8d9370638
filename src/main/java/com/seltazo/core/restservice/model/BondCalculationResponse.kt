/*
 * Response envelope for Gson: the calculation payload sits under JSON key "data" beside a
 * GoogleAnalyticsV4 object, and both are null when left out.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BondCalculationResponse(
        @SerializedName("googleAnalytics")
        var googleAnalytics: GoogleAnalyticsV4? = null,
        @SerializedName("data")
        var data: BondCalculationData? = null) : Serializable {
    companion object {
        private val serialVersionUID = 123L
    }
}
