/*
 * Carries one development's summary as a JSON model: each property is bound to its wire key by
 * @SerializedName, so renaming a Kotlin property does not change the JSON field it reads or
 * writes. Only developmentId and hasThumbnail must be given when the object is built in code;
 * every other property defaults to null. Implementing Serializable lets instances travel through
 * Java serialization.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Sale and rental prices each form an independent nullable from/to pair, with a matching
 * description string for each bound.
 */
data class DevelopmentSummary(
    @SerializedName("developmentId")
    var developmentId: Int,
    @SerializedName("hasThumbnail")
    var hasThumbnail: Boolean,
    @SerializedName("developmentType")
    var developmentType: DevelopmentType? = null,
    @SerializedName("developmentName")
    var developmentName: String? = null,
    @SerializedName("salePriceFrom")
    var salePriceFrom: Double? = null,
    @SerializedName("salePriceTo")
    var salePriceTo: Double? = null,
    @SerializedName("salePriceFromDescription")
    var salePriceFromDescription: String? = null,
    @SerializedName("salePriceToDescription")
    var salePriceToDescription: String? = null,
    @SerializedName("rentalPriceFrom")
    var rentalPriceFrom: Double? = null,
    @SerializedName("rentalPriceTo")
    var rentalPriceTo: Double? = null,
    @SerializedName("rentalPriceFromDescription")
    var rentalPriceFromDescription: String? = null,
    @SerializedName("rentalPriceToDescription")
    var rentalPriceToDescription: String? = null,
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null,
    @SerializedName("suburbName")
    var suburbName: String? = null,
    @SerializedName("developmentPropertyOptions")
    var developmentPropertyOptions: List<DevelopmentPropertyOption>? = null,
    @SerializedName("geographicLocation")
    var geographicLocation: GeoLatLong? = null,
    @SerializedName("subTypes")
    var subTypes: List<DevelopmentSubType>? = null,
    @SerializedName("noTransferCost")
    var noTransferCost: Boolean? = null,
    @SerializedName("totalListings")
    var totalListings: Int? = null,
    @SerializedName("developmentUnits")
    var developmentUnits: List<DevelopmentUnitModel>? = null,
    @SerializedName("developmentLogoUrl")
    var developmentLogoUrl: String? = null,
    @SerializedName("developerBrandingLogoUrl")
    var developerBrandingLogoUrl: String? = null,
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps stored serialized instances readable across compatible
         * field changes; changing this value makes earlier serialized forms fail to deserialize.
         */
        private const val serialVersionUID = 123L
    }
}
