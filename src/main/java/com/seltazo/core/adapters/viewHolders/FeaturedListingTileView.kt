/*
 * Tile for a featured listing with up to three strip images. Tapping a strip goes through the
 * debouncer and then opens the listing at index 1, 2 or 3. Opening calls fetchListingByNumber with
 * type 2 on the io scheduler and observes on the main thread through observers held in a weak
 * collection that is notified on detach. The branding image is always hidden.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.seltazo.core.models.searchResults.FeaturedListingSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.TextFormatter
import app.ui.binding.ListingTileBinding
import app.observers.ObserverFactory
import app.observers.WeakObserverCollection
import app.util.scheduler.SchedulerProvider
import app.util.scheduler.AppSchedulerProvider
import debounce.Debouncer
import app.analytics.ListingSearchTracker

/**
 * base View to promote listings
 */
open class FeaturedListingTileView(context: Context, attrs: AttributeSet?) :
    BaseListingTileView(context, attrs) {
    /**
     * Starts non-null, so strip taps reach openListing unless it is later set to null.
     */
    override var debounce: Debouncer? = Debouncer()

    /**
     * Same value passed to fetchListingByNumber below.
     */
    override val promotedListingType: Int
        get() = 2

    private val disposables: WeakObserverCollection = WeakObserverCollection()
    private val scheduler: SchedulerProvider = AppSchedulerProvider.getInstance()

    private fun createDefaultObserver(): DefaultFeaturedObserver = DefaultFeaturedObserver()

    /**
     * Creates the observer, stores it in disposables, and returns it for subscribe.
     */
    private fun observeAndTrack(createObserver: ObserverFactory) = createObserver.create()
        .also {
            disposables.add(it)
        }

    /**
     * Tap chain: click, then schedule, then the debouncer runs dispatch, then openListing with the
     * strip's number; the clicked view is not used.
     */
    private fun onStripOneClick(view: FeaturedListingTileView, v: View) = view.scheduleStripOne()

    private fun onStripTwoClick(view: FeaturedListingTileView, v: View) = view.scheduleStripTwo()

    private fun onStripThreeClick(view: FeaturedListingTileView, v: View) = view.scheduleStripThree()

    /**
     * Does nothing if debounce is null.
     */
    private fun scheduleStripOne() = debounce?.submit { dispatchStripOne(this) }

    private fun dispatchStripOne(view: FeaturedListingTileView) = view.openListing(1)

    private fun scheduleStripTwo() = debounce?.submit { dispatchStripTwo(this) }

    private fun dispatchStripTwo(view: FeaturedListingTileView) = view.openListing(2)

    private fun scheduleStripThree() = debounce?.submit { dispatchStripThree(this) }

    private fun dispatchStripThree(view: FeaturedListingTileView) = view.openListing(3)

    override fun onListingOpening() {
        ListingSearchTracker.instance.fetchListingByNumber(
            listingNumber, promotedListingId, 2
        ).subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe(observeAndTrack(::createDefaultObserver))
    }

    /**
     * Configuration of Featured Listing
     *
     * @param featuredListing [FeaturedListingSearchResult] the listing
     */
    fun bindFeatured(featuredListing: FeaturedListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        // Shared binding runs first, then this class's single-argument override.
        super.bindListing(featuredListing, startForIndexLauncher)
        bindListing(featuredListing, featuredListing.backgroundColour)
    }

    /**
     * Returns true only when all three URLs are blank. For example, URL 1 set with 2 and 3 blank
     * gives false, and the strip is shown.
     */
    protected open fun hasStripImages(listing: ListingSearchResult): Boolean {
        return TextFormatter.isBlank(listing.stripImage1Url)
                && TextFormatter.isBlank(listing.stripImage2Url)
                && TextFormatter.isBlank(listing.stripImage3Url)
    }

    /**
     * Always hidden, whatever the listing's branding data.
     */
    override fun bindBrandingImage(listing: ListingSearchResult) {
        // Override and don't bind any branding image
        (binding as ListingTileBinding).includedTile.brandingImage.visibility = View.GONE
    }

    override fun bindExtraLabel(listing: ListingSearchResult) {
        // When shown, all three images are made visible, loaded and made clickable, even if some
        // of their URLs are blank.
        if (hasStripImages(listing)) {
            (binding as ListingTileBinding).includedTile.stripContainer.visibility = View.GONE
        } else {
            (binding as ListingTileBinding).includedTile.stripContainer.visibility = View.VISIBLE
            (binding as ListingTileBinding).includedTile.stripImage1.visibility = View.VISIBLE
            (binding as ListingTileBinding).includedTile.stripImage1.loadImage(listing.stripImage1Url)
            (binding as ListingTileBinding).includedTile.stripImage1.setOnClickListener { v -> onStripOneClick(this, v) }
            (binding as ListingTileBinding).includedTile.stripImage2.visibility = View.VISIBLE
            (binding as ListingTileBinding).includedTile.stripImage2.loadImage(listing.stripImage2Url)
            (binding as ListingTileBinding).includedTile.stripImage2.setOnClickListener { v -> onStripTwoClick(this, v) }
            (binding as ListingTileBinding).includedTile.stripImage3.visibility = View.VISIBLE
            (binding as ListingTileBinding).includedTile.stripImage3.loadImage(listing.stripImage3Url)
            (binding as ListingTileBinding).includedTile.stripImage3.setOnClickListener { v -> onStripThreeClick(this, v) }
        }
    }

    override fun onDetachedFromWindow() {
        // Observers are notified before the superclass detaches.
        disposables.notifyObservers()
        super.onDetachedFromWindow()
    }
}
