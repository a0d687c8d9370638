/*
 * Holds one property listing as a data class. Gson @SerializedName keys on its constructor
 * properties map JSON fields by those names rather than by the Kotlin names, so the size key, for
 * instance, lands in propertySize. The leading parameters have no defaults and must be passed when
 * the class is built in Kotlin code. The later ones default to null and carry optional detail such
 * as photos, contacts, auction data and sold prices. It also implements Serializable, with a fixed
 * version id kept in the companion object.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.threeten.bp.OffsetDateTime

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property, lists
 * included, so two listings are equal only when all of them match. Every property is a var, so
 * changing one while the object sits in a HashSet or is a HashMap key changes its hash and can
 * make it unfindable there. Room counts are Float so values like 1.5 bathrooms fit. Writing a
 * listing with ObjectOutputStream needs each non-null nested value, such as ShowDay or
 * Measurement, to be Serializable too, or the write throws NotSerializableException.
 */
data class Listing(
    @SerializedName("suburbId") var suburbId: Int,
    @SerializedName("cityId") var cityId: Int,
    @SerializedName("provinceId") var provinceId: Int,
    @SerializedName("status") var status: ListingStatus,
    @SerializedName("listingType") var listingType: ListingType,
    @SerializedName("onShow") var onShow: Boolean,
    @SerializedName("repossessed") var repossessed: Boolean,
    @SerializedName("auction") var auction: Boolean,
    @SerializedName("price") var price: Double,
    @SerializedName("propertyTypeId") var propertyTypeId: Int,
    @SerializedName("hasGroupedDuplicates") var hasGroupedDuplicates: Boolean,
    @SerializedName("isPrivateListing") var isPrivateListing: Boolean,
    @SerializedName("isOffPortal") var isOffPortal: Boolean,
    @SerializedName("agencyId") var agencyId: Int,
    @SerializedName("nextShowDate") var nextShowDate: OffsetDateTime,
    @SerializedName("nextShowEndDate") var nextShowEndDate: OffsetDateTime,
    @SerializedName("showDays") var showDays: List<ShowDay>,

    @SerializedName("suburbName") var suburbName: String? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("provinceName") var provinceName: String? = null,
    @SerializedName("streetAddress") var streetAddress: String? = null,
    @SerializedName("suburbResultsUrl") var suburbResultsUrl: String? = null,
    @SerializedName("listingNumber") var listingNumber: String? = null,
    @SerializedName("displayPrice") var displayPrice: String? = null,
    @SerializedName("rentalTermDescription") var rentalTermDescription: String? = null,
    @SerializedName("bedrooms") var bedrooms: Float? = null,
    @SerializedName("bathrooms") var bathrooms: Float? = null,
    @SerializedName("garages") var garages: Float? = null,
    @SerializedName("parkingSpaces") var parkingSpaces: Float? = null,
    @SerializedName("size") var propertySize: Measurement? = null,
    @SerializedName("sizeType") var sizeType: PropertySizeType? = null,
    @SerializedName("thumbnailUrl") var thumbnailUrl: String? = null,
    @SerializedName("tileType") var tileType: TileType? = null,
    @SerializedName("midSizeImageUrl") var midSizeImageUrl: String? = null,
    @SerializedName("duplicateGroupDetails") var duplicateGroupDetails: ListingGroupDetails? = null,
    @SerializedName("geographicLocation") var geographicLocation: GeoLatLong? = null,
    @SerializedName("newFeaturedListingAgencyBranding") var newFeaturedListingAgencyBranding: BoostedOrNewFeaturedThumbnailsAndBranding? = null,
    @SerializedName("agencyBrandingLogoUrl") var agencyBrandingLogoUrl: String? = null,
    @SerializedName("agencyBrandingLogoType") var agencyBrandingLogoType: PromotedLogoType? = null,
    @SerializedName("banners") var banners: BannersModel? = null,
    @SerializedName("badges") var badges: BadgesModel? = null,
    @SerializedName("promotedListingId") var promotedListingId: Int? = null,
    @SerializedName("agencyName") var agencyName: String? = null,
    @SerializedName("agencyImageUrl") var agencyImageUrl: String? = null,
    @SerializedName("descriptionHeader") var descriptionHeader: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("photos") var photos: List<ListingImage>? = null,
    @SerializedName("floorPlans") var floorPlans: List<ListingImage>? = null,
    @SerializedName("contacts") var contacts: List<ListingContact>? = null,
    @SerializedName("keyFeatures") var keyFeatures: List<ListingKeyFeature>? = null,
    @SerializedName("keyFeaturesLeft") var keyFeaturesLeft: List<ListingKeyFeature>? = null,
    @SerializedName("keyFeaturesRight") var keyFeaturesRight: List<ListingKeyFeature>? = null,
    @SerializedName("details") var details: List<ListingDetailsCategory>? = null,
    @SerializedName("pointsOfInterest") var pointsOfInterest: List<PointsOfInterestCategory>? = null,
    @SerializedName("listingUrl") var listingUrl: String? = null,
    @SerializedName("sourceReference") var sourceReference: String? = null,
    @SerializedName("listingMedia") var listingMedia: ListingMedia? = null,
    @SerializedName("auctionDate") var auctionDate: OffsetDateTime? = null,
    @SerializedName("auctionVenue") var auctionVenue: String? = null,
    @SerializedName("time") var time: String? = null,
    @SerializedName("venue") var venue: String? = null,
    @SerializedName("hasVenue") var hasVenue: Boolean? = null,
    @SerializedName("soldPrices") var soldPrices: List<SoldPricesItem>? = null,
    @SerializedName("suburbTrendsUrl") var suburbTrendsUrl: String? = null,
    @SerializedName("soldPriceSuburbUrl") var soldPriceSuburbUrl: String? = null


) : Serializable {
    // Kotlin has no static members, so the serialization id has to sit in a companion object.
    companion object {
        /**
         * A private const in the companion becomes a static field of Listing, which is where Java
         * serialization looks for the id. Keeping it fixed lets a stored stream still read back
         * after fields change. Changing it makes reading older serialized listings fail with
         * InvalidClassException.
         */
        private const val serialVersionUID = 123L
    }
}
