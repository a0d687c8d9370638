/*
 * Holds one premium development summary as Gson maps it from JSON, each property bound to the JSON
 * key named in its SerializedName annotation. Being Serializable, an instance can also be written
 * and read with Java object serialization.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PremiumDevelopmentSummary(
    @field:SerializedName("developmentId") var developmentId: Int,
    @field:SerializedName("hasThumbnail") var hasThumbnail: Boolean,
    @field:SerializedName("developmentType") var developmentType: DevelopmentType? = null,
    @field:SerializedName("developmentName") var developmentName: String? = null,
    @field:SerializedName("salePriceFrom") var salePriceFrom: Double? = null,
    @field:SerializedName("salePriceTo") var salePriceTo: Double? = null,
    @field:SerializedName("salePriceFromDescription") var salePriceFromDescription: String? = null,
    @field:SerializedName("salePriceToDescription") var salePriceToDescription: String? = null,
    @field:SerializedName("rentalPriceFrom") var rentalPriceFrom: Double? = null,
    @field:SerializedName("rentalPriceTo") var rentalPriceTo: Double? = null,
    @field:SerializedName("rentalPriceFromDescription") var rentalPriceFromDescription: String? = null,
    @field:SerializedName("rentalPriceToDescription") var rentalPriceToDescription: String? = null,
    @field:SerializedName("thumbnailUrl") var thumbnailUrl: String? = null,
    @field:SerializedName("suburbName") var suburbName: String? = null,
    @field:SerializedName("developmentPropertyOptions") var developmentPropertyOptions: List<DevelopmentPropertyOption>? = null,
    @field:SerializedName("geographicLocation") var geographicLocation: GeoLatLong? = null,
    @field:SerializedName("subTypes") var subTypes: List<DevelopmentSubType>? = null,
    @field:SerializedName("noTransferCost") var noTransferCost: Boolean? = null,
    @field:SerializedName("totalListings") var totalListings: Int? = null,
    @field:SerializedName("developmentUnits") var developmentUnits: List<DevelopmentUnitModel>? = null,
    @field:SerializedName("developmentLogoUrl") var developmentLogoUrl: String? = null,
    @field:SerializedName("developerBrandingLogoUrl") var developerBrandingLogoUrl: String? = null,
    @field:SerializedName("promotionText") var promotionText: String? = null,
    @field:SerializedName("textColourHex") var textColourHex: String? = null,
    @field:SerializedName("backgroundColourHex") var backgroundColourHex: String? = null
    ) : Serializable {
    companion object {
        /**
         * Java serialization compares this value when reading an object back. A stream written
         * with a different value fails with InvalidClassException, so keep it unless old
         * serialized data must be rejected.
         */
        private const val serialVersionUID: Long = 123
    }
}
