/*
 * Builds a non-featured promoted listing result. The constructor passes the listing data on to
 * PromotedListingSearchResult with two fixed false flags. It also passes 0 in the position where
 * BoostedListingSearchResult passes its backColour. It takes no thumbnails or agent details.
 * Equality and hashing use only the exact class and the listing number.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.listing.BadgesModel
import com.seltazo.core.models.listing.BannersModel

@SuppressLint("ParcelCreator")
class EnhancedListingSearchResult(
        listingNumber: String,
        listingType: Int,
        propertyType: PropertyType?,
        status: Int,
        price: String?,
        isPrivateListing: Boolean,
        thumbnailUrl: String?,
        brandingImageUrl: String?,
        bedrooms: Float?,
        bathrooms: Float?,
        garages: Float?,
        suburbName: String?,
        suburbId: Int,
        streetAddress: String?,
        listingNumbers: ArrayList<String>?,
        groupAgencyCount: Int?,
        groupId: Int?,
        size: Measurement?,
        coordinates: Coordinates?,
        cityName: String?,
        banners: BannersModel?,
        badges: BadgesModel?,
        agencyLogoType: Int,
        rentalTermDescription: String?,
        parkingSpaces: Float?,
        promotedListingId: Int?,
        isSponsored: Boolean,
        googleAnalyticsV4: GoogleAnalyticsV4? = null
) : PromotedListingSearchResult(
        listingNumber,
        listingType,
        propertyType,
        status,
        price,
        isPrivateListing,
        thumbnailUrl,
        brandingImageUrl,
        bedrooms,
        bathrooms,
        garages,
        suburbName,
        suburbId,
        streetAddress,
        listingNumbers,
        groupAgencyCount,
        groupId,
        false,
        false,
        size,
        coordinates,
        cityName,
        banners,
        badges,
        agencyLogoType,
        rentalTermDescription,
        parkingSpaces,
        0,
        promotedListingId,
        isSponsored,
        googleAnalyticsV4) {

    // Requires the exact class, so a BoostedListingSearchResult with the same listing number is
    // never equal. Two enhanced results with matching listing numbers are equal whatever their
    // other fields hold.
    override fun equals(other: Any?): Boolean {
        return if(other?.javaClass == EnhancedListingSearchResult::class.java) {
            (other as? EnhancedListingSearchResult)?.listingNumber == listingNumber
        } else {
            false
        }
    }

    // Uses the same listing number as equals, so equal results produce the same hash, for example
    // in a HashSet.
    override fun hashCode(): Int {
        return listingNumber.hashCode()
    }
    // Always false here, while BoostedListingSearchResult returns true for the same property.
    override val isFeaturedListing: Boolean
        get() = false
}
