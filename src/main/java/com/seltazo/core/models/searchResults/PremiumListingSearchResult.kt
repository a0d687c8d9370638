/*
 * A listing search result for premium placements. It passes every listing field up to
 * ListingSearchResult, but fixes the two arguments after groupId to false and true, and keeps a
 * background colour and an overlay colour of its own as read-only Int properties. Equality needs
 * the exact same class and a matching listing number; every other field is ignored. The hash is
 * the listing number's hash, so equal objects hash alike. Like the other premium results, it never
 * counts as a slot.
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
 * The constants false and true fill the argument slots that PromotedListingSearchResult fills from
 * its isOffPortal and isPremiumListing parameters.
 */
@SuppressLint("ParcelCreator")
class PremiumListingSearchResult(listingNumber: String,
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
                                 groupListingNumbers: ArrayList<String>?,
                                 groupAgencyCount: Int?,
                                 groupId: Int?,
                                 private val mBackgroundColour: Int,
                                 private val mOverlayColour: Int,
                                 size: Measurement?,
                                 coordinates: Coordinates?,
                                 cityName: String?,
                                 banners: BannersModel?,
                                 badges: BadgesModel?,
                                 agencyLogoType: Int,
                                 rentalTermDescription: String?,
                                 parkingSpaces: Float?,
                                 promotedListingId: Int?,
                                 showSponsored: Boolean,
                                 googleAnalyticsV4: GoogleAnalyticsV4?)
    : ListingSearchResult(listingNumber, listingType, propertyType, status, price, isPrivateListing, thumbnailUrl, brandingImageUrl,
        bedrooms, bathrooms, garages, suburbName, suburbId, streetAddress, groupListingNumbers, groupAgencyCount, groupId, false,
        true, size, coordinates, cityName, banners, badges, agencyLogoType, rentalTermDescription, parkingSpaces, promotedListingId,
        showSponsored, googleAnalyticsV4) {

    // Returns the constructor value unchanged as an Int; no colour parsing happens here.
    val backgroundColour: Int
        get() = mBackgroundColour

    val overlayColour: Int
        get() = mOverlayColour

    override fun countsAsSlot(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        // Exact class match, so a PromotedListingSearchResult or plain ListingSearchResult with
        // the same listing number is not equal to this one.
        if (other?.javaClass == PremiumListingSearchResult::class.java) {
            val result = other as PremiumListingSearchResult
            return result.listingNumber == listingNumber
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes only listingNumber, matching equals, so results that differ only in price or
        // images still collide as intended.
        return listingNumber.hashCode()
    }
}
