/*
 * Wraps a PremiumDevelopmentTileView beneath a sponsored header. onFinishInflate binds the layout
 * and keeps the inner tile, while setSearchCriteria and setPageDetails only cache values.
 * bindListing shows or hides the sponsored label, forwards whichever cached values are set, then
 * binds the development into the inner tile. The lifecycle owner is held weakly and its lifecycle
 * is observed, and doCleanup also cleans up the inner tile.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.PremiumDevelopmentSearchResult
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.SponsoredPremiumDevelopmentTileBinding
import app.page.ListingPageState
import java.lang.ref.WeakReference

/**
 * A null context throws at construction because of the !!.
 */
class SponsoredPremiumDevelopmentTileView(context: Context?, attrs: AttributeSet?) : BindingLinearLayout<SponsoredPremiumDevelopmentTileBinding>(context!!, attrs), SearchTileContract {

    /**
     * Null until onFinishInflate runs, so the ?. calls into the inner tile do nothing before then.
     */
    private var tileView: PremiumDevelopmentTileView? = null

    private var searchCriteria: SearchCriteria? = null

    private var pageDetails: ListingPageState? = null

    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    fun bindListing(listing: PremiumDevelopmentSearchResult, searchCriteria: SearchCriteria, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        if (listing.showSponsored) {
            (binding as SponsoredPremiumDevelopmentTileBinding).sponsoredHeader.sponsoredLabel.visibility = View.VISIBLE
        }
        else {
            (binding as SponsoredPremiumDevelopmentTileBinding).sponsoredHeader.sponsoredLabel.visibility = View.GONE
        }

        // Each cached value is forwarded only if it is set. bindDevelopment, however, receives the
        // searchCriteria argument, which can differ from the cached criteria.
        this.searchCriteria?.let { tileView?.setSearchCriteria(it) }
        this.pageDetails?.let { tileView?.setPageDetails(it) }
        tileView?.bindDevelopment(listing, searchCriteria, startForIndexLauncher)
    }

    override fun doCleanup() {
        super.doCleanup()
        tileView?.doCleanup()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SponsoredPremiumDevelopmentTileBinding.bind(this)
        tileView = (binding as SponsoredPremiumDevelopmentTileBinding).premiumDevelopmentTile.root
    }

    /**
     * Stops observing the previous owner's lifecycle before observing the new one.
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
