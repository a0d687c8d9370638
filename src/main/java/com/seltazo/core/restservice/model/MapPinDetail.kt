/*
 * Holds the details shown for one map pin as Gson parses them from the JSON keys named in the
 * annotations. Each field is nullable and defaults to null, so an absent key stays null. A detail
 * may describe a single listing or a development, which carries a price range.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key size fills propertySize. Bedrooms and bathrooms are Double, so a value such as 2.5
 * parses without loss.
 */
data class MapPinDetail(
    @SerializedName("mapPinDetailType") var mapPinDetailType: MapPinDetailType? = null,
    @SerializedName("listingNumber") var listingNumber: String? = null,
    @SerializedName("priceDescription") var priceDescription: String? = null,
    @SerializedName("rentalTermDescription") var rentalTermDescription: String? = null,
    @SerializedName("bedrooms") var bedrooms: Double? = null,
    @SerializedName("bathrooms") var bathrooms: Double? = null,
    @SerializedName("size") var propertySize: Double? = null,
    @SerializedName("suburbId") var suburbId: Int? = null,
    @SerializedName("suburbName") var suburbName: String? = null,
    @SerializedName("thumbnailUrl") var thumbnailUrl: String? = null,
    @SerializedName("developmentId") var developmentId: Int? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("priceFromDescription") var priceFromDescription: String? = null,
    @SerializedName("priceToDescription") var priceToDescription: String? = null,
    @SerializedName("unit") var unit: String? = null,
    @SerializedName("groupId") var groupId: Int? = null
) : Serializable {

    companion object {
        /**
         * Serialization version number kept with the class.
         */
        private val serialVersionUID = 123L
    }

}
