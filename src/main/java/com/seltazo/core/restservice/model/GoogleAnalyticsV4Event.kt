/*
 * Holds one analytics event from an API response: a name and a string-to-string parameter map.
 * Either stays null when absent.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One analytics event: its name and its parameters.
 */
data class GoogleAnalyticsV4Event(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("parameters")
    var parameters: Map<String, String>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
