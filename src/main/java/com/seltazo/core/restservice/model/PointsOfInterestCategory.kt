package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * id is a non-null Int with no default, so every instance needs one.
 */
data class PointsOfInterestCategory (

    @c_2("id")
    var id: Int,
    @c_2("name")
    var name: String? = null,
    @c_2("pointsOfInterestItems")
    var pointsOfInterestItems: List<PointOfInterestItem>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
