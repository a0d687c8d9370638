/*
 * Describes a province with a required id and an optional name, position, profile id and nested
 * Country. FullCity embeds this type, so it sits between the suburb and the country in the
 * nesting.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FullProvince(

    @SerializedName("id")
    var id: Int,

    @SerializedName("areaProfileId")
    var areaProfileId: Int? = null,

    @SerializedName("country")
    var country: Country? = null,

    @SerializedName("location")
    var location: GeoLatLong? = null,

    @SerializedName("name")
    var name: String? = null

    ) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
