/*
 * Shows saved listings in a RecyclerView using four row types: an add-favourite tile at index 0
 * for logged-in users, listing rows, an empty-state tile and a trailing pager row. setListings
 * loads the data and prepends the tile, and getItemCount adds one row past the data for the pager.
 * getItemViewType maps each position to a type, and onCreateViewHolder and onBindViewHolder switch
 * on that type. Removals and end-of-list changes update the list at once but post their
 * notifications to the RecyclerView.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.data.AppSessionObserver
import app.listeners.FavouritesCallbacks
import com.seltazo.core.adapters.viewHolders.AddFavouriteListingTileView
import com.seltazo.core.adapters.viewHolders.AddFavouriteListingViewHolder
import com.seltazo.core.adapters.viewHolders.SearchTileContract
import com.seltazo.core.adapters.viewHolders.NoItemTileView
import com.seltazo.core.adapters.viewHolders.NoItemViewHolder
import com.seltazo.core.adapters.viewHolders.PagerTileView
import com.seltazo.core.adapters.viewHolders.PagerViewHolder
import com.seltazo.core.adapters.viewHolders.SavePropertyTileView
import com.seltazo.core.adapters.viewHolders.SavePropertyViewHolder
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserFavouriteDetail
import com.seltazo.core.models.searchResults.AddFavouriteSearchResult
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.savedScreen.SavedPropertiesFragment
import java.lang.ref.WeakReference

class SavedPropertiesAdapter(savedPropertiesView: FavouritesCallbacks) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showPlaceholder = false
    private var listings = mutableListOf<Any>()
    /**
     * The cast throws ClassCastException unless the callbacks object is a SavedPropertiesFragment.
     * The weak reference does not keep the fragment reachable, so get() may return null.
     */
    private val viewRef = WeakReference<SavedPropertiesFragment>(savedPropertiesView as SavedPropertiesFragment)

    /**
     * View-type codes returned by getItemViewType.
     */
    companion object {
        private val NO_ITEM = 1
        private val NORMAL = 0
        private val LOAD_MORE = 2
        private val ADD_FAVOURITE = 3

        private fun notifyInsertedAtEnd(adapter: SavedPropertiesAdapter) {
            adapter.notifyItemInserted(adapter.itemCount - 1)
        }

        private fun notifyRemovedAtEnd(adapter: SavedPropertiesAdapter) {
            adapter.notifyItemRemoved(adapter.itemCount - 1)
        }

        private fun notifyRemovedAt(adapter: SavedPropertiesAdapter, position: Int){
            adapter.notifyItemRemoved(position)
        }
    }

    fun clearListings() {
        listings.clear()
        notifyDataSetChanged()
    }

    /**
     * Example: 3 favourites plus the add tile give 4 entries and 5 rows, and the last row is the
     * pager. An empty list gives 2 rows in placeholder mode and 0 otherwise.
     */
    override fun getItemCount(): Int {
        if (listings.size == 0) {
            return if (showPlaceholder) {
                2 //placeholder and page
            } else
                listings.size
        }
        return listings.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // In placeholder mode only position 0 is the empty-state tile, and every later row is a
        // pager row.
        if (showPlaceholder) {
            return when (position) {
                0 -> NO_ITEM
                else -> LOAD_MORE
            }
        }
        return when {
            // Position 0 is the add tile only while logged in, which matches the entry setListings
            // prepends; the row just past the data is the pager.
            position == 0 && AppSessionObserver.getInstance().userSession.isLoggedIn -> ADD_FAVOURITE
            position == itemCount - 1 -> LOAD_MORE
            else -> NORMAL
        }
    }

    /**
     * Returns 0 when the only entry is the add tile; otherwise it returns the full size, tile
     * included.
     */
    fun getListingCount(): Int {
        if (listings.size == 1 && listings.last() is AddFavouriteSearchResult) return 0
        return listings.size
    }

    fun setShowPlaceholder(value: Boolean) {
        showPlaceholder = value
    }

    /**
     * The post runs the notification on a later turn of the UI message queue, and itemCount - 1 is
     * read at that point.
     */
    fun postEndItemChange(added: Boolean, recyclerView: RecyclerView) {
        if (added) {
            recyclerView.post { notifyInsertedAtEnd(this) }
        } else {
            recyclerView.post { notifyRemovedAtEnd(this) }
        }
    }

    /**
     * The caller's list object itself is kept, not copied, so the caller's list also gains the add
     * tile.
     */
    fun setListings(listings: MutableList<Any>) {
        this.listings = listings
        if (AppSessionObserver.getInstance().userSession.isLoggedIn)
            this.listings.add(0, AddFavouriteSearchResult())

        notifyDataSetChanged()
    }

    /**
     * Scans every entry and keeps the last UserFavouriteDetail that still exists and matches
     * listingNo. For example, tile, 100, 200 searched with "200" gives position 2. The data
     * shrinks at once, but the removal notice is posted.
     */
    fun removeFavourite(listingNo: String?, recyclerView: RecyclerView) {
        var listingPosition: Int? = null
        for (position in 0 until listings.size) {
            val detail = (listings[position] as? UserFavouriteDetail) ?: continue
            if (detail.favouriteExists()) {
                if (TextFormatter.equalsText(detail.listingNumber, listingNo)) {
                    listingPosition = position
                }
            }
        }
        if(null != listingPosition) {
            listings.removeAt(listingPosition)
            recyclerView.post { notifyRemovedAt(this, listingPosition) }
        }
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // ADD_FAVOURITE rows have no branch here and are not bound.
        if (itemCount > 0) {
            when (getItemViewType(position)) {
                NORMAL -> {
                    val holder = viewHolder as SavePropertyViewHolder
                    holder.itemView.tag = position
                    holder.bind(getFavouriteDetail(viewHolder, position))
                }
                NO_ITEM -> (viewHolder as NoItemViewHolder).bind()
                LOAD_MORE -> {
                    // Pager rows are bound only while the fragment is still reachable.
                    viewRef.get()?.let {
                        (viewHolder as PagerViewHolder).bind(it.getPageInfo())
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            NORMAL -> {
                val savePropertyView = inflater.inflate(R.layout.save_property_tile, parent, false) as SavePropertyTileView
                viewHolder = SavePropertyViewHolder(
                        savePropertyView, //View
                        viewRef.get(), //Owner
                        PageDetails(), //PageDetails
                        SearchCriteria(1) //SearchCriteria
                )
            }

            LOAD_MORE -> {
                val pagerView = inflater.inflate(R.layout.pager_tile, parent, false) as PagerTileView
                viewHolder = PagerViewHolder(pagerView)
            }

            ADD_FAVOURITE -> {
                val addFavouriteView = inflater.inflate(R.layout.favourite_add_property_tile, parent, false) as AddFavouriteListingTileView
                viewHolder = AddFavouriteListingViewHolder(addFavouriteView)
            }

            else -> {
                // This branch is reached by NO_ITEM, the only other code getItemViewType returns.
                // The owner passed in may be null.
                val noItemView = inflater.inflate(R.layout.listing_no_item_tile, parent, false) as NoItemTileView
                viewHolder = NoItemViewHolder(
                        noItemView, //view
                        viewRef.get(), //owner
                        PageDetails(), //PageDetails
                        SearchCriteria(1) //search criteria
                )
            }
        }
        return viewHolder
    }

    /**
     * Casts the entry at the adapter position directly, which works because NORMAL positions index
     * listings one-to-one. When a listing is present, it also passes the listing's search type to
     * tiles implementing SearchTileContract.
     */
    private fun getFavouriteDetail(viewHolder: RecyclerView.ViewHolder?, position: Int): UserFavouriteDetail {
        val favouriteDetail = listings[position] as UserFavouriteDetail
        val listing = favouriteDetail.listing
        if (viewHolder?.itemView is SearchTileContract) {
            if (listing != null) {
                (viewHolder.itemView as SearchTileContract).setSearchCriteria(SearchCriteria(searchType = listing.searchType))
            }
        }
        return favouriteDetail

    }
}
