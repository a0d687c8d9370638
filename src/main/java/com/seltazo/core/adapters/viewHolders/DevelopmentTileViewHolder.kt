/*
 * Recycler holder that forwards a generic search result, the search criteria and the listings
 * launcher to its DevelopmentTileView.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import app.page.ListingPageState

class DevelopmentTileViewHolder(
    view: DevelopmentTileView,
    lifecycleOwner: LifecycleOwner?,
    pageDetails: ListingPageState,
    searchCriteria: SearchCriteria
) : TileViewHolder(
        view, lifecycleOwner,
        pageDetails, searchCriteria
    ) {
    /**
     * Casts both the view and the data. Passing any result that is not a DevelopmentSearchResult
     * throws ClassCastException.
     */
    fun bindSearchResult(data: BaseSearchResult, searchCriteria: SearchCriteria, launcher: ActivityResultLauncher<Intent>?) {
        (itemView as DevelopmentTileView).bindDevelopment(
            data as DevelopmentSearchResult,
            searchCriteria,
            launcher
        )
    }
}
