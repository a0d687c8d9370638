/*
 * Feeds a RecyclerView with search results by turning each result's model type, grouped flag or ad
 * slot into an integer view type, inflating the matching tile and holder, then binding the result
 * into it. The list has one more row than there are results: a trailing pager tile bound to the
 * host's page state. The host is reached only through a weak reference and supplies the lifecycle
 * owner, page state, search criteria and launcher to the holders. Ad rows reuse three holders
 * created once and handed out by slot; their results are bound once per result set, guarded by a
 * flag that setResults resets. setResults stops scrolling, clears the old list and ads, stores the
 * new list and refreshes everything.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.R
import app.page.SearchFragmentHost
import com.seltazo.core.adapters.viewHolders.AdTileView
import com.seltazo.core.adapters.viewHolders.AdViewHolder
import com.seltazo.core.adapters.viewHolders.DevelopmentTileView
import com.seltazo.core.adapters.viewHolders.DevelopmentTileViewHolder
import com.seltazo.core.adapters.viewHolders.GroupBoostedListingTileView
import com.seltazo.core.adapters.viewHolders.GroupBoostedListingViewHolder
import com.seltazo.core.adapters.viewHolders.GroupEnhancedListingTileView
import com.seltazo.core.adapters.viewHolders.GroupEnhancedListingViewHolder
import com.seltazo.core.adapters.viewHolders.GroupListingTileView
import com.seltazo.core.adapters.viewHolders.GroupListingViewHolder
import com.seltazo.core.adapters.viewHolders.ListingTileView
import com.seltazo.core.adapters.viewHolders.ListingViewHolder
import com.seltazo.core.adapters.viewHolders.NotificationListingTileView
import com.seltazo.core.adapters.viewHolders.NotificationListingViewHolder
import com.seltazo.core.adapters.viewHolders.PagerTileView
import com.seltazo.core.adapters.viewHolders.PagerViewHolder
import com.seltazo.core.adapters.viewHolders.ShowcasedDevelopmentTileView
import com.seltazo.core.adapters.viewHolders.ShowcasedDevelopmentViewHolder
import com.seltazo.core.adapters.viewHolders.SponsoredBoostedListingTileView
import com.seltazo.core.adapters.viewHolders.SponsoredBoostedListingViewHolder
import com.seltazo.core.adapters.viewHolders.SponsoredEnhancedListingTileView
import com.seltazo.core.adapters.viewHolders.SponsoredEnhancedListingViewHolder
import com.seltazo.core.adapters.viewHolders.SponsoredFeaturedListingTileView
import com.seltazo.core.adapters.viewHolders.SponsoredFeaturedListingViewHolder
import com.seltazo.core.adapters.viewHolders.SponsoredPremiumDevelopmentTileView
import com.seltazo.core.adapters.viewHolders.SponsoredPremiumDevelopmentViewHolder
import com.seltazo.core.adapters.viewHolders.SponsoredPremiumListingTileView
import com.seltazo.core.adapters.viewHolders.SponsoredPremiumListingViewHolder
import com.seltazo.core.adapters.viewHolders.TileViewHolder
import com.seltazo.core.models.homeFeed.NotificationSearchResult
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.BoostedListingSearchResult
import com.seltazo.core.models.searchResults.DFPSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult
import com.seltazo.core.models.searchResults.FeaturedListingSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.models.searchResults.PremiumDevelopmentSearchResult
import com.seltazo.core.models.searchResults.PremiumListingSearchResult
import com.seltazo.core.models.searchResults.ShowcasedDevelopmentSearchResult
import java.lang.ref.WeakReference

/**
 * The constructor argument is not kept as a strong field; it is read only through fragmentRef,
 * which init fills.
 */
class SearchResultsAdapter2(
    searchResultsFragment: SearchFragmentHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setResults; setResults
     * stores the list it is given rather than a copy.
     */
    private var results: MutableList<BaseSearchResult>? = ArrayList()
    /**
     * Set to null by release; after that, onBindViewHolder skips the host callback and
     * createAdViewHolder returns null.
     */
    private var fragmentRef: WeakReference<SearchFragmentHost>? = null

    /**
     * Held only between attach and detach; used to stop scrolling and to clear the recycled view
     * pool.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Each tile kind has a distinct int; getItemViewType returns it and both onCreateViewHolder
     * and onBindViewHolder switch on it, so a new kind needs a branch in all three places.
     */
    companion object {
        private const val PREMIUM_LISTING = 0
        private const val LISTING = 1
        private const val DEVELOPMENT = 2
        private const val FEATURED_LISTING = 3
        private const val AD_SLOT_1 = 4
        private const val AD_SLOT_2 = 5
        private const val SHOWCASED_DEVELOPMENT = 6
        private const val NOTIFICATION = 7
        private const val GROUPED_AGENT = 8
        private const val BOOSTED_LISTING = 9
        private const val GROUPED_AGENCY = 10
        private const val SEARCH_PAGER = 11
        private const val AD_SLOT_3 = 12
        private const val PREMIUM_DEVELOPMENT = 13
        private const val ENHANCED_LISTING = 14
        private const val GROUPED_ENHANCED = 15
    }


    init {
        // Without stable ids, RecyclerView cannot match rows across notifyDataSetChanged and
        // rebinds every visible row.
        setHasStableIds(false)
        fragmentRef = WeakReference(searchResultsFragment)
    }

    private var parentGroup: ViewGroup? = null
    /**
     * One holder per ad slot, shared by every row of that slot's view type instead of inflating a
     * new tile per row.
     */
    private var adSlot1Holder: AdViewHolder? = null
    private var adSlot2Holder: AdViewHolder? = null
    private var adSlot3Holder: AdViewHolder? = null
    /**
     * True once bindAdResults has pushed the current results into the ad holders; setResults sets
     * it back to false.
     */
    private var adsBound = false

    /**
     * The tile is inflated before the host is checked, so when the host is gone the view is
     * discarded and null is returned.
     */
    private fun createAdViewHolder(parent: ViewGroup): AdViewHolder? {
        val adTileView =
            LayoutInflater.from(parent.context).inflate(R.layout.tile_ad, parent, false) as AdTileView
        val fragment = fragmentRef?.get() ?: return null
        return AdViewHolder(adTileView, fragment.lifecycleOwner, fragment.pageState, fragment.searchCriteria)
    }

    /**
     * Fills only slots that are still null, so repeated onCreateViewHolder calls keep the same
     * holders; after dropAdViewHolders the next call creates new ones.
     */
    private fun ensureAdViewHolders(parent: ViewGroup) {
        if (adSlot1Holder == null) adSlot1Holder = createAdViewHolder(parent)
        if (adSlot2Holder == null) adSlot2Holder = createAdViewHolder(parent)
        if (adSlot3Holder == null) adSlot3Holder = createAdViewHolder(parent)
    }

    /**
     * Scans every result and binds each DFPSearchResult to the holder for its slot number; results
     * with any other slot number are skipped here, and if two results share a slot the later one
     * is bound last. Because onBindViewHolder calls this on every bind, the flag limits the scan
     * to the first bind after each setResults: with [listing, ad slot 2, listing], adSlot2Holder
     * is bound once and later calls return at once.
     */
    private fun bindAdResults() {
        val results = this.results
        if (results == null || adsBound) return
        for (result in results) {
            if (result !is DFPSearchResult) continue
            when {
                adSlot1Holder != null && result.adSlot == 1 -> adSlot1Holder?.bindResult(result)
                adSlot2Holder != null && result.adSlot == 2 -> adSlot2Holder?.bindResult(result)
                adSlot3Holder != null && result.adSlot == 3 -> adSlot3Holder?.bindResult(result)
            }
        }
        adsBound = true
    }

    /**
     * The message reports itemCount, which includes the pager row.
     */
    private fun positionOutOfRange(position: Int): RuntimeException {
        return RuntimeException("Position $position is greater than or equal to list size ${itemCount}")
    }

    /**
     * Branches are tested top to bottom and a result gets the first type it matches; a null result
     * falls to the else branch and throws.
     */
    private fun resolveViewType(result: BaseSearchResult?): Int {
        return when (result) {
            is NotificationSearchResult -> NOTIFICATION
            is PremiumListingSearchResult -> PREMIUM_LISTING
            is PremiumDevelopmentSearchResult -> PREMIUM_DEVELOPMENT
            is FeaturedListingSearchResult -> FEATURED_LISTING
            is BoostedListingSearchResult -> {
                // A grouped boosted listing gets its own group tile rather than the boosted one.
                if (result.isGroupedListing) GROUPED_AGENCY else BOOSTED_LISTING
            }
            is EnhancedListingSearchResult -> {
                if (result.isGroupedListing) GROUPED_ENHANCED else ENHANCED_LISTING
            }
            is ListingSearchResult -> {
                if (result.isGroupedListing) GROUPED_AGENT else LISTING
            }
            is DevelopmentSearchResult -> {
                // A showcased development passes the DevelopmentSearchResult check, so it is told
                // apart inside that branch.
                if (result is ShowcasedDevelopmentSearchResult) SHOWCASED_DEVELOPMENT else DEVELOPMENT
            }
            is DFPSearchResult -> {
                getAdViewType(result)
            }
            else -> {
                throw RuntimeException("Unknown result type for item: $result")
            }
        }
    }

    /**
     * Slot 1 maps to AD_SLOT_1 and slot 2 to AD_SLOT_2; every other number, such as 3 or 0, maps
     * to AD_SLOT_3.
     */
    private fun getAdViewType(result: DFPSearchResult): Int {
        when (result.adSlot) {
            1 -> return AD_SLOT_1
            2 -> return AD_SLOT_2
        }
        return AD_SLOT_3
    }


    /**
     * Empties the current list in place, clears ad content and drops pooled holders so old tiles
     * are not reused; it does not notify, so callers must refresh the view themselves.
     */
    fun clearResults() {
        results!!.clear()
        recycleAdViewHolders()
        recyclerView?.recycledViewPool?.clear()
    }

    /**
     * For example, 5 results give 6 items: positions 0 to 4 are results and position 5 is the
     * pager; an empty list gives 0 and no pager is shown.
     */
    override fun getItemCount(): Int {
        // One extra item for the pager tile at the end of the list.
        return if (results!!.size == 0) {
            0
        } else {
            results!!.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 results, positions 0 to 4 resolve from the list, 5 is the pager and 6 or more
        // throws.
        if (position < itemCount - 1) {
            return resolveViewType(results?.get(position))
        } else if (position == itemCount - 1) {
            return SEARCH_PAGER
        } else {
            throw positionOutOfRange(position)
        }
    }

    /**
     * A snapshot copy: later changes to the adapter's list do not show up in it.
     */
    fun getResultsCopy(): List<BaseSearchResult> {
        return ArrayList(results!!)
    }

    /**
     * Prevents the adapter to hold on to possible memory leaks.
     */
    fun release() {
        // Drops the host and the ad holders so they can be collected; the ad holders are not
        // cleared first.
        fragmentRef = null
        adSlot1Holder = null
        adSlot2Holder = null
        adSlot3Holder = null
    }

    /**
     * Sets the search results to recycler view.
     * Remove old results and ad views. Add new results and force ads to be loaded again.
     */
    fun setResults(results: MutableList<BaseSearchResult>?) {
        // Scrolling is stopped first so no scroll pass runs while the list is being replaced.
        recyclerView?.stopScroll()
        clearResults()
        this.results = results
        // Lets the next onBindViewHolder bind the ad holders from the new list.
        adsBound = false
        // With no diff available, every row is treated as changed.
        notifyDataSetChanged()
    }

    /**
     * Unlike recycleAdViewHolders, this only forgets the holders without clearing their ads;
     * ensureAdViewHolders creates new ones on the next onCreateViewHolder.
     */
    fun dropAdViewHolders() {
        adSlot1Holder = null
        adSlot2Holder = null
        adSlot3Holder = null
    }


    /**
     * Result rows have positions below results.size; the pager row has position results.size, so
     * results[position] is read only in branches other than the pager.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // On the first bind after setResults this binds all ad slots at once, not only the slot of
        // this row.
        bindAdResults()
        val results = this.results ?: return
        // The type is recomputed from the position and must match the one the holder was created
        // for, or the casts below fail.
        val viewType = getItemViewType(position)
        when (viewType) {
            PREMIUM_LISTING ->
                (viewHolder as SponsoredPremiumListingViewHolder).
                bind(results[position], fragmentRef?.get()?.activityResultLauncher)
            LISTING ->
                (viewHolder as ListingViewHolder).
                bind(results[position], fragmentRef?.get()?.activityResultLauncher)
            DEVELOPMENT ->
                (viewHolder as DevelopmentTileViewHolder).
                bindSearchResult(results[position], fragmentRef!!.get()!!.searchCriteria, fragmentRef?.get()?.activityResultLauncher)
            FEATURED_LISTING ->
                (viewHolder as SponsoredFeaturedListingViewHolder).
                bind(results[position], fragmentRef?.get()?.activityResultLauncher)
            // Ad rows are bound again here by position, in addition to the bulk bind in
            // bindAdResults.
            AD_SLOT_1 -> (viewHolder as AdViewHolder).bindResult(results[position])
            AD_SLOT_2 -> (viewHolder as AdViewHolder).bindResult(results[position])
            SHOWCASED_DEVELOPMENT ->
                (viewHolder as ShowcasedDevelopmentViewHolder).
                bind(results[position], fragmentRef!!.get()!!.searchCriteria)
            NOTIFICATION -> (viewHolder as NotificationListingViewHolder).bind(results[position])
            GROUPED_AGENT -> (viewHolder as GroupListingViewHolder).bind(results[position])
            BOOSTED_LISTING ->
                (viewHolder as SponsoredBoostedListingViewHolder).
                bind(results[position], fragmentRef?.get()?.activityResultLauncher)
            GROUPED_AGENCY -> (viewHolder as GroupBoostedListingViewHolder).bind(results[position])
            // The pager row reads only the host's page state, never a result.
            SEARCH_PAGER -> (viewHolder as PagerViewHolder).bind(fragmentRef!!.get()!!.pageState)
            AD_SLOT_3 -> (viewHolder as AdViewHolder).bindResult(results[position])
            PREMIUM_DEVELOPMENT ->
                (viewHolder as SponsoredPremiumDevelopmentViewHolder).
                bind(results[position], fragmentRef!!.get()!!.searchCriteria, fragmentRef?.get()?.activityResultLauncher)
            ENHANCED_LISTING ->
                (viewHolder as SponsoredEnhancedListingViewHolder).
                bindEnhancedResult(results[position], fragmentRef?.get()?.activityResultLauncher)
            GROUPED_ENHANCED ->
                (viewHolder as GroupEnhancedListingViewHolder).
                bind(results[position], fragmentRef?.get()?.activityResultLauncher)
            else -> {
            }
        }
        // Runs for every non-pager row on each bind; the second argument is true only for the last
        // result, e.g. with 10 results only position 9, since the pager at 10 is excluded.
        if (fragmentRef != null && viewType != SEARCH_PAGER) {
            fragmentRef!!.get()!!.onSearchResultClicked(results[position], position == results.size - 1)
        }
    }

    /**
     * Remembers the parent and makes sure the three ad holders exist before creating any tile, and
     * reads the host to pass its state into each new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        parentGroup = parent
        ensureAdViewHolders(parent)
        val fragment = fragmentRef?.get()!!
        val lifecycleOwner = fragment.lifecycleOwner
        val viewHolder: TileViewHolder? = when (viewType) {
            PREMIUM_LISTING -> {
                val view = inflater.inflate(
                    R.layout.listing_premium_tile_view, parent, false
                ) as SponsoredPremiumListingTileView
                SponsoredPremiumListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            LISTING -> {
                val view =
                    inflater.inflate(R.layout.base_listing_tile_view, parent, false) as ListingTileView
                ListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            DEVELOPMENT -> {
                val tileView = inflater.inflate(
                    R.layout.development_tile_view, parent, false
                ) as DevelopmentTileView
                DevelopmentTileViewHolder(tileView, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            FEATURED_LISTING -> {
                val view = inflater.inflate(
                    R.layout.listing_featured_tile_view, parent, false
                ) as SponsoredFeaturedListingTileView
                SponsoredFeaturedListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            AD_SLOT_1 -> {
                // Returns the shared slot holder rather than a new one, so every AD_SLOT_1 row
                // uses the same holder instance.
                adSlot1Holder
            }
            AD_SLOT_2 -> {
                adSlot2Holder
            }
            SHOWCASED_DEVELOPMENT -> {
                val tileView = inflater.inflate(
                    R.layout.development_showcased_tile_view, parent, false
                ) as ShowcasedDevelopmentTileView
                ShowcasedDevelopmentViewHolder(tileView, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            NOTIFICATION -> {
                val view =
                    inflater.inflate(R.layout.search_results_notification_tile_view, parent, false)
                       as NotificationListingTileView
                NotificationListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            GROUPED_AGENT -> {
                val view =
                    inflater.inflate(R.layout.listing_agency_aggregate_tile_view2, parent, false)
                       as GroupListingTileView
                GroupListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            BOOSTED_LISTING ->{
                val view =
                    inflater.inflate(R.layout.sponsored_element_boostedlisting, parent, false)
                       as SponsoredBoostedListingTileView
                SponsoredBoostedListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            GROUPED_AGENCY -> {
                val view =
                    inflater.inflate(R.layout.listing_agency_boost_aggregate_tile_view, parent, false)
                       as GroupBoostedListingTileView
                GroupBoostedListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            SEARCH_PAGER -> {
                val view =
                    inflater.inflate(R.layout.tile_search_pager, parent, false) as PagerTileView
                // The pager holder takes no host state when created; it gets the page state when
                // bound.
                PagerViewHolder(view)
            }
            AD_SLOT_3 -> {
                adSlot3Holder
            }
            PREMIUM_DEVELOPMENT -> {
                val tileView = inflater.inflate(
                    R.layout.development_premium_tile_view, parent, false
                ) as SponsoredPremiumDevelopmentTileView
                SponsoredPremiumDevelopmentViewHolder(tileView, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            ENHANCED_LISTING -> {
                val view = inflater.inflate(
                    R.layout.listing_enhanced_tile_view, parent, false) as SponsoredEnhancedListingTileView
                SponsoredEnhancedListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            GROUPED_ENHANCED -> {
                val view =
                    inflater.inflate(R.layout.listing_agency_enhanced_tile_view, parent, false)
                       as GroupEnhancedListingTileView
                GroupEnhancedListingViewHolder(view, lifecycleOwner, fragment.pageState, fragment.searchCriteria)
            }
            else -> null
        }
        // Any view type without a branch leaves viewHolder null and this assertion throws.
        return viewHolder!!
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so setResults and clearResults can reach the list's scroll state and view pool.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared so the adapter does not hold the list after detach; later calls then skip the
        // scroll and pool steps.
        this.recyclerView = null
    }

    /**
     * Recycles ad view holders i.e. removes ad views.
     */
    fun recycleAdViewHolders() {
        adSlot2Holder?.clearAd()
        adSlot1Holder?.clearAd()
        adSlot3Holder?.clearAd()
    }

}
