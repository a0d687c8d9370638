/*
 * Describes one nearby place by name and distance, with the distance kept as text rather than a
 * number.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PointOfInterestItem (

    @SerializedName("distance")
    var distance: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
