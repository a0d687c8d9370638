/*
 * Holds a NoItemTileView set up by the base constructor; bind takes no data and simply calls the
 * tile's own bind.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria

class NoItemViewHolder(view: NoItemTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    fun bind() {
        (itemView as NoItemTileView).bind()
    }
}
