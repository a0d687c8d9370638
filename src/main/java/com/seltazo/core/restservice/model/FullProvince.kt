package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id is required; nested values must also be Serializable to serialize this.
 */
data class FullProvince(

    @c_2("id")
    var id: Int,

    @c_2("areaProfileId")
    var areaProfileId: Int? = null,

    @c_2("country")
    var country: Country? = null,

    @c_2("location")
    var location: GeoLatLong? = null,

    @c_2("name")
    var name: String? = null

    ) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
