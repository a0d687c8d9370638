/*
 * Models one saved property-search alert as a mutable record that Gson reads and writes, with each
 * property bound by @SerializedName to a JSON key spelled the same as the property. Every property
 * is nullable and defaults to null, so a key missing from the JSON leaves its property null, and
 * any subset of criteria can be built with named arguments. Each numeric bound sits beside a
 * separate description string, and nothing here links the two or checks that a lower bound is
 * below its upper bound. Java serialization is also supported through a fixed version id.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode, toString and copy are generated from all constructor properties. Because they
 * are var, changing one after the instance is placed in a HashSet or used as a HashMap key changes
 * its hashCode and can make it unfindable there. copy is shallow, so a copied alert shares its
 * lists with the original.
 */
data class UserAlert(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("bathrooms")
    var bathrooms: Int? = null,

    @SerializedName("bedrooms")
    var bedrooms: Int? = null,

    @SerializedName("cityIds")
    var cityIds: List<Int>? = null,

    @SerializedName("creationDate")
    var creationDate: OffsetDateTime? = null,

    @SerializedName("priceLowerBound")
    var priceLowerBound: Double? = null,

    @SerializedName("priceLowerBoundDescription")
    var priceLowerBoundDescription: String? = null,

    @SerializedName("priceUpperBound")
    var priceUpperBound: Double? = null,

    @SerializedName("priceUpperBoundDescription")
    var priceUpperBoundDescription: String? = null,

    @SerializedName("sizeLowerBound")
    var sizeLowerBound: Int? = null,

    @SerializedName("sizeLowerBoundDescription")
    var sizeLowerBoundDescription: String? = null,

    @SerializedName("sizeUpperBound")
    var sizeUpperBound: Int? = null,

    @SerializedName("sizeUpperBoundDescription")
    var sizeUpperBoundDescription: String? = null,

    @SerializedName("propertyTypeIds")
    var propertyTypeIds: List<Int>? = null,

    @SerializedName("provinceIds")
    var provinceIds: List<Int>? = null,

    @SerializedName("searchType")
    var searchType: ListingType? = null,

    @SerializedName("aliasIds")
    var aliasIds: List<Int>? = null,

    @SerializedName("suburbIds")
    var suburbIds: List<Int>? = null,

    @SerializedName("notificationsEnabled")
    var notificationsEnabled: Boolean? = null,

    @SerializedName("emailsEnabled")
    var emailsEnabled: Boolean? = null,

    @SerializedName("lastModifiedDate")
    var lastModifiedDate: OffsetDateTime? = null,

    @SerializedName("isSentDaily")
    var isSentDaily: Boolean? = null,

    @SerializedName("erfSizeLowerBound")
    var erfSizeLowerBound: Int? = null,

    @SerializedName("erfSizeUpperBound")
    var erfSizeUpperBound: Int? = null,

    @SerializedName("erfSizeLowerBoundDescription")
    var erfSizeLowerBoundDescription: String? = null,

    @SerializedName("erfSizeUpperBoundDescription")
    var erfSizeUpperBoundDescription: String? = null,

    @SerializedName("floorSizeLowerBound")
    var floorSizeLowerBound: Int? = null,

    @SerializedName("floorSizeUpperBound")
    var floorSizeUpperBound: Int? = null,

    @SerializedName("floorSizeLowerBoundDescription")
    var floorSizeLowerBoundDescription: String? = null,

    @SerializedName("floorSizeUpperBoundDescription")
    var floorSizeUpperBoundDescription: String? = null,

    @SerializedName("parkingSpaces")
    var parkingSpaces: Int? = null,

    @SerializedName("parkingType")
    var parkingType: ParkingType? = null,

    @SerializedName("rentalTerms")
    var rentalTerms: List<RentalTermType>? = null,

    @SerializedName("availability")
    var availability: AvailabilityType? = null,

    @SerializedName("isOnAuction")
    var isOnAuction: Boolean? = null,

    @SerializedName("isRepossessed")
    var isRepossessed: Boolean? = null,

    @SerializedName("isRetirement")
    var isRetirement: Boolean? = null,

    @SerializedName("hasPool")
    var hasPool: Boolean? = null,

    @SerializedName("hasGarden")
    var hasGarden: Boolean? = null,

    @SerializedName("hasFlatlet")
    var hasFlatlet: Boolean? = null,

    @SerializedName("isFurnished")
    var isFurnished: Boolean? = null,

    @SerializedName("isPetFriendly")
    var isPetFriendly: Boolean? = null,

    @SerializedName("isInSecurityEstate")
    var isInSecurityEstate: Boolean? = null

) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable across builds that change
         * this class compatibly. Changing the number makes older serialized data fail with
         * InvalidClassException.
         */
        private const val serialVersionUID = 123L
    }
}
