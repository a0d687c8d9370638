/*
 * Holds a plain listing tile configured by the base constructor; bind forwards a result and an
 * optional launcher to the tile's bindListing.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult

class ListingViewHolder(view: ListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * The parameter is nullable, but the cast needs a non-null ListingSearchResult: a null or a
     * result of another type makes it throw.
     */
    fun bind(result: BaseSearchResult?, listingEventResource: ActivityResultLauncher<Intent>?) {
        (itemView as ListingTileView).bindListing(result as ListingSearchResult, listingEventResource)
    }
}
