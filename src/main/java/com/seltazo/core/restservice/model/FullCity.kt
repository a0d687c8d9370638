/*
 * Describes a city as exchanged over JSON, with three required integers, an optional name and
 * position, and an optional nested FullProvince that lets a city carry its province inline.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FullCity(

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

    @SerializedName("areaProfileId")
    var areaProfileId: Int? = null,

    @SerializedName("province")
    var province: FullProvince? = null

    ) : Serializable {

    companion object {
        /**
         * Must stay in step with any serialized FullCity data that is read back, because Java
         * serialization rejects a differing value.
         */
        private const val serialVersionUID: Long = 123
    }

}
