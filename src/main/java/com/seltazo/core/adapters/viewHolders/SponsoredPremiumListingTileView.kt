/*
 * Wraps a PremiumListingTileView beneath a sponsored header. onFinishInflate binds the layout and
 * keeps the inner tile, while setSearchCriteria and setPageDetails cache values. bindListing sets
 * the sponsored label's visibility, then passes both cached values and the listing to the inner
 * tile. Lifecycle observation starts with setLifecycleOwner, and doCleanup forwards to the inner
 * tile after the base cleanup.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.PremiumListingSearchResult
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.SponsoredPremiumListingTileBinding
import app.page.ListingPageState
import java.lang.ref.WeakReference

/**
 * The !! makes a null context throw at construction.
 */
class SponsoredPremiumListingTileView(context: Context?, attrs: AttributeSet?) : BindingLinearLayout<SponsoredPremiumListingTileBinding>(context!!, attrs), SearchTileContract {

    private var tileView: PremiumListingTileView? = null

    private var searchCriteria: SearchCriteria? = null

    private var pageDetails: ListingPageState? = null

    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    fun bindListing(listing: PremiumListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        if (listing.showSponsored) {
            (binding as SponsoredPremiumListingTileBinding).sponsoredHeader.sponsoredLabel.visibility = View.VISIBLE
        }
        else {
            (binding as SponsoredPremiumListingTileBinding).sponsoredHeader.sponsoredLabel.visibility = View.GONE
        }

        // The inner tile is bound only once both page details and search criteria have been set;
        // if either is missing, only the label changes. So setPageDetails and setSearchCriteria
        // must come before bindListing.
        pageDetails?.let { pageDetails ->
            searchCriteria?.let { searchCriteria ->
                tileView?.setSearchCriteria(searchCriteria)
                tileView?.setPageDetails(pageDetails)
                tileView?.bindListing(listing,startForIndexLauncher)
            }
        }
    }

    override fun doCleanup() {
        super.doCleanup()
        tileView?.doCleanup()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SponsoredPremiumListingTileBinding.bind(this)
        tileView = (binding as SponsoredPremiumListingTileBinding).premiumListingTile.root
    }

    /**
     * Removes this view from the old owner's lifecycle before observing the new owner, which is
     * held weakly.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }
}
