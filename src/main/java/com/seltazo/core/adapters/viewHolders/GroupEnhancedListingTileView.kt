/*
 * Wrapper around one enhanced listing tile for a grouped result. It binds its layout after
 * inflation and finds the inner EnhancedListingTileView. bindEnhanced sets the sponsored label and
 * agency count and zeroes its own margins. It then passes criteria, page details and the caller's
 * launcher to the inner tile, but only if both setters were called before the bind.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult
import com.seltazo.view.impl.BindingLinearLayout
import databinding.EnhancedListingTileBinding
import app.page.ListingPageState
import app.ids.ResourceIds
import app.ids.ViewIds
import java.lang.ref.WeakReference

/**
 * Groups enhanced
 */
class GroupEnhancedListingTileView(
        context: Context?, attrs: AttributeSet?
) : BindingLinearLayout<EnhancedListingTileBinding>(context!!, attrs)
        , SearchTileContract {

    /**
     * Null until onFinishInflate finds it, so calls on it are null-safe.
     */
    private var enhancedTile: EnhancedListingTileView? = null

    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    /**
     * Held weakly so this view does not keep its owner alive.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Runs after inflation so the binding can find the child views.
        binding = EnhancedListingTileBinding.bind(
                this)

        enhancedTile = findViewById(ViewIds.enhancedListingTile)
    }

    private fun formatAgencyCount(context: Context, count: Int): String {
        // The count is formatted into the groupedAgencyCount string resource.
        return context.getString(ResourceIds.groupedAgencyCount, count)
    }

    fun bindEnhanced(
            featuredListing: EnhancedListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?
    ) {
        // Both branches are set, so a recycled view always reflects the current listing.
        if (featuredListing.showSponsored) {
            (binding as EnhancedListingTileBinding).tileBinding.sponsoredBinding.sponsoredLabel.visibility = View.VISIBLE
        } else {
            (binding as EnhancedListingTileBinding).tileBinding.sponsoredBinding.sponsoredLabel.visibility = View.GONE
        }

        (binding as EnhancedListingTileBinding).tileBinding.agencyCountContainer.visibility = View.VISIBLE
        (binding as EnhancedListingTileBinding).tileBinding.agencyCountText.text = formatAgencyCount(
            context, featuredListing.groupedAgencyCount ?: 0)

        // Throws unless the view has MarginLayoutParams, so it must be laid out inside a parent
        // that provides them.
        val mlp = this.layoutParams  as ViewGroup.MarginLayoutParams
        mlp.setMargins(0, 0, 0, 0)

        // Missing criteria or page details leave the inner tile unbound.
        if (pageDetails != null && searchCriteria != null) {
            enhancedTile?.setSearchCriteria(searchCriteria!!)
            enhancedTile?.setPageDetails(pageDetails!!)
            // The launcher is passed through unchanged, so the inner tile can start its result
            // activity with it.
            enhancedTile?.bindEnhanced(
                    featuredListing, startForIndexLauncher
            )
        }
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Removing from the old owner before adding keeps a single registration across repeated
        // calls.
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        // Stored only; it takes effect at the next bindEnhanced.
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        // Stored only; bindEnhanced forwards it to the inner tile.
        this.searchCriteria = searchCriteria
    }
}
