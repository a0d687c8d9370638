package com.seltazo.core.adapters.viewHolders

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.PremiumDevelopmentSearchResult

class SponsoredPremiumDevelopmentViewHolder(itemView: SponsoredPremiumDevelopmentTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(itemView, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * Data must be a PremiumDevelopmentSearchResult or the cast throws ClassCastException. The
     * bind-time criteria and the nullable launcher go straight to bindListing.
     */
    fun bind(data: BaseSearchResult, searchCriteria: SearchCriteria, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        (itemView as SponsoredPremiumDevelopmentTileView).bindListing(data as PremiumDevelopmentSearchResult, searchCriteria, startForIndexLauncher)
    }
}
