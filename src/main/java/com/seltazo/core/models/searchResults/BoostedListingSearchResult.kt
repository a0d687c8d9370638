/*
 * Builds a featured, promoted listing result that also carries an agent name, a text colour and a
 * logo URL. The constructor passes the listing data on to PromotedListingSearchResult with two
 * fixed false flags. The init block then copies up to three thumbnail URLs into inherited
 * strip-image fields. Equality and hashing use only the exact class and the listing number.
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
 * Boosted listing model for display of a boosted search result
 */
@SuppressLint("ParcelCreator")
class BoostedListingSearchResult(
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
  thumbs: List<String>?,
  agencyLogoType: Int,
  rentalTermDescription: String?,
  backColour: Int,
  parkingSpaces: Float?,
  boostedAgentName: String,
  agentLogoTextColor: Int,
  agentLogoUrl: String,
  promotedListingId: Int?,
  isSponsored: Boolean,
  googleAnalyticsV4: GoogleAnalyticsV4? = null)
  : PromotedListingSearchResult(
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
  backColour,
  promotedListingId,
  isSponsored,
  googleAnalyticsV4)
{
  val agentName: String
  val agentNameTextColor: Int
  val agentLogoUrl: String

  override val isFeaturedListing: Boolean
    get() = true

  /**
   * Fills the strip images in order from thumbs. For example, two thumbs set stripImage1Url and
   * stripImage2Url and leave stripImage3Url unchanged, and entries past the third are ignored. A
   * null or empty list sets none of them.
   */
  init {
    if (thumbs != null && thumbs.isNotEmpty()) {
      stripImage1Url = thumbs[0]
      if (thumbs.size > 1) {
        stripImage2Url = thumbs[1]
      }
      if (thumbs.size > 2) {
        stripImage3Url = thumbs[2]
      }
    }
    agentName = boostedAgentName
    agentNameTextColor = agentLogoTextColor
    // The constructor parameter agentLogoUrl shadows the property, so this. is needed to assign
    // the field.
    this.agentLogoUrl = agentLogoUrl
  }

  override fun equals(other: Any?): Boolean {
    // Matches only the exact class, so an EnhancedListingSearchResult with the same listing number
    // is never equal.
    return if(other?.javaClass == BoostedListingSearchResult::class.java) {
      (other as? BoostedListingSearchResult)?.listingNumber == listingNumber
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return listingNumber.hashCode()
  }
}
