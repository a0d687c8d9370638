/*
 * Hosts the phone search screen: a ViewPager of buy, sold and, when remote config enables it,
 * development search fragments, linked to a TabLayout under a collapsing app bar whose scroll
 * offset fades the hero image. onCreate finds the views and builds the tabs. onResume attaches the
 * tab listener and the action-button click handler, and onPause removes both, so the two methods
 * must stay paired. The selected tab index is saved in AppPrefs and read back by setupTabs,
 * onResume and currentSearchType. HomeViewModel LiveData drive the expiry prompts, the first tab's
 * empty and upgrade states, and the hero image.
 */
package com.seltazo.view.impl

import app.adapters.FragmentTabsAdapter
import app.analytics.Screen
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.seltazo.App
import com.seltazo.AppPrefs
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.NavigatorProvider
import app.config.RemoteConfigProvider
import app.ui.binding.NavigationDrawerBinding
import androidx.core.content.ContextCompat
import app.search4.HomeViewModel
import ids.R
import app.image.ImageLoader
import app.listeners.LocationProvider
import app.network.LocationService
import app.network.LocationSource
import app.data.NotificationRuleManager
import app.prefs.PreferenceSettings
import resources.Resource
import app.search2.BaseSearchFragment
import app.search2.BuySearchFragment
import app.search2.DevelopmentSearchFragment
import app.search2.SearchTabFragment
import app.events.SearchCriteriaWrapper
import org.greenrobot.eventbus.Subscribe
import viewmodel.ViewModelProviderFactory

/**
 * Main search activity hosting the search tabs; the development search tab is only added
 * when it is enabled in the remote configuration.
 */
@SuppressLint("NonConstantResourceId")
class PhoneSearchActivity : BaseViewModelActivity<NavigationDrawerBinding, HomeViewModel>(), LocationProvider, BaseSearchFragment.FilterListener {

    companion object {
        private val TAG = PhoneSearchActivity::class.java.simpleName
        /**
         * Preference key under which the last selected tab position is stored and restored.
         */
        private const val SEARCH_TAB_INDEX = "PhoneSearchActivity.LAST_SEARCH_TAB_INDEX"
        /**
         * Lives in the companion object, so it is per process rather than per activity instance;
         * onStart clears it only when the startup prompt is enabled.
         */
        private var firstStart = true

        /**
         * SINGLE_TOP with REORDER_TO_FRONT brings an existing instance forward instead of stacking
         * a new one, and passing 0 for both animation resources gives no custom transition
         * animation.
         */
        fun launch(context: Context) {
            val intent = Intent(context, PhoneSearchActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            val options = ActivityOptions.makeCustomAnimation(context, 0, 0)
            context.startActivity(intent, options.toBundle())
        }
    }

    private var overlay: View? = null
    private var actionButton: Button? = null
    private var progressBar: ProgressBar? = null

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var locationProvider: LocationSource? = null
    private var heroImage: ImageView? = null
    private var titleView: TextView? = null

    override val screen: Screen
        get() = Screen("Search", "home")

    override fun getNavigationBarId() = 0

    override fun inflateBinding(inflater: LayoutInflater): NavigationDrawerBinding {
        return NavigationDrawerBinding.inflateDefault(inflater)
    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(this, viewModelProviderFactory)[HomeViewModel::class.java]
    }

    /**
     * Returns null until LocationService has a fix, and again after onDestroy nulls the provider.
     */
    override fun getLastLocation(): Location? = locationProvider?.location

    override fun setPanelVisible(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        overlay?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setFloatingVisible(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Updates the button only when the caller's type maps to the tab now showing. For example,
     * type 2 maps to index 1, so a sold summary is ignored while the buy tab is current. The
     * progress bar is shown only for non-null empty text, and is hidden for null or non-empty
     * text.
     */
    override fun showButtonText(buttonText: Spanned?, type: Int) {
        var show = false
        val pager = viewPager
        if (pager != null) {
            val currentFragmentIndex = pager.currentItem
            val typeTabIndex = tabIndexForType(type)
            if (currentFragmentIndex == typeTabIndex) {
                show = true
            }
        }
        if (show) {
            actionButton?.text = buttonText
            setFloatingVisible(buttonText != null && buttonText.isEmpty())
        }
    }

    /**
     * Sorts the fragment manager's BaseSearchFragments by search type, so index 0 is the lowest
     * type. This matches tab order only while types 1, 2 and 3 belong to tabs 0, 1 and 2, as in
     * tabIndexForType. It throws IndexOutOfBoundsException if fewer fragments exist than the index
     * asks for.
     */
    fun getFragmentAt(index: Int): BaseSearchFragment {
        val sorted = supportFragmentManager.fragments
            .filterIsInstance<BaseSearchFragment>()
            .sortedBy { it.getSearchType() }
        return sorted[index]
    }

    val currentSearchType: Int
        get() {
            // Falls back to tab 0 when no index has been saved yet.
            val tabIndex: Int = AppPrefs.getPreference(SEARCH_TAB_INDEX, 0, Int::class.java)
            return getFragmentAt(tabIndex).getSearchType()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the views so getLastLocation has a source as soon as fragments ask for
        // it.
        locationProvider = LocationService(this)

        // Attaches the search layout inside the drawer binding's container view; every
        // findViewById below depends on this inflation.
        layoutInflater.inflate(R.layout.layout_phone_search, findViewById<ViewGroup>(R.id.container), true)

        tabLayout = findViewById(R.id.tlSearch)
        viewPager = findViewById(R.id.vpSearch)
        heroImage = findViewById(R.id.ivHeroImage)
        titleView = findViewById(R.id.tvTitle)
        overlay = findViewById(R.id.opacityOverlay)
        actionButton = findViewById(R.id.actionButton)
        progressBar = findViewById(R.id.actionProgress)

        // Builds the tabs only when the pager has no adapter yet.
        if (viewPager?.adapter == null) {
            setupTabs()
        }

        // finishAffinity closes this activity and those below it in the task sharing its affinity;
        // the rest of onCreate still runs.
        if (intent.getBooleanExtra("EXIT_APP", false)) {
            finishAffinity()
        }

        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            }
        )

        // With ADJUST_NOTHING the keyboard overlays the layout instead of resizing or panning it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        setupBadge()
    }

    override fun onStart() {
        super.onStart()
        // Applies the stored configuration settings on every start, before the startup-prompt
        // check reads remote config.
        RemoteConfigProvider.obtain().setSettings(PreferenceSettings().getConfigSettings())

        val tokenTask = FirebaseMessaging.getInstance().token
        tokenTask.toString()

        // If the prompt is disabled, firstStart stays true and this check repeats on each start.
        // The rule prompt appears only when the rule is active and its state equals 1.
        if (firstStart && RemoteConfigProvider.obtain().isStartupPromptEnabled()) {
            PreferenceSettings().onAppStarted()
            firstStart = false
            if (NotificationRuleManager.getInstance().isRuleActive(this) &&
                NotificationRuleManager.getInstance().getRuleState(this) == 1
            ) {
                NavigatorProvider.getNavigator().showRulePrompt(this)
            }
        }
    }

    override fun onDestroy() {
        // Stopping and nulling the provider makes getLastLocation return null from here on.
        locationProvider?.stop()
        locationProvider = null

        tabLayout?.clearOnTabSelectedListeners()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        intent.dataString
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Without this removal, each onResume would add another tab listener, and one selection
        // would run its handler several times.
        tabLayout?.clearOnTabSelectedListeners()
        actionButton?.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        AppNavigator2.hideKeyboardForActivity(this)

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val editor = AppPrefs.sharedPreferences.edit()
                // apply writes asynchronously; this saved index is what setupTabs, onResume and
                // currentSearchType restore.
                editor.putInt(SEARCH_TAB_INDEX, tab.position)
                editor.apply()

                viewPager?.currentItem = tab.position
                (tab.customView as TextView?)?.maxLines = 1
                (tab.customView as TextView?)?.setTextAppearance(R.style.TabLayoutTextAppearance_Active)

                // Position 0 gives the buy title, 1 gives sold, and any other position gives
                // development.
                titleView?.text = getText(getTabTitleRes(tab.position))

                getFragmentAt(tab.position).let { fragment ->
                    fragment.updateFilterVisibility()
                    showButtonText(fragment.getSpannedSummary(), fragment.getSearchType())
                }

                // Adds padding in pixels on screens wider than 320dp, matching the padding
                // setupTabs gives the first two tabs.
                if (DeviceInfo.getSmallestScreenWidthDp() > 320) {
                    (tab.customView as TextView).setPadding(15, 0, 15, 0)
                }

                // Position 2 is the development tab, which hides the overlay panel.
                if (tab.position == 2) {
                    setPanelVisible(false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tv = tab.customView as TextView?
                tv?.setTextAppearance(R.style.TabLayoutTextAppearance_Tab)
            }
        })

        // Runs after the listener is attached, so any page change it causes reaches onTabSelected
        // and refreshes the title and button.
        viewPager?.currentItem = AppPrefs.getPreference(SEARCH_TAB_INDEX, 0, Int::class.java)

        actionButton?.setOnClickListener { onActionClicked() }

        // Posting defers the expiry check until the root view processes its message queue, after
        // this resume completes.
        binding.root.post { refreshSearchList() }
    }


    /**
     * Reruns the search of the fragment on the page now showing; it does nothing if the pager is
     * missing.
     */
    private fun onActionClicked() {
        viewPager?.let {
            val curFragment = getFragmentAt(it.currentItem)
            curFragment.refreshSearch()
        }
    }

    private fun refreshSearchList() {
        (viewModel as HomeViewModel).checkAppExpiry()
    }

    /**
     * Any position other than 0 or 1, including negative ones, resolves to the development title.
     */
    fun getTabTitleRes(position: Int): Int {
        return when (position) {
            0 -> {
                R.string.title_buy
            }
            1 -> {
                R.string.title_sold
            }
            else -> {
                R.string.title_development
            }
        }
    }

    private fun setupBadge() {
        val environmentTextView = findViewById<View>(R.id.environment_view_include).findViewById<TextView>(R.id.environment_view)
        val environment = PreferenceSettings().searchEnvironment

        // Environment 0 hides the badge. Values 1, 3 and 2 choose the test, staging and UAT
        // backgrounds, and any other non-zero value keeps the view's default background.
        environmentTextView.visibility = if (environment == 0) View.GONE else View.VISIBLE
        environmentTextView.text =PreferenceSettings().getEnvironmentName()

        val badgeDrawableId = when (environment) {
            1 -> R.drawable.badge_test
            3 -> R.drawable.badge_staging
            2 -> R.drawable.badge_uat
            else -> null
        }
        if (badgeDrawableId != null) {
            environmentTextView.background = ContextCompat.getDrawable(this, badgeDrawableId)
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Fades the hero image by up to half as the bar collapses. With totalScrollRange 200 and
        // verticalOffset -100, offsetPercent is 0.5 and alpha is 0.75; fully collapsed, it reaches
        // 0.5.
        val offsetPercent = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        val alpha = 1 - offsetPercent * 0.5f
        heroImage?.alpha = alpha
    }

    /**
     * Shows the local background when remote config disables hero images or the URL is null or
     * blank.
     */
    private fun loadHeroImage(heroImageUrl: String?) {
        val heroImageDisabled = RemoteConfigProvider.obtain().isHeroImageDisabled
        if (heroImageDisabled) {
            heroImage?.setImageResource(R.drawable.background_search_activity)
        } else {
            // Trimming characters up to ' ' strips spaces and control characters, so a
            // whitespace-only URL counts as empty.
            val trimmedUrl = heroImageUrl?.trim { it <= ' ' }
            if (trimmedUrl.isNullOrEmpty()) {
                heroImage?.setImageResource(R.drawable.background_search_activity)
            } else {
                // Fade transition for hero image
                if (heroImage?.drawable == null) {
                    // Fades in only when the view has no drawable yet, so the first load fades
                    // while later reloads do not.
                    val animation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha)
                    heroImage?.startAnimation(animation)
                }

                ImageLoader.loadWithOptions(
                    this, heroImage, trimmedUrl, false, null,
                    R.drawable.background_search_placeholder
                )

            }
        }
    }

    private fun setupTabs() {
        supportFragmentManager.fragments.clear()
        val fm = supportFragmentManager
        // The size passed to the adapter must match the number of addFragment calls below: 3 with
        // development search, 2 without.
        val size = if (RemoteConfigProvider.obtain().isDevelopmentSearchEnabled) 3 else 2
        val adapter = FragmentTabsAdapter(fm, "PhoneSearchActivity", size).apply {
            addFragment(BuySearchFragment(), App.getStringRes(R.string.tab_item_buy))
            addFragment(SearchTabFragment(), App.getStringRes(R.string.tab_item_sold))
            if (RemoteConfigProvider.obtain().isDevelopmentSearchEnabled) {
                addFragment(DevelopmentSearchFragment(), App.getStringRes(R.string.tab_item_development))
            }
        }
        val tabIndex: Int = AppPrefs.getPreference(SEARCH_TAB_INDEX, 0, Int::class.java)

        viewPager?.adapter = adapter
        viewPager?.currentItem = tabIndex
        // A limit of 2 keeps every page alive, so getFragmentAt can find all of them, not only the
        // visible one and its neighbours.
        viewPager?.offscreenPageLimit = 2

        // Creates one tab per adapter page, with titles from the adapter; the loop below replaces
        // each tab's view with a custom TextView.
        tabLayout?.setupWithViewPager(viewPager)

        // Dynamically set tab fonts
        for (i in 0 until (tabLayout?.tabCount ?: 0)) {
            // Make sure we actually have a tab with the specified index
            val tab = tabLayout?.getTabAt(i) ?: continue

            val tabTextView = LayoutInflater.from(this)
                .inflate(R.layout.layout_tab_item, tabLayout, false) as TextView

            tabTextView.text = tab.text
            tabTextView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            tabTextView.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            // Only the first two tabs get the extra padding at creation time.
            if (i < 2 && DeviceInfo.getSmallestScreenWidthDp() > 320) {
                tabTextView.setPadding(15, 0, 15, 0)
            }
            tabTextView.gravity = Gravity.CENTER
            // Starts each tab with the active or inactive style according to its current
            // selection.
            tabTextView.setTextAppearance(
                if (tab.isSelected) R.style.TabLayoutTextAppearance_Active else R.style.TabLayoutTextAppearance_Tab
            )
            tab.customView = tabTextView
        }
    }

    /**
     * Type 1 gives tab 0 and type 2 gives tab 1; every other type, including unknown ones, gives
     * tab 2.
     */
    private fun tabIndexForType(type: Int): Int {
        return when (type) {
            1 -> 0
            2 -> 1
            else -> 2
        }
    }

    /**
     * Observers are bound to this activity's lifecycle. Going by the handlers: osUnsupportedState
     * shows the first tab's empty state, savedListState supplies the hero image URL, expiryMessage
     * shows the upgrade dialog, expiryDays passes the days left to the first tab, and expiredState
     * routes to the navigator's expiry handling.
     */
    override fun initViews() {
        (viewModel as HomeViewModel).osUnsupportedState.observe(this) { handleFirstTabEvent(it) }
        (viewModel as HomeViewModel).savedListState.observe(this) { handleHeroImageEvent(it) }
        (viewModel as HomeViewModel).expiryMessage.observe(this) { handleResourceEvent(it) }
        (viewModel as HomeViewModel).expiryDays.observe(this) { handleTabDaysLeftEvent(it) }
        (viewModel as HomeViewModel).expiredState.observe(this) { handleLocationEvent(it) }
    }

    private fun handleFirstTabEvent(success: Resource?) {
        refreshFirstTab()
    }

    private fun handleHeroImageEvent(url: String?) {
        loadHeroImage(url)
    }

    private fun handleResourceEvent(resource: Resource) {
        // The payload is cast to Int?, and a null value throws NullPointerException at the !! in
        // handleDaysLeftEvent.
        handleResource(resource) { daysLeft -> handleDaysLeftEvent(daysLeft as Int?) }
    }

    private fun handleDaysLeftEvent(daysLeft: Int?) {
        showDaysLeft(daysLeft!!)
    }

    private fun handleTabDaysLeftEvent(daysLeft: Int) {
        applyDaysLeftToTab(daysLeft)
    }

    private fun handleLocationEvent(resource: Resource?) {
        // A null resource from expiredState throws here; the Boolean payload is ignored by
        // handleLoginEvent, which only calls the navigator's expiry handling.
        handleResource(resource!!) { loggedIn -> handleLoginEvent(loggedIn as Boolean?) }
    }

    private fun handleLoginEvent(b: Boolean?) {
        requestLocation()
    }

    private fun applyDaysLeftToTab(daysLeft: Int) {
        // Always targets index 0, the lowest search type, whichever tab is showing.
        getFragmentAt(0).showAppUpgrade(daysLeft)
    }

    private fun refreshFirstTab() {
        getFragmentAt(0).showEmptyState()
    }

    private fun requestLocation() {
        NavigatorProvider.getNavigator().handleExpired(this)
    }

    private fun showDaysLeft(daysLeft: Int) {
        DialogUtils.showUpgradePrompt(this, daysLeft)
    }

    /**
     * EventBus calls this for each posted SearchCriteriaWrapper while this activity is registered,
     * and opens the save-search screen with its criteria.
     */
    @Subscribe
    fun dialogFiltersChanged(apply: SearchCriteriaWrapper) = NavigatorProvider.getNavigator().navigateToSaveSearch(this, apply.searchCriteria)

    override fun onBackPressed() {
        // On the buy and sold tabs, back is consumed and does nothing while the map view is
        // selected and results are expanded; in every other case the default back handling runs.
        if (viewPager?.currentItem == 0 || viewPager?.currentItem == 1) {
            val curFragment =
                if (viewPager?.currentItem == 0) getFragmentAt(0) else getFragmentAt(1)

            if (curFragment.isMapTabSelected && curFragment.isResultsExpanded) return
        }

        super.onBackPressed()
    }
}
