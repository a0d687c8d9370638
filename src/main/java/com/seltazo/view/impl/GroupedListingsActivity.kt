/*
 * An activity that hosts GroupedListingsFragment, with search and the map turned off. In onCreate
 * it copies the search criteria, page state and sponsored flag from its launch intent into fields,
 * and it hands them to the fragment as arguments when the fragment attaches. It also listens on
 * the event bus: a TitleHolder event sets the toolbar title, and a MapPinState event opens
 * LocationActivity for that pin. The listing numbers, group id and favourites flag that start puts
 * in the intent are not read here; the fragment reads them from the activity's intent itself.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import binding.GroupedListingsActivityBinding
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchCriteria
import app.events.MapPinState
import app.events.TitleHolder
import org.greenrobot.eventbus.Subscribe
import app.ids.ResourceIds
import app.page.ListingPageState
import app.page.SearchScreenState

@SuppressLint("NonConstantResourceId")
class GroupedListingsActivity : BaseActivity<GroupedListingsActivityBinding>(),
    SearchScreenState {
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    private var showSponsored = false

    override fun isSearchEnabled(): Boolean {
        return false
    }

    override fun getSearchCriteria(): SearchCriteria? {
        return searchCriteria
    }

    override fun inflateBinding(inflater: LayoutInflater): GroupedListingsActivityBinding {
        return GroupedListingsActivityBinding.inflate(inflater)
    }

    override fun isMapVisible(): Boolean {
        return false
    }

    /**
     * The bundle carries only these three keys, so the fragment's setArguments override leaves its
     * listing numbers null and its group id 0 until onCreateView reads them from this activity's
     * intent.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is GroupedListingsFragment) {
            val args = Bundle()
            args.putParcelable("SearchCriteria", getSearchCriteria())
            args.putParcelable("PageDetails", pageDetails)
            args.putBoolean("GroupedListingsActivity.showSponsored", showSponsored)
            fragment.setArguments(args)
        }
        super.onAttachFragment(fragment)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate so that the fields are already filled if a
        // fragment attaches during it.
        searchCriteria = getIntent().getParcelableExtra("SearchCriteria")
        pageDetails = getIntent().getParcelableExtra("PageDetails")
        showSponsored = getIntent().getBooleanExtra("GroupedListingsActivity.showSponsored", false)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
    }

    @Subscribe
    fun onGroupedListingSetTitleEvent(event: TitleHolder) {
        binding.toolbar.setTitle(event.title)
    }

    @Subscribe
    fun onLocationIconClickEvent(event: MapPinState) {
        // A pin without coordinates falls back to latitude and longitude 0.0; the screen title is
        // the location title formatted with the pin count.
        LocationActivity.start(
            this, Coordinates(
                event.mapPin.latLong?.latitude ?: 0.0, event.mapPin.latLong?.longitude ?: 0.0
            ), event.pinLabel, event.pinUrl, getString(
                ResourceIds.locationScreenTitle, BaseListingFragment.formatCount(
                    applicationContext, event.pinCount
                )
            )
        )
    }

    companion object {
        fun start(
                context: Context,
                listingNumbers: ArrayList<String>?,
                groupId: Int,
                isFavouritesActivity: Boolean,
                pageDetails: ListingPageState,
                searchCriteria: SearchCriteria?,
                showSponsored: Boolean
        ) {
            // The extra keys must match those that GroupedListingsFragment reads from the activity
            // intent and those that onCreate reads here.
            val intent = Intent(context, GroupedListingsActivity::class.java)
            intent.putStringArrayListExtra(
                "GroupedListingsActivity.listingNumbers",
                listingNumbers
            )
            intent.putExtra("GroupedListingsActivity.groupId", groupId)
            intent.putExtra(
                "GroupedListingsActivity.is_favourites_activity",
                isFavouritesActivity
            )
            intent.putExtra("SearchCriteria", searchCriteria)
            intent.putExtra("PageDetails", pageDetails)
            intent.putExtra("GroupedListingsActivity.showSponsored", showSponsored)
            context.startActivity(intent)
        }
    }
}
