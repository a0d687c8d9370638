/*
 * Holds one unit of a development as Gson maps it from JSON: listing number and type, price,
 * counts of rooms, garages and parking, a POA flag, and a size with its type. Counts are Doubles,
 * and every field is nullable with a null default. The JSON key "size" fills propertySize, so
 * renaming either side breaks the mapping.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A unit listed within a development
 */
data class DevelopmentUnitModel (

    @SerializedName("listingNumber")
    var listingNumber: kotlin.String? = null,
    @SerializedName("listingType")
    var listingType: ListingType? = null,
    @SerializedName("price")
    var price: kotlin.Double? = null,
    @SerializedName("bedrooms")
    var bedrooms: kotlin.Double? = null,
    @SerializedName("bathrooms")
    var bathrooms: kotlin.Double? = null,
    @SerializedName("garages")
    var garages: kotlin.Double? = null,
    @SerializedName("isPOA")
    var isPOA: kotlin.Boolean? = null,
    @SerializedName("parkingSpaces")
    var parkingSpaces: kotlin.Double? = null,
    @SerializedName("size")
    var propertySize: Measurement? = null,
    @SerializedName("sizeType")
    var sizeType: PropertySizeType? = null
): Serializable{
    companion object {
        /**
         * Change it only when old serialized units should stop deserializing.
         */
        private const val serialVersionUID: Long = 123
    }
}
