/*
 * Gives activities a shared base for view-binding setup, navigation bars, dialogs, fragment
 * transactions, EventBus handlers and diagnostic key-value reporting. onCreate may force landscape
 * and inflates the subclass binding. It also restores the set of reported keys after recreation.
 * onStart resets orientation, refreshes the navigation bars, shows any stored alert and registers
 * with EventBus. onResume clears stateSaved and logs the screen view. onSaveInstanceState sets
 * stateSaved, which makes isActivityUnusable true, so fragment transactions and touch dispatch are
 * skipped until the next onResume; onStop unregisters from EventBus and onDestroy blanks every
 * reported key.
 */
package com.seltazo.view.impl

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.analytics.TrackerGroup
import app.data.NotificationRuleManager
import app.prefs.PreferenceSettings
import app.config.RemoteConfigProvider
import app.events.SavedSearchChanges
import app.events.ThrowableHolder
import app.events.UserLoggedOutEvent
import app.ids.ResourceIds
import app.ids.StyleRes
import app.ids.ViewIds
import app.logging.AppLogger
import app.logging.CrashlyticsReporter
import app.network.PermissionManager
import com.google.gson.Gson
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.seltazo.App
import com.seltazo.AppPrefs
import com.seltazo.component.navigationbar.NavigationBarView
import com.seltazo.component.navigationbar.P24BottomNavigationBar
import com.seltazo.core.exceptions.ServiceConnectionException
import com.seltazo.core.exceptions.ServiceException
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.library.viewmodel.resource.exception.ExceptionType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

/**
 * Subclasses choose the binding type B and build it in inflateBinding; binding is only assigned in
 * onCreate, so isBindingInitialized tells whether it can be read yet.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    /**
     * True from onSaveInstanceState until the next onResume; while true, isActivityUnusable is
     * true, so replaceFragment and dispatchTouchEvent do nothing.
     */
    protected var stateSaved = false
    /**
     * Keys passed to putStoredValue during this activity's life, kept so clearStoredValues can
     * blank them. It is created in onCreate and replaced from the saved Bundle on recreation. It
     * becomes null if that Bundle has no entry, and then keys are reported but not remembered.
     */
    private var trackedKeys: HashSet<String>? = null
    /**
     * Created in onCreate; before that putGsonValue hands null JSON to putStoredValue, so nothing
     * is reported.
     */
    private var gson: Gson? = null
    private var paused = false
    private var stopped = false
    /**
     * Holds the dialog from showProgress; showProgress returns early while it is showing, so at
     * most one is on screen.
     */
    private var progressDialog: ProgressDialog? = null
    private var bottomNavigationBar: P24BottomNavigationBar? = null
    private var navigationBarView: NavigationBarView? = null
    private val pendingActions: MutableList<Runnable> =
        Collections.synchronizedList(ArrayList())

    companion object {

    }

    /**
     * Passed to P24BottomNavigationBar.initialize; subclasses override it, and the default is -1.
     */
    protected open fun getNavigationBarId(): Int {
        return -1
    }

    /**
     * Looks up the view with id ViewIds.navBarView and sets it up according to its type; runs from
     * both onStart and onResume. The two type checks are independent, and a view that is neither
     * type, or no view at all, is left alone.
     */
    private fun updateNavigationBars() {
        val view = findViewById<View?>(ViewIds.navBarView)
        if (view is P24BottomNavigationBar) { //NOSONAR
            bottomNavigationBar = view
            view.initialize(getNavigationBarId())
        }
        if (view is NavigationBarView) { //NOSONAR
            navigationBarView = view
            view.setSelectedItem(getSelectedNavigationItem())
        }
    }

    /**
     * Passed to NavigationBarView.setSelectedItem on each start and resume; the default is 1.
     */
    protected open fun getSelectedNavigationItem(): Int {
        return 1
    }

    private fun unwrapFragment(fragment: Fragment?): Any? {
        fragment?.let { return it }
        return null
    }

    abstract fun inflateBinding(inflater: LayoutInflater): B

    private fun ignoreDialogClick(di: DialogInterface, i: Int) {
        //Do nothing
    }

    private fun dismissDialogClick(di: DialogInterface?, i: Int) {
        //Do nothing
    }

    private fun showLogOutMessage() {
        Toast.makeText(this, getString(ResourceIds.loggedOut), Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows, at most once, an alert whose title and message were left in AppPrefs under
     * ALERT_TITLE and ALERT_MESSAGE. It runs on every onStart but does nothing in LauncherActivity
     * or while either value is empty.
     */
    private fun showStoredAlert() {
        val title = AppPrefs.getPreference("ALERT_TITLE", "", String::class.java)
        val message = AppPrefs.getPreference("ALERT_MESSAGE", "", String::class.java)
        if (this !is LauncherActivity && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            // Both values are blanked before the dialog is shown, so the next onStart finds them
            // empty and does not repeat the alert.
            AppPrefs.sharedPreferences.edit().putString("ALERT_TITLE", "")
                .apply()
            AppPrefs.sharedPreferences.edit().putString("ALERT_MESSAGE", "")
                .apply()
            val dialog = AlertDialog.Builder(this, StyleRes.alertDialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("Ok", null)
                .show()
            TouchTargetUtils.resizeToWrapContent(dialog)
        }
    }

    /**
     * onResume passes this to tryLogScreenView; subclasses override it to name their screen.
     */
    open val screen: Screen
        get() = Screen.unspecified

    /**
     * A screen whose analyticsScreenName is exactly "Unspecified" is not tracked; any other name
     * is sent together with the optional pId.
     */
    fun tryLogScreenView(screen: Screen, pId: Int? = null) {
        if (screen.analyticsScreenName != "Unspecified") {
            EventTrackerGroup.instance.trackScreen(screen, pId)
        }
    }

    protected lateinit var binding: B
    protected val isBindingInitialized get() = this::binding.isInitialized

    /**
     * Returns the fragment added under tag, or null when no fragment has that tag.
     */
    protected fun findFragment(tag: String?): Fragment? {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        return unwrapFragment(fragment) as Fragment?
    }

    /**
     * When true, onCreate does not force landscape on large screens.
     */
    protected open fun shouldLockOrientation(): Boolean {
        return false
    }

    /**
     * Nothing is shown once the activity is finishing; the OK button just closes the dialog.
     */
    protected fun showDialogWithResources(titleRes: Int, messageRes: Int) {
        if (!isFinishing) {
            AlertDialog.Builder(this, StyleRes.alertDialog)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(ResourceIds.ok) { di: DialogInterface, i: Int ->
                    ignoreDialogClick(
                        di,
                        i
                    )
                }.create().show()
        }
    }

    /**
     * Same as showDialogWithResources, but it takes ready-made strings for the title and message.
     */
    protected fun showAlert(title: String?, message: String?) {
        if (!isFinishing) {
            AlertDialog.Builder(this, StyleRes.alertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ResourceIds.ok) { di: DialogInterface?, i: Int ->
                    dismissDialogClick(
                        di,
                        i
                    )
                }.create().show()
        }
    }

    /**
     * The caller's listener receives the OK click; nothing is shown once the activity is
     * finishing.
     */
    protected fun showAlertWithListener(
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener
    ) {
        if (!isFinishing) {
            AlertDialog.Builder(this, StyleRes.alertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ResourceIds.ok, listener)
                .create().show()
        }
    }

    fun setAdjustResize() {
        // The window resizes for the soft keyboard, and keyboard visibility is
        // left as is.
        window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
    }

    /**
     * Serialises any to JSON and reports it through putStoredValue. For a null value it returns
     * before reporting, so nothing new is reported for that key.
     */
    fun putGsonValue(
        key: String?,
        any: Any?
    ) {
        if (any == null) return
        val json = gson?.toJson(any)
        putStoredValue(key, json)
    }

    /**
     * Reports data as a custom key on the crash reporter and remembers the key so
     * clearStoredValues can blank it later. Null data still records the key; a null key does
     * neither.
     */
    fun putStoredValue(
        key: String?,
        data: String?
    ) {
        if (data != null && key != null) CrashlyticsReporter.instance2.setCustomKey(key, data)
        if (key != null && trackedKeys != null) trackedKeys!!.add(key)
    }

    /**
     * Runs from onDestroy: each remembered key is reported again with an empty string, then the
     * set is emptied. putStoredValue re-adds the key being iterated, which is already present, so
     * the set does not change size during the loop.
     */
    fun clearStoredValues() {
        if (trackedKeys != null) {
            val it: MutableIterator<String> = trackedKeys!!.iterator()
            while (it.hasNext()) {
                val key: String = it.next()
                putStoredValue(key, "")
            }
            trackedKeys!!.clear()
        }
    }

    /**
     * Called at the start of every onStart; it forces portrait when
     * DeviceInfo.isPrimaryFlagEnabled, the same flag that keeps onCreate from forcing landscape.
     */
    protected open fun onContentReset() {
        if (DeviceInfo.isPrimaryFlagEnabled) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Shows an indeterminate progress dialog that the user cannot cancel. A second call while one
     * is showing is ignored rather than stacking another.
     */
    protected fun showProgress(title: String?, message: String?) {
        if (progressDialog != null && progressDialog!!.isShowing) return
        progressDialog = ProgressDialog.show(
            this,
            title,
            message,
            true,
            false
        )
    }

    /**
     * With no dialog present this only clears the field.
     */
    protected open fun dismissProgress() {
        if (progressDialog != null) progressDialog!!.dismiss()
        progressDialog = null
    }

    /**
     * Adds or replaces a fragment in containerId under the tag fragmentName. It returns early when
     * the activity is finishing, destroyed or has saved its state, because commit() after
     * onSaveInstanceState throws.
     */
    protected fun replaceFragment(
        containerId: Int,
        fragment: Fragment,
        loadType: Int,
        fragmentName: String?,
        animate: Boolean
    ) {
        if (isFinishing || isActivityUnusable) return
        val transaction = supportFragmentManager.beginTransaction()
        // 1 adds the fragment, 2 replaces the container's content
        when (loadType) {
            // loadType 1 adds on top of the container's content, 2 replaces it; any other value
            // commits an empty transaction.
            1 -> transaction.add(containerId, fragment, fragmentName)
            2 -> transaction.replace(
                containerId,
                fragment,
                fragmentName
            )
        }
        // Only when animate is true is the transaction put on the back stack under fragmentName,
        // which popBackStackByName can later unwind.
        if (animate) transaction.addToBackStack(fragmentName)
        transaction.commit()
    }

    /**
     * True after onSaveInstanceState until the next onResume, or once the activity is finishing or
     * destroyed. The JvmName gives the getter a JVM name that does not clash with the function of
     * the same name below.
     */
    @get:JvmName("getActivityUnusable")
    val isActivityUnusable: Boolean
        get() = stateSaved || isFinishing || isDestroyed

    // Callers ask for it in the call form too.
    fun isActivityUnusable(): Boolean = isActivityUnusable

    /**
     * Pops back to and including the back-stack entry named fragmentName.
     */
    protected fun popBackStackByName(fragmentName: String?) {
        val fragmentManager = supportFragmentManager
        fragmentManager.popBackStack(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * On each touch-down, if an EditText has focus and the touch lands outside its visible
     * rectangle, focus is cleared and the soft keyboard is hidden before the event is dispatched.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Get the current focused widget (must be an EditText)
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                // Get the rectangle where the EditText is displayed in the screen
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // If the touch event is outside the EditText, clear focus and
                // hide the keyboard
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // While the activity is unusable, every touch is dropped by returning false. An exception
        // thrown during dispatch is logged, and the touch is then reported as unhandled.
        return if (!isActivityUnusable) {
            try {
                super.dispatchTouchEvent(event)
            } catch (e: Exception) {
                AppLogger.getInstance().logException(e)
                false
            }
        } else false
    }

    /**
     * Asks each attached, visible ViewBindingFragment through allowsScreenTracking. The first one
     * that returns true consumes the back press, and the default back handling runs only if none
     * does.
     */
    override fun onBackPressed() {
        var allowsBack = false
        for (frag in supportFragmentManager.fragments) {
            if (frag is ViewBindingFragment<*> && !frag.isDetached && frag.isVisible) {
                allowsBack = frag.allowsScreenTracking()
                if (allowsBack) break
            }
        }
        if (!allowsBack) {
            super.onBackPressed()
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Created before anything else in onCreate, so putStoredValue and putGsonValue can record
        // values from here on.
        trackedKeys = HashSet()
        gson = Gson()
        // Set before super.onCreate. A smallest width of at least 600 dp qualifies.
        if (!DeviceInfo.isPrimaryFlagEnabled && DeviceInfo.smallestScreenWidthDp >= 600 && !shouldLockOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onCreate(savedInstanceState)
        // binding is assigned here, so any subclass code that reads it must run after this point.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        App.setCurrentActivity(this)
        ServiceConnectionException.dismissDialogIfSafe()
        setAdjustResize()
        // On recreation, the key set saved in onSaveInstanceState replaces the fresh empty one, so
        // keys reported before recreation are still blanked on destroy.
        if (savedInstanceState != null) {
            trackedKeys = savedInstanceState.getSerializable("CRASHLYTICS_VARS") as HashSet<String>?
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        TrackerGroup.instance.trackAppPause(this)
    }

    /**
     * Every reported key is blanked before super.onDestroy runs.
     */
    override fun onDestroy() {
        clearStoredValues()
        while (pendingActions.size > 0) pendingActions.removeAt(0).run()
        Ninja.flush()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // PermissionManager gets the result after the default handling, with this activity as its
        // context.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.instance.onPermissionResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up button goes through onBackPressed, so fragments can intercept it
        // the same way.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val preferenceSettings = PreferenceSettings()
        // Night mode is reapplied from the stored preference on every resume.
        RemoteConfigProvider.obtain().setNightMode(preferenceSettings.darkMode)
        TrackerGroup.instance.trackAppResume(this)
        updateNavigationBars()
        // paused is cleared and stopped and stateSaved copy it, so all three become false and
        // isActivityUnusable can turn false again.
        paused = false
        stopped = paused
        stateSaved = paused
        tryLogScreenView(screen)
    }

    /**
     * Delivered on the main thread while registered, between onStart and onStop. The feedback
     * prompt appears only when the saved searches changed, some notification rule is active and
     * the display type is 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSavedSearchesUpdated(event: SavedSearchChanges) {
        if (!isFinishing) {
            if (event.hasChanges()) {
                if (NotificationRuleManager.getInstance()
                        .isAnyRuleActive(this) && NotificationRuleManager.getInstance()
                        .getDisplayType(this) == 4
                ) {
                    NavigatorProvider.getNavigator().showFeedbackPrompt(this)
                }
            }
        }
    }

    /**
     * No threadMode is given, so EventBus uses its default and calls this on the posting thread.
     */
    @Subscribe
    fun onLogOutEvent(event: UserLoggedOutEvent) {
        showLogOutMessage()
    }

    /**
     * Logs a tagged exception carrying the original message, then shows the ServiceException's own
     * error or a generic dialog typed by ExceptionType. A showing progress dialog is cancelled
     * even when the activity is finishing.
     */
    @Subscribe
    fun onExceptionEvent(event: ThrowableHolder) {
        if (!isFinishing) {
            AppLogger.getInstance().logExceptionWithTag(
                Exception(
                    String.format(
                        "Exception '%s' displayed to user",
                        event.exception.message
                    )
                ), javaClass.name, this
            )
            if (event.exception is ServiceException) { //NOSONAR
                (event.exception as ServiceException?)!!.showError(this)
            } else {
                DialogUtils.showExceptionDialog(this, event.exception.message, ExceptionType.fromThrowable(event.exception))
            }
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
        }
    }

    /**
     * All steps run before super.onStart. The isRegistered check keeps a second registration from
     * happening, since EventBus throws when an already registered subscriber registers again.
     */
    override fun onStart() {
        EventTrackerGroup.instance
        onContentReset()
        App.setCurrentActivity(this)
        updateNavigationBars()
        showStoredAlert()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The running activity's class name is reported on every start.
        putStoredValue("CurrentActivity", this.javaClass.name)
        super.onStart()
    }

    override fun onStop() {
        stopped = true
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * stateSaved is set after super has saved state. The key set is stored under CRASHLYTICS_VARS
     * so onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("CRASHLYTICS_VARS", trackedKeys)
        stateSaved = true
    }
}
