/*
 * Adapts an AdTileView row to ad search results: bindResult hands the tile a result cast to
 * DFPSearchResult, and clearAd empties it.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DFPSearchResult
import app.page.ListingPageState

class AdViewHolder(view: AdTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * A null result passes through the cast, but any other result subtype makes it throw.
     */
    fun bindResult(result: BaseSearchResult?) {
        (itemView as AdTileView).setAdSearchResult(result as DFPSearchResult?)
    }

    fun clearAd() {
        (itemView as AdTileView).clearSearchResult()
    }
}
