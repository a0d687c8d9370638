/*
 * Holds listing search filters that Gson sends to the API and reads back from route information.
 * The SerializedName value, not the Kotlin name, is the wire contract; for example, isOnAuction
 * travels as onAuction and isPetFriendly as petFriendly. Every field defaults to null, so a fresh
 * instance applies no filter. Ranges come as From/To pairs for price, erf size, floor size and
 * size; bedrooms is a Long and bathrooms a Double. Location filters are id lists for alias, city,
 * country, province and suburb, alongside developer and agency ids. SerializedName cannot target a
 * constructor parameter, so Kotlin places it on the backing field even without @field:.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Filters of a listing search as the API takes them and returns them in route information; a
 * null filter is not applied.
 */
data class ListingCriteria(

    @SerializedName("bathrooms")
    var bathrooms: Double? = null,

    @SerializedName("bedrooms")
    var bedrooms: Long? = null,

    @SerializedName("onAuction")
    var isOnAuction: Boolean? = null,

    @SerializedName("onShow")
    var isOnShow: Boolean? = null,

    @SerializedName("repossessed")
    var isRepossessed: Boolean? = null,

    @SerializedName("retirement")
    var isRetirement: Boolean? = null,

    @SerializedName("inSecurityEstate")
    var isInSecurityEstate: Boolean? = null,

    @SerializedName("hasPool")
    var hasPool: Boolean? = null,

    @SerializedName("hasGarden")
    var hasGarden: Boolean? = null,

    @SerializedName("hasFlatlet")
    var hasFlatlet: Boolean? = null,

    @SerializedName("furnished")
    var furnished: Boolean? = null,

    @SerializedName("petFriendly")
    var isPetFriendly: Boolean? = null,

    @SerializedName("parkingSpaces")
    var parkingSpaces: Int? = null,

    @SerializedName("parkingType")
    var parkingType: ParkingType? = null,

    @SerializedName("priceFrom")
    var priceFrom: Double? = null,

    @SerializedName("priceTo")
    var priceTo: Double? = null,

    @SerializedName("erfSizeFrom")
    var erfSizeFrom: Int? = null,

    @SerializedName("erfSizeTo")
    var erfSizeTo: Int? = null,

    @SerializedName("floorSizeFrom")
    var floorSizeFrom: Int? = null,

    @SerializedName("floorSizeTo")
    var floorSizeTo: Int? = null,

    @SerializedName("sizeFrom")
    var sizeFrom: Int? = null,

    @SerializedName("sizeTo")
    var sizeTo: Int? = null,

    @SerializedName("listingType")
    var listingType: ListingType? = null,

    @SerializedName("rentalTerms")
    var rentalTerms: List<RentalTermType>? = null,

    @SerializedName("availability")
    var availability: AvailabilityType? = null,

    @SerializedName("includeDevelopments")
    var includeDevelopments: Boolean? = null,

    @SerializedName("featuredOnly")
    var featuredOnly: Boolean? = null,

    @SerializedName("premiumListingsOnly")
    var premiumListingsOnly: Boolean? = null,

    @SerializedName("includeRandomShowcased")
    var includeRandomShowcased: Boolean? = null,

    @SerializedName("order")
    var order: OrderType? = null,

    @SerializedName("aliasIds")
    var aliasIds: List<Int>? = null,

    @SerializedName("cityIds")
    var cityIds: List<Int>? = null,

    @SerializedName("countryIds")
    var countryIds: List<Int>? = null,

    @SerializedName("provinceIds")
    var provinceIds: List<Int>? = null,

    @SerializedName("suburbIds")
    var suburbIds: List<Int>? = null,

    @SerializedName("developerIds")
    var developerIds: List<Int>? = null,

    @SerializedName("agencyIds")
    var agencyIds: List<Int>? = null,

    @SerializedName("propertyCategories")
    var propertyCategories: List<PropertyCategory>? = null

) : Serializable {

    companion object {
        /**
         * Stays 123 so criteria serialized earlier can still be read. Any field added since then
         * comes back null, because Java deserialization does not run the constructor and leaves
         * absent fields at their JVM default.
         */
        private const val serialVersionUID: Long = 123
    }
}
