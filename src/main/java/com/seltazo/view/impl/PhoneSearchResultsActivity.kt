/*
 * Shows search results on phones: the screen takes its SearchCriteria from the launching intent
 * or, failing that, from the last stored search, and sends the user home when that is missing or
 * empty. The criteria live in one field that the event-bus handlers replace as searches change.
 * That field feeds the arguments of each attached SearchResultsFragment, the description text, the
 * visibility of the save and share buttons, and the filter and save dialogs. Toolbar click
 * listeners are attached in onResume and removed in onPause.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.account2.SearchRepositoryImpl
import app.events.MapPinState
import app.events.SearchCriteriaState
import app.events.SearchPageState
import app.events.ShareSearchEvent
import app.ids.ResourceIds
import app.page.SearchScreenState
import app.config.RemoteConfigProvider
import app.ui.binding.PhoneSearchResultsBinding
import debounce.Debouncer
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.NavigatorProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NonConstantResourceId")
open class PhoneSearchResultsActivity : BaseActivity<PhoneSearchResultsBinding>(), FragmentOnAttachListener, SearchScreenState {
    /**
     * Current criteria; onCreate and both bus handlers replace it, and each use checks it for
     * null.
     */
    private var searchCriteria: SearchCriteria? = null
    /**
     * Decides, through hasSearchableCriteria, whether the save button is shown.
     */
    private val resultsGate = SearchManager.getInstance()
    /**
     * Created in onCreate; until then save clicks are ignored.
     */
    private var clickThrottler: Debouncer? = null

    override fun getNavigationBarId(): Int =
        -3
    override fun isMapVisible(): Boolean =
        false
    override fun isSearchEnabled(): Boolean =
        false

    override fun getSearchCriteria() = searchCriteria

    open fun setSearchCriteria(searchCriteria: SearchCriteria?) {
        this.searchCriteria = searchCriteria
    }

    /**
     * Gives every SearchResultsFragment that attaches a fresh arguments Bundle holding the current
     * criteria under "SearchCriteria", replacing any arguments it had. Other fragments are left
     * alone, and null criteria are stored as null.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is SearchResultsFragment) {
            (fragment as Fragment).arguments = Bundle().also { args ->
                args.putParcelable("SearchCriteria", getSearchCriteria())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An intent extra wins; without one the repository's last search is used.
        setSearchCriteria(when {
            intent.hasExtra("SearchCriteria") -> intent.getParcelableExtra<SearchCriteria>("SearchCriteria")
            else -> SearchRepositoryImpl().getLastSearch()
        })

        // Registered before super.onCreate so that fragments attached during it also receive the
        // criteria.
        supportFragmentManager.addFragmentOnAttachListener(this)
        super.onCreate(savedInstanceState)
        clickThrottler = Debouncer()
        setSupportActionBar(binding.searchBar.toolbar)
        // Null criteria, or isEmpty() returning true, send the user home; otherwise the
        // description and share button are set up.
        when(getSearchCriteria()) {
            null -> NavigatorProvider.getNavigator().navigateToHome(this)
            else  -> when(getSearchCriteria()?.isEmpty()) {
                true, null -> NavigatorProvider.getNavigator().navigateToHome(this)
                else -> showSearchDescription(getSearchCriteria()!!)
            }
        }
    }

    @Subscribe
    fun onLocationIconClickEvent(event: MapPinState) {
        // Pins without coordinates are ignored; otherwise the location screen opens with the pin's
        // label, URL and a description built from its formatted count.
        event.mapPin.latLong?.let {
            LocationActivity.start(applicationContext, Coordinates(it.latitude, it.longitude), event.pinLabel, event.pinUrl, getString(ResourceIds.agencyDescriptionFormat, BaseListingFragment.formatCount(applicationContext, event.pinCount)))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): PhoneSearchResultsBinding {
        return PhoneSearchResultsBinding.inflate(inflater)
    }

    /**
     * Listeners are cleared here and set again in onResume, so taps are handled only while the
     * screen is resumed.
     */
    override fun onPause() {
        binding.searchBar.saveSearchButton.setOnClickListener(null)
        binding.searchBar.postButton.setOnClickListener(null)
        binding.searchBar.filterButton.setOnClickListener(null)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Visibility is refreshed on each resume because the criteria may have changed while
        // paused.
        when (val criteria = getSearchCriteria()) {
            null -> {}
            else -> setSaveButtonVisible(resultsGate.hasSearchableCriteria(criteria))
        }
        this.run {
            binding.searchBar.saveSearchButton.setOnClickListener { e -> onSaveSearchClicked(e) }
            binding.searchBar.postButton.setOnClickListener { e -> forwardPostClick(e) }
            binding.searchBar.filterButton.setOnClickListener { showFilterDialog() }
        }
    }

    private fun onSaveSearchClicked(view: View?) {
        // Taps go through the debouncer; before onCreate creates it they are dropped.
        when(val throttler = clickThrottler) {
            null -> {}
            else -> throttler.throttle { trySaveSearch(view) }
        }
    }

    /**
     * The share button does not act itself; it posts a ShareSearchEvent for subscribers.
     */
    private fun forwardPostClick(view: View?) = this.postSaveSearchEvent()

    private fun showFilterDialog() {
        // Opens the filter dialog only when criteria exist.
        getSearchCriteria()?.let { NavigatorProvider.getNavigator().showFilterDialogWithPolygon(supportFragmentManager, it) }
    }

    private fun postSaveSearchEvent() {
        EventBus.getDefault().post(ShareSearchEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {

        // Stores the new criteria even when null; the UI is updated only for non-null criteria, so
        // otherwise the last description stays on screen.
        setSearchCriteria(event.searchCriteria)
        val criteria = getSearchCriteria()
        if (criteria != null) {
            setSaveButtonVisible(resultsGate.hasSearchableCriteria(criteria))
            showSearchDescription(criteria)
        }


    }

    /**
     * The title dialog needs both criteria and the tapped view; if either is null nothing happens.
     */
    private fun trySaveSearch(view: View?) {
        when (val searchCriteria = getSearchCriteria()) {
            null -> {
            }
            else -> if (view != null) {
                NavigatorProvider.getNavigator()
                    .showSearchTitleDialog(this, searchCriteria, SearchCriteriaView(this, searchCriteria), view)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The app bar is reopened every time the screen starts.
        binding.appBarLayout.setExpanded(true)
        val resultsGate = SearchManager.getInstance()
        when(val criteria = getSearchCriteria()) {
            null -> {}
            else -> setSaveButtonVisible(resultsGate.hasSearchableCriteria(criteria))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchResultsLoaded(event: SearchPageState) {
        // Stores the loaded page's criteria and expands the bar; the description and buttons are
        // not refreshed here.
        setSearchCriteria(event.searchCriteria)
        binding.appBarLayout.setExpanded(true)
    }

    private fun showSearchDescription(searchCriteria: SearchCriteria) {
        binding.descriptionText.text = searchCriteria.descriptionString

        val remoteConfig = RemoteConfigProvider.obtain()
        // The first matching case wins, so either remote-config flag hides the share button before
        // the criteria are checked. For example, with both flags off a polygon search still hides
        // it, while a plain search shows it.
        binding.searchBar.postButton.visibility =
            when {
                remoteConfig.isFeatureE -> View.GONE
                remoteConfig.isFlavorTwo -> View.GONE
                // disable sharing for development list types
                searchCriteria.isDevelopmentSearchType() -> View.GONE
                // disable sharing for searches using polygon
                searchCriteria.hasSearchPolygon() -> View.GONE
                else -> View.VISIBLE
            }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space.
     */
    private fun setSaveButtonVisible(isVisible: Boolean) {
        when (isVisible) {
            true -> binding.searchBar.saveSearchButton.visibility = View.VISIBLE
            else -> binding.searchBar.saveSearchButton.visibility = View.GONE
        }
    }

    companion object

}
