/*
 * Tile for an enhanced listing. bindEnhanced runs the shared listing binding and then this class's
 * branding setup. Opening the listing calls fetchListingByNumber with type 5 on the io scheduler
 * and observes the result on the main thread. Each fetch uses a new observer held in a weak
 * collection, and detaching from the window notifies that collection.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import androidx.core.content.ContextCompat
import app.ui.binding.ListingTileBinding
import app.observers.ObserverFactory
import app.image.ImageLoader
import app.observers.WeakObserverCollection
import resources.DrawableIds
import app.util.scheduler.SchedulerProvider
import app.util.scheduler.AppSchedulerProvider
import app.analytics.ListingSearchTracker

/**
 * base View to promote listing
 */
open class EnhancedListingTileView(context: Context, attrs: AttributeSet?) : BaseListingTileView(context, attrs) {
    /**
     * Grows by one observer per opening and is notified when the view detaches.
     */
    private val disposables: WeakObserverCollection = WeakObserverCollection()
    private val scheduler: SchedulerProvider = AppSchedulerProvider.getInstance()
    private fun createDefaultObserver(): DefaultEnhancedObserver = DefaultEnhancedObserver()

    /**
     * Creates the observer, records it in disposables, and returns that same instance to
     * subscribe.
     */
    private fun observeAndTrack(createObserver: ObserverFactory) = createObserver.create()
        .also {
            disposables.add(it)
        }

    override fun onListingOpening() {
        // Each opening starts a separate fetch, so repeated opens add entries until detach.
        ListingSearchTracker.instance.fetchListingByNumber(
            listingNumber, promotedListingId, 5
        ).subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe(observeAndTrack(::createDefaultObserver))
    }

    /**
     * Same value passed to fetchListingByNumber above.
     */
    override val promotedListingType: Int
        get() = 5

    /**
     * The backgroundColor argument is not read here. The branding image is hidden first so a
     * reused tile does not show the previous listing's image.
     */
    override fun bindListing(listing: ListingSearchResult, backGroundColor: Int) {
        (binding as ListingTileBinding).includedTile.brandingImage.visibility = View.GONE

        val brandingUrl = listing.brandingImageUrl

        // Loading a real branding URL returns early, so the private-listing drawable is applied
        // only when there is no such URL.
        if (ImageLoader.isRealImageUrl(brandingUrl)) {
            (binding as ListingTileBinding).includedTile.brandingImage.loadImage(brandingUrl)
            return
        }

        // A private listing without a real branding URL shows the private drawable; any other
        // listing keeps the image hidden.
        if (listing.isPrivateListing) {
            (binding as ListingTileBinding).includedTile.brandingImage.setImageDrawable(
                ContextCompat.getDrawable(context, DrawableIds.privateListing)
            )
            (binding as ListingTileBinding).includedTile.brandingImage.visibility = View.VISIBLE
        }
    }

    /**
     * Configuration of Enhance Listing
     *
     * @param enhancedListing the enhancedListing
     */
    fun bindEnhanced(
            enhancedListing: EnhancedListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?
    ) {
        // This two-argument overload is separate from the override above and runs before it.
        super.bindListing(
                enhancedListing, startForIndexLauncher
        )

        bindListing(enhancedListing, enhancedListing.backgroundColour)
    }

    override fun onDetachedFromWindow() {
        // Observers are notified before the superclass detaches.
        disposables.notifyObservers()
        super.onDetachedFromWindow()
    }
}
