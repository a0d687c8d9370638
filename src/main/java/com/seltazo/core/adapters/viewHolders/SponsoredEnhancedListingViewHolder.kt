/*
 * Recycler holder that hands an enhanced listing and the listings launcher to its
 * SponsoredEnhancedListingTileView.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult
import app.page.ListingPageState

class SponsoredEnhancedListingViewHolder(
    view: SponsoredEnhancedListingTileView,
    lifecycleOwner: LifecycleOwner?,
    pageDetails: ListingPageState,
    searchCriteria: SearchCriteria
) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * The data must be an EnhancedListingSearchResult. Any other BaseSearchResult throws
     * ClassCastException at the cast.
     */
    fun bindEnhancedResult(
        data: BaseSearchResult, launcher: ActivityResultLauncher<Intent>?
    ) {
        (itemView as SponsoredEnhancedListingTileView).bindListing(
            data as EnhancedListingSearchResult,
            launcher
        )
    }
}
