/*
 * Wraps a FeaturedListingTileView in a layout that adds a sponsored label. The SearchTileContract
 * setters store criteria and page details here, and bindListing forwards them to the inner tile
 * before binding it. doCleanup also cleans the inner tile. Unlike the other wrappers, tileView is
 * public, so callers can reach the inner tile directly.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.FeaturedListingSearchResult
import com.seltazo.view.impl.BindingLinearLayout
import app.page.ListingPageState
import ui.SponsoredFeaturedTileBinding
import java.lang.ref.WeakReference

class SponsoredFeaturedListingTileView(context: Context?,
                                       attrs: AttributeSet?) : BindingLinearLayout<SponsoredFeaturedTileBinding>(context!!, attrs), SearchTileContract {

    var tileView: FeaturedListingTileView? = null
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    override fun doCleanup() {
        super.doCleanup()

        if (tileView != null) {
            tileView!!.doCleanup()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = SponsoredFeaturedTileBinding.bind(this)
        // The inner tile is the root of the included details binding and remains null until
        // inflation completes.
        tileView = (binding as SponsoredFeaturedTileBinding).detailsBinding.root
    }

    /**
     * Detaches from the previous owner first, then observes the new one, which it holds only
     * weakly.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner) {
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        }

        lifecycleOwnerRef = WeakReference<LifecycleOwner>(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    fun bindListing(listing: FeaturedListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        // Shows or hides the label from showSponsored alone, independent of the binding step
        // below.
        if (listing.showSponsored) {
            (binding as SponsoredFeaturedTileBinding).imageBinding.sponsoredLabel.setVisibility(View.VISIBLE)
        } else {
            (binding as SponsoredFeaturedTileBinding).imageBinding.sponsoredLabel.setVisibility(View.GONE)

        }

        // Only when both criteria and page details are present does the inner tile receive them
        // and then bindFeatured. Otherwise, this call leaves the inner tile unbound.
        if (pageDetails != null && searchCriteria != null) {
            if (tileView != null) {
                tileView!!.setSearchCriteria(searchCriteria!!)
            }

            if (tileView != null) {
                tileView!!.setPageDetails(pageDetails!!)
            }

            if (tileView != null) {
                tileView!!.bindFeatured(listing, startForIndexLauncher)
            }
        }

    }
}
