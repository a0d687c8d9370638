/*
 * Holds a provinces reply as mapped by Gson: an optional Google Analytics block and an optional
 * list of FullProvince entries, both of which may be null.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents the provinces response model.
 *
 */

data class ProvincesResponse(
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @SerializedName("provinces")
    var provinces: List<FullProvince>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
