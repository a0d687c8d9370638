/*
 * Wraps a single FullCity together with GoogleAnalyticsV4 data for Gson to fill; both are
 * nullable, so callers must check them before use.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityResponse(
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("city")
    var city: FullCity? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
