/*
 * Holds the outcome of a map marker fetch: the pins, search areas, listing counts and analytics
 * data, with isValid telling real results apart from an empty placeholder.
 */
package com.seltazo.core.models.map

import java.lang.Math
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics

class MapMarkerResult : IGoogleAnalytics {
    var listings: List<IListingMapPin>? = null
        private set
    var searchAreas: List<SearchArea>? = null
        private set
    /**
     * Returns the total number of listings.
     */
    var totalListings: Int = 0
        private set
    /**
     * Returns the listings mapped
     */
    var mappedListings: Int = 0
        private set

    /**
     * Returns a boolean reflecting the validity of the fetched data
     */
    var isValid: Boolean = false
        private set
    override var googleAnalyticsV4: GoogleAnalyticsV4? = null

    val unmappedListingsCount: Int
        get() = Math.max(0, totalListings - mappedListings)

    /**
     * The no-argument form marks a result that carries no fetched data.
     */
    constructor() {
        isValid = false
    }

    constructor(listings: List<IListingMapPin>?, totalListings: Int) {
        isValid = true
        this.listings = listings
        // This form gives an empty search area list and leaves mappedListings at 0, so
        // unmappedListingsCount equals totalListings.
        this.searchAreas = ArrayList()
        this.totalListings = totalListings
    }

    /**
     * MapMarkerResult constructor for valid MapMarker results
     */
    constructor(listings: List<IListingMapPin>?,
                searchAreas: List<SearchArea>?,
                mappedListings: Int,
                totalListings: Int,
                googleAnalyticsV4: GoogleAnalyticsV4?) {
        isValid = true
        this.listings = listings
        this.searchAreas = searchAreas
        this.totalListings = totalListings
        this.mappedListings = mappedListings
        this.googleAnalyticsV4 = googleAnalyticsV4
    }
}
