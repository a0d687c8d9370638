/*
 * Holds a grouped boosted-listing tile that the base constructor has already set up with owner,
 * page state and criteria, and hands it one result per bind.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.BoostedListingSearchResult

class GroupBoostedListingViewHolder(itemView: GroupBoostedListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(itemView, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * Throws ClassCastException unless data is a BoostedListingSearchResult.
     */
    fun bind(data: BaseSearchResult) {
        (itemView as GroupBoostedListingTileView).bindBoosted(data as BoostedListingSearchResult)
    }
}
