/*
 * Holder shared by the two map development tile views. Its two constructors accept only
 * MapDevelopmentTileView or MapMappedDevelopmentTileView. Each bind method checks which of the two
 * the itemView is and passes identical arguments to that view's bindDevelopment. Map info-window
 * details and development search results are the two data sources. Only the search-result path
 * sets the placeholder flag to false and the suburb id to null.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.DevelopmentMapInfoWindowDetail
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import app.page.ListingPageState

class MapTileViewHolder : TileViewHolder {
    constructor(
        view: MapDevelopmentTileView,
        lifecycleOwner: LifecycleOwner?,
        pageDetails: ListingPageState,
        searchCriteria: SearchCriteria
    ) : super(view, lifecycleOwner, pageDetails, searchCriteria)

    constructor(
        view: MapMappedDevelopmentTileView,
        lifecycleOwner: LifecycleOwner?,
        pageDetails: ListingPageState,
        searchCriteria: SearchCriteria
    ) : super(view, lifecycleOwner, pageDetails, searchCriteria)

    fun bindMapInfo(data: DevelopmentMapInfoWindowDetail) {
        // Because of the constructors, any itemView that is not a MapDevelopmentTileView must be a
        // MapMappedDevelopmentTileView, so the else cast holds.
        if (itemView is MapDevelopmentTileView) {
            (itemView as MapDevelopmentTileView).bindDevelopment(
                data.priceFromDescription,
                data.priceToDescription,
                data.thumbnailUrl,
                data.developmentId,
                data.description,
                data.suburbName,
                null,
                true,
                data.isPlaceHolder,
                data.suburbId
            )
        } else {
            (itemView as MapMappedDevelopmentTileView).bindDevelopment(
                data.priceFromDescription,
                data.priceToDescription,
                data.thumbnailUrl,
                data.developmentId,
                data.description,
                data.suburbName,
                null,
                true,
                data.isPlaceHolder,
                data.suburbId
            )
        }
    }

    /**
     * Unlike bindMapInfo, the placeholder flag is fixed to false and the suburb id to null here.
     */
    fun bindSearchResult(data: DevelopmentSearchResult) {
        // A missing price object yields a null description rather than an error.
        val priceFrom = data.priceFrom?.displayValue
        val priceTo = data.priceTo?.displayValue
        if (itemView is MapDevelopmentTileView) {
            (itemView as MapDevelopmentTileView).bindDevelopment(
                priceFrom,
                priceTo,
                data.imageUrl,
                data.developmentId,
                data.developmentName,
                data.suburbName,
                null,
                true,
                false,
                null
            )
        } else {
            (itemView as MapMappedDevelopmentTileView).bindDevelopment(
                priceFrom,
                priceTo,
                data.imageUrl,
                data.developmentId,
                data.developmentName,
                data.suburbName,
                null,
                true,
                false,
                null
            )
        }
    }

    /**
     * Goes through ViewCompat, so elevation is set on the holder's whole itemView.
     */
    fun setElevation(elevation: Float) {
        ViewCompat.setElevation(itemView, elevation)
    }
}
