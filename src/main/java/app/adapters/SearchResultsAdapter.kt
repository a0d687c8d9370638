package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIdsGamma
import com.seltazo.core.adapters.viewHolders.MapListingViewHolder
import com.seltazo.core.adapters.viewHolders.MapMappedDevelopmentTileView
import com.seltazo.core.adapters.viewHolders.MapTileViewHolder
import com.seltazo.core.adapters.viewHolders.MappedResultListingTileView
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult

/**
 * An adapter that displays a list of [BaseSearchResult] items. It supports
 * [ListingSearchResult] and [DevelopmentSearchResult] types and has multiple
 * view holders to display them.
 */
class SearchResultsAdapter(private val context: Context, private val searchCriteria: SearchCriteria) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Has no branch in onBindViewHolder, so such rows are left unbound; onCreateViewHolder treats
     * it like a listing.
     */
    private val UnknownViewType = -1
    private val DevelopmentViewType = 1
    private var ListingViewType = 0

    private val results: MutableList<BaseSearchResult> = mutableListOf()
    /** The result the adapter was reset to; it is left out of later additions. */
    private var pinnedResult: BaseSearchResult? = null

    override fun getItemCount(): Int = results.size

    override fun getItemViewType(position: Int): Int =
        when (val result = results[position]) {
            is ListingSearchResult -> ListingViewType
            is DevelopmentSearchResult -> DevelopmentViewType
            else -> UnknownViewType
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ListingViewType -> {
                val listingViewHolder = holder as MapListingViewHolder
                listingViewHolder.bindListing(results[position] as ListingSearchResult)
                if (position == results.size - 1) {
                    listingViewHolder.setElevation(0f)
                }
            }

            DevelopmentViewType -> {
                val developmentViewHolder = holder as MapTileViewHolder
                developmentViewHolder.bindSearchResult(results[position] as DevelopmentSearchResult)
                if (position == results.size - 1) {
                    developmentViewHolder.setElevation(0f)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == DevelopmentViewType) {
            val tileView = inflater.inflate(
                ResourceIdsGamma.mapDevelopmentTile,
                parent,
                false
            ) as MapMappedDevelopmentTileView
            // The adapter's context must be a LifecycleOwner, or this cast throws
            // ClassCastException; the same applies to the listing branch below.
            MapTileViewHolder(tileView, context as LifecycleOwner, PageDetails(), searchCriteria)
        } else {
            val tileView = inflater.inflate(
                ResourceIdsGamma.mapListingTile,
                parent,
                false
            ) as MappedResultListingTileView
            MapListingViewHolder(
                tileView,
                context as LifecycleOwner,
                PageDetails(),
                searchCriteria
            )
        }
    }

    /**
     * Adds multiple results to the adapter, leaving out the pinned one.
     * Does nothing while no result is pinned.
     *
     * @param results The results to add.
     */
    fun addResults(results: List<BaseSearchResult?>) {
        // Only resetToResult pins a result, and clearResults unpins, so additions are dropped
        // until a non-null reset.
        if (pinnedResult == null) {
            return
        }

        // The count is taken before adding so the inserted range starts at the old end: 3 rows
        // plus 2 new gives notifyItemRangeInserted(3, 2).
        val oldCount = this.results.size
        val filteredItems: MutableList<BaseSearchResult?> = ArrayList()

        for (result in results) {
            // Kotlin != uses equals, so any result equal to the pinned one is dropped, not just
            // the same instance.
            if (pinnedResult != result) {
                filteredItems.add(result)
            }
        }

        if (filteredItems.size > 0) {
            this.results.addAll(filteredItems as Collection<BaseSearchResult>)
            notifyItemRangeInserted(oldCount, filteredItems.size)
        }
    }

    /**
     * Adds a single result to the adapter.
     *
     * @param result The result to add.
     */
    fun addResult(result: BaseSearchResult?) {
        val oldCount = this.results.size
        if (result != null) {
            this.results.add(result)
            notifyItemInserted(oldCount)
        }
    }

    /** Removes all items from the adapter. */
    fun clearResults() {
        // Captured before clearing because the removal notice needs the old count.
        val itemCount: Int = results.size
        results.clear()
        // Unpinning here is what stops addResults until the next resetToResult.
        pinnedResult = null
        if (itemCount > 0) {
            notifyItemRangeRemoved(0, itemCount)
        }
    }

    /**
     * Retrieves the result at a specified index.
     *
     * @param index The index of the result to be retrieved.
     * @return The found result or null if the supplied index was out of range.
     */
    fun getResultAt(index: Int): BaseSearchResult? {
        // Indexes at or past the end return null.
        return if (index < results.size) results[index] else null
    }

    /**
     * Clears all results, pins the specified item and adds it.
     *
     * @param pin The item to add.
     */
    fun resetToResult(pin: BaseSearchResult?) {
        // Clearing first is required: clearResults unpins, so pinning before it would be undone.
        clearResults()
        pinnedResult = pin
        addResult(pin)
    }
}
