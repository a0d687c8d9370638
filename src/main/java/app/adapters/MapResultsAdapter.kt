package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ids.R
import app.page.ListingPageState
import com.seltazo.core.adapters.viewHolders.MapDevelopmentTileView
import com.seltazo.core.adapters.viewHolders.MapListingTileView
import com.seltazo.core.adapters.viewHolders.MapListingViewHolder
import com.seltazo.core.adapters.viewHolders.MapTileViewHolder
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.DevelopmentMapInfoWindowDetail
import com.seltazo.core.models.map.ListingMapInfoWindowDetail
import com.seltazo.core.models.map.MapInfoWindowDetail

/**
 * Shows map info-window details as listing or development tiles in a RecyclerView. setItems
 * replaces the whole list and redraws. getItemViewType picks a type from each detail's class,
 * onCreateViewHolder builds the matching tile, and onBindViewHolder binds it and sets the last
 * tile's elevation to 0f. The context passed in is cast to LifecycleOwner for every holder, so it
 * must implement that interface.
 */
class MapResultsAdapter(
    private val mContext: Context,
    private val searchCriteria: SearchCriteria,
    private val pageDetails: ListingPageState
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An unknown type still gets a listing holder from onCreateViewHolder, but onBindViewHolder
     * has no branch for it, so that tile stays unbound.
     */
    private val unknownViewType = -1
    private val listingViewType = 0
    private val developmentViewType = 1
    private val items = arrayListOf<MapInfoWindowDetail>()

    fun setItems(infoWindowDetails: List<MapInfoWindowDetail>?) {
        // A null argument leaves the list empty, just as an empty list does.
        items.clear()

        if (infoWindowDetails != null) {
            items.addAll(infoWindowDetails)
        }

        // Reports every item as changed, so all visible tiles are rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ListingMapInfoWindowDetail -> listingViewType
        is DevelopmentMapInfoWindowDetail -> developmentViewType
        else -> unknownViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        // Switches on the holder's own type, which RecyclerView set from getItemViewType when it
        // created the holder.
        when (viewHolder.itemViewType) {
            listingViewType -> {
                val listingViewHolder = viewHolder as MapListingViewHolder
                listingViewHolder.bind(items[index] as ListingMapInfoWindowDetail)

                // Only the final position gets elevation 0f; with 4 items, that is index 3.
                if (index == items.size - 1) {
                    listingViewHolder.setElevation(0f)
                }
            }

            developmentViewType -> {
                val devViewHolder = viewHolder as MapTileViewHolder
                devViewHolder.bindMapInfo(items[index] as DevelopmentMapInfoWindowDetail)

                if (index == items.size - 1) {
                    devViewHolder.setElevation(0f)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any type other than developmentViewType, including unknownViewType, yields a listing
        // tile.
        return if (viewType == developmentViewType) {
            MapTileViewHolder(
                inflater.inflate(
                    R.layout.map_development_tile_view,
                    parent,
                    false
                ) as MapDevelopmentTileView,
                mContext as LifecycleOwner,
                pageDetails,
                searchCriteria
            )
        } else {
            MapListingViewHolder(
                inflater.inflate(
                    R.layout.map_listing_tile_view,
                    parent,
                    false
                ) as MapListingTileView,
                mContext as LifecycleOwner,
                pageDetails,
                searchCriteria
            )
        }
    }
}
