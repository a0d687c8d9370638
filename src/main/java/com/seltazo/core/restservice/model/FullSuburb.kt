/*
 * Describes a suburb that names its city twice, as the flat cityId and cityName and as a nested
 * FullCity under "city". The five fields without defaults must be passed whenever the class is
 * built in Kotlin. lastActivityDate is a threeten-backport OffsetDateTime, so it keeps its UTC
 * offset.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

data class FullSuburb(

    @SerializedName("cityId")
    var cityId: Int,

    @SerializedName("id")
    var id: Int,

    @SerializedName("lastActivityDate")
    var lastActivityDate: OffsetDateTime,

    @SerializedName("priority")
    var priority: Int,

    @SerializedName("isExtension")
    var isExtension: Boolean,

    @SerializedName("cityName")
    var cityName: String? = null,

    @SerializedName("location")
    var location: GeoLatLong? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("city")
    var city: FullCity? = null,

    @SerializedName("areaProfileId")
    var areaProfileId: Int? = null

    ) : Serializable {

    companion object {
        /**
         * Java serialization checks this value when it reads a stored FullSuburb.
         */
        private const val serialVersionUID: Long = 123
    }

}
