/*
 * Wrapper around one boosted listing tile for a grouped result. After inflation it binds its
 * layout and finds the inner BoostedListingTileView. bindBoosted sets the sponsored label and
 * agency count, zeroes its own margins, and forwards criteria and page details to the inner tile
 * before binding it. The inner tile is bound only if setSearchCriteria and setPageDetails were
 * both called earlier.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BoostedListingSearchResult
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.BoostedListingTileBinding
import app.page.ListingPageState
import app.ids.ResourceIds
import app.ids.ViewIds
import java.lang.ref.WeakReference

/**
 * Groups boosted
 */
class GroupBoostedListingTileView(
        context: Context?, attrs: AttributeSet?
) : BindingLinearLayout<BoostedListingTileBinding>(context!!, attrs)
        , SearchTileContract {

    /**
     * Null until onFinishInflate finds it, hence the null-safe calls.
     */
    private var boostedTile: BoostedListingTileView? = null

    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    /**
     * Weak, so this view does not keep the owner reachable.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding happens here because child views exist only after inflation finishes.
        binding = BoostedListingTileBinding.bind(
                this)

        boostedTile = findViewById(ViewIds.boostedListingTile)
    }

    private fun formatAgencyCount(context: Context, count: Int): String {
        return context.getString(ResourceIds.groupedAgencyCount, count)
    }

    fun bindBoosted(
            featuredListing: BoostedListingSearchResult
    ) {
        // Sponsored label visibility is set on every bind so reused views do not keep a stale
        // state.
        if (featuredListing.showSponsored) {
            (binding as BoostedListingTileBinding).tileBinding.sponsoredBinding.sponsoredLabel.visibility = View.VISIBLE
        } else {
            (binding as BoostedListingTileBinding).tileBinding.sponsoredBinding.sponsoredLabel.visibility = View.GONE
        }

        (binding as BoostedListingTileBinding).tileBinding.agencyCountContainer.visibility = View.VISIBLE
        (binding as BoostedListingTileBinding).tileBinding.agencyCountText.text = formatAgencyCount(
            context, featuredListing.groupedAgencyCount ?: 0)

        // Throws if layoutParams is null or not a MarginLayoutParams, so the view must be attached
        // to a parent with margin params.
        val mlp: ViewGroup.MarginLayoutParams = this.layoutParams  as ViewGroup.MarginLayoutParams
        mlp.setMargins(0, 0, 0, 0)

        // If either value was never set, the inner tile is left with its previous content.
        if (pageDetails != null && searchCriteria != null) {
            boostedTile?.setSearchCriteria(searchCriteria!!)
            boostedTile?.setPageDetails(pageDetails!!)
            // No result launcher is passed to the inner tile.
            boostedTile?.bindBoostedListing(
                    featuredListing
                    , null
            )
        }
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Unregisters from the previous owner first, so repeated calls leave only the latest owner
        // observing.
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        // Read only by the next bindBoosted call.
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }
}
