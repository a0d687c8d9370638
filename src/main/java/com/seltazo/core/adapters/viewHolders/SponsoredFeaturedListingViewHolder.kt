/*
 * Holds a sponsored featured-listing tile configured by the base constructor; bind forwards one
 * result and an optional launcher to it.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.FeaturedListingSearchResult

class SponsoredFeaturedListingViewHolder(itemView: SponsoredFeaturedListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(itemView, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * Data must be a FeaturedListingSearchResult or the cast throws ClassCastException; a null
     * launcher is passed on unchanged.
     */
    fun bind(data: BaseSearchResult, listingEventResource: ActivityResultLauncher<Intent>?) {
        (itemView as SponsoredFeaturedListingTileView).bindListing(data as FeaturedListingSearchResult, listingEventResource)
    }
}
