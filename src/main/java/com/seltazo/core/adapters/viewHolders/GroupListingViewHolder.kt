/*
 * Holds a grouped listing tile set up by the base constructor, and bind forwards one result to it.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult

class GroupListingViewHolder(view: GroupListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * Data must be a ListingSearchResult, otherwise the cast throws ClassCastException.
     */
    fun bind(data: BaseSearchResult) {
        (itemView as GroupListingTileView).bindListing(data as ListingSearchResult)
    }
}
