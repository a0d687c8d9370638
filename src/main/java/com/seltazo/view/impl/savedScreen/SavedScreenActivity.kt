/*
 * Hosts the saved-items screen inside the navigation-drawer layout: a ViewPager whose tabs show
 * saved properties, saved searches and, when remote config enables sign-in, enquired properties.
 * onCreate inflates the content, restores two logging flags and builds the pager. The tab listener
 * is created in onResume and removed in onPause and onStop, and the activity is itself the
 * page-change listener while resumed. Selecting a tab moves the pager, calls the fragment's show
 * and hide, and toggles the toolbar and app bar by position. EventBus handlers open a location
 * screen for a map pin and the save-search flow for new criteria.
 */
package com.seltazo.view.impl.savedScreen

import app.adapters.FragmentTabsAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchCriteria
import app.listeners.VisibilityControl
import com.seltazo.view.impl.BaseListingFragment
import com.seltazo.view.impl.BaseActivity
import com.seltazo.view.impl.LocationActivity
import app.config.RemoteConfigProvider
import app.ui.binding.NavigationDrawerBinding
import app.events.MapPinState
import app.page.SearchScreenState
import res.R
import app.ui.tabs.TabStyler
import app.events.SearchCriteriaWrapper
import com.seltazo.core.utilities.NavigatorProvider

@SuppressLint("NonConstantResourceId")
open class SavedScreenActivity : BaseActivity<NavigationDrawerBinding>(), ViewPager.OnPageChangeListener,
    SearchScreenState {
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    var tabLayout: TabLayout? = null
        private set
    private var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
        private set
    var viewPager: ViewPager? = null
        private set
    var pagerAdapter: FragmentTabsAdapter? = null
        private set
    private var loggedSavedSearches = false
    private var loggedSavedProperties = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(
            R.layout.activity_saved_search_list, findViewById<ViewGroup>(R.id.navigationBodyLayout), true
        )
        // On a fresh launch loggedSavedSearches starts true and loggedSavedProperties false. On
        // restore both are read from the bundle, and a missing key gives false.
        loggedSavedSearches = true
        if (savedInstanceState != null) {
            loggedSavedSearches = savedInstanceState.getBoolean(LOGGED_SAVED_SEARCHES, false)
            loggedSavedProperties = savedInstanceState.getBoolean(LOGGED_SAVED_PROPERTIES, false)
        }
        viewPager = findViewById(R.id.viewPager)
        toolbar = findViewById(R.id.toolbar)
        appBarLayout = findViewById(R.id.appBarLayout)
        tabLayout = findViewById(R.id.tabLayout)
        setupViewPager(savedInstanceState)
    }

    private fun setupViewPager(savedInstanceState: Bundle?) {
        // The order of the addFragment calls fixes the tab positions: 0 is saved properties, 1 is
        // saved searches and 2 is enquiries. The toolbar logic in the tab listener depends on this
        // order.
        pagerAdapter = FragmentTabsAdapter(supportFragmentManager, CLASS_NAME, 3)
        pagerAdapter!!.addFragment(
            SavedPropertiesFragment.newInstance(),
            getString(R.string.label_properties_saved)
        )
        pagerAdapter!!.addFragment(SavedSearchesFragment.newInstance(), getString(R.string.searches))
        // The flag is read once, at creation, so the enquiries tab appears only if sign-in was
        // enabled at that moment.
        if (RemoteConfigProvider.factory.obtain().isSignInEnabled)
            pagerAdapter!!.addFragment(EnquiredPropertiesFragment.newInstance(), getString(R.string.label_properties_Enquired))
        viewPager!!.adapter = pagerAdapter
        tabLayout!!.setupWithViewPager(viewPager)
        TabStyler.styleTabs(tabLayout, 300)
    }

    override fun getSearchCriteria(): SearchCriteria? {
        return null
    }

    override fun isMapVisible(): Boolean {
        return false
    }

    override fun isSearchEnabled(): Boolean {
        return true
    }

    override fun getNavigationBarId(): Int {
        // If either the feed or the map is enabled the id is 2; with both disabled it is 1.
        return if (RemoteConfigProvider.factory.obtain().isFeedSupported || RemoteConfigProvider.factory.obtain().isMapShown) 2 else 1
    }

    override fun inflateBinding(inflater: LayoutInflater): NavigationDrawerBinding {
        return NavigationDrawerBinding.inflateDefault(inflater)
    }

    private fun setupTabListener() {
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager!!.currentItem = tab.position
                val fragment = pagerAdapter!!.getItem(tab.position)
                // Throws ClassCastException if a tab's fragment does not implement
                // VisibilityControl.
                val visibilityControl = fragment as VisibilityControl
                // show runs before hide; EnquiredPropertiesFragment has an empty show and tracks
                // its screen in hide.
                visibilityControl.show()
                visibilityControl.hide()
                // The first tab hides the toolbar, the second uses it as the action bar
                if (toolbar != null) {
                    // Any other position, such as the enquiries tab at 2, leaves the toolbar and
                    // app bar as the previous tab left them.
                    if (tab.position == 0) {
                        setSupportActionBar(null)
                        if (toolbar != null) {
                            findViewById<View>(R.id.appBarLayout).visibility = View.GONE
                            toolbar!!.visibility = View.INVISIBLE
                        }
                    } else if (tab.position == 1) {
                        findViewById<View>(R.id.appBarLayout).visibility = View.VISIBLE
                        toolbar!!.visibility = View.VISIBLE
                        setSupportActionBar(toolbar)
                    }
                    // The selected tab is restyled only when a toolbar exists.
                    TabStyler.styleSelectedTab(tabLayout, tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                TabStyler.styleUnselectedTab(tabLayout, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        // The local copy passes a non-null listener to the TabLayout.
        val tabSelectedListener: TabLayout.OnTabSelectedListener = tabSelectedListener!!
        tabLayout!!.addOnTabSelectedListener(tabSelectedListener)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onLocationIconClickEvent(mapPinState: MapPinState) {
        // A pin whose latLong is null throws NullPointerException here.
        val coordinates = Coordinates(
            mapPinState.mapPin.latLong!!.latitude, mapPinState.mapPin.latLong!!
                .longitude
        )
        LocationActivity.start(
            this, coordinates, mapPinState.pinLabel,
            mapPinState.pinUrl, getString(
                R.string.label_my_agency_footer_message,
                BaseListingFragment.formatCount(applicationContext, mapPinState.pinCount)
            )
        )
    }

    @org.greenrobot.eventbus.Subscribe
    fun dialogFiltersChanged(apply: SearchCriteriaWrapper) = NavigatorProvider.getNavigator().navigateToSaveSearch(this, apply.searchCriteria)

    /**
     * The page-change callbacks are empty, so registering in onResume has no visible effect.
     */
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPause() {
        super.onPause()
        if (tabLayout != null) {
            // This removes every selected-tab listener on the TabLayout, not only the one from
            // onResume. After a pause, tab taps move the pager through the new listener, which
            // sets viewPager.currentItem itself.
            tabLayout!!.clearOnTabSelectedListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh listener is created on each resume, after onPause cleared the previous one.
        setupTabListener()
        if (viewPager != null) {
            viewPager!!.addOnPageChangeListener(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOGGED_SAVED_SEARCHES, loggedSavedSearches)
        outState.putBoolean(LOGGED_SAVED_PROPERTIES, loggedSavedProperties)
        // viewPager must have been set in onCreate, or this throws. Nothing in this activity reads
        // this entry back.
        outState.putParcelable(
            "SavedScreenActivity.mViewPager",
            viewPager!!.onSaveInstanceState()
        )
    }

    override fun onStart() {
        super.onStart()
        // The app bar is expanded again on every start.
        appBarLayout?.setExpanded(true)
    }

    override fun onStop() {
        if (viewPager != null) {
            viewPager!!.removeOnPageChangeListener(this)
        }
        // Nulling the field keeps the removal from running twice; onResume builds a new listener
        // anyway.
        if (tabSelectedListener != null) {
            tabLayout?.removeOnTabSelectedListener(tabSelectedListener!!)
            tabSelectedListener = null
        }
        super.onStop()
    }

    companion object {
        private const val LOGGED_SAVED_PROPERTIES = "LOGGED_SAVED_PROPERTIES"
        private const val LOGGED_SAVED_SEARCHES = "LOGGED_SAVED_SEARCHES"
        private const val CLASS_NAME = "SavedScreenActivity"
    }
}
