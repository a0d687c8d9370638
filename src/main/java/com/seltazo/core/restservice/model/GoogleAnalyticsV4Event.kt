package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * One analytics event: its name and its parameters.
 */
data class GoogleAnalyticsV4Event(

    @c_2("name")
    var name: String? = null,

    @c_2("parameters")
    var parameters: Map<String, String>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
