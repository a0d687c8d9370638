/*
 * Holds a grouped enhanced-listing tile that the base constructor configures; bind forwards one
 * result plus an optional activity-result launcher to the tile.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult

class GroupEnhancedListingViewHolder(itemView: GroupEnhancedListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(itemView, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * Data must be an EnhancedListingSearchResult or the cast throws ClassCastException; a null
     * launcher is passed through unchanged.
     */
    fun bind(data: BaseSearchResult, listingEventResource: ActivityResultLauncher<Intent>?) {
        (itemView as GroupEnhancedListingTileView).bindEnhanced(data as EnhancedListingSearchResult, listingEventResource)
    }
}
