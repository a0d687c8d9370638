/*
 * Shows one alert listing or, when none is selected, an empty layout, and swaps between the two
 * layouts as events arrive. The current listing number is a companion property shared by every
 * instance, and it is also saved in the instance state bundle. EventBus events select a listing or
 * clear it on logout. Fragment callbacks either fall back to the empty state or post the listing
 * position. onCreate reads the user id, restores and shows the listing, and records whether
 * onResume should open the default dialog once.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.utilities.NavigatorProvider
import databinding.EnumMapper
import app.events.AlertVisibilityEvent
import app.events.ListingPosition
import app.events.ListingSearchState
import app.events.UserLoggedOutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.page.SearchScreenState
import app.ids.ViewIds
import app.session.UserSession
import app.data.AppSessionObserver
import debounce.Debouncer

@SuppressLint("NonConstantResourceId")
class TabAlertsActivity: BaseActivity<EnumMapper>(),
                         PhoneAlertsFragment.IMapFragmentListener,
                         ListingContainerFragment.IListingContainerFragmentInteractionListener,
                         SearchScreenState {


    /**
     * Refreshed from the app session observer by every loadUserId call, which runs in onCreate and
     * again in each onResume.
     */
    private var userSession: UserSession? = null
    private var userId = 0
    private var pageState: Debouncer? = null
    private var startOnAlert = false


    // Binding.
    override fun inflateBinding(inflater: LayoutInflater) = EnumMapper.inflate(inflater)


    // Lifecycle.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageState = Debouncer()

        // Toolbar setup.
        setSupportActionBar(findViewById<View>(ViewIds.toolbar) as Toolbar)

        // If logged in, then load userId.
        loadUserId()

        // If we are not being created for the first time, then restore the listing number
        if (savedInstanceState != null && savedInstanceState.containsKey("LISTING_NUMBER")) {
            // The companion property may already hold a value from an earlier instance in the same
            // process, and the saved bundle value replaces it.
            currentListingNumber = savedInstanceState.getString("LISTING_NUMBER")
        }

        // Load listing if one is being shown.
        loadListingNumberIfShowing()

        // Read on first creation only and cleared once the dialog in onResume has been requested.
        startOnAlert = savedInstanceState == null && intent.getBooleanExtra("START_ON_ALERT", false)
    }

    override fun onResume() {
        super.onResume()
        loadUserId()
        if(startOnAlert) {
            NavigatorProvider.get().showDefaultDialog(supportFragmentManager)
            startOnAlert = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Store listingNumber if one is being shown.
        if (currentListingNumber != null) {
            outState.putString("LISTING_NUMBER", currentListingNumber)
        }
    }


    // Nav.
    override fun onBackRequested() {
        super.onBackPressed()
    }


    // Listeners.
    override fun onNotificationsChanged(event: AlertVisibilityEvent?) {
        // Only a hidden alert changes the screen; a visible one leaves the current listing in
        // place. The event is dereferenced with !!, so a null event throws.
        if (!event!!.isVisible()) {
            showEmptyState()
        }
    }

    public override fun onDevelopmentReady(development: Development) {
        // Not needed.
    }

    public override fun onListingReady(listing: Listing) {
        // Reports the ready listing to EventBus subscribers at position 0 and does not change the
        // layout.
        EventBus.getDefault().post(ListingPosition(listing.listingNumber!!, 0))
    }

    /**
     * Returns true for every unavailable listing and leaves the layout as it is.
     */
    public override fun onListingUnavailable(model: ListingNotAvailable) = true

    override fun onContentReset() {
        // Not needed.
    }


    // Search.
    override fun getSearchCriteria(): SearchCriteria
        = SearchCriteria(1)

    override fun isSearchEnabled(): Boolean {
        return false
    }

    override val isSearchResultsVisible: Boolean get() {
        return false
    }



    // Map.
    public override fun isMapVisible(): Boolean {
        return false
    }


    // Tabs.
    override fun getSelectedNavigationItem(): Int
        = 4


    // Loading.
    fun loadUserId() {
        // Store userId if logged in.
        userSession = AppSessionObserver.getInstance().userSession
        // The session is read again on each call, so a login or logout since the last resume is
        // reflected in userId.
        userId = if (userSession!!.isLoggedIn) {
                userSession!!.credentials!!.userId
            } else {
                0
            }
    }

    private fun loadListingNumberIfShowing() {
        if (currentListingNumber != null) {
            // The argument here equals currentListingNumber, so this path always passes display
            // reason 6.
            showListing(currentListingNumber!!, searchCriteria)
        } else {
            showEmptyState()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Mirrors the title into the layout's own title text as well as the window title.
        binding.titleText.text = title
    }

    private fun showEmptyState() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.listingLayout.visibility = View.GONE
    }

    /**
     * Shows the listing layout, replaces the content of the listing container with a new
     * ListingContainerFragment, and then records the number as current.
     */
    private fun showListing(listingNumber: String, searchCriteria: SearchCriteria) {
        binding.listingLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE

        var displayReason = 5

        // Check for same listing number
        if (currentListingNumber != null && currentListingNumber == listingNumber) {
            // With current listing 'A', showing 'A' passes 6 and showing 'B' passes 5. This
            // comparison must run before currentListingNumber is updated below.
            displayReason = 6
        }

        // Changes the criteria object that was passed in, including one taken from an event,
        // before it reaches the fragment.
        searchCriteria.setAgencyInfo(1, "")
        val listingFragment = ListingContainerFragment.newGroupedListingInstance(listingNumber, displayReason, PageDetails(), searchCriteria, null)
        replaceFragment(ViewIds.listingFragmentContainer, listingFragment, 2, ListingContainerFragment::class.java.name, false)
        currentListingNumber = listingNumber
    }

    /**
     * Because the number is held statically, all instances share it and it outlives recreation
     * within the process. Only this class can assign it.
     */
    companion object {
        // Statics.
        var currentListingNumber: String? = null
            private set
    }

    @Subscribe
    fun showListingClicked(event: ListingSearchState) {
        // EventBus calls this for each posted ListingSearchState. Both fields are dereferenced
        // with !!, so it throws if either is null.
        showListing(event.listingNumber!!, event.searchCriteria!!)
    }

    @Subscribe
    fun userLoggedOut(event: UserLoggedOutEvent?)  {
        // Once the shared number is cleared, onSaveInstanceState stores nothing, so a recreated
        // activity starts empty.
        currentListingNumber = null
        showEmptyState()
    }
}
