/*
 * Custom navigation bar that binds a HeaderBinding. Its tab text views get debounced click
 * handlers that mostly finish the current screen and then navigate elsewhere, and the label tab
 * opens a popup menu that is built on first use. Listeners and the EventBus registration are set
 * in onAttachedToWindow and removed in onDetachedFromWindow and doCleanup, which assumes binding
 * was already set in onFinishInflate. Each tab's selected state is the guard that stops a click
 * from navigating again to the current tab. EventBus events log the user out on unauthorized
 * service errors and show or hide the notification indicator image.
 */
package com.seltazo.component.navigationbar

import app.account.AccountViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.seltazo.App
import com.seltazo.R
import com.seltazo.core.exceptions.UnauthorizedException
import com.seltazo.core.models.PageDetails
import com.seltazo.core.utilities.ListingEnquirySender
import com.seltazo.core.utilities.NotificationPoller
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingLinearLayout
import com.seltazo.view.impl.TabAreaSearchActivity
import app.config.RemoteConfigProvider
import app.ui.binding.HeaderBinding
import app.events.ThrowableHolder
import app.events.NotificationCountChanged
import app.events.UserLoggedOutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PreferenceSettings
import app.data.AppSessionObserver
import debounce.Debouncer

/**
 * Implements the PopupMenu dismiss and click listeners and AdapterView.OnItemClickListener, so the
 * view registers itself as the listener for those callbacks.
 */
@SuppressLint("NonConstantResourceId")
class NavigationBarView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<HeaderBinding>(context, attrs), PopupMenu.OnDismissListener,
    PopupMenu.OnMenuItemClickListener, AdapterView.OnItemClickListener {
    /**
     * Text sizes are read once at construction; updateTabState applies them to unselected and
     * selected tabs.
     */
    private val unselectedTextSize: Float = App.getDimension(R.dimen.nav_bar_text_size)
    private val selectedTextSize: Float = App.getDimension(R.dimen.nav_bar_text_size_selected)
    /**
     * Stays null until the label tab is first clicked, then is reused; onAttachedToWindow and
     * doCleanup only touch its listeners once it exists.
     */
    private var popupMenu: PopupMenu? = null
    /**
     * Both items are cached when the popup is created; showMoreMenu dereferences profileMenuItem
     * with !!, so more_menu must contain menu_profile whenever it contains menu_login.
     */
    private var profileMenuItem: MenuItem? = null
    private var loginMenuItem: MenuItem? = null
    /**
     * Nullable, so every tab handler's ?.debounce call does nothing until a Debouncer has been
     * assigned.
     */
    private var clickDebouncer: Debouncer? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding must be assigned here, because onAttachedToWindow reads it without a check.
        binding = HeaderBinding.bind(this)
        clickDebouncer = Debouncer()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Marks the clicked item view as selected, and the tab handlers treat a selected view as
        // the current tab.
        view.isSelected = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaches this view as the popup's listener after doCleanup has cleared it.
        popupMenu?.let {
            it.setOnDismissListener(this)
            it.setOnMenuItemClickListener(this)
        }
        // Paired with unregister in onDetachedFromWindow; greenrobot EventBus throws if the same
        // subscriber registers twice, so attach and detach must alternate.
        EventBus.getDefault().register(this)
        clickDebouncer = Debouncer()
        // Skipped in the layout editor preview; outside it, a poll is forced only when remote
        // config enables notification polling.
        if (!isInEditMode) {
            if (RemoteConfigProvider.obtain().isNotificationPollingEnabled()) {
                NotificationPoller.getInstance().forcePoll()
            } //if
        } //if
        binding.labelText.setOnClickListener { handleHomeTab() }
        binding.footerText.setOnClickListener { handleSearchTab(it) }
        // Safe calls cover text views that a layout may omit; labelText, footerText and noteText
        // are required.
        binding.subtitleText?.setOnClickListener { handleBuyTab(it) }
        binding.noteText.setOnClickListener { handleSellTab(it) }
        binding.titleText?.setOnClickListener { handleAlertsTab(it) }
        binding.detailText?.setOnClickListener { handleProfileTab(it) }
        binding.valueText?.setOnClickListener { handleSavedTab(it) }
        bindNotificationBadge()
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Clears every listener set in onAttachedToWindow, so the popup and the text views no longer
     * hold lambdas capturing this view, then lets the base class finish its cleanup.
     */
    override fun doCleanup() {
        popupMenu?.let {
            it.setOnDismissListener(null)
            it.setOnMenuItemClickListener(null)
        }
        binding.labelText.setOnClickListener(null)
        binding.footerText.setOnClickListener(null)
        binding.subtitleText?.setOnClickListener(null)
        binding.noteText.setOnClickListener(null)
        binding.titleText?.setOnClickListener(null)
        binding.detailText?.setOnClickListener(null)
        binding.valueText?.setOnClickListener(null)
        super.doCleanup()
    }

    /** Handle the home menu item. */
    private fun openHomeScreen() {
        NavigatorProvider.getNavigator().navigateToHome(context)
    }

    /** Handle the contact menu item when the enquiry dashboard is disabled. */
    private fun openSignInScreen() {
        // Sends the default contact enquiry through ListingEnquirySender.
        ListingEnquirySender.sendDefaultContact(context)
    }

    /** Handle the profile menu item. */
    private fun openProfile() {
        // Reached from the menu_profile item and opens the saved search list.
        NavigatorProvider.getNavigator().navigateToSavedSearchList(context)
    }

    /** Handle the profile tab. */
    private fun openSavedSearches() {
        // Called by handleProfileTab to show the app URL toast.
        NavigatorProvider.getNavigator().showAppUrlToast(context)
    }

    /** Handle the saved tab. */
    private fun openSavedListings() {
        // Shows the same toast as openSavedSearches, reached from the saved tab.
        NavigatorProvider.getNavigator().showAppUrlToast(context)
    }

    /** Launch settings screen. */
    private fun openSettings() {
        NavigatorProvider.getNavigator().openSettings(context)
    }

    /** Open the configured web link. */
    private fun openWebLink() {
        // Parses the web_link string resource into a Uri and passes it to openUri.
        openUri(Uri.parse(context.getString(R.string.web_link)))
    }

    /** Handle the given uri. */
    private fun openUri(uri: Uri) {
        // Starts an ACTION_VIEW intent from the view's context; if no activity can handle the Uri,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Handle the contact menu item when the enquiry dashboard is enabled. */
    private fun openDashboard() {
        NavigatorProvider.getNavigator().showEnquiryDialog(context)
    }

    /** Handle show more tab click. */
    fun handleHomeTab() {
        // Unlike the other tab handlers, this one has no selected-state check, so every debounced
        // click resets the tabs and shows the menu again.
        clickDebouncer?.debounce { showMoreMenu() }
    }

    /** Handle profile tab click. */
    fun handleProfileTab(view: View) {
        // All tab handlers share one clickDebouncer; inside it, the block is skipped while this
        // view is the selected tab, a state set by setSelectedItem, updateTabState or onItemClick.
        clickDebouncer?.debounce {
            // Already selected. Don't run anything
            if (!view.isSelected) {
                openSavedSearches()
            }
        } //debounce
    }

    /** Handle saved listings tab click. */
    fun handleSavedTab(view: View) {
        clickDebouncer?.debounce {
            // Already selected. Don't run anything
            if (!view.isSelected) {
                openSavedListings()
            }
        } //debounce
    }

    /** Handle sell tab click. */
    fun handleSellTab(view: View) {
        clickDebouncer?.debounce {
            // Already selected. Don't run anything
            if (!view.isSelected) {
                // Finishes the current screen before navigating, so the new screen replaces it; on
                // TabAreaSearchActivity nothing is finished.
                closeActivity()
                NavigatorProvider.getNavigator().navigateToMyListings(context)
            }
        } //debounce
    }

    /** Handle search tab click. */
    fun handleSearchTab(view: View) {
        clickDebouncer?.debounce {
            // Already selected. Don't run anything
            if (!view.isSelected) {
                closeActivity()
                NavigatorProvider.getNavigator().navigateToSearch(context)
            }
        } //debounce
    }

    /** Prepare Notification Badge. */
    private fun bindNotificationBadge() {
        // Looks the badge up by id at runtime, so a layout without the container or the text
        // leaves both null and nothing visible changes.
        val badgeContainer: View? =
            findViewById(R.id.notification_badge_container)
        val notificationBadgeText: TextView? =
            badgeContainer?.findViewById(R.id.notification_badge_text)
        val version = PreferenceSettings().getSearchEnvironment()
        // Worked cases: environment 0 hides the text; 1, 2 or 3 shows it with the matching
        // background; any other value shows it and keeps the layout's existing background.
        notificationBadgeText?.visibility = if (version == 0) View.GONE else View.VISIBLE
        notificationBadgeText?.text = PreferenceSettings().getEnvironmentName()
        val background = when (version) {
            1 -> R.drawable.badge_background_1
            2 -> R.drawable.badge_background_2
            3 -> R.drawable.badge_background_3
            else -> null
        } //when
        if (background != null && notificationBadgeText != null) {
            notificationBadgeText.background = AppCompatResources.getDrawable(context, background)
        }
    }

    /** Update the selected state of the given text view. */
    private fun updateTabState(textView: TextView?, isSelected: Boolean) {
        // Null views, from optional bindings, are ignored.
        textView ?: return
        // This selected state is what the tab handlers check before navigating.
        textView.isSelected = isSelected
        // Update UI
        if (isSelected) {
            // COMPLEX_UNIT_PX applies the dimension values as raw pixels, with no further density
            // scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize)
        }
    }

    /** Display menu. */
    private fun showMoreMenu() {
        // Clears all tabs and marks the label tab selected before the menu opens; onDismiss leaves
        // this state as it is.
        resetTabStates()
        updateTabState(binding.labelText, true)
        if (popupMenu == null) {
            // Anchored to labelText and built with the activity from App.requireActivity rather
            // than this view's context.
            popupMenu = PopupMenu(App.requireActivity(), binding.labelText)
            popupMenu!!.menuInflater.inflate(R.menu.more_menu, popupMenu!!.menu)
            popupMenu!!.setOnMenuItemClickListener(this)
            popupMenu!!.setOnDismissListener(this)
            profileMenuItem = popupMenu!!.menu.findItem(R.id.menu_profile)
            loginMenuItem = popupMenu!!.menu.findItem(R.id.menu_login)
        }
        // Show the current logged-in user
        loginMenuItem?.let {
            if (AppSessionObserver.getInstance().eventTracker.isLoggedIn()) {
                // credentials is dereferenced with !!, so isLoggedIn returning true requires
                // non-null credentials.
                it.title = App.getContext().getString(
                    R.string.logged_in_title,
                    AppSessionObserver.getInstance().eventTracker.credentials!!.friendlyName
                )
                profileMenuItem!!.isVisible = true
            } else {
                it.setTitle(R.string.login_title)
                profileMenuItem!!.isVisible = false
            } //if
        } //it
        popupMenu!!.show()
    }

    /** Reset the selected state of all tabs. */
    private fun resetTabStates() {
        // Sets footer, subtitle, note, title, detail and label tabs to unselected with the smaller
        // text size; valueText is not in this set.
        updateTabState(binding.footerText, false)
        updateTabState(binding.subtitleText, false)
        updateTabState(binding.noteText, false)
        updateTabState(binding.titleText, false)
        updateTabState(binding.detailText, false)
        updateTabState(binding.labelText, false)
    }

    /** Abort current screen. */
    private fun closeActivity() {
        // Clears the stored listing number even when the host activity is kept.
        PageDetails.clearListingNumber()
        // TabAreaSearchActivity is kept alive; any other host must be an AppCompatActivity, or the
        // cast throws ClassCastException.
        if (context !is TabAreaSearchActivity) {
            val activity = context as AppCompatActivity
            activity.finish()
        }
    }

    override fun onDismiss(menu: PopupMenu) {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each known id dispatches to a helper or a Navigator call and returns true; unknown ids
        // return false, so the menu treats the click as unhandled.
        when (item.itemId) {
            R.id.menu_settings -> openSettings()
            R.id.menu_home -> openHomeScreen()
            R.id.menu_contact -> {
                // Remote config chooses between the plain contact enquiry (flag off) and the
                // enquiry dashboard dialog (flag on).
                if (!RemoteConfigProvider.obtain().isEnquiryDashboardEnabled()) {
                    openSignInScreen()
                } else {
                    openDashboard()
                }
            }
            // Toggles the session: logs out when signed in, otherwise opens authentication.
            R.id.menu_login -> onLoginClick()
            R.id.menu_profile -> openProfile()
            R.id.menu_share -> NavigatorProvider.getNavigator().showShareToast(context)
            R.id.menu_network_error -> NavigatorProvider.getNavigator().showNetworkErrorToast(
                context
            )
            R.id.menu_warning -> NavigatorProvider.getNavigator().showWarningToast(
                context
            )
            R.id.menu_account -> NavigatorProvider.getNavigator().showAccountToast(
                context
            )
            R.id.menu_retry -> NavigatorProvider.getNavigator().showRetryToast(
                context
            )
            R.id.menu_web_reference -> NavigatorProvider.getNavigator().openWebReferenceSearch(
                context
            )
            R.id.menu_about -> NavigatorProvider.getNavigator().openAboutPage(
                context
            )
            R.id.menu_save -> NavigatorProvider.getNavigator().showSaveToast(
                context
            )
            R.id.menu_generic_error -> NavigatorProvider.getNavigator().showGenericErrorToast(
                context
            )
            R.id.menu_offline -> NavigatorProvider.getNavigator().showOfflineToast(
                context
            )
            R.id.menu_session -> NavigatorProvider.getNavigator().showSessionToast(
                context
            )
            R.id.menu_sign_in -> NavigatorProvider.getNavigator().showSignInToast(
                context
            )
            R.id.menu_web_link -> openWebLink()
            R.id.menu_edit_help -> NavigatorProvider.getNavigator().showEditHelp(
                context
            )
            R.id.menu_web_page -> NavigatorProvider.getNavigator().openWebPageLink(
                context
            )
            R.id.menu_premium -> NavigatorProvider.getNavigator().showPremiumInfo(
                context
            )
            R.id.menu_login_toast -> NavigatorProvider.getNavigator().showLoginToast(
                context
            )
            R.id.menu_load_error -> NavigatorProvider.getNavigator().showLoadErrorToast(
                context
            )
            else -> return false
        } //when
        return true
    }

    /** Called when Service reports an Error. */
    @Subscribe
    fun onServiceError(ev: ThrowableHolder) {
        ev.let {
            // Logs out only for an UnauthorizedException while a session is active, so further
            // unauthorized errors after logout do nothing; the default @Subscribe mode delivers on
            // the posting thread.
            if (it.exception is UnauthorizedException && AppSessionObserver.getInstance().eventTracker.isLoggedIn()) {
                AccountViewModel.logout()
            } //if
        } //ev
    }

    /** Set the selected item for the navigation bar. */
    fun setSelectedItem(item: Int) {
        // Item 0 leaves the current state untouched; any other value clears the tabs first.
        // Example: 2 selects subtitleText, 99 selects the label tab, and 5 clears everything and
        // selects nothing.
        if (item != 0) resetTabStates()
        when (item) {
            99 -> updateTabState(binding.labelText, true)
            1 -> updateTabState(binding.footerText, true)
            2 -> updateTabState(binding.subtitleText, true)
            3 -> updateTabState(binding.noteText, true)
            4 -> updateTabState(binding.titleText, true)
        } //when
    }

    /** Handle alerts tab click. */
    fun handleAlertsTab(view: View) {
        clickDebouncer?.debounce {
            // Already selected. Don't run anything
            if (!view.isSelected && bindingIsSet) {
                // Hides the indicator that updateNotificationCount shows, before leaving for the
                // settings screen.
                binding.iconImage!!.visibility = View.GONE
                closeActivity()
                NavigatorProvider.getNavigator().navigateToSettings(context)
            } //if
        } //debounce
    }

    /** Show the notification indicator when there are updates. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNotificationCount(updatedCountEvent: NotificationCountChanged) {
        updatedCountEvent.let {
            // MAIN thread mode delivers on the UI thread, where visibility can be changed. Only
            // positive counts show the indicator; zero or a negative count leaves it as it is, so
            // only the alerts tab or a logout hides it.
            if (binding.iconImage != null && it.count > 0) {
                binding.iconImage?.visibility = View.VISIBLE
            }
        }
    }

    /** Called when User Logs out. */
    @Subscribe
    fun userLoggedOut(event: UserLoggedOutEvent?) {
        // Runs on the posting thread (default mode), and iconImage must exist in the layout
        // because of the !!.
        binding.iconImage!!.visibility = View.GONE
    }

    companion object

    /** Handle buy tab click. */
    fun handleBuyTab(view: View) {
        clickDebouncer?.debounce {
            // Already selected. Don't run anything
            if (!view.isSelected) {
                closeActivity()
                // The buy tab finishes the current screen and then navigates to help.
                NavigatorProvider.getNavigator().navigateToHelp(context)
            }
        } //debounce
    }

    /** Handle login menu item click. */
    private fun onLoginClick() {
        // Login state is read from AppSessionObserver's event tracker at the moment of the click.
        if (AppSessionObserver.getInstance().eventTracker.isLoggedIn()) {
            AccountViewModel.logout()
        } else {
            NavigatorProvider.getNavigator().openAuthentication(context)
        }
    }
}
