/*
 * Adapts the shared listing tile for premium results: it hides the branding image and reports
 * promoted type 1. When a listing is being opened, it fetches the listing by number on the io
 * scheduler and delivers the result on the main thread. The observer for that request is added to
 * a WeakObserverCollection, and the whole collection is notified when the view detaches.
 */
package com.seltazo.core.adapters.viewHolders

import app.analytics.ListingSearchTracker
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.observers.ObserverFactory
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.models.searchResults.PremiumListingSearchResult
import app.observers.BaseObserver
import app.observers.RequestObserver
import app.observers.WeakObserverCollection
import app.util.scheduler.AppSchedulerProvider

open class PremiumListingTileView(context: Context, attrs: AttributeSet?) :
    BaseListingTileView(context, attrs) {

    private val disposables = WeakObserverCollection()
    private val schedulers = AppSchedulerProvider.getInstance()

    private fun createObserver(): DefaultObserver {
        return DefaultObserver()
    }

    /**
     * Builds the observer through the factory and tracks it, so onDetachedFromWindow can notify it
     * together with every other request started by this tile.
     */
    private fun registerObserver(createObserver: ObserverFactory): RequestObserver {
        val observerSubscriber = createObserver.create()
        disposables.add(observerSubscriber)
        return observerSubscriber
    }

    override fun bindBrandingImage(listing: ListingSearchResult) {
        binding.includedTile.brandingImage.setVisibility(View.GONE)
    }

    override val promotedListingType: Int get() {
        return 1
    }

    override fun onDetachedFromWindow() {
        // Notifies the tracked observers before the superclass detaches the view.
        disposables.notifyObservers()
        super.onDetachedFromWindow()
    }

    override fun onListingOpening() {
        ListingSearchTracker.getInstance().fetchListingByNumber(listingNumber, promotedListingId, 1)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(registerObserver { createObserver() })
    }

    fun bindPremiumListing(listing: PremiumListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        // The base binding runs first. The overload that takes the background colour then applies
        // the premium-specific part.
        super.bindListing(listing,startForIndexLauncher)
        this.bindListing(listing, listing.backgroundColour)
    }


    class DefaultObserver : BaseObserver()
}
