/*
 * Represents a listing that can no longer be shown. It keeps BaseListing's price and location data
 * plus an image, the nearby search areas and the analytics of the response. hasPropertiesInArea
 * tells whether any areas exist to suggest. getSearchCriteriaForListing adds those areas to the
 * base criteria so a follow-up search can cover them. Null areas count as none in both methods.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

/**
 * A listing that is no longer available, with the areas around it that still have properties.
 */
@SuppressLint("ParcelCreator")
class ListingNotAvailable(listingNumber: String?,
                          listingType: Int,
                          propertyType: PropertyType?,
                          displayPrice: String?,
                          var imageUrl: String?,
                          suburbName: String?,
                          cityName: String?,
                          provinceName: String?,
                          suburbId: Int,
                          cityId: Int,
                          provinceId: Int,
                          parkingSpaces: Float?,
                          relativeSearchAreas: List<SearchArea>?,
                          googleAnalytics: GoogleAnalyticsV4?)
    : BaseListing(listingNumber, listingType, propertyType, displayPrice, suburbName, cityName, provinceName,
        suburbId, cityId, provinceId, parkingSpaces), IGoogleAnalytics {

    /**
     * Starts as relativeSearchAreas and may be replaced later. Null and an empty list both mean
     * there are no nearby areas.
     */
    var searchAreas: List<SearchArea>? = relativeSearchAreas

    override var googleAnalyticsV4: GoogleAnalyticsV4? = googleAnalytics

    /**
     * True only when searchAreas is neither null nor empty.
     */
    fun hasPropertiesInArea(): Boolean = !searchAreas.isNullOrEmpty()

    /** The listing type's criteria in the areas around it that still have properties. */
    override fun getSearchCriteriaForListing(): SearchCriteria =
        super.getSearchCriteriaForListing().also { it.addSearchAreas(searchAreas.orEmpty()) }
}
