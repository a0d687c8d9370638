/*
 * Builds a developer form where a tester picks a service environment, overrides the
 * application-expiry settings, submits a host token, runs integrity checks and triggers test
 * errors. onCreate fills the environment spinner and shows the values the view model already
 * holds. initViews then subscribes to the view model's live data, and each update passes through
 * an apply or observe helper into the form's widgets. Click listeners are attached in onResume and
 * removed in onPause, so the buttons act only while the activity is resumed. Widgets are reached
 * through private FormViewBinding extension properties that look each view up by id on every
 * access.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import com.seltazo.component.view.InputTextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics.Screen
import app.data.NotificationRuleManager
import app.data.WorkExecutor
import app.events.ThrowableHolder
import viewmodel.ViewModelProviderFactory
import app.image.ImageLoader
import app.logging.AppLogger
import app.page.SearchCallbacks
import app.ui.binding.FormViewBinding
import app.viewmodels.IntegrityViewModel
import com.seltazo.core.exceptions.ServiceMaintenanceException
import com.seltazo.core.exceptions.ServiceUnavailableException
import com.seltazo.core.exceptions.ServiceUpgradeRequiredException
import com.seltazo.core.models.ApplicationExpired
import com.seltazo.core.models.authentication.IntegrityResponse
import com.seltazo.core.models.devtools.DevTools
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.core.utilities.NavigatorProvider
import resources.ErrorResource
import resources.Resource
import resources.SuccessResource
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * [DevToolsActivity].
 * This is used to test Non Fatal exception reporting to Firebase
 * It also allows selecting which variant of the service will be used in the app
 *
 * To send a non-fatal to Firebase, raise the non-fatal exception, then restart the app.
 */
@SuppressLint("NonConstantResourceId")
internal class DevToolsActivity : BaseViewModelActivity<FormViewBinding, IntegrityViewModel>(), AdapterView.OnItemSelectedListener {

    /**
     * Read by createViewModel, so it must be injected before the view model is first created;
     * reading an unset lateinit property throws.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * Wall-clock milliseconds set by submitToken and subtracted from the response's endTime in
     * showIntegrityResult; while it is null no time taken is shown.
     */
    private var requestStartTime: Long? = null
    override val screen: Screen
        get() = Screen("DevToolsActivity", "dev_tools")

    /**
     * Last spinner position seen by onItemSelected; saveServiceEnvironment force-unwraps it, so it
     * relies on at least one selection callback having fired.
     */
    private var selectedEnvironment: Int? = null
    private val devTools = DevTools()

    /**
     * Lets the first onItemSelected callback, which comes from the spinner's initial selection
     * rather than the user, pass without prompting a restart.
     */
    private var initialSelection = true

    /**
     * Displays the application expired parameters on the form
     */
    private fun showApplicationExpired() {
        // When the view model has no expiry override, the widgets keep whatever state they already
        // have.
        viewModel.applicationExpired?.let {
            binding.expireCheck.isChecked = it.expire
            binding.osSupportedCheck.isChecked = it.isOsSupported
            binding.daysToExpireInput.setText(it.daysToExpire.toString())
        }
    }

    /**
     * Displays the saved token in the form.
     */
    private fun showSavedToken() {
        // Copied to a local so the getter is read once and the null check smart-casts it; with no
        // saved value the share button's visibility is left unchanged.
        val savedToken = this.savedToken
        if (savedToken != null) {
            binding.savedTokenText.text = savedToken
            binding.shareTokenButton.visibility = View.VISIBLE
        }
    }

    /**
     * Backed by the view model's savedHost, so it is read fresh on each access.
     */
    private val savedToken: String?
        get() = viewModel.savedHost

    /**
     * Displays the server information on the form
     */
    private fun showServerInfo() {
        binding.serverInfoText.text = viewModel.currentHost
    }


    /**
     * Shows the integrity check result
     */
    private fun showIntegrityResult(resource: Resource) {
        // The spinner is shown only for a loading resource and hidden for success, error or any
        // other state.
        if (resource.isLoading) {
            binding.integrityProgress.visibility = View.VISIBLE
        } else {
            binding.integrityProgress.visibility = View.GONE
        }

        if (resource.isSuccess) {
            val integrityResponse = resource.data as IntegrityResponse
            // An error message inside a successful response takes precedence: it is shown and the
            // method returns, leaving the verdict texts and time taken from the previous result in
            // place.
            if (!integrityResponse.errorMessage.isNullOrEmpty()) {
                binding.integrityErrorText.text = integrityResponse.errorMessage
                binding.integrityErrorText.visibility = View.VISIBLE
                return
            }

            // Hides any error left over from an earlier result before the verdicts are drawn.
            binding.integrityErrorText.visibility = View.GONE

            // Each verdict is optional; a missing one leaves that row's previous text and colour
            // untouched, and colorId is resolved through getColor.
            integrityResponse.appIntegrityVerdict?.let {
                // app integrity
                binding.appIntegrityText.text = it.value
                binding.appIntegrityText.setTextColor(getColor(it.colorId))
            }

            integrityResponse.deviceIntegrityVerdict?.let {
                // device integrity
                binding.deviceIntegrityText.text = it.value
                binding.deviceIntegrityText.setTextColor(getColor(it.colorId))
            }

            integrityResponse.userAccountVerdict?.let {
                // user account
                binding.userAccountIntegrityText.text = it.value
                binding.userAccountIntegrityText.setTextColor(getColor(it.colorId))
            }
            // Elapsed time is shown only when both a start time and the response's endTime exist;
            // for example, start 1000 and end 1250 give a diff of 250, which is passed to
            // formatDecimal.
            requestStartTime?.let { start ->
                integrityResponse.endTime?.let { end ->
                    val diff = end - start
                    // time
                    binding.timeTakenText.text = "Time taken: ${TextFormatter.formatDecimal(diff.toDouble())} ms"
                }
            }

        } else if (resource.isError) {
            // Errors are passed to the base class's onError handling rather than drawn on this
            // form.
            super.onError(resource as ErrorResource)
        }
    }

    /**
     * Starts an activity to test integrity
     */
    private fun runIntegrityTest() {
        // Stores the current expiry fields in the view model first, so the integrity screen
        // started next sees them.
        saveApplicationExpired()
        NavigatorProvider.getNavigator().startIntegrityCheck(this)
    }

    /**
     * Causes a crash to test core firebase setup
     */
    private fun testCrash() {
        // Thrown from a click handler on the main thread and not caught here, so the app process
        // terminates.
        throw RuntimeException("This is a crash test")
    }

    /**
     * Posts a service unavailable exception using the event bus
     */
    private fun testServiceUnavailable() {
        // The exception is wrapped in a ThrowableHolder and posted to the default EventBus; the
        // reaction comes from whichever subscriber receives it, not from this activity.
        EventBus.getDefault().post(ThrowableHolder(ServiceUnavailableException(RuntimeException("This is a HTTP 503, service unavailable exception test"))))

    }



    /**
     * Clears the cache
     */
    private fun clearCache() {
        // Images are cleared in the background step (onSearchSucceeded); the toast shows on the
        // main thread (onSearchStarted, from onPostExecute) only once that step did not throw.
        val workExecutor = WorkExecutor()
        workExecutor.execute(object : SearchCallbacks {
            override fun onSearchStarted() {
                ToastUtils.showLongToast(this@DevToolsActivity, "Cache cleared")
            }

            override fun onSearchSucceeded() {
                ImageLoader.clearCache(this@DevToolsActivity)
            }

            // A failure produces no feedback, so the tester sees no toast.
            override fun onSearchFailed() {}
        })
    }

    /**
     * Posts a service maintenance exception using the event bus
     */
    private fun testServiceMaintenance() {
        EventBus.getDefault().post(ThrowableHolder(ServiceMaintenanceException(RuntimeException("This is a HTTP 503, maintenance exception test"))))
    }

    /**
     * Enables the embedded feedback notification
     */
    private fun enableEmbeddedNotification() {
        // The feedback rule comes from the NotificationRuleManager singleton, so forcing it
        // affects that shared instance rather than only this screen.
        val feedBackRule = NotificationRuleManager.getInstance().feedbackRule
        feedBackRule.forceEmbeddedFeedBack()
        ToastUtils.showLongToast(this, "Embedded Notification Enabled")
    }

    /**
     * Clears the current session
     */
    private fun clearSession() {
        viewModel.checkIntegrity()
    }

    /**
     * show the service upgrade dialog
     */
    private fun testUpgradeRequired() {
        saveApplicationExpired()
        // Expiry fields are saved before the error is created with a null cause, and its showError
        // uses this activity as the host.
        ServiceUpgradeRequiredException(null).showError(this)

    }

    /**
     * Logs a non-fatal test exception
     */
    private fun testNonFatalException() {
        // The exception is only logged, not thrown, so the app keeps running; the toast tells the
        // tester a restart is needed for the report to be sent.
        AppLogger.getLogger().logException(Throwable("This is a non-fatal exception test"))
        ToastUtils.showShortToast(this@DevToolsActivity, "Non-fatal exception raised.  Restart app to send report to firebase.")
    }

    /**
     * Shares the saved token
     */
    private fun shareToken() {
        // savedToken may be null, in which case the string formatter inserts the text "null" into
        // the shared message.
        shareText(getString(R.string.share_token_text, savedToken))
    }

    /**
     * Shares the server information
     */
    private fun shareInfo() {
        shareText(getString(R.string.share_info_text, viewModel.currentHost))
    }

    /**
     * Shares the specified text
     */
    private fun shareText(textToShare: String) {
        // The plain-text SEND intent is wrapped in a chooser with a null title, so the system
        // shows its default chooser.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Sets the other host string
     */
    fun setSearchText(searchText: CharSequence) {
        // Called for host-setting updates from the view model; the text is copied as a String into
        // the input.
        binding.otherHostInput.setText(searchText.toString())
    }

    /**
     *Sets the environment spinner selected position
     */
    fun setEnvironment(searchPosition: Int) {
        // A programmatic selection can itself trigger onItemSelected, which pushes the position
        // back to the view model and may prompt a restart once initialSelection is false.
        binding.environmentSpinner.setSelection(searchPosition)
    }

    /**
     * Sets the token
     */
    private fun setToken(accessToken: String?) {
        // Passing null empties the field, which is how clearToken works too.
        binding.tokenInput.setText(accessToken)
    }

    /**
     * Sets the visibility of the search url entry
     */
    fun setSearchVisible(visible: Boolean) {
        binding.otherHostInput.visibility = if (visible) View.VISIBLE else View.GONE
        binding.otherHostLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears the token field
     */
    private fun clearToken() {
        binding.tokenInput.setText(null)
    }

    /**
     * Submits the entered token
     */
    private fun submitToken() {
        // The start time is recorded and the old time text cleared before submitting, so a stale
        // duration never sits beside a new result.
        requestStartTime = System.currentTimeMillis()
        binding.timeTakenText.text = null
        viewModel.submitHost(binding.tokenInput.text)
    }

    /**
     * Makes a call to save the other host settings
     */
    private fun saveServiceEnvironment() {
        // A null text gives a null length; both null and zero block saving and show the
        // required-host toast.
        val length = binding.otherHostInput.text?.length;
        if (length == 0 || length == null) {
            Toast.makeText(this, R.string.other_host_required, Toast.LENGTH_SHORT).show()
        } else {
            viewModel.setOtherSearchHost(binding.otherHostInput.text)
            // Throws if the spinner has never reported a selection, because selectedEnvironment is
            // still null then.
            devTools.persistSearchServiceEnvironment(selectedEnvironment!!)
            // Saving always ends by offering the restart dialog, after the host and environment
            // have been stored.
            restartApp()
        }
    }

    /**
     * Shows the user a dialog to restart the app
     */
    private fun restartApp() {
        DialogUtils.showRetryDialog(this)
    }

    /**
     * Saves the application expired parameters
     */
    private fun saveApplicationExpired() {

        // Text that passes isDigits is parsed, otherwise the value falls back to 0; for example
        // "7" gives 7 and "abc" gives 0.
        val expiryDays = if (TextFormatter.isDigits(binding.daysToExpireInput.text.toString())) {
            binding.daysToExpireInput.text.toString().toInt()
        } else {
            0
        }
        val storeUrl = binding.storeUrlInput.text.toString()

        val expire = binding.expireCheck.isChecked
        // An empty store URL is stored as null rather than as an empty string.
        val appUrl =
                if (storeUrl.isEmpty()) {
                    null
                } else {
                    storeUrl
                }
        val isOsSupported = binding.osSupportedCheck.isChecked
        // The download popup is flagged only when expiry is checked and days is 0: checked with 0
        // gives true, checked with 5 gives false, and unchecked always gives false.
        val shouldShowDownloadPopup = binding.expireCheck.isChecked && expiryDays == 0
        // Arguments are passed in the order expire, store URL, popup flag, days, OS supported.
        viewModel.setApplicationExpired(ApplicationExpired(expire, appUrl, shouldShowDownloadPopup, expiryDays, isOsSupported))
    }

    /**
     * Resets the override data to default login data
     */
    private fun resetForm() {
        // Restores the defaults of not expired, OS supported and empty fields, then clears the
        // view model's override by passing null.
        binding.expireCheck.isChecked = false
        binding.osSupportedCheck.isChecked = true
        binding.daysToExpireInput.setText(null)
        binding.storeUrlInput.setText(null)
        viewModel.setApplicationExpired(null)
    }

    /**
     * Every selection, including the first, updates the view model and selectedEnvironment before
     * the restart check runs.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        viewModel.changeEnvironment(position)
        this.selectedEnvironment = position

        // A restart is offered only after the initial callback, and not for the "other"
        // environment, which instead waits for a host to be entered and saved through
        // saveServiceEnvironment.
        if (!initialSelection && !devTools.isEnvironmentOther(position)) {
            restartApp()
        }

        initialSelection = false
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }

    fun handleRestartAction() {
        // Public so code outside this class can restart through the same navigator path as the
        // restart button.
        NavigatorProvider.getNavigator().restart(this)
    }

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar stuff
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val adapter: ArrayAdapter<CharSequence>

        // A boolean resource decides whether the spinner lists every environment or the shorter
        // set; spinner positions index whichever array is used.
        if (resources.getBoolean(R.bool.show_all_environments))
            adapter = ArrayAdapter.createFromResource(this, R.array.all_environments, android.R.layout.simple_spinner_item)
        else
            adapter = ArrayAdapter.createFromResource(this, R.array.environments, android.R.layout.simple_spinner_item)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // The adapter is set before the listener, and the spinner's first callback is absorbed by
        // initialSelection.
        binding.environmentSpinner.adapter = adapter
        binding.environmentSpinner.onItemSelectedListener = this
        // Shows the view model's current values at once instead of waiting for the live-data
        // observers in initViews.
        showSavedToken()
        showApplicationExpired()
        // The hidden section is collapsed on every creation, and nothing in this class shows it
        // again.
        binding.hiddenSection.visibility = View.GONE
    }

    override fun inflateBinding(inflater: LayoutInflater): FormViewBinding {
        return FormViewBinding.inflate(inflater)
    }

    override fun createViewModel(): IntegrityViewModel {
        // Scoped to this activity through the injected factory, so the same view model instance is
        // returned for this activity's lifetime.
        return ViewModelProvider(this, viewModelProviderFactory).get<IntegrityViewModel>(IntegrityViewModel::class.java)
    }

    /**
     * Listeners are cleared before super.onPause so no click reaches the handlers once the
     * activity is pausing.
     */
    override fun onPause() {
        binding.nonFatalButton.setOnClickListener(null)
        binding.restartButton.setOnClickListener(null)
        binding.embeddedNotificationButton.setOnClickListener(null)
        binding.clearCacheButton.setOnClickListener(null)
        binding.crashButton.setOnClickListener(null)
        binding.shareTokenButton.setOnClickListener(null)
        binding.maintenanceButton.setOnClickListener(null)
        binding.serviceUnavailableButton.setOnClickListener(null)
        binding.otherHostInput.setInputTextListener(null)
        binding.shareInfoButton.setOnClickListener(null)
        binding.saveEnvironmentButton.setOnClickListener(null)
        binding.integrityCheckButton.setOnClickListener(null)
        binding.resetButton.setOnClickListener(null)
        binding.upgradeRequiredButton.setOnClickListener(null)
        binding.clearSessionButton.setOnClickListener(null)
        binding.clearTokenButton.setOnClickListener(null)
        binding.submitTokenButton.setOnClickListener(null)
        super.onPause()
    }

    /**
     * Listeners are re-attached after super.onResume, pairing with their removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        binding.nonFatalButton.setOnClickListener{handleNonFatalClick(it)}
        binding.restartButton.setOnClickListener{handleRestartClick(it)}
        binding.embeddedNotificationButton.setOnClickListener{handleEmbeddedNotificationClick(it)}
        binding.clearCacheButton.setOnClickListener{handleClearCacheClick(it)}
        binding.crashButton.setOnClickListener{handleCrashClick(it)}
        binding.maintenanceButton.setOnClickListener{handleMaintenanceClick(it)}
        binding.serviceUnavailableButton.setOnClickListener{handleUnavailableClick(it)}
        binding.shareTokenButton.setOnClickListener{handleShareTokenClick(it)}
        binding.shareInfoButton.setOnClickListener{handleShareInfoClick(it)}
        binding.saveEnvironmentButton.setOnClickListener{handleSaveEnvironmentClick(it)}
        binding.integrityCheckButton.setOnClickListener{handleIntegrityClick(it)}
        binding.resetButton.setOnClickListener{handleResetClick(it)}
        binding.upgradeRequiredButton.setOnClickListener{handleUpgradeClick(it)}
        binding.clearSessionButton.setOnClickListener{handleSessionClick(it)}
        binding.clearTokenButton.setOnClickListener{handleClearTokenClick(it)}
        binding.submitTokenButton.setOnClickListener{handleSubmitTokenClick(it)}
    }

    private fun handleNonFatalClick(view: View) {
        testNonFatalException()
    }

    private fun handleRestartClick(view: View) {
        handleRestartAction()
    }

    private fun handleEmbeddedNotificationClick(view: View) {
        enableEmbeddedNotification()
    }

    private fun handleClearCacheClick(view: View) {
        clearCache()
    }

    private fun handleCrashClick(view: View) {
        testCrash()
    }

    private fun handleMaintenanceClick(view: View) {
        testServiceMaintenance()
    }

    private fun handleUnavailableClick(view: View) {
        testServiceUnavailable()
    }

    private fun handleShareTokenClick(view: View) {
        shareToken()
    }

    private fun handleShareInfoClick(view: View) {
        shareInfo()
    }

    private fun handleSaveEnvironmentClick(view: View) {
        saveServiceEnvironment()
    }

    private fun handleIntegrityClick(view: View) {
        runIntegrityTest()
    }

    private fun handleResetClick(view: View) {
        resetForm()
    }

    private fun handleUpgradeClick(view: View) {
        testUpgradeRequired()
    }

    private fun handleSessionClick(view: View) {
        clearSession()
    }

    private fun handleClearTokenClick(view: View) {
        clearToken()
    }

    private fun handleSubmitTokenClick(view: View) {
        submitToken()
    }

    /**
     * Initializes View
     */
    override fun initViews() {
        // Each observer casts the emitted value; the SuccessResource casts throw
        // ClassCastException if a different Resource subtype is posted, and results are delivered
        // only while this activity's lifecycle is active.
        this.viewModel.getSearchEnvironmentLiveData().observe(this) { this.applyEnvironmentSelection(it as Int?) }
        this.viewModel.getOtherHostEnabled().observe(this) { this.applySearchVisibility(it as Boolean?) }
        this.viewModel.getHostSetting().observe(this) { this.applySearchText(it as CharSequence?) }
        this.viewModel.getEnvironmentLiveData().observe(this) { this.observeAppIntegrity(it as SuccessResource) }
        this.viewModel.getHostLiveData().observe(this) { this.observeDeviceIntegrity(it as SuccessResource) }
        this.viewModel.getHostResult().observe(this) { this.applyToken(it as String?) }
        this.viewModel.integrityResults.observe(this) { this.applyIntegrityResult(it as Resource?) }
    }

    private fun applyEnvironmentSelection(integer: Int?) {
        if(integer!=null){
            setEnvironment(integer)
        }
    }

    private fun applyToken(token: String?) {
        setToken(token)
    }

    private fun applyIntegrityResult(resource: Resource?) {
        // Force-unwraps, so a null posted to integrityResults throws.
        showIntegrityResult(resource!!)
    }

    private fun applySearchVisibility(visible: Boolean?) {
        if(visible!=null){
            setSearchVisible(visible)
        }
    }

    private fun applySearchText(text: CharSequence?) {
        if (text!=null) {
            setSearchText(text)
        }
    }

    /**
     * The base class's handleResource invokes the callback; the callback ignores the Boolean it
     * receives and simply redraws the saved token.
     */
    private fun observeAppIntegrity(resource: SuccessResource) {
        super.handleResource(resource) { this.applySavedToken(it as Boolean?) }
    }

    private fun applySavedToken(visible: Boolean?) {
        showSavedToken()
    }

    /**
     * As with observeAppIntegrity, the value is ignored and the callback only refreshes the server
     * info text from the view model.
     */
    private fun observeDeviceIntegrity(resource: SuccessResource) {
        super.handleResource(resource) { this.applyServerInfo(it as Boolean?) }
    }

    private fun applyServerInfo(visible: Boolean?) {
        showServerInfo()
    }


}

/**
 * Each property calls findViewById on the binding root on every access, without caching, so
 * repeated reads repeat the lookup.
 */
private val FormViewBinding.expireCheck: CheckBox get() = root.findViewById(R.id.expireCheck)
private val FormViewBinding.osSupportedCheck: CheckBox get() = root.findViewById(R.id.osSupportedCheck)
private val FormViewBinding.daysToExpireInput: InputTextView get() = root.findViewById(R.id.daysToExpireInput)
private val FormViewBinding.storeUrlInput: InputTextView get() = root.findViewById(R.id.storeUrlInput)
private val FormViewBinding.savedTokenText: TextView get() = root.findViewById(R.id.savedTokenText)
private val FormViewBinding.shareTokenButton: Button get() = root.findViewById(R.id.shareTokenButton)
private val FormViewBinding.serverInfoText: TextView get() = root.findViewById(R.id.serverInfoText)
private val FormViewBinding.shareInfoButton: Button get() = root.findViewById(R.id.shareInfoButton)
private val FormViewBinding.integrityProgress: ProgressBar get() = root.findViewById(R.id.integrityProgress)
private val FormViewBinding.integrityErrorText: TextView get() = root.findViewById(R.id.integrityErrorText)
private val FormViewBinding.appIntegrityText: TextView get() = root.findViewById(R.id.appIntegrityText)
private val FormViewBinding.deviceIntegrityText: TextView get() = root.findViewById(R.id.deviceIntegrityText)
private val FormViewBinding.userAccountIntegrityText: TextView get() = root.findViewById(R.id.userAccountIntegrityText)
private val FormViewBinding.timeTakenText: TextView get() = root.findViewById(R.id.timeTakenText)
private val FormViewBinding.environmentSpinner: Spinner get() = root.findViewById(R.id.environmentSpinner)
private val FormViewBinding.otherHostLabel: TextView get() = root.findViewById(R.id.otherHostLabel)
private val FormViewBinding.otherHostInput: InputTextView get() = root.findViewById(R.id.otherHostInput)
private val FormViewBinding.saveEnvironmentButton: Button get() = root.findViewById(R.id.saveEnvironmentButton)
private val FormViewBinding.tokenInput: InputTextView get() = root.findViewById(R.id.tokenInput)
private val FormViewBinding.submitTokenButton: Button get() = root.findViewById(R.id.submitTokenButton)
private val FormViewBinding.clearTokenButton: Button get() = root.findViewById(R.id.clearTokenButton)
private val FormViewBinding.integrityCheckButton: Button get() = root.findViewById(R.id.integrityCheckButton)
private val FormViewBinding.resetButton: Button get() = root.findViewById(R.id.resetButton)
private val FormViewBinding.upgradeRequiredButton: Button get() = root.findViewById(R.id.upgradeRequiredButton)
private val FormViewBinding.clearSessionButton: Button get() = root.findViewById(R.id.clearSessionButton)
private val FormViewBinding.hiddenSection: LinearLayout get() = root.findViewById(R.id.hiddenSection)
private val FormViewBinding.nonFatalButton: Button get() = root.findViewById(R.id.nonFatalButton)
private val FormViewBinding.restartButton: Button get() = root.findViewById(R.id.restartButton)
private val FormViewBinding.embeddedNotificationButton: Button get() = root.findViewById(R.id.embeddedNotificationButton)
private val FormViewBinding.clearCacheButton: Button get() = root.findViewById(R.id.clearCacheButton)
private val FormViewBinding.crashButton: Button get() = root.findViewById(R.id.crashButton)
private val FormViewBinding.maintenanceButton: Button get() = root.findViewById(R.id.maintenanceButton)
private val FormViewBinding.serviceUnavailableButton: Button get() = root.findViewById(R.id.serviceUnavailableButton)
