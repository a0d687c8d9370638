package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any field, lists included, may be absent. Readers must handle null on each one. Equality and
 * hashCode cover all properties, including both dates.
 */
data class UserAlert(

    @c_2("id")
    var id: Int? = null,

    @c_2("bathrooms")
    var bathrooms: Int? = null,

    @c_2("bedrooms")
    var bedrooms: Int? = null,

    @c_2("cityIds")
    var cityIds: List<Int>? = null,

    @c_2("creationDate")
    var creationDate: OffsetDateTime? = null,

    @c_2("priceLowerBound")
    var priceLowerBound: Double? = null,

    @c_2("priceLowerBoundDescription")
    var priceLowerBoundDescription: String? = null,

    @c_2("priceUpperBound")
    var priceUpperBound: Double? = null,

    @c_2("priceUpperBoundDescription")
    var priceUpperBoundDescription: String? = null,

    @c_2("sizeLowerBound")
    var sizeLowerBound: Int? = null,

    @c_2("sizeLowerBoundDescription")
    var sizeLowerBoundDescription: String? = null,

    @c_2("sizeUpperBound")
    var sizeUpperBound: Int? = null,

    @c_2("sizeUpperBoundDescription")
    var sizeUpperBoundDescription: String? = null,

    @c_2("propertyTypeIds")
    var propertyTypeIds: List<Int>? = null,

    @c_2("provinceIds")
    var provinceIds: List<Int>? = null,

    @c_2("searchType")
    var searchType: ListingType? = null,

    @c_2("aliasIds")
    var aliasIds: List<Int>? = null,

    @c_2("suburbIds")
    var suburbIds: List<Int>? = null,

    @c_2("notificationsEnabled")
    var notificationsEnabled: Boolean? = null,

    @c_2("emailsEnabled")
    var emailsEnabled: Boolean? = null,

    @c_2("lastModifiedDate")
    var lastModifiedDate: OffsetDateTime? = null,

    @c_2("isSentDaily")
    var isSentDaily: Boolean? = null,

    @c_2("erfSizeLowerBound")
    var erfSizeLowerBound: Int? = null,

    @c_2("erfSizeUpperBound")
    var erfSizeUpperBound: Int? = null,

    @c_2("erfSizeLowerBoundDescription")
    var erfSizeLowerBoundDescription: String? = null,

    @c_2("erfSizeUpperBoundDescription")
    var erfSizeUpperBoundDescription: String? = null,

    @c_2("floorSizeLowerBound")
    var floorSizeLowerBound: Int? = null,

    @c_2("floorSizeUpperBound")
    var floorSizeUpperBound: Int? = null,

    @c_2("floorSizeLowerBoundDescription")
    var floorSizeLowerBoundDescription: String? = null,

    @c_2("floorSizeUpperBoundDescription")
    var floorSizeUpperBoundDescription: String? = null,

    @c_2("parkingSpaces")
    var parkingSpaces: Int? = null,

    @c_2("parkingType")
    var parkingType: ParkingType? = null,

    @c_2("rentalTerms")
    var rentalTerms: List<RentalTermType>? = null,

    @c_2("availability")
    var availability: AvailabilityType? = null,

    @c_2("isOnAuction")
    var isOnAuction: Boolean? = null,

    @c_2("isRepossessed")
    var isRepossessed: Boolean? = null,

    @c_2("isRetirement")
    var isRetirement: Boolean? = null,

    @c_2("hasPool")
    var hasPool: Boolean? = null,

    @c_2("hasGarden")
    var hasGarden: Boolean? = null,

    @c_2("hasFlatlet")
    var hasFlatlet: Boolean? = null,

    @c_2("isFurnished")
    var isFurnished: Boolean? = null,

    @c_2("isPetFriendly")
    var isPetFriendly: Boolean? = null,

    @c_2("isInSecurityEstate")
    var isInSecurityEstate: Boolean? = null

) : Serializable {

    // Being a const in the companion makes this a private static final long on UserAlert itself,
    // which is where Java serialization looks for it.
    companion object {
        /**
         * Changing this value makes earlier serialized instances fail to deserialize with
         * InvalidClassException. Every non-null field value must also be serializable.
         */
        private const val serialVersionUID = 123L
    }
}
