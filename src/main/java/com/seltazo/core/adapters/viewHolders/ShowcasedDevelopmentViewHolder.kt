/*
 * Holds a showcased-development tile; bind forwards one result together with search criteria
 * passed at bind time.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.ShowcasedDevelopmentSearchResult

class ShowcasedDevelopmentViewHolder(view: ShowcasedDevelopmentTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * These criteria are separate from the constructor's criteria; data must be a
     * ShowcasedDevelopmentSearchResult or the cast throws ClassCastException.
     */
    fun bind(data: BaseSearchResult, searchCriteria: SearchCriteria) {
        (itemView as ShowcasedDevelopmentTileView).bindDevelopment(data as ShowcasedDevelopmentSearchResult, searchCriteria)
    }
}
