package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A search area as the API sends it. A Place carries only id, name and type; the other kinds
 * also carry their parent, location, listing count and extension flag.
 */
data class SearchArea(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("areaType")
    var areaType: AreaType? = null,

    @SerializedName("parentId")
    var parentId: Int? = null,

    @SerializedName("parentName")
    var parentName: String? = null,

    @SerializedName("location")
    var location: GeoLatLong? = null,

    @SerializedName("propertyCount")
    var propertyCount: Int? = null,

    @SerializedName("isExtension")
    var isExtension: Boolean? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
