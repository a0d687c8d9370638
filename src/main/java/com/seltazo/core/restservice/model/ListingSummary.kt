/*
 * Holds the summary of one property listing as a plain data class whose properties Gson reads from
 * and writes to JSON under the keys given by each SerializedName annotation. The property
 * propertySize maps to the JSON key "size", so renaming the Kotlin property leaves the wire format
 * unchanged. The constructor takes the location ids, status, type, flags and price first, with no
 * defaults. The nullable descriptive, image and branding fields that follow, and the two colour
 * ints, default to null or 0 when built from Kotlin. Implementing Serializable lets whole
 * instances go through Java object serialization.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 *
 * Complex data structure that represents a summary of a property listing.
 *
 */
data class ListingSummary(

    @SerializedName("suburbId")
    var suburbId: Int,

    @SerializedName("cityId")
    var cityId: Int,

    @SerializedName("provinceId")
    var provinceId: Int,

    @SerializedName("status")
    var status: ListingStatus,

    @SerializedName("listingType")
    var listingType: ListingType,

    @SerializedName("onShow")
    var onShow: Boolean,

    @SerializedName("repossessed")
    var repossessed: Boolean,

    @SerializedName("auction")
    var auction: Boolean,

    @SerializedName("price")
    var price: Double,

    @SerializedName("propertyTypeId")
    var propertyTypeId: Int,

    @SerializedName("hasGroupedDuplicates")
    var hasGroupedDuplicates: Boolean,

    @SerializedName("isPrivateListing")
    var isPrivateListing: Boolean,

    @SerializedName("isOffPortal")
    var isOffPortal: Boolean,

    @SerializedName("suburbName")
    var suburbName: String? = null,

    @SerializedName("cityName")
    var cityName: String? = null,

    @SerializedName("provinceName")
    var provinceName: String? = null,

    @SerializedName("streetAddress")
    var streetAddress: String? = null,

    @SerializedName("suburbResultsUrl")
    var suburbResultsUrl: String? = null,

    @SerializedName("listingNumber")
    var listingNumber: String? = null,

    @SerializedName("displayPrice")
    var displayPrice: String? = null,

    @SerializedName("rentalTermDescription")
    var rentalTermDescription: String? = null,

    @SerializedName("bedrooms")
    var bedrooms: Float? = null,

    @SerializedName("bathrooms")
    var bathrooms: Float? = null,

    @SerializedName("garages")
    var garages: Float? = null,

    @SerializedName("parkingSpaces")
    var parkingSpaces: Float? = null,

    @SerializedName("size")
    var propertySize: Measurement? = null,

    @SerializedName("sizeType")
    var sizeType: PropertySizeType? = null,

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null,

    @SerializedName("tileType")
    var tileType: TileType? = null,

    @SerializedName("midSizeImageUrl")
    var midSizeImageUrl: String? = null,

    @SerializedName("duplicateGroupDetails")
    var duplicateGroupDetails: ListingGroupDetails? = null,

    @SerializedName("geographicLocation")
    var geographicLocation: GeoLatLong? = null,

    @SerializedName("newFeaturedListingAgencyBranding")
    var newFeaturedListingAgencyBranding: BoostedOrNewFeaturedThumbnailsAndBranding? = null,

    @SerializedName("agencyBrandingLogoUrl")
    var agencyBrandingLogoUrl: String? = null,

    @SerializedName("agencyBrandingLogoType")
    var agencyBrandingLogoType: PromotedLogoType? = null,

    @SerializedName("banners")
    var banners: BannersModel? = null,

    @SerializedName("badges")
    var badges: BadgesModel? = null,

    @SerializedName("promotedListingId")
    var promotedListingId: Int? = null,

    @SerializedName("backgroundColourRGB")
    var backgroundColourRGB: Int = 0,

    @SerializedName("overlayColourRGB")
    var overlayColourRGB: Int = 0
) : Serializable {
    // The companion object only carries the serialization version constant, which Java
    // serialization finds by its name and its static final long type.
    companion object {
        /**
         * Java serialization compares this fixed id when reading a stream, so changing it makes
         * earlier serialized instances fail with InvalidClassException. Every nested type held
         * here, such as Measurement or BadgesModel, must also be Serializable, or writing throws
         * NotSerializableException when that field is non-null.
         */
        private const val serialVersionUID = 123L
    }
}
