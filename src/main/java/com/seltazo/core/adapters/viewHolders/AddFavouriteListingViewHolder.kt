/*
 * Wraps an add-favourite tile, giving the base holder no lifecycle owner, a default PageDetails()
 * and SearchCriteria(1).
 */
package com.seltazo.core.adapters.viewHolders

import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria

class AddFavouriteListingViewHolder(view: AddFavouriteListingTileView) : TileViewHolder(view, null, PageDetails(), SearchCriteria(1))
