/*
 * Carries one search area parsed from JSON together with a required count. Every other field, such
 * as parent, type, location and property count, is nullable and defaults to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SearchAreaWithCount(
    @SerializedName("count")
    var count: Int,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("parentId")
    var parentId: Int? = null,
    @SerializedName("parentName")
    var parentName: String? = null,
    @SerializedName("areaType")
    var areaType: AreaType? = null,
    @SerializedName("location")
    var location: GeoLatLong? = null,
    @SerializedName("propertyCount")
    var propertyCount: Int? = null,
    @SerializedName("isExtension")
    var isExtension: Boolean? = null
) : Serializable {
    companion object {
        /**
         * Java serialization version. Changing it stops instances serialized earlier from being
         * read back.
         */
        private const val serialVersionUID = 123L
    }
}
