package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Analytics events the API sends with a response, to be tracked when the response arrives.
 */
data class GoogleAnalyticsV4(

    @SerializedName("events")
    var events: List<GoogleAnalyticsV4Event>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
