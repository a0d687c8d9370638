/*
 * Feeds map listing tiles from either a map info-window detail or a search result, mapping each
 * source onto the tile's long positional bindListing signature. The two constructors admit only
 * MapListingTileView or MappedResultListingTileView, and each bind method branches on which one it
 * holds. Only the mapped variant takes a position and a description, so its calls carry two extra
 * arguments before suburbId.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import app.page.ListingPageState
import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.ListingMapInfoWindowDetail
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.NumberFormatUtils

class MapListingViewHolder : TileViewHolder {

    /**
     * These two constructors limit itemView to the two tile types that the bind methods cast to.
     */
    constructor(view: MapListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : super(view, lifecycleOwner, pageDetails, searchCriteria)
    constructor(view: MappedResultListingTileView, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : super(view, lifecycleOwner, pageDetails, searchCriteria)

    /**
     * Passes the detail's fields in slot order: the eighth and ninth slots are null, the twelfth
     * slot (the group id slot in bindListing below) is 0, and the placeholder flag comes from the
     * detail.
     */
    fun bind(data: ListingMapInfoWindowDetail) {
        // The is check picks the tile; anything else is cast to MappedResultListingTileView, which
        // the constructors make the only other case.
        if (itemView is MapListingTileView) {
            (itemView as MapListingTileView).bindListing(
                data.price,
                data.rentalTermDescrption,
                data.bedrooms,
                data.bathrooms,
                data.erfSize,
                data.thumbnailUrl,
                data.listingNumber,
                null,
                null,
                data.suburbName,
                data.isPlaceHolder,
                0,
                data.unit,
                data.suburbId
            )
        } else {
            (itemView as MappedResultListingTileView).bindListing(
                data.price,
                data.rentalTermDescrption,
                data.bedrooms,
                data.bathrooms,
                data.erfSize,
                data.thumbnailUrl,
                data.listingNumber,
                null,
                null,
                data.suburbName,
                data.isPlaceHolder,
                0,
                data.unit,
                data.latLng,
                data.description,
                data.suburbId
            )
        }
    }

    fun bindListing(data: ListingSearchResult) {
        // For the mapped tile, coordinates become a LatLng only when present and null otherwise,
        // and the street address fills the description slot.
        if (itemView is MapListingTileView) {
            (itemView as MapListingTileView).bindListing(
                if (data.listingType == 1) data.price else null,
                if (data.listingType == 2) data.price else null,
                NumberFormatUtils.toDoubleOrZero(data.bedrooms),
                NumberFormatUtils.toDoubleOrZero(data.bathrooms),
                data.size,
                data.imageUrl,
                data.listingNumber,
                null,
                data.groupedListingNumbers,
                data.suburbName,
                false,
                data.groupId ?: 0,
                null,
                data.suburbId
            )
        } else {
            (itemView as MappedResultListingTileView).bindListing(
                if (data.listingType == 1) data.price else null,
                if (data.listingType == 2) data.price else null,
                NumberFormatUtils.toDoubleOrZero(data.bedrooms),
                NumberFormatUtils.toDoubleOrZero(data.bathrooms),
                data.size,
                data.imageUrl,
                data.listingNumber,
                null,
                data.groupedListingNumbers,
                data.suburbName,
                false,
                data.groupId ?: 0,
                null,
                if (data.coordinates != null) LatLng(data.coordinates!!.latitude, data.coordinates!!.longitude) else null,
                data.streetAddress,
                data.suburbId
            )
        }
    }

    // Passes the value on to the tile view through ViewCompat.
    fun setElevation(elevation: Float) {
        ViewCompat.setElevation(itemView, elevation)
    }
}
