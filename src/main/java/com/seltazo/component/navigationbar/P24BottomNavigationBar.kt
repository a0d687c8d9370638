/*
 * Builds a bottom tab bar whose last tab opens a slide-up menu sheet instead of another screen.
 * The host activity calls initialize with the tab to highlight. The first call builds the tabs,
 * two of them only when remote config turns them on, and every call rewires the menu sheet found
 * in the activity layout. Tab presses go through mapPosition, so one fixed set of logical tabs
 * works whatever tabs are present. The four navigating tabs finish the current screen unless it is
 * the search screen. While attached to a window, the bar listens on the default EventBus for
 * notification counts and highlights the alerts tab.
 */
package com.seltazo.component.navigationbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.navigation.NavigationView
import com.seltazo.core.utilities.ListingEnquirySender
import com.seltazo.core.utilities.NotificationPoller
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.PhoneAlertsActivity
import com.seltazo.view.impl.PhoneSearchActivity
import app.account.AccountViewModel
import app.adapters.NavigationMenuAdapter
import app.config.RemoteConfigProvider
import app.events.NotificationCountChanged
import app.ids.ColorRes
import app.ids.DrawableRes
import res.MenuRes
import app.ids.ResourceIds
import app.ids.ViewIds
import app.data.SessionHolder
import ui.notification.NotificationTabItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own tab listener, so every tab event arrives in onTabSelected, onTabUnselected and
 * onTabReselected below.
 */
class P24BottomNavigationBar(context: Context?, attrs: AttributeSet?) : BottomNavigationBar(
    context,
    attrs
), BottomNavigationBar.OnTabSelectedListener {

    /**
     * Built only when isFeedSupported is true at the first initialize and null otherwise, so the
     * highlight update is skipped through the safe call.
     */
    private var alertsItem: NotificationTabItem? = null
    /**
     * The lateinit tab items are assigned only in the first initialize call; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var firstItem: NotificationTabItem
    /**
     * Null unless isMapShown was true at the first initialize.
     */
    private var optionalItem: NotificationTabItem? = null
    private lateinit var secondItem: NotificationTabItem
    private lateinit var thirdItem: NotificationTabItem

    private var navigationView: NavigationView? = null
    private var dimView: FrameLayout? = null
    /**
     * Assigned in setupNavigation only when the activity layout has the menu list; the menu tab
     * handler reads it, so pressing that tab needs setupNavigation to have found the list.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var selectedItem: Int = 0

    /**
     * Guards the one-time tab build, and gates updateNotificationCount so events arriving before
     * the build are ignored.
     */
    private var initialized = false

    /**
     * Kept so the next setupNavigation can remove the previous callback before adding a new one.
     */
    private var sheetCallback: BottomSheetCallback? = null

    /**
     * Takes the position to select, or a negative value for none, and may be called again on the
     * same bar.
     */
    fun initialize(item: Int) {
        setBarBackgroundColor(ColorRes.primary)

        // Only the first call adds tabs; later calls only change the selection, since adding again
        // without clearAll would duplicate them.
        if (!initialized) {
            clearAll()
            isAutoHideEnabled = true

            firstItem = NotificationTabItem(
                DrawableRes.home,
                context.getString(ResourceIds.homeTitle)
            )

            secondItem = NotificationTabItem(
                DrawableRes.search,
                context.getString(ResourceIds.searchTitle)
            )

            thirdItem = NotificationTabItem(
                DrawableRes.alerts,
                context.getString(ResourceIds.alertsTitle)
            )

            // Tab order is first, optional, second, alerts, third; with both optional tabs off
            // only three remain, and positions 0, 1 and 2 hold first, second and third.
            addItem(firstItem)
            if (RemoteConfigProvider.obtain().isMapShown) {
                optionalItem = NotificationTabItem(
                    DrawableRes.optional,
                    context.getString(ResourceIds.optionalTitle)
                )
                addItem(optionalItem)
            }

            addItem(secondItem)

            if (RemoteConfigProvider.obtain().isFeedSupported) {
                alertsItem = NotificationTabItem(
                    DrawableRes.alertsBadge,
                    context.getString(ResourceIds.alertsBadgeTitle)
                )
                addItem(alertsItem)
            }

            addItem(thirdItem)
                .setActiveColor(ColorRes.active)
                .setInActiveColor(ColorRes.inactive)
                .setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.background))

            setMode(1).setBackgroundStyle(1)
            setTabSelectedListener(this)
            // Any negative item becomes -1, so no tab starts selected.
            if (item < 0) {
                setFirstSelectedPosition(-1)
            } else {
                setFirstSelectedPosition(item)
            }
            initialise()
            initialized = true
        } else {
            // On later calls a negative item only redraws the bar, while selectTab with false
            // moves the highlight without calling onTabSelected, so no activity is finished or
            // started.
            if (item < 0) {
                initialise()
            } else {
                selectTab(item, false)
            }
        }

        // Runs on every initialize call, not only the first, whenever config enables polling.
        if (RemoteConfigProvider.obtain().isNotificationPollingEnabled()) {
            NotificationPoller.getInstance().forcePoll()
        }

        selectedItem = item
        // Runs on every call, which is why setupNavigation removes its old sheet callback first.
        setupNavigation()
    }

    /**
     * Fills the activity's expandable menu list from an inflated menu resource and wires the
     * bottom sheet that holds it; the context must be an Activity, or the cast throws.
     */
    private fun setupNavigation() {
        val activity = context as Activity
        val menuInflater = MenuInflater(context)
        val menu = MenuBuilder(context)
        menuInflater.inflate(MenuRes.navigationMenu, menu)
        val adapter = NavigationMenuAdapter(context, menu)

        val menuList = activity.findViewById<ExpandableListView>(ViewIds.menuList)

        // With no menu list in the layout nothing below runs and bottomSheetBehavior stays
        // unassigned; with one, navigationView, dimView and the close button must also exist
        // because of the non-null assertions and the Button cast.
        menuList?.let {
            it.setAdapter(adapter)
            setClickEvents(it)
            navigationView = activity.findViewById(ViewIds.navigationView)
            dimView = activity.findViewById(ViewIds.dimView)
            bottomSheetBehavior = BottomSheetBehavior.from(navigationView!!)
            // The sheet starts hidden each time this runs, so a repeated initialize closes an open
            // sheet.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            // Returning true marks the tapped item as checked, and the sheet hides after every
            // selection.
            navigationView!!.setNavigationItemSelectedListener { item ->
                item.isChecked = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                true
            }

            dimView!!.setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                dimView?.visibility = View.GONE
            }

            val close = activity.findViewById<View>(ViewIds.closeButton) as Button
            close.setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                dimView?.visibility = View.GONE
            }

            // Without this removal each initialize would stack another callback on the behavior of
            // the same view, repeating the dimming and adapter refresh per event.
            sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
            sheetCallback = object : BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Dims the background as the sheet slides in, up to 60% of full opacity
                    val alpha =
                        AnimationUtils.lerp(0.0f, 255.0f, ((slideOffset - -1.0f) / 2.0f * 1.0f + 0.0f) * 0.6f)
                            .toInt()
                    // slideOffset runs from -1 when hidden to 1 when expanded: at 1 the fraction
                    // is 0.6 and alpha 153, at 0 it is 0.3 and alpha 76, at -1 alpha is 0, giving
                    // translucent black.
                    val color = Color.argb(alpha, 0, 0, 0)
                    dimView!!.setBackgroundColor(color)
                }

                // The sign-out entry's visibility is refreshed on every sheet state change from
                // eventTracker.isLoggedIn(), so it reflects the session each time the sheet opens or
                // closes.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    adapter.setSignOutVisible(SessionHolder.getInstance().eventTracker.isLoggedIn())
                }
            }
            bottomSheetBehavior.addBottomSheetCallback(sheetCallback!!)
        }
    }

    /**
     * Acts on the logical tab from mapPosition, not the raw index; logical tabs 0 to 3 finish the
     * current screen before asking the navigator for the next one.
     */
    override fun onTabSelected(position: Int) {
        when (mapPosition(position)) {
            0 -> {
                finishNonSearchActivity()
                NavigatorProvider.getNavigator().navigateToHome(context)
            }
            1 -> {
                finishNonSearchActivity()
                NavigatorProvider.getNavigator().navigateToAuthentication(context)
            }
            2 -> {
                finishNonSearchActivity()
                NavigatorProvider.getNavigator().navigateToMyListings(context)
            }
            3 -> {
                // The notification count is cleared before the screen is finished and settings
                // opened.
                NotificationPoller.getInstance().clearNotificationCount()

                finishNonSearchActivity()
                NavigatorProvider.getNavigator().navigateToSettings(context)
            }
            // The menu tab toggles the bottom sheet instead of navigating
            4 -> {
                // Only hidden and expanded are toggled; while the sheet is dragging, settling or
                // collapsed a press changes nothing. The dim view is shown before expanding so
                // onSlide colours a visible layer.
                if (bottomSheetBehavior.state == STATE_HIDDEN) {
                    dimView?.visibility = View.VISIBLE
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    dimView?.visibility = View.GONE
                    bottomSheetBehavior.state = STATE_HIDDEN
                }
            }
        }
    }

    /**
     * Only the last (menu) tab is passed to selectTab; mapPosition finds it in every layout of the
     * optional tabs.
     */
    override fun onTabUnselected(position: Int) {
        if (mapPosition(position) == 4) {
            selectTab(position)
        }
    }

    /**
     * Ignored, so pressing the selected tab again neither navigates nor finishes the screen.
     */
    override fun onTabReselected(position: Int) {
        return
    }

    /**
     * The isRegistered check avoids the exception EventBus throws when one subscriber registers
     * twice, since a view can be attached more than once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering on detach stops a removed bar from receiving events and keeps the bus from
     * holding the view.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNotificationCount(updatedCountEvent: NotificationCountChanged) {
        if (initialized) {
            // The alerts tab is highlighted only when the count is positive and the screen is not
            // PhoneAlertsActivity; initialise then rebuilds the bar so the change shows.
            alertsItem?.setHighlighted(
                !(context is PhoneAlertsActivity) && updatedCountEvent.count > 0
            )
            initialise()
        }
    }

    // Maps a tab index to its logical tab, accounting for the optional tabs that may be hidden
    private fun mapPosition(position: Int): Int {
        // With map shown but no feed, positions 0, 1, 2, 3 map to 0, 1, 2, 4; with feed but no
        // map, to 0, 2, 3, 4; with neither, 0, 1, 2 map to 0, 2, 4; with both, positions are
        // unchanged.
        if (!RemoteConfigProvider.obtain().isFeedSupported) {
            if (position == 3) {
                return 4
            } else if (position == 2) {
                if (!RemoteConfigProvider.obtain().isMapShown) {
                    return 4
                }
            }
        }
        if (!RemoteConfigProvider.obtain().isMapShown && position >= 1) {
            return position + 1
        }
        return position
    }

    /**
     * Hides the sheet and the dim layer together, as the dim and close listeners do; every handled
     * menu click ends here.
     */
    private fun collapseSheet() {
        bottomSheetBehavior.state = STATE_HIDDEN
        dimView?.visibility = View.GONE
    }

    /**
     * Leaves the search screen open; any other context is cast to AppCompatActivity, which throws
     * if it is not one.
     */
    private fun finishNonSearchActivity() {
        val activity = context

        if (activity !is PhoneSearchActivity) (activity as AppCompatActivity).finish()
    }

    /**
     * The URL comes from a string resource and goes to whatever app handles ACTION_VIEW for it.
     */
    private fun openLink() {
        val uri = Uri.parse(context.getString(ResourceIds.openLinkUrl))
        launchView(uri)
    }

    private fun launchView(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    private fun setClickEvents(expandableMenuListView: ExpandableListView) {

        // Returning true consumes the click, so ExpandableListView does not expand or collapse
        // that group; unknown ids return false and keep the default behaviour.
        expandableMenuListView.setOnGroupClickListener { parent, view, groupPosition, id ->
            when (id.toInt()) {
                ViewIds.webReferenceSearchId,
                ViewIds.webReferenceSearchAltId -> {
                    NavigatorProvider.getNavigator().openWebReferenceSearch(context)
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                ViewIds.offlineToastId -> {
                    NavigatorProvider.getNavigator().showOfflineToast(context)
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                ViewIds.genericErrorToastId -> {
                    NavigatorProvider.getNavigator().showGenericErrorToast(context)
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                ViewIds.enquiryId ->
                {
                    // Config picks between showing the enquiry dialog and sending the default
                    // contact directly; the sheet closes either way.
                    if (RemoteConfigProvider.obtain().isEnquiryDialogEnabled()) {
                        NavigatorProvider.getNavigator().showEnquiryDialog(context)
                    } else {
                        ListingEnquirySender.sendDefaultContact(context)
                    }
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                ViewIds.settingsId -> {
                    NavigatorProvider.getNavigator().openSettings(context)
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                ViewIds.saveToastId -> {
                    NavigatorProvider.getNavigator().showSaveToast(view.context)
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                ViewIds.savedSearchListId -> {
                    NavigatorProvider.getNavigator().navigateToSavedSearchList(context)
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                ViewIds.navSignOut -> {
                    // The session is checked at click time, so the same entry logs out when signed
                    // in and opens authentication otherwise.
                    if (SessionHolder.getInstance().eventTracker.isLoggedIn()) {
                        AccountViewModel.logout()
                    } else {
                        NavigatorProvider.getNavigator().openAuthentication(context)
                    }
                    collapseSheet()
                    return@setOnGroupClickListener true
                }

                else -> return@setOnGroupClickListener false
            }
        }

        // Child rows follow the same rule: handled ids close the sheet and return true, any other
        // id returns false.
        expandableMenuListView.setOnChildClickListener { parent, view, groupPosition, childPosition, id ->
            when (id.toInt()) {
                ViewIds.sessionId -> {
                    NavigatorProvider.getNavigator().showSessionToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.signInId -> {
                    NavigatorProvider.getNavigator().showSignInToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.openLinkId -> {
                    openLink()
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                // The four listing entries differ only in the last argument, 0 to 3 for the rent,
                // sale, project and commercial ids in that order.
                ViewIds.rentId -> {
                    NavigatorProvider.getNavigator().navigateToListingsWithFilters(context, null, 0)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.saleId -> {
                    NavigatorProvider.getNavigator().navigateToListingsWithFilters(context, null, 1)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.projectId -> {
                    NavigatorProvider.getNavigator().navigateToListingsWithFilters(context, null, 2)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.commercialId -> {
                    NavigatorProvider.getNavigator().navigateToListingsWithFilters(context, null, 3)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.shareId -> {
                    NavigatorProvider.getNavigator().showShareToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.networkErrorId -> {
                    NavigatorProvider.getNavigator().showNetworkErrorToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.warningId -> {
                    NavigatorProvider.getNavigator().showWarningToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.accountId -> {
                    NavigatorProvider.getNavigator().showAccountToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.retryId -> {
                    NavigatorProvider.getNavigator().showRetryToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                // These ids are also handled by the group listener, so the entry works whether the
                // adapter shows it as a group or a child row.
                ViewIds.webReferenceSearchId,
                ViewIds.webReferenceSearchAltId -> {
                    NavigatorProvider.getNavigator().openWebReferenceSearch(context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.ratingPromptId -> {
                    NavigatorProvider.getNavigator().showRatingPrompt(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.editHelpId -> {
                    NavigatorProvider.getNavigator().showEditHelp(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.webPageId -> {
                    NavigatorProvider.getNavigator().openWebPageLink(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.premiumId -> {
                    NavigatorProvider.getNavigator().showPremiumInfo(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.loginId -> {
                    NavigatorProvider.getNavigator().showLoginToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                ViewIds.loadErrorId -> {
                    NavigatorProvider.getNavigator().showLoadErrorToast(view.context)
                    collapseSheet()
                    return@setOnChildClickListener true
                }

                else -> return@setOnChildClickListener false
            }
        }
    }

    companion object {
        private var TAG = "P24BottomNavigationBar"

        /**
         * Runs once when the class is first initialized, enabling vector drawables from resources
         * before any bar is built.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
