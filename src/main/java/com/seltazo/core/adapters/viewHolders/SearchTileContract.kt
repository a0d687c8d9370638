package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria

/**
 * A search tile: TileViewHolder hands it the lifecycle owner, the search criteria and the page
 * details it was made with.
 */
interface SearchTileContract {
    fun setLifecycleOwner(owner: LifecycleOwner)

    fun setSearchCriteria(searchCriteria: SearchCriteria)

    fun setPageDetails(pageDetails: ListingPageState)
}
