/*
 * Hosts one child fragment for the alerts screen and picks it from the sign-in state and the
 * loaded notifications. refreshAlerts runs on resume and on each EventBus event. It shows
 * SavedSearchFragment when signed out, shows PhoneAlertsFragment when the view model already holds
 * a general list, and otherwise loads the feed, whose notification result then picks
 * PhoneAlertsFragment or SearchEntryFragment. showFragment swaps the child only when its class
 * differs from currentView, and the header row is hidden only while both the mark-read and filter
 * buttons are hidden.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.AccountViewModel
import app.data.UserSessionHolder
import app.events.AlertVisibilityEvent
import app.events.SavedSearchChanges
import app.events.SavedSearchRemovedEvent
import app.events.SavedSearchesChangedEvent
import app.events.SavedSearchesDismissedEvent
import app.events.ThrowableHolder
import app.events.UserLoggedOutEvent
import viewmodel.ViewModelProviderFactory
import app.ids.ViewIds
import resources.Resource
import app.ui.binding.FragmentAlertsContainerBinding
import app.viewmodel.HomeViewModel
import com.seltazo.core.exceptions.UnauthorizedException
import com.seltazo.core.models.homeFeed.NotificationResult
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.Navigator
import com.seltazo.core.utilities.NavigatorProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class AlertsContainerFragment : BaseViewModelFragment2<HomeViewModel, FragmentAlertsContainerBinding>(), PhoneAlertsFragment.IMapFragmentListener {
    /**
     * This must be assigned before createViewModel runs, since reading an unset lateinit property
     * throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Each latestLiveData value must be a NotificationResult and each feedLiveData value a
     * Resource. The casts fail on any other value.
     */
    override fun observeViewModel() {
        viewModel.latestLiveData.observe(this, Observer { o: Any? ->
            handleNotificationResult(
                o as NotificationResult
            )
        })
        viewModel!!.feedLiveData.observe(this, Observer { o: Any? ->
            handleResourceResult(
                o as Resource
            )
        })
    }

    private var parentListener: PhoneAlertsFragment.IMapFragmentListener? = null
    private var currentView: String? = null
    /**
     * The loading view, container and header visibility are reset even when the same fragment
     * class is requested again; in that case only the transaction is skipped. For a new class, the
     * mark-read button is hidden and updateContainerVisibility runs after the header was set
     * above. For example, with the filter button GONE, a new PhoneAlertsFragment ends with the
     * header GONE. The child is tagged with its class name, which showMarkedAsRead relies on.
     */
    private fun showFragment(fragment: Fragment) {
        if (activity == null ||
            requireActivity().isFinishing ||
            isFinishingOrSaved()
        ) return
        val fragmentClassName = fragment.javaClass.name
        getBinding().loadingView.visibility = View.GONE
        getBinding().fragmentContainer.visibility = View.VISIBLE
        if (fragment is PhoneAlertsFragment) {
            getBinding().headerLayout.visibility = View.VISIBLE
        } else {
            getBinding().headerLayout.visibility = View.GONE
        }
        if (currentView == fragmentClassName) {
            return
        }
        getBinding().markReadButton.visibility = View.INVISIBLE
        updateContainerVisibility()
        currentView = fragmentClassName
        currentView = fragment.javaClass.name
        getBinding().fragmentContainer.removeAllViewsInLayout()
        childFragmentManager.beginTransaction().replace(ViewIds.vc, fragment, fragment.javaClass.name).commit()
    }

    /**
     * Clearing isLoading lets later refreshes run again.
     */
    private fun handleNotifications(notificationResult: NotificationResult) {
        if (!isBindingAvailable) return
        isLoading = false

        // not empty
        if (!notificationResult.notifications.isEmpty()) {
            showFragment(PhoneAlertsFragment.newInstance())
        } else {
            showFragment(SearchEntryFragment())
        }
    }

    /**
     * This is set before loadFeed and cleared by handleNotifications or onServiceError. A refresh
     * started while the feed is loading therefore returns at once.
     */
    private var isLoading = false
    /**
     * The host context is cached the first time it implements the listener interface. Until then
     * the value stays null and the check repeats on each read.
     */
    private val getParentListener: PhoneAlertsFragment.IMapFragmentListener?
        private get() {
            if (parentListener == null && context is PhoneAlertsFragment.IMapFragmentListener) {
                parentListener = context as PhoneAlertsFragment.IMapFragmentListener?
            }
            return parentListener
        }

    /**
     * Finds the alerts child by the class-name tag set in showFragment and refreshes it if
     * present. The toast is shown only while a context is attached.
     */
    private fun showMarkedAsRead() {
        val fragmentTag = PhoneAlertsFragment::class.java.name
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag) as PhoneAlertsFragment?
        if (fragment != null) {
            fragment.onRefresh()
        }
        val ctx = context
        if (ctx != null) Toast.makeText(ctx, "Notifications marked as read", Toast.LENGTH_LONG).show()
    }

    /**
     * When the list requested with true is non-empty, isLoading stays false and no feed request is
     * made.
     */
    private fun refreshAlerts() {
        if (isLoading) return
        if (!UserSessionHolder.getInstance().session.isLoggedIn) {
            showSignInPrompt()
            return
        }
        setProgressVisible(true)

        // Skip loading when the list is already available
        val generalList = viewModel.fetchGeneralList(true)
        if (!CollectionUtils.isNullOrEmpty(generalList)) {
            showFragment(PhoneAlertsFragment.newInstance())
            return
        }
        if (isLoading) return
        isLoading = true
        viewModel!!.loadFeed()
    }

    /**
     * Only the filter button's visibility changes here; the header row is then recomputed from it.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        getBinding().filterButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        updateContainerVisibility()
    }

    private fun handleNotificationResult(notificationResult: NotificationResult) {
        handleNotifications(notificationResult)
    }

    private fun handleResourceResult(resource: Resource) {
        // handleResource comes from the base class. The value it passes is cast to Boolean? and
        // then ignored by handleMarkedRead, which only calls showMarkedAsRead.
        handleResource(resource) { any: Any? -> handleMarkedRead(any as Boolean?) }
    }

    private fun handleMarkedRead(b: Boolean?) {
        showMarkedAsRead()
    }

    private fun showSignInPrompt() {
        setProgressVisible(false)
        showFragment(SavedSearchFragment())
    }

    /**
     * For example, mark-read INVISIBLE and filter GONE hide the header, while either button being
     * visible shows it.
     */
    private fun updateContainerVisibility() {
        if (getBinding().markReadButton.visibility == View.INVISIBLE &&
            getBinding().filterButton.visibility == View.GONE
        ) {
            getBinding().headerLayout.visibility = View.GONE
        } else {
            getBinding().headerLayout.visibility = View.VISIBLE
        }
    }

    /**
     * A null event, or one with isVisible false, hides the mark-read button. The event is then
     * passed on to the host, but only when the host implements the listener interface.
     */
    override fun onNotificationsChanged(event: AlertVisibilityEvent?) {
        getBinding().markReadButton.visibility = if (event != null && event.isVisible) View.VISIBLE else View.INVISIBLE
        updateContainerVisibility()
        if (getParentListener != null) {
            getParentListener?.onNotificationsChanged(event)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAlertsContainerBinding {
        return FragmentAlertsContainerBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(
            HomeViewModel::class.java
        )
    }

    fun showFilters() {
        val navigator: Navigator = NavigatorProvider.getNavigator()
        navigator.showDefaultDialog(childFragmentManager)
    }

    /**
     * currentView is restored before any fragment is shown, so a restored child of the same class
     * is kept rather than replaced. Inside TabAlertsActivity, the header height is set to 43 dp
     * converted to pixels.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (savedInstanceState != null) {
            currentView = savedInstanceState.getString("CURRENT_VIEW")
        }
        setProgressVisible(true)
        if (context is TabAlertsActivity) {
            val paramsC = getBinding().headerLayout.layoutParams as LinearLayout.LayoutParams
            paramsC.height = DeviceInfo.dpToPx(43f).toInt()
            getBinding().headerLayout.layoutParams = paramsC
        }
        return view
    }

    /**
     * EventBus registration and click listeners are added in onResume and removed here, so events
     * and clicks are handled only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        getBinding().filterButton.setOnClickListener(null)
        getBinding().markReadButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        refreshAlerts()
        getBinding().filterButton.setOnClickListener { showFilters() }
        getBinding().markReadButton.setOnClickListener { viewModel.loadLatest() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("CURRENT_VIEW", currentView)
    }

    @Subscribe
    fun onSavedSearchDeleted(ev: SavedSearchRemovedEvent?) {
        refreshAlerts()
    }

    /**
     * Every error clears isLoading. Only an UnauthorizedException also leads to the sign-in
     * prompt, after stored user data is cleared for a signed-in session.
     */
    @Subscribe
    fun onServiceError(ev: ThrowableHolder) {
        isLoading = false
        if (ev.exception is UnauthorizedException) {
            // if they were logged in then clear session
            if (UserSessionHolder.getInstance().session.isLoggedIn) AccountViewModel.clearUserData()
            showSignInPrompt()
        }
    }

    @Subscribe
    fun saveSearchesChanged(ev: SavedSearchesChangedEvent?) {
        refreshAlerts()
    }

    @Subscribe
    fun saveSearchesDismissed(ev: SavedSearchesDismissedEvent?) {
        refreshAlerts()
    }

    @Subscribe
    fun saveSearchesSynced(event: SavedSearchChanges?) {
        refreshAlerts()
    }

    @Subscribe
    fun userLoggedOut(ev: UserLoggedOutEvent?) {
        refreshAlerts()
    }

    companion object
}
