/*
 * Feeds a fixed list of search results into a RecyclerView as three tile kinds, chosen by each
 * result's runtime class. getItemViewType picks the kind. onCreateViewHolder inflates the matching
 * tile and gives it the host's lifecycle owner, page state and search criteria. onBindViewHolder
 * casts the holder back and binds the result with the host's activity result launcher. The host is
 * held only weakly, so every use reads it again and may find it gone.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.R
import app.page.SearchFragmentHost
import com.seltazo.core.adapters.viewHolders.ListingTileView
import com.seltazo.core.adapters.viewHolders.ListingViewHolder
import com.seltazo.core.adapters.viewHolders.SponsoredBoostedListingTileView
import com.seltazo.core.adapters.viewHolders.SponsoredBoostedListingViewHolder
import com.seltazo.core.adapters.viewHolders.SponsoredEnhancedListingTileView
import com.seltazo.core.adapters.viewHolders.SponsoredEnhancedListingViewHolder
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.BoostedListingSearchResult
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult
import java.lang.ref.WeakReference

/**
 * The adapter used to populate the different [BaseSearchResult]s into the RecyclerView
 */
class ListingResultsAdapter(private val mListings: List<BaseSearchResult>, resultsFragment: SearchFragmentHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Weak so the adapter does not keep the host alive; get() returns null once the host has been
     * collected.
     */
    private val resultsFragment = WeakReference(resultsFragment)

    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they only
     * need to differ from each other.
     */
    companion object {
        const val LISTING_TYPE = 1
        const val BOOSTED_LISTING_TYPE = 2
        const val ENHANCED_LISTING_TYPE = 3
    }

    override fun getItemCount() = mListings.size
    override fun getItemViewType(position: Int): Int {
        // Checks run in order, so a result that is both boosted and enhanced gets
        // BOOSTED_LISTING_TYPE. Anything else, including plain results, falls to LISTING_TYPE.
        return when (mListings[position]) {
            is BoostedListingSearchResult -> BOOSTED_LISTING_TYPE
            is EnhancedListingSearchResult -> ENHANCED_LISTING_TYPE
            else -> LISTING_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position. The casts hold because, while the list
        // is unchanged, RecyclerView passes a holder that was created for that same type.
        when (getItemViewType(position)) {
            // A cleared host gives a null launcher here rather than an exception, unlike holder
            // creation.
            BOOSTED_LISTING_TYPE -> (holder as SponsoredBoostedListingViewHolder).bind(
                mListings[position],
                resultsFragment.get()?.activityResultLauncher
            )
            ENHANCED_LISTING_TYPE -> (holder as SponsoredEnhancedListingViewHolder).bindEnhancedResult(
                mListings[position],
                resultsFragment.get()?.activityResultLauncher
            )
            else -> (holder as ListingViewHolder).bind(
                mListings[position], resultsFragment.get()?.activityResultLauncher
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Read once so every argument below comes from the same fragment; if it is null, the first
        // !! throws.
        val fragmentReference = resultsFragment.get()

        return when (viewType) {
            // Only lifecycleOwner tolerates a cleared fragment; pageState is read with !!, so creating
            // a holder after the fragment is gone throws.
            BOOSTED_LISTING_TYPE -> SponsoredBoostedListingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sponsored_boosted_listing_tile, parent, false) as SponsoredBoostedListingTileView,
                fragmentReference?.lifecycleOwner,
                fragmentReference!!.pageState,
                fragmentReference.searchCriteria
            )
            ENHANCED_LISTING_TYPE -> SponsoredEnhancedListingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sponsored_enhanced_listing_tile, parent, false) as SponsoredEnhancedListingTileView,
                fragmentReference?.lifecycleOwner,
                fragmentReference!!.pageState,
                fragmentReference.searchCriteria
            )
            else -> ListingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.listing_list_view_tile, parent, false) as ListingTileView,
                fragmentReference?.lifecycleOwner,
                fragmentReference!!.pageState,
                fragmentReference.searchCriteria
            )
        }
    }
}
