/*
 * Groups point-of-interest items under a named category. The id is required at construction, while
 * name and items default to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PointsOfInterestCategory (

    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("pointsOfInterestItems")
    var pointsOfInterestItems: List<PointOfInterestItem>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
