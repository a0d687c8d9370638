/*
 * Shows a grouped listing as a tile: it fills in a group header itself and hands the listing body,
 * clicks and cleanup to an inner ListingTileView found after inflation. Callers must set search
 * criteria and page details before bindListing, or the header updates but the inner tile is not
 * bound in that call. Clicks are listened for only while the view is attached and pass through a
 * debouncer before the inner tile opens the listing. The lifecycle owner is held weakly, and its
 * observer registration moves to each new owner.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import debounce.Debouncer
import app.ids.ResourceIds
import app.ids.ViewIds
import app.page.ListingPageState
import app.ui.binding.GroupListingTileBinding
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.view.impl.BindingLinearLayout
import com.seltazo.view.impl.savedScreen.SavedScreenActivity
import com.seltazo.view.impl.savedScreen.TabSavedActivity
import java.lang.ref.WeakReference

class GroupListingTileView(context: Context, attrs: AttributeSet?) : BindingLinearLayout<GroupListingTileBinding>(context, attrs), SearchTileContract {

    private var listingTileView: ListingTileView? = null
    protected var debounce: Debouncer? = null
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    /**
     * A weak reference does not keep the owner from being garbage collected while this view still
     * holds it.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    /**
     * Perform clean-up actions here.
     */
    override fun doCleanup() {
        super.doCleanup()
        listingTileView?.doCleanup()
    }

    fun bindListing(listing: ListingSearchResult) {
        val b = binding as GroupListingTileBinding
        b.header.listingSummary.content.setVisibility(GONE)
        b.header.groupBadge.setVisibility(VISIBLE)
        // Saved screens show a fixed title instead of the agency count
        b.header.title.setText(if (context is SavedScreenActivity
            || context is TabSavedActivity
        ) context.getString(ResourceIds.group_listings_saved) else {
            // A null groupedAgencyCount is shown as 0.
            context.getString(
                ResourceIds.group_listings_found,
                listing.groupedAgencyCount ?: 0
            )
        })
        val pd = pageDetails
        val sc = searchCriteria
        // Both values come from the setters below, so without either one the inner tile keeps its
        // previous contents.
        if (pd == null || sc == null) return
        listingTileView?.setSearchCriteria(sc)
        listingTileView?.setPageDetails(pd)
        listingTileView?.bindListing(listing, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with onDetachedFromWindow, so the view has a click listener only while it is in a
        // window.
        setOnClickListener { postDebounced() }
    }

    override fun onDetachedFromWindow() {
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    fun postDebounced() {
        // Does nothing while debounce is null, which holds until onFinishInflate runs.
        debounce?.debounce { listingTileView?.openListingDebounced() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bindListing casts this binding, so it must not run before inflation finishes.
        this.binding = GroupListingTileBinding.bind(this)
        debounce = Debouncer()
        listingTileView = findViewById<View>(ViewIds.layout_listing_tile) as ListingTileView
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Removes the observer from the previous owner first, so this view is not left observing
        // both owners.
        lifecycleOwnerRef?.apply { get()?.lifecycle?.removeObserver(this@GroupListingTileView) }
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.apply { addObserver(this@GroupListingTileView) }
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }
}
