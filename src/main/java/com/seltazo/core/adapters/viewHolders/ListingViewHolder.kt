package com.seltazo.core.adapters.viewHolders

import androidx.activity.result.d_2
import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult

class ListingViewHolder(view: ListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * result is declared nullable, but a null value fails the non-null cast with an exception.
     * Callers must pass a ListingSearchResult.
     */
    fun bind(result: BaseSearchResult?, listingEventResource: d_2?) {
        (itemView as ListingTileView).bindListing(result as ListingSearchResult, listingEventResource)
    }
}
