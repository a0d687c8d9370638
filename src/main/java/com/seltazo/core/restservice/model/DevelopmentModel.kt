/*
 * Holds a full development as Gson parses it from the API. It covers name and text, location by
 * name, id and coordinates, developer branding, contacts, facility groups, gallery images, plans
 * and units, and sale and rental price bounds, each paired with a display text. Because every
 * constructor parameter has a default, Kotlin generates a no-argument constructor, so missing JSON
 * keys keep their defaults. The ids id, suburbId and cityId therefore read as 0, while every other
 * value stays null. propertyOptions maps known property types to counts that may themselves be
 * null. developmentListDate is a threeten OffsetDateTime, so reading it from a date string needs a
 * Gson type adapter for that type.
 */
package com.seltazo.core.restservice.model

import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A development as the API returns it.
 */
data class DevelopmentModel(

    @field:SerializedName("id")
    var id: Int = 0,

    @field:SerializedName("listingNumber")
    var listingNumber: String? = null,

    @field:SerializedName("developmentName")
    var developmentName: String? = null,

    @field:SerializedName("developmentHeading")
    var developmentHeading: String? = null,

    @field:SerializedName("developmentDescription")
    var developmentDescription: String? = null,

    @field:SerializedName("developmentStreetAddress")
    var developmentStreetAddress: String? = null,

    @field:SerializedName("suburb")
    var suburb: String? = null,

    @field:SerializedName("suburbId")
    var suburbId: Int = 0,

    @field:SerializedName("city")
    var city: String? = null,

    @field:SerializedName("cityId")
    var cityId: Int = 0,

    @field:SerializedName("location")
    var location: GeoLatLong? = null,

    @field:SerializedName("developerName")
    var developerName: String? = null,

    @field:SerializedName("developerLogoUrl")
    var developerLogoUrl: String? = null,

    @field:SerializedName("contacts")
    var contacts: List<DevelopmentContactModel>? = null,

    @field:SerializedName("facilities")
    var facilities: List<DevelopmentFacilityCategoryModel>? = null,

    @field:SerializedName("images")
    var images: List<DevelopmentGalleryImageModel>? = null,

    @field:SerializedName("plans")
    var plans: List<DevelopmentPlanModel>? = null,

    @field:SerializedName("developmentUnits")
    var developmentUnits: List<DevelopmentUnitModel>? = null,

    @field:SerializedName("propertyOptions")
    var propertyOptions: Map<DevelopmentKnownPropertyType, Int?>? = null,

    @field:SerializedName("developmentPropertyType")
    var developmentPropertyType: DevelopmentPropertyType? = null,

    @field:SerializedName("developmentSalePriceFrom")
    var developmentSalePriceFrom: Double? = null,

    @field:SerializedName("developmentSalePriceFromDescription")
    var developmentSalePriceFromDescription: String? = null,

    @field:SerializedName("developmentSalePriceTo")
    var developmentSalePriceTo: Double? = null,

    @field:SerializedName("developmentSalePriceToDescription")
    var developmentSalePriceToDescription: String? = null,

    @field:SerializedName("developmentRentalPriceFrom")
    var developmentRentalPriceFrom: Double? = null,

    @field:SerializedName("developmentRentalPriceFromDescription")
    var developmentRentalPriceFromDescription: String? = null,

    @field:SerializedName("developmentRentalPriceTo")
    var developmentRentalPriceTo: Double? = null,

    @field:SerializedName("developmentRentalPriceToDescription")
    var developmentRentalPriceToDescription: String? = null,

    @field:SerializedName("salesUrl")
    var salesUrl: String? = null,

    @field:SerializedName("rentalUrl")
    var rentalUrl: String? = null,

    @field:SerializedName("noTransferCost")
    var noTransferCost: Boolean? = null,

    @field:SerializedName("developmentListDate")
    var developmentListDate: OffsetDateTime? = null,

    @field:SerializedName("developmentSubTypeDescription")
    var developmentSubTypeDescription: String? = null,

    @field:SerializedName("youTubeVideoId")
    var youTubeVideoId: String? = null,

    @field:SerializedName("allowWhatsAppMessage")
    var allowWhatsAppMessage: Boolean? = null,

    @field:SerializedName("developmentWhatsAppContact")
    var developmentWhatsAppContact: DevelopmentWhatsAppContact? = null

) : Serializable {

    companion object {
        /**
         * Version id checked by Java serialization. Instances written under 123 can be read back
         * only while it stays 123; fields added since then come back as JVM defaults (null, or 0
         * for the Int ids), because deserialization does not run the constructor.
         */
        private const val serialVersionUID = 123L
    }
}
