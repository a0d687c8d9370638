package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks where a link of the app's website leads.
 */
data class RouteInformationRequest(

    @field:SerializedName("route")
    var route: String

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}
