/*
 * A listing tile for boosted results that reuses the featured tile, adds the agent name and logo,
 * and returns false from hasStripImages for every listing. Opening the listing fetches it by
 * number with the promoted id and the same 4 that promotedListingType returns. The observer for
 * that request is kept in a weak collection, which is notified when the tile leaves the window.
 */
package com.seltazo.core.adapters.viewHolders

import app.analytics.ListingSearchTracker
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.seltazo.core.models.searchResults.BoostedListingSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.DeviceInfo
import app.ui.binding.ListingTileBinding
import app.observers.BaseObserver
import app.observers.RequestObserver
import app.observers.WeakObserverCollection
import app.util.scheduler.AppSchedulerProvider

open class BoostedListingTileView(context: Context, attrs: AttributeSet?) : FeaturedListingTileView(context, attrs) {
    private val disposables = WeakObserverCollection()
    private val schedulers = AppSchedulerProvider.getInstance()

    /**
     * Builds the observer and registers it in disposables before it is handed to subscribe.
     */
    private fun observeAndTrack(createObserver: () -> RequestObserver): RequestObserver {
        return createObserver().apply {
            disposables.add(this)
        }
    }

    override fun hasStripImages(listing: ListingSearchResult): Boolean {
        return false
    }

    override fun onDetachedFromWindow() {
        // Tracked request observers are notified before the base class handles the detach.
        disposables.notifyObservers()

        super.onDetachedFromWindow()
    }

    fun bindBoostedListing(boostedListing: BoostedListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        // The base binding with the launcher runs first, then the overload with the background
        // colour, then the agent fields.
        super.bindListing(boostedListing, startForIndexLauncher)

        with(boostedListing) {
            bindListing(boostedListing, backgroundColour)

            setAgentName(this)
            setAgentLogo(this)
        }
    }

    private fun setAgentLogo(listing: BoostedListingSearchResult) {
        (binding as ListingTileBinding).includedTile.apply {
            agentLogo.loadImage(listing.agentLogoUrl)
            agentLogo.visibility = View.VISIBLE
        }
    }

    private fun setAgentName(listing: BoostedListingSearchResult) {
        (binding as ListingTileBinding).includedTile.agentInfo.apply {
            // On tablets with agencyLogoType 2 the agency name view is used, otherwise the agent
            // name view. Both are hidden first, so only the chosen one ends up visible.
            val textView = if (DeviceInfo.isTablet && listing.agencyLogoType == 2) {
                boostedListingAgencyName
            } else {
                boostedListingAgentName
            }

            boostedListingAgencyName.visibility = View.GONE
            boostedListingAgentName.visibility = View.GONE
            textView.visibility = View.VISIBLE
            textView.text = listing.agentName
            
            // A colour of 0 leaves the view's current text colour in place.
            if (listing.agentNameTextColor != 0) {
                textView.setTextColor(listing.agentNameTextColor)
            }
        }
    }

    override fun onListingOpening() {
        // The fetch runs on the io scheduler, and its result is observed on the main thread by a
        // DefaultListingObserver registered through observeAndTrack.
        ListingSearchTracker
                .instance
                .fetchListingByNumber(
                        listingNumber,
                        promotedListingId,
                        4
                )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        observeAndTrack { DefaultListingObserver() }
                )
    }

    override val promotedListingType: Int
        get() = 4

    /**
     * Adds no members to BaseObserver; a new instance is created each time a listing is opened.
     */
    class DefaultListingObserver : BaseObserver()
}
