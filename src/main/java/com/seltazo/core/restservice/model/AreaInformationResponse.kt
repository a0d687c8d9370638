/*
 * Response that wraps one AreaInformation together with analytics data. Both are nullable, so a
 * partial JSON body still produces an object.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AreaInformationResponse(
        @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @SerializedName("areaInformation") var areaInformation: AreaInformation? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
