/*
 * Holds a save-property tile configured by the base constructor; bind passes one
 * UserFavouriteDetail straight to the tile's bind.
 */
package com.seltazo.core.adapters.viewHolders

import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserFavouriteDetail
import androidx.lifecycle.LifecycleOwner

class SavePropertyViewHolder(view: SavePropertyTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    fun bind(userFavouriteDetail: UserFavouriteDetail) {
        (itemView as SavePropertyTileView).bind(userFavouriteDetail)
    }
}
