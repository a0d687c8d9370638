package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property offerings inside the development
 */
data class DevelopmentPropertyOption(

    // type of property offered
    @field:SerializedName("propertyType")
    var propertyType: DevelopmentKnownPropertyType,

    // number of units of this type
    @field:SerializedName("numberOfUnits")
    var numberOfUnits: Int? = null

) : Serializable {

    companion object {
        /**
         * Kept fixed so Java-serialized options stay readable; propertyType is required while
         * numberOfUnits may be null.
         */
        private const val serialVersionUID = 123L
    }
}
