package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Filters of a listing search as the API takes them and returns them in route information; a
 * null filter is not applied.
 */
data class ListingCriteria(

    @c_2("bathrooms")
    var bathrooms: Double? = null,

    @c_2("bedrooms")
    var bedrooms: Long? = null,

    @c_2("onAuction")
    var isOnAuction: Boolean? = null,

    @c_2("onShow")
    var isOnShow: Boolean? = null,

    @c_2("repossessed")
    var isRepossessed: Boolean? = null,

    @c_2("retirement")
    var isRetirement: Boolean? = null,

    @c_2("inSecurityEstate")
    var isInSecurityEstate: Boolean? = null,

    @c_2("hasPool")
    var hasPool: Boolean? = null,

    @c_2("hasGarden")
    var hasGarden: Boolean? = null,

    @c_2("hasFlatlet")
    var hasFlatlet: Boolean? = null,

    @c_2("furnished")
    var furnished: Boolean? = null,

    @c_2("petFriendly")
    var isPetFriendly: Boolean? = null,

    @c_2("parkingSpaces")
    var parkingSpaces: Int? = null,

    @c_2("parkingType")
    var parkingType: ParkingType? = null,

    @c_2("priceFrom")
    var priceFrom: Double? = null,

    @c_2("priceTo")
    var priceTo: Double? = null,

    @c_2("erfSizeFrom")
    var erfSizeFrom: Int? = null,

    @c_2("erfSizeTo")
    var erfSizeTo: Int? = null,

    @c_2("floorSizeFrom")
    var floorSizeFrom: Int? = null,

    @c_2("floorSizeTo")
    var floorSizeTo: Int? = null,

    @c_2("sizeFrom")
    var sizeFrom: Int? = null,

    @c_2("sizeTo")
    var sizeTo: Int? = null,

    @c_2("listingType")
    var listingType: ListingType? = null,

    @c_2("rentalTerms")
    var rentalTerms: List<RentalTermType>? = null,

    @c_2("availability")
    var availability: AvailabilityType? = null,

    @c_2("includeDevelopments")
    var includeDevelopments: Boolean? = null,

    @c_2("featuredOnly")
    var featuredOnly: Boolean? = null,

    @c_2("premiumListingsOnly")
    var premiumListingsOnly: Boolean? = null,

    @c_2("includeRandomShowcased")
    var includeRandomShowcased: Boolean? = null,

    @c_2("order")
    var order: OrderType? = null,

    @c_2("aliasIds")
    var aliasIds: List<Int>? = null,

    @c_2("cityIds")
    var cityIds: List<Int>? = null,

    @c_2("countryIds")
    var countryIds: List<Int>? = null,

    @c_2("provinceIds")
    var provinceIds: List<Int>? = null,

    @c_2("suburbIds")
    var suburbIds: List<Int>? = null,

    @c_2("developerIds")
    var developerIds: List<Int>? = null,

    @c_2("agencyIds")
    var agencyIds: List<Int>? = null,

    @c_2("propertyCategories")
    var propertyCategories: List<PropertyCategory>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
