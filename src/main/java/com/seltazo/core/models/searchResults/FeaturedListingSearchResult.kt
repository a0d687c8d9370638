/*
 * Builds a featured-listing search result by passing its constructor arguments positionally to
 * PromotedListingSearchResult, with two literal false values in the slots after groupId. Its own
 * init block then stores the text colour and fills up to three strip image URLs from thumbs.
 * Equality and hashing depend only on listingNumber. equals accepts only objects whose runtime
 * class is exactly FeaturedListingSearchResult.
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
 * Silences the lint check that expects a Parcelable class to declare its own CREATOR; this class
 * declares none.
 */
@SuppressLint("ParcelCreator")
class FeaturedListingSearchResult(
    listingNumber: String,
    listingType: Int, propertyType: PropertyType?,
    status: Int,
    price: String?,
    isPrivateListing: Boolean,
    thumbnailUrl: String?, brandingImageUrl: String?,
    bedrooms: Float?,
    bathrooms: Float?,
    garages: Float?,
    suburbName: String?,
    suburbId: Int,
    streetAddress: String?,
    listingNumbers: ArrayList<String>?,
    groupAgencyCount: Int?,
    groupId: Int?,
    backgroundColor: Int,
    mTextColourRGB: Int,
    size: Measurement?,
    coordinates: Coordinates?,
    cityName: String?,
    banners: BannersModel?,
    badges: BadgesModel?,
    thumbs: List<String>?,
    agencyLogoType: Int,
    rentalTermDescription: String?,
    parkingSpaces: Float?,
    promotedListingId: Int?,
    showSponsored: Boolean,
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
    backgroundColor,
    promotedListingId,
    showSponsored,
    googleAnalyticsV4
) {
    /**
     * Assigned once, in the init block, from mTextColourRGB; that constructor parameter is not
     * stored anywhere else.
     */
    val textColour: Int
    override val isFeaturedListing: Boolean
        get() = true

    override fun hashCode(): Int {
        return listingNumber.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // The exact class comparison means a subclass instance with the same listingNumber is not
        // equal, and the cast below only runs after this check has passed.
        return if (other?.javaClass == FeaturedListingSearchResult::class.java) {
            listingNumber == (other as FeaturedListingSearchResult?)?.listingNumber
        } else false
    }

    init {
        textColour = mTextColourRGB
        // Only the first three thumbnails are used for the image strip
        if (thumbs != null) {
            // Traced for a list of five URLs: indices 0, 1 and 2 fill the three strip fields and
            // index 3 hits the break. A one-item list sets only stripImage1Url, and an empty list
            // changes nothing.
            for (i in thumbs.indices) {
                if (i == 0) {
                    stripImage1Url = thumbs[i]
                } else if (i == 1) {
                    stripImage2Url = thumbs[i]
                } else if (i == 2) {
                    stripImage3Url = thumbs[i]
                } else {
                    break
                }
            }
        }
    }
}
