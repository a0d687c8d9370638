/*
 * Holds a pager tile built with no lifecycle owner, a default PageDetails and SearchCriteria(1);
 * bind then passes the caller's page state to the tile.
 */
package com.seltazo.core.adapters.viewHolders

import app.page.ListingPageState
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria

class PagerViewHolder(view: PagerTileView) : TileViewHolder(view, null, PageDetails(), SearchCriteria(1)) {
    fun bind(pageDetails: ListingPageState) {
        (itemView as PagerTileView).bindPageDetails(pageDetails)
    }
}
