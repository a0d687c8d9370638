package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only developmentId and hasThumbnail lack defaults, so every construction must supply them. Java
 * serialization throws NotSerializableException if any nested model set here is not Serializable.
 * The vars all take part in equals and hashCode, so changing one breaks set or map lookups.
 */
data class PremiumDevelopmentSummary(
    @field:JsonKey("developmentId") var developmentId: Int,
    @field:JsonKey("hasThumbnail") var hasThumbnail: Boolean,
    @field:JsonKey("developmentType") var developmentType: DevelopmentType? = null,
    @field:JsonKey("developmentName") var developmentName: String? = null,
    @field:JsonKey("salePriceFrom") var salePriceFrom: Double? = null,
    @field:JsonKey("salePriceTo") var salePriceTo: Double? = null,
    @field:JsonKey("salePriceFromDescription") var salePriceFromDescription: String? = null,
    @field:JsonKey("salePriceToDescription") var salePriceToDescription: String? = null,
    @field:JsonKey("rentalPriceFrom") var rentalPriceFrom: Double? = null,
    @field:JsonKey("rentalPriceTo") var rentalPriceTo: Double? = null,
    @field:JsonKey("rentalPriceFromDescription") var rentalPriceFromDescription: String? = null,
    @field:JsonKey("rentalPriceToDescription") var rentalPriceToDescription: String? = null,
    @field:JsonKey("thumbnailUrl") var thumbnailUrl: String? = null,
    @field:JsonKey("suburbName") var suburbName: String? = null,
    @field:JsonKey("developmentPropertyOptions") var developmentPropertyOptions: List<DevelopmentPropertyOption>? = null,
    @field:JsonKey("geographicLocation") var geographicLocation: GeoLatLong? = null,
    @field:JsonKey("subTypes") var subTypes: List<DevelopmentSubType>? = null,
    @field:JsonKey("noTransferCost") var noTransferCost: Boolean? = null,
    @field:JsonKey("totalListings") var totalListings: Int? = null,
    @field:JsonKey("developmentUnits") var developmentUnits: List<DevelopmentUnitModel>? = null,
    @field:JsonKey("developmentLogoUrl") var developmentLogoUrl: String? = null,
    @field:JsonKey("developerBrandingLogoUrl") var developerBrandingLogoUrl: String? = null,
    @field:JsonKey("promotionText") var promotionText: String? = null,
    @field:JsonKey("textColourHex") var textColourHex: String? = null,
    @field:JsonKey("backgroundColourHex") var backgroundColourHex: String? = null
    ) : Serializable {
    // A const val here becomes a static field of the class, where Java serialization looks for it.
    // Keep it unchanged so compatible field changes still read older serialized instances.
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
