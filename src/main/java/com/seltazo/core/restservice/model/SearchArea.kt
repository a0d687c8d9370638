package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * A search area as the API sends it. A Place carries only id, name and type; the other kinds
 * also carry their parent, location, listing count and extension flag.
 */
data class SearchArea(

    @c_2("id")
    var id: Int? = null,

    @c_2("name")
    var name: String? = null,

    @c_2("areaType")
    var areaType: AreaType? = null,

    @c_2("parentId")
    var parentId: Int? = null,

    @c_2("parentName")
    var parentName: String? = null,

    @c_2("location")
    var location: GeoLatLong? = null,

    @c_2("propertyCount")
    var propertyCount: Int? = null,

    @c_2("isExtension")
    var isExtension: Boolean? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
