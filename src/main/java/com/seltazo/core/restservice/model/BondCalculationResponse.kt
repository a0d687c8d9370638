package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both parts may be null, so check data before reading rates.
 */
data class BondCalculationResponse(
        @c_2("googleAnalytics")
        var googleAnalytics: GoogleAnalyticsV4? = null,
        @c_2("data")
        var data: BondCalculationData? = null) : Serializable {
    companion object {
        private val serialVersionUID = 123L
    }
}
