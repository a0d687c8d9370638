package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * id, priority and provinceId are required; a non-null province is serialized along with the city.
 */
data class FullCity(

    @c_2("id")
    var id: Int,

    @c_2("priority")
    var priority: Int,

    @c_2("provinceId")
    var provinceId: Int,

    @c_2("location")
    var location: GeoLatLong? = null,

    @c_2("name")
    var name: String? = null,

    @c_2("areaProfileId")
    var areaProfileId: Int? = null,

    @c_2("province")
    var province: FullProvince? = null

    ) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
