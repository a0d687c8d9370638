package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only developmentId and hasThumbnail lack a default, so every other field may be null and readers
 * must handle it. As a Serializable class, each non-null nested value must itself be serializable,
 * or writing this object throws NotSerializableException.
 */
data class DevelopmentSummary(
    @c_2("developmentId")
    var developmentId: Int,
    @c_2("hasThumbnail")
    var hasThumbnail: Boolean,
    @c_2("developmentType")
    var developmentType: DevelopmentType? = null,
    @c_2("developmentName")
    var developmentName: String? = null,
    @c_2("salePriceFrom")
    var salePriceFrom: Double? = null,
    @c_2("salePriceTo")
    var salePriceTo: Double? = null,
    @c_2("salePriceFromDescription")
    var salePriceFromDescription: String? = null,
    @c_2("salePriceToDescription")
    var salePriceToDescription: String? = null,
    @c_2("rentalPriceFrom")
    var rentalPriceFrom: Double? = null,
    @c_2("rentalPriceTo")
    var rentalPriceTo: Double? = null,
    @c_2("rentalPriceFromDescription")
    var rentalPriceFromDescription: String? = null,
    @c_2("rentalPriceToDescription")
    var rentalPriceToDescription: String? = null,
    @c_2("thumbnailUrl")
    var thumbnailUrl: String? = null,
    @c_2("suburbName")
    var suburbName: String? = null,
    @c_2("developmentPropertyOptions")
    var developmentPropertyOptions: List<DevelopmentPropertyOption>? = null,
    @c_2("geographicLocation")
    var geographicLocation: GeoLatLong? = null,
    @c_2("subTypes")
    var subTypes: List<DevelopmentSubType>? = null,
    @c_2("noTransferCost")
    var noTransferCost: Boolean? = null,
    @c_2("totalListings")
    var totalListings: Int? = null,
    @c_2("developmentUnits")
    var developmentUnits: List<DevelopmentUnitModel>? = null,
    @c_2("developmentLogoUrl")
    var developmentLogoUrl: String? = null,
    @c_2("developerBrandingLogoUrl")
    var developerBrandingLogoUrl: String? = null,
) : Serializable {
    companion object {
        /**
         * Fixed explicitly so field edits don't change it; altering it makes previously serialized
         * instances fail to read back.
         */
        private const val serialVersionUID = 123L
    }
}
