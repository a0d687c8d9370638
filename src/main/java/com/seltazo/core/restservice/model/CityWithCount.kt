/*
 * Describes one city for Gson: id, priority and provinceId are non-null Ints, while location, name
 * and count may be null.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityWithCount(
    @SerializedName("id")
    var id: Int,

    @SerializedName("priority")
    var priority: Int,

    @SerializedName("provinceId")
    var provinceId: Int,

    @SerializedName("location")
    var location: GeoLatLong? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("count")
    var count: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
