/*
 * Response holding a list of AreaInformation entries alongside GoogleAnalyticsV4 data, filled by
 * Gson from the matching JSON keys.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MultipleAreaInformationResponse(

    @field:SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @field:SerializedName("areaInformation")
    var areaInformation: List<AreaInformation>? = null

) : Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible across recompiles.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
