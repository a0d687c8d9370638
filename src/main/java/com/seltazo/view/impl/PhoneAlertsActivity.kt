/*
 * Runs the phone alerts screen inside a navigation drawer layout. onCreate inflates the alerts
 * layout into the content frame and keeps references to its header, container, help view and
 * call-to-action button. The START_ON_ALERT extra makes the first resume that isn't skipped ask
 * the AlertsContainerFragment to show its filters. onStart, onResume and each saved-search or
 * session event handler call refreshAlerts, and onNotificationsChanged shows or hides the button.
 * currentView is carried across recreation through the saved bundle.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import app.events.AlertVisibilityEvent
import app.events.SaveSearchesDismissedEvent
import app.events.SavedSearchChanges
import app.events.SavedSearchRemovedEvent
import app.events.SavedSearchesChangedEvent
import app.events.SessionLoggedOutEvent
import app.events.UserLoggedOutEvent
import app.ids.LayoutIds
import app.ids.ViewIds
import app.ui.binding.NavigationDrawerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class PhoneAlertsActivity : BaseActivity<NavigationDrawerBinding>(), PhoneAlertsFragment.IMapFragmentListener {

    private var headerView: View? = null

    private var containerLayout: LinearLayout? = null

    private var currentView: String? = null

    private var showAlertOnStart: Boolean = false

    private var bottomView: View? = null

    private var actionButton: Button? = null

    override fun getNavigationBarId(): Int
        = 3

    override fun inflateBinding(inflater: LayoutInflater): NavigationDrawerBinding {
        return NavigationDrawerBinding.inflateDefault(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true attaches the inflated layout to the content frame, so the findViewById
        // calls below can find its views.
        layoutInflater.inflate(LayoutIds.phone_alerts_activity, findViewById<ViewGroup>(ViewIds.content_frame), true)
        containerLayout = findViewById(ViewIds.alerts_container)
        headerView = findViewById(ViewIds.header)
        bottomView = findViewById(ViewIds.help_view)
        actionButton = findViewById(ViewIds.experiment_cta)

        if (savedInstanceState != null) {
            // On a fresh start currentView stays null and is saved as null.
            currentView = savedInstanceState.getString("CURRENT_VIEW")
        }

        val intent = intent
        // The flag is cleared once a resume that isn't skipped has called showFilters.
        if (intent.getBooleanExtra("START_ON_ALERT", false)) {
            showAlertOnStart = true
        }

    }

    override fun onNotificationsChanged(alertVisibilityEvent: AlertVisibilityEvent?) {
        val actionButton = actionButton
        if (actionButton != null) {
            // The event is dereferenced with !!, so a null event throws once the button has been
            // found. GONE also frees the button's layout space.
            actionButton.visibility =
                if (alertVisibilityEvent!!.isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    public override fun onDestroy() {
        // The isRegistered check means unregister is called only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // While stateSaved is true, the whole block, including the filters request, is skipped,
        // and showAlertOnStart stays set for a later resume.
        if (!stateSaved) {

            refreshAlerts()
            if (currentFocus != null) {
                val inputManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard through the focused view's window token; flag 0 asks for no
                // special hide behaviour.
                inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }

            if (showAlertOnStart) {
                val fragment =
                    supportFragmentManager.findFragmentById(ViewIds.alertsContainer) as AlertsContainerFragment
                fragment.showFilters()
                showAlertOnStart = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("CURRENT_VIEW", currentView)
    }

    @Subscribe
    fun onSavedSearchDeleted(event: SavedSearchRemovedEvent?) {
        refreshAlerts()
    }

    override fun onStart() {
        super.onStart()
        // onResume also calls refreshAlerts, so a normal start refreshes twice.
        refreshAlerts()
    }

    @Subscribe
    fun saveSearchesChanged(event: SavedSearchesChangedEvent?) {
        refreshAlerts()
    }

    @Subscribe
    fun saveSearchesDismissed(event: SaveSearchesDismissedEvent?) {
        refreshAlerts()
    }

    @Subscribe
    fun saveSearchesSynced(event: SavedSearchChanges?) {
        refreshAlerts()
    }

    @Subscribe
    fun userLoggedIn(event: SessionLoggedOutEvent?) {
        refreshAlerts()
    }

    @Subscribe
    fun userLoggedOut(event: UserLoggedOutEvent?) {
        refreshAlerts()
    }

    private fun refreshAlerts() {
    }
}
