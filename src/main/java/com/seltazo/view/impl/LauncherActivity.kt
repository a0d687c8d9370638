/*
 * Runs the startup sequence that decides where a launch goes. onCreate copies the launch intent's
 * action, data string, referrer and any notification extras into fields, and onStart records
 * whether the Play Services check passed. initViews subscribes to the view model's LiveData
 * streams. A results event calls checkAppStatusAndProceed, which opens the upgrade screen, starts
 * a context search, or calls continueLaunch. continueLaunch either shows a Play Services message
 * or initialises search and hands off to routeFromIntent. routeFromIntent then chooses between the
 * notification target, the home screen and URL routing.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.seltazo.App
import com.seltazo.core.services.FirebaseNotificationService
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.DisplayUtils
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.ExpiryChecker
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.service.ServiceWorker
import app.logging.AppLogger
import app.config.RemoteConfigProvider
import app.ids.BooleanResourceIds
import app.ids.ResourceIds
import app.ids.ResourceIdsDelta
import app.ids.StyleRes
import app.viewmodels.SearchViewModel
import databinding.ActivityLauncherBinding
import favourites.UrlRouter
import viewmodel.ViewModelProviderFactory
import java.lang.ref.WeakReference
import java.util.Objects
import javax.inject.Inject

/**
 * The SearchViewModel is built from the injected factory, so injection has to happen before
 * createViewModel runs, or the lateinit access throws.
 */
@SuppressLint("NonConstantResourceId")
open class LauncherActivity : BaseViewModelActivity<ActivityLauncherBinding, SearchViewModel>() {

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Refreshed from AppHelper.checkPlayServices on every onStart. While false, continueLaunch
     * shows a message instead of initialising search and routing.
     */
    private var isSetupComplete = false
    /**
     * dataString, action and referrer are captured once in onCreate and read later by
     * routeFromIntent.
     */
    private var dataString: String? = null
    private var action: String? = null
    /**
     * Built in onCreate only when the launch intent carries a non-empty extras bundle. When the
     * deep link is skipped, it takes precedence over going home.
     */
    private var notificationIntent: Intent? = null
    private var referrer: Uri? = null
    /**
     * Set when request 101 returns. Nothing in this class sets it back to false, so later resumes
     * skip refreshIntegrity.
     */
    private var activityResultReceived = false


    /**
     * A blank data string, ACTION_MAIN or a launch from recents falls back to the notification
     * intent, or to home if there is none. Any other launch passes the data string and referrer to
     * UrlRouter.
     */
    private fun routeFromIntent() {
        val intent: Intent? = intent
        // A nonzero masked flag means the system replayed the original intent from recents, so its
        // data string is not treated as a fresh link.
        val launchedFromHistory: Boolean = intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        // Deep links are opened directly unless the app was relaunched from recents
        if (TextFormatter.isBlank(dataString) || action == Intent.ACTION_MAIN || launchedFromHistory) {
            if (notificationIntent != null) {
                startActivity(notificationIntent)
            } else {
                NavigatorProvider.getNavigator().navigateToHome(this)
            }
        } else {
            dataString?.let { UrlRouter.handleUrl(it, referrer) }
        }
    }

    /**
     * The return value becomes the long-click result. true consumes the press, and false lets it
     * propagate when the boolean resource disables dev tools.
     */
    private fun openDevToolsIfEnabled(): Boolean {
        if (resources.getBoolean(BooleanResourceIds.devToolsEnabled)) {
            startActivity(Intent(this, DevToolsActivity::class.java))
            return true
        }
        return false
    }

    /**
     * A non-null searchCriteria counts as a saved search that a shortcut can reopen.
     */
    private fun hasPendingNavigation(): Boolean {
        return viewModel.searchCriteria != null
    }

    /**
     * A null message falls back to the resource string. The button calls finishAffinity, closing
     * this activity and those below it in the task.
     */
    fun showErrorDialog(message: String?) {
        AlertDialog.Builder(this, StyleRes.errorDialogTheme)
            .setTitle("ERROR")
            .setMessage(message ?: getString(ResourceIds.errorDialogMessage))
            .setPositiveButton(ResourceIds.errorDialogButton) { _, _ ->
                finishAffinity()
            }
            .create()
            .show()
    }

    /**
     * Keeps a single dynamic shortcut with id "search_results" in step with the view model. It
     * publishes the shortcut while criteria exist and removes it otherwise, and returns silently
     * if ShortcutManager is unavailable.
     */
    private fun createSearchShortcut() {
        val shortcutManager = getSystemService(ShortcutManager::class.java) ?: return

        if (hasPendingNavigation()) {
            val shortcutIntent = Intent(Intent.ACTION_MAIN)
            // The target activity is chosen by class-name string, so renaming either activity
            // breaks the shortcut without a compile error.
            if (RemoteConfigProvider.obtain().isFeatureE || DisplayUtils.isPrimaryFlagEnabled()) {
                shortcutIntent.setClassName(App.instance.packageName, "com.seltazo.view.impl.PhoneSearchResultsActivity")
            } else {
                shortcutIntent.setClassName(App.instance.packageName, "com.seltazo.view.impl.TabAreaSearchActivity")
            }

            val shortcut = ShortcutInfo.Builder(this, "search_results")
                .setShortLabel(getString(ResourceIds.searchResultsShortcutLabel))
                .setLongLabel(getString(ResourceIds.searchResultsShortcutLabel))
                .setIcon(Icon.createWithResource(this, ResourceIdsDelta.searchShortcutIcon))
                .setIntent(shortcutIntent)
                .build()

            // setDynamicShortcuts replaces the app's whole dynamic list, so any other dynamic
            // shortcut is dropped here.
            shortcutManager.setDynamicShortcuts(listOf(shortcut))
        } else {
            shortcutManager.removeDynamicShortcuts(listOf("search_results"))
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLauncherBinding = ActivityLauncherBinding.inflate(layoutInflater)

    override fun createViewModel(): SearchViewModel = ViewModelProvider(this, viewModelProviderFactory)[SearchViewModel::class.java]

    /**
     * On a new version, preferences are reset first. An expired application goes to the upgrade
     * screen. Otherwise a sync is scheduled and the search is started or launch continues. Any
     * RuntimeException along the way is logged and replaced by a retry dialog.
     */
    fun checkAppStatusAndProceed() {
        val isFirstTimeLaunch = App.getStartStatus() == App.AppStartStatus.NewVersion
        if (isFirstTimeLaunch) {
            viewModel.resetPreferences()
        }
        try {
            val expiredApplication = ExpiryChecker.getInstance().expiredApplication
            if (expiredApplication != null && expiredApplication.isExpired) {
                NavigatorProvider.getNavigator().openUpgrade(this)
            } else {
                ServiceWorker.schedulePerformSync(this, true)
                if (!RemoteConfigProvider.obtain().isFeatureE) viewModel.runSearch()

                // A first launch after an update forces the context search even when isAvailable
                // is false.
                if (viewModel.isAvailable || isFirstTimeLaunch) {
                    // Passing the activity weakly lets it be collected even while the view model
                    // holds the reference.
                    viewModel.searchWithContext(WeakReference(this), 0)
                } else {
                    continueLaunch()
                }
            }
        } catch (e: RuntimeException) {
            AppLogger.getInstance().logException(e)
            DialogUtils.showRetryDialog(this)
        }
    }

    /**
     * Posts to the UI thread so the call is valid from a background thread. The same applies to
     * showSecondaryStatus.
     */
    fun showPrimaryStatus() {
        runOnUiThread {
            binding.statusText.setText(ResourceIds.primaryStatusText)
        }
    }

    fun showSecondaryStatus() {
        runOnUiThread {
            binding.statusText.setText(ResourceIds.secondaryStatusText)
        }
    }

    /**
     * Touches binding directly without runOnUiThread, so it must be called on the main thread, as
     * the LiveData observers do.
     */
    fun continueLaunch() {
        if (!isSetupComplete) {
            binding.statusText.text = baseContext.getString(ResourceIds.playServicesRequiredMessage, getString(ResourceIds.playServicesName))
        } else {
            SearchManager.getInstance().initialize()
            routeFromIntent()
        }
    }

    /**
     * Request 101 is handled by the navigator, and every other code goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101) {
            activityResultReceived = true
            NavigatorProvider.getNavigator().handleLauncherResult(this)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Any non-empty extras bundle builds a notification intent. Missing listingId, listingUrl or
     * notificationId keys are passed as null. The shortcut is re-synced on every creation.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val intent:Intent? = intent
        if (intent != null) {
            action = intent.action
            dataString = intent.dataString
            referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER)
            referrer?.let { Objects.toString(it) }
            val extras = intent.extras
            if (extras != null && !extras.isEmpty) {
                notificationIntent = FirebaseNotificationService.createIntent(
                    this,
                    intent.extras?.getString("listingId"),
                    intent.extras?.getString("listingUrl"),
                    intent.extras?.getString("notificationId")
                )
            }
        }

        AppLogger.getInstance().setCurrentUser()
        createSearchShortcut()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        intent.dataString
        super.onNewIntent(intent)
    }

    /**
     * Clearing the listener here, and re-adding it in onResume, limits the dev tools long press to
     * the resumed state.
     */
    override fun onPause() {
        binding.devToolsTrigger.setOnLongClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!activityResultReceived) {
            // Skipped once request 101 has returned, so the integrity refresh does not rerun after
            // that result.
            viewModel.refreshIntegrity()
        }
        binding.devToolsTrigger.setOnLongClickListener {
            openDevToolsIfEnabled()
        }
    }

    /**
     * Re-evaluated on every start, so a Play Services change made while the activity was stopped
     * is picked up before continueLaunch reads the flag.
     */
    override fun onStart() {
        super.onStart()
        RemoteConfigProvider.obtain()
        isSetupComplete = AppHelper.checkPlayServices(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Each stream except messages goes through handleResource with its own follow-up: results,
     * errors, loading and status. The !! throws if any of these streams emits null.
     */
    override fun initViews() {
        with(viewModel) {
            getMessages().observe(this@LauncherActivity) { errorMessage: String? -> showErrorDialog(errorMessage) }
            getResults().observe(this@LauncherActivity) {
                handleResource(it!!) { checkAppStatusAndProceed() }
            }
            getErrors().observe(this@LauncherActivity) { handleResource(it!!) { showPrimaryStatus() } }
            loadingData.observe(this@LauncherActivity) { handleResource(it!!) { showSecondaryStatus() } }
            getStatus().observe(this@LauncherActivity) { handleResource(it!!) { continueLaunch() } }
        }
    }

    companion object {
        private val TAG: String = javaClass.simpleName
    }
}
