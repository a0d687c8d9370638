/*
 * An open listing search result that passes every parameter straight through to
 * ListingSearchResult, in the same order. That includes the off-portal, premium and sponsored
 * flags, which it takes from its caller. It keeps one extra value, a background colour, exposed
 * read-only. Unlike PremiumListingSearchResult, it overrides neither equals, hashCode nor
 * countsAsSlot, so all three come from ListingSearchResult. The background colour therefore plays
 * no part in equality.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.listing.BadgesModel
import com.seltazo.core.models.listing.BannersModel

/**
 * Declared open, so subclasses can extend it; any state they add is outside the inherited equals
 * and hashCode unless they override them.
 */
@SuppressLint("ParcelCreator")
open class PromotedListingSearchResult(listingNumber: String, listingType: Int, propertyType: PropertyType?, status: Int, price: String?,
                                  isPrivateListing: Boolean, thumbnailUrl: String?, brandingImageUrl: String?, bedrooms: Float?,
                                  bathrooms: Float?, garages: Float?, suburbName: String?, suburbId: Int, streetAddress: String?,
                                  listingNumbers: ArrayList<String>?, groupAgencyCount: Int?, groupId: Int?, isOffPortal: Boolean,
                                  isPremiumListing: Boolean, size: Measurement?, coordinates: Coordinates?, cityName: String?,
                                  banners: BannersModel?, badges: BadgesModel?, agencyLogoType: Int, rentalTermDescription: String?,
                                  parkingSpaces: Float?, private val mBackgroundColour: Int, promotedListingId: Int?, isSponsored: Boolean,
                                  googleAnalyticsV4: GoogleAnalyticsV4?)
    : ListingSearchResult(listingNumber, listingType, propertyType, status, price, isPrivateListing, thumbnailUrl, brandingImageUrl,
        bedrooms, bathrooms, garages, suburbName, suburbId, streetAddress, listingNumbers, groupAgencyCount, groupId, isOffPortal,
        isPremiumListing, size, coordinates, cityName, banners, badges, agencyLogoType, rentalTermDescription, parkingSpaces,
        promotedListingId, isSponsored, googleAnalyticsV4) {

    /**
     * Read-only view of the private constructor value, which is the only state this class adds.
     */
    val backgroundColour: Int
        get() = mBackgroundColour
}
