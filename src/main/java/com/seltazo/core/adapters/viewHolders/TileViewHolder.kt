/*
 * Base for the tile holders: on construction, an item view that implements SearchTileContract
 * receives the owner, criteria and page state, and other views are left untouched.
 */
package com.seltazo.core.adapters.viewHolders

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria

abstract class TileViewHolder(itemView: View, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : RecyclerView.ViewHolder(itemView) {
    init {
        (itemView as? SearchTileContract)?.apply {
            // A null owner is skipped; criteria and page state are still set.
            lifecycleOwner?.let { setLifecycleOwner(it) }
            setSearchCriteria(searchCriteria)
            setPageDetails(pageDetails)
        }
    }
}
