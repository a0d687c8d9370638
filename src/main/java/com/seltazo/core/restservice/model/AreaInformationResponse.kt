package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both parts default to null, so callers must null-check areaInformation.
 */
data class AreaInformationResponse(
        @c_2("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @c_2("areaInformation") var areaInformation: AreaInformation? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
