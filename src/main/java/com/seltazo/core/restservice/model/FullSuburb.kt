package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName as c_2

/**
 * cityId, id, lastActivityDate, priority and isExtension must always be supplied; the rest default
 * to null.
 */
data class FullSuburb(

    @c_2("cityId")
    var cityId: Int,

    @c_2("id")
    var id: Int,

    @c_2("lastActivityDate")
    var lastActivityDate: OffsetDateTime,

    @c_2("priority")
    var priority: Int,

    @c_2("isExtension")
    var isExtension: Boolean,

    @c_2("cityName")
    var cityName: String? = null,

    @c_2("location")
    var location: GeoLatLong? = null,

    @c_2("name")
    var name: String? = null,

    @c_2("city")
    var city: FullCity? = null,

    @c_2("areaProfileId")
    var areaProfileId: Int? = null

    ) : Serializable {

    companion object {
        /**
         * Changing it makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 123
    }

}
