/*
 * Holds a notification tile configured by the base constructor, and bind forwards one notification
 * result to it.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.homeFeed.NotificationSearchResult
import com.seltazo.core.models.searchResults.BaseSearchResult

class NotificationListingViewHolder(view: NotificationListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    /**
     * The result must be a NotificationSearchResult from the homeFeed models, or the cast throws
     * ClassCastException.
     */
    fun bind(data: BaseSearchResult) {
        (itemView as NotificationListingTileView).bindNotification(data as NotificationSearchResult)
    }
}
