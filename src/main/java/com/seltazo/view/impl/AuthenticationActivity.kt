/*
 * Hosts a series of authentication form fragments in one container and connects them to a
 * LoginViewModel. Fragment and Google sign-in callbacks call view-model actions, and the LiveData
 * observers registered in initViews turn the results into the next form, a dialog, a toast, a
 * progress indicator or finishing the screen. fragmentType and fragmentEmail record which form is
 * shown and survive recreation through the saved-state bundle. continueLogin uses them, or the
 * launch intent's extras, to choose the first form once the view model reports its first load.
 * Listeners are attached on resume and cleared on pause or stop, so callbacks only reach the
 * activity while it is active.
 */
package com.seltazo.view.impl

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.seltazo.core.models.authentication.AuthenticationInputModel
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.KeyboardUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.ToastUtils
import config.AppConfig
import app.ui.binding.FrameRootBinding
import app.events.ForgotPasswordEvent
import app.events.SessionLoggedOutEvent
import viewmodel.ViewModelProviderFactory
import org.greenrobot.eventbus.EventBus
import fragments.SetPasswordFragment
import com.seltazo.view.impl.EmailSignInFragment
import app.ids.ResourceIds
import app.ids.ViewIds
import app.network.PermissionManager
import app.network.PermissionRequest
import app.account2.SavedSearchRepository
import app.signin.GoogleSignInHelper
import app.signin.SignInAccount
import app.viewmodel2.LoginViewModel

/**
 * viewModelProviderFactory is lateinit and has no assignment here, so it must be set before
 * createViewModel runs, or reading it throws UninitializedPropertyAccessException.
 */
open class AuthenticationActivity : BaseViewModelActivity<FrameRootBinding, LoginViewModel>(), AuthBaseFragment.AuthListener, GoogleSignInHelper.SignInListener {

    /** Factory used to create the view model. */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /** Currently displayed authentication fragment. */
    private var currentFragment: AuthBaseFragment<*>? = null

    /** Google sign-in helper used for social authentication. */
    private var socialAuthHelper: GoogleSignInHelper? = null

    /** Cached fragment type rendered across configuration changes. */
    private var fragmentType: Int = 0

    /** Cached email value to apply after the form restores. */
    private var fragmentEmail: String? = null

    /** Whether the screen was opened for an action passed in the launch intent. */
    private var actionHandled: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater): FrameRootBinding {
        return FrameRootBinding.inflate(inflater)
    }

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(LoginViewModel::class.java)
    }

    /**
     * Each observer is bound to this activity's lifecycle, so it receives values only while the
     * activity is at least started. Streams read with it!! must never emit null, or the observer
     * throws a NullPointerException. For the streams passed to handleResource, the lambda is the
     * UI step tied to that stream.
     */
    override fun initViews() {
        // A null password error is skipped. Other message streams pass null on, and their dialog
        // helpers substitute DEFAULT_ERROR_MESSAGE.
        viewModel.getPasswordError().observe(this) {
            if (it != null) {
                showToastMessage(it)
            }
        }
        viewModel.getForgotPasswordError().observe(this) {
            showErrorDialog(it)
        }
        viewModel.getRegisterError().observe(this) {
            showWarningDialog(it)
        }
        viewModel.getAccountLocked().observe(this) {
            showMessageDialog(it)
        }
        // The remembered value opens ResetPasswordFragment and is placed in the model's token
        // field, not the email field (see showTokenFragment).
        viewModel.getRememberedEmail().observe(this) {
            showTokenFragment(it!!)
        }
        viewModel.getSavedEmail().observe(this) {
            showVerificationFragment(it)
        }
        viewModel.getUsername().observe(this) {
            showSignInFragment(it)
        }
        viewModel.getResetMessage().observe(this) {
            showSignInFragment(it)
        }
        viewModel.getSavedUsername().observe(this) {
            showSetPasswordFragment(it)
        }
        // The first-load signal is what starts continueLogin, so no form appears until the view
        // model emits here.
        viewModel.getFirstLoadDone().observe(this) {
            handleResource(it!!) { continueLogin() }
        }
        viewModel.getActivateSuccess().observe(this) {
            handleResource(it!!) { showConnectionToast() }
        }
        viewModel.getLoginSuccess().observe(this) {
            handleResource(it!!) { checkNotificationPermissionAndFinish() }
        }
        viewModel.getLoginNotFound().observe(this) {
            handleResource(it!!) { showInvalidCredentialsDialog() }
        }
        viewModel.getSessionEnded().observe(this) {
            handleResource(it!!) { showAccountDialog() }
        }
        // An empty or null message shows the generic invalid-credentials dialog. Any other text is
        // shown inline, but only on the email sign-in form.
        viewModel.getLoginErrorMessage().observe(this) {
            applySignInMessage(it)
        }
        viewModel.getLoginServiceError().observe(this) {
            handleResource(it!!) { showInvalidRequestDialog() }
        }
        viewModel.getRegisterSuccess().observe(this) {
            handleResource(it!!) { showAlertDialog() }
        }
        viewModel.getForgotPasswordSuccess().observe(this) {
            handleResource(it!!) { showCancelConfirmation() }
        }
        viewModel.getForgotPasswordSent().observe(this) {
            handleResource(it!!) { showExitConfirmation() }
        }
        viewModel.getResetPasswordSuccess().observe(this) {
            handleResource(it!!) { showRetryDialog() }
        }
        // These started streams each show a progress message, and the loading-state stream below
        // dismisses it through hideProgress.
        viewModel.getRequestStarted().observe(this) {
            handleResource(it!!) { showVerificationFailed() }
        }
        viewModel.getRegisterStarted().observe(this) {
            handleResource(it!!) { showVerificationFailed() }
        }
        viewModel.getLoginStarted().observe(this) {
            handleResource(it!!) { showInvalidCredentials() }
        }
        viewModel.getResetPasswordStarted().observe(this) {
            handleResource(it!!) { showAccountDisabled() }
        }
        viewModel.getLoadingState().observe(this) {
            handleResource(it!!) { hideProgress() }
        }
        // Once logout starts, the sign-in form is reopened with whatever email the current form
        // holds. This is how a back press on a non-sign-in form returns to sign-in.
        viewModel.getLogoutStarted().observe(this) {
            handleResource(it!!) { retryWithCurrentEmail() }
        }
    }

    fun hideProgress() {
        super.dismissProgress()
    }

    override fun onFinished() {
    }

    override fun onSignedIn(googleUserDetails: SignInAccount) {
        viewModel.loginWithGoogle(googleUserDetails)
    }

    override fun onSignInError(errorMessage: String) {
        if (TextFormatter.isBlank(errorMessage)) {
            showDialogWithResources(ResourceIds.ERROR_TITLE, ResourceIds.DEFAULT_ERROR_MESSAGE)
        } else {
            showAlert(getString(ResourceIds.ERROR_TITLE), errorMessage)
        }
    }

    /**
     * These listener methods only forward input to the view model. Their outcomes come back
     * through the observers in initViews, not through return values.
     */
    override fun onInputChanged(input: CharSequence?) {
        viewModel.requestPasswordReset(input)
    }

    override fun onTokenPassword(token: String?, password: String?) {
        viewModel.resetPassword(token, password)
    }

    override fun onRetry() {
        viewModel.refreshSavedEmail()
    }

    override fun onPasswordChanged(email: CharSequence?) {
        viewModel.activateUser(email)
    }

    override fun onClose() {
        viewModel.refreshSavedUsername()
    }

    override fun onEmailChanged(email: CharSequence?) {
        viewModel.forgotPassword(email)
    }

    override fun onEmailPasswordSubmitted(email: CharSequence?, password: CharSequence?) {
        viewModel.registerUser(email, password)
    }

    /**
     * Unlike the other callbacks, this one does not reach the view model. It switches straight to
     * RegisterPasswordFragment, carrying the entered email.
     */
    override fun onEmailSubmitted(email: CharSequence?) {
        showEmailFragment(email)
    }

    override fun onContinue() {
        // socialAuthHelper is created in onCreate, so the !! holds for any callback that arrives
        // after creation.
        socialAuthHelper!!.startSignIn(this)
    }

    override fun onCredentialsSubmitted(email: CharSequence?, password: CharSequence?) {
        // The keyboard is hidden before the login request so that it does not cover any dialog or
        // progress shown in response.
        KeyboardUtils.hideKeyboardForActivity(this)
        viewModel.setCredentialsAndAutoLogin(email, password)
    }

    /**
     * On any form other than sign-in (type 0), back calls viewModel.logout instead of leaving, and
     * the logout-started observer then shows the sign-in form. When the screen was opened for an
     * intent action, back always leaves normally.
     */
    override fun onBackPressed() {
        if (fragmentType != 0 && !actionHandled) {
            viewModel.logout()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes that the helper recognises are forwarded. Other results are left to
        // the superclass.
        if (GoogleSignInHelper.isSignInRequest(requestCode)) {
            socialAuthHelper!!.handleActivityResult(requestCode, data)
        }
    }

    /**
     * On recreation, the fragment manager has already restored the shown fragment, so
     * currentFragment is looked up in the container instead of being rebuilt. This keeps
     * continueLogin from stacking a second form on top of it. A fresh start begins at the sign-in
     * type with an empty cached email.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        socialAuthHelper = GoogleSignInHelper(this)
        if (savedInstanceState != null) {
            currentFragment = supportFragmentManager.findFragmentById(ViewIds.FRAGMENT_CONTAINER) as AuthBaseFragment<*>?
            fragmentType = savedInstanceState.getInt("AUTH.FRAGMENT_TYPE")
            fragmentEmail = savedInstanceState.getString("AUTH.FRAGMENT_EMAIL")
        } else {
            fragmentType = 0
            fragmentEmail = ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is treated as a back press and reported as consumed.
        onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Clearing the fragment's listener while paused stops form callbacks from reaching the
        // activity. onResume reattaches it.
        currentFragment?.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // The sign-in helper's listener is set on every resume but cleared only in onStop, so it
        // stays attached while the activity is paused but still visible.
        socialAuthHelper!!.setListener(this)
        currentFragment?.setListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("AUTH.FRAGMENT_TYPE", fragmentType)
        // The email saved is the one currently in the form, not the cached fragmentEmail (used only
        // when no form is shown), so the restored screen shows what the user had typed.
        outState.putString("AUTH.FRAGMENT_EMAIL", currentFragment?.email ?: fragmentEmail)
        // The values are written before calling the superclass, matching the keys that onCreate
        // reads back.
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        socialAuthHelper!!.setListener(null)
    }

    fun showInvalidRequestDialog() {
        showDialogWithResources(ResourceIds.REQUEST_TITLE, ResourceIds.INVALID_REQUEST_MESSAGE)
    }

    fun showInvalidCredentialsDialog() {
        showDialogWithResources(ResourceIds.INVALID_CREDENTIALS_TITLE, ResourceIds.INVALID_CREDENTIALS_MESSAGE)
    }

    fun showAccountDialog() {
        showDialogWithResources(ResourceIds.REQUEST_TITLE, ResourceIds.ACCOUNT_DIALOG_MESSAGE)
    }

    /**
     * Shows a title-less progress message. It stays up until the loading-state observer calls
     * hideProgress.
     */
    private fun showInvalidCredentials() {
        showProgress(null, getString(ResourceIds.INVALID_CREDENTIALS_PROGRESS))
    }

    private fun showAccountDisabled() {
        showProgress(null, getString(ResourceIds.ACCOUNT_DISABLED_PROGRESS))
    }

    private fun showVerificationFailed() {
        showProgress(null, getString(ResourceIds.VERIFICATION_FAILED_PROGRESS))
    }

    /** Handles a token or a forgot-password action passed in the launch intent. */
    private fun handleIntentExtras(): Boolean {
        // The token extra takes precedence over the action extra, and only the exact action
        // "FORGOT" counts. The extras are removed before acting, so a second call on this intent
        // finds nothing. A true result marks the screen as action-driven through actionHandled,
        // which changes how back presses and the confirmation dialogs behave, and tells
        // continueLogin not to choose a form itself.
        val action: String
        val email: String
        val args = intent.extras
        if (args != null) {
            email = args.getString("AUTH.TOKEN", "")
            action = args.getString("AUTH.ACTION", "")
            intent.removeExtra("AUTH.EMAIL")
            intent.removeExtra("AUTH.TOKEN")
            intent.removeExtra("AUTH.ACTION")
            if (!TextFormatter.isBlank(email)) {
                viewModel.rememberEmail(email)
                actionHandled = true
                return true
            }
            if (!TextFormatter.isBlank(action) && action == "FORGOT") {
                viewModel.refreshSavedEmail()
                actionHandled = true
                return true
            }
        }
        return false
    }

    /** Shows the fragment that matches the given fragment type. */
    private fun dispatchFragmentType(type: Int) {
        // Maps a stored type back to its form, using the same numbers that each showX method
        // assigns. Any other value shows nothing. Type 2 passes the cached value as a token, and
        // its !! requires that value to be non-null.
        when (type) {
            0 -> showSignInFragment(fragmentEmail)
            3 -> showVerificationFragment(fragmentEmail)
            4 -> showRegisterFragment(fragmentEmail)
            1 -> showEmailFragment(fragmentEmail)
            5 -> showSetPasswordFragment(fragmentEmail)
            2 -> showTokenFragment(fragmentEmail!!)
        }
    }

    private fun showErrorDialog(message: String?) {
        val title = getString(ResourceIds.ERROR_TITLE)
        val body = message ?: getString(ResourceIds.DEFAULT_ERROR_MESSAGE)
        showAlert(title, body)
    }

    private fun applySignInMessage(message: String?) {
        if (message == null || message.length == 0) {
            showDialogWithResources(ResourceIds.INVALID_CREDENTIALS_TITLE, ResourceIds.INVALID_CREDENTIALS_MESSAGE)
        } else {
            val fragment = currentFragment
            // If the current form is not the email sign-in form, the message is not shown
            // anywhere.
            if (fragment is EmailSignInFragment) {
                fragment.showError(message)
            }
        }
    }

    /**
     * Each showX method records its type in fragmentType. Example: showTokenFragment stores 2, so
     * after recreation dispatchFragmentType(2) calls showTokenFragment again with the cached
     * value.
     */
    private fun showSignInFragment(input: CharSequence?) {
        val model = buildAuthenticationModel(input, null)
        fragmentType = 0
        val fragment = EmailSignInFragment()
        val tag = EmailSignInFragment::class.java.name
        showFragment(fragment, tag, model)
    }

    private fun showEmailFragment(input: CharSequence?) {
        fragmentType = 1
        val model = buildAuthenticationModel(input, null)
        val fragment = RegisterPasswordFragment()
        val tag = RegisterPasswordFragment::class.java.name
        showFragment(fragment, tag, model)
    }

    private fun showTokenFragment(input: CharSequence) {
        fragmentType = 2
        val model = buildAuthenticationModel(null, input)
        val fragment = ResetPasswordFragment()
        val tag = ResetPasswordFragment::class.java.name
        showFragment(fragment, tag, model)
    }

    private fun showVerificationFragment(input: CharSequence?) {
        fragmentType = 3
        val model = buildAuthenticationModel(input, null)
        val fragment = ForgotPasswordFragment()
        val tag = ForgotPasswordFragment::class.java.name
        showFragment(fragment, tag, model)
    }

    private fun showRegisterFragment(input: CharSequence?) {
        fragmentType = 4
        val model = buildAuthenticationModel(input, null)
        val fragment = AuthEmailFragment()
        val tag = AuthEmailFragment::class.java.name
        showFragment(fragment, tag, model)
    }

    private fun showSetPasswordFragment(input: CharSequence?) {
        fragmentType = 5
        val model = buildAuthenticationModel(input, null)
        val fragment = SetPasswordFragment()
        val tag = SetPasswordFragment::class.java.name
        showFragment(fragment, tag, model)
    }

    /**
     * Nothing happens when the activity is finishing or unusable, so a late observer emission
     * cannot commit a transaction. The old fragment's listener is cleared, so only the new form
     * calls back. The listener and preset values are set on the fragment object right after
     * commit(), which runs asynchronously, so they are in place before the fragment is attached.
     * Every caller passes a model built by buildAuthenticationModel, which is never null.
     */
    private fun showFragment(fragment: AuthBaseFragment<*>, tag: String?, model: AuthenticationInputModel?) {
        if (!isFinishing && !isActivityUnusable) {
            if (currentFragment != null) {
                currentFragment!!.setListener(null)
            }
            currentFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(ViewIds.FRAGMENT_CONTAINER, fragment, tag)
            transaction.setTransition(4099)
            transaction.commit()
            fragment.setListener(this)
            if (model != null) {
                fragment.setPresetInputValue(model)
            }
        }
    }

    private fun showRetryDialog() {
        showAlert(getString(ResourceIds.ALERT_TITLE), getString(ResourceIds.RETRY_MESSAGE))
    }

    private fun showExitConfirmation() {
        // The click closes the dialog. Only on an action-driven screen does it also post
        // ForgotPasswordEvent and finish.
        showAlertWithListener(getString(ResourceIds.EXIT_TITLE), getString(ResourceIds.EXIT_MESSAGE), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                if (actionHandled) {
                    EventBus.getDefault().post(ForgotPasswordEvent())
                    finish()
                }
            }
        })
    }

    private fun showCancelConfirmation() {
        // Same rule as the exit confirmation: the event and finish happen only when actionHandled
        // is set.
        showAlertWithListener(getString(ResourceIds.ALERT_TITLE), getString(ResourceIds.CANCEL_MESSAGE), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                if (actionHandled) {
                    EventBus.getDefault().post(ForgotPasswordEvent())
                    finish()
                }
            }
        })
    }

    private fun retryWithCurrentEmail() {
        // currentFragment!! requires a form to be shown when the logout-started stream emits.
        showSignInFragment(currentFragment!!.email)
    }

    /**
     * A non-blank cached email is pushed to the view model first. A fresh start caches an empty
     * string, so nothing is pushed then. A new form is chosen only when none is shown and the
     * intent carried no action. Example: a fresh launch without extras has no fragment, and
     * handleIntentExtras returns false, so dispatchFragmentType(0) opens sign-in.
     */
    fun continueLogin() {
        if (!TextFormatter.isBlank(fragmentEmail)) {
            viewModel.setUsername(fragmentEmail)
        }
        if (currentFragment == null && !handleIntentExtras()) {
            dispatchFragmentType(fragmentType)
        }
    }

    /**
     * The event is posted before finish(), so subscribers hear of it while this activity is still
     * finishing.
     */
    private fun finishWithResult() {
        EventBus.getDefault().post(SessionLoggedOutEvent())
        finish()
    }

    private fun showInfoToast() {
        ToastUtils.showShortToastResource(this, ResourceIds.CONNECTION_TOAST)
    }

    private fun showToastMessage(message: String) {
        ToastUtils.showLongToast(this, message)
    }

    private fun showWarningDialog(message: String?) {
        val title = getString(ResourceIds.WARNING_TITLE)
        val body = message ?: getString(ResourceIds.DEFAULT_ERROR_MESSAGE)
        showAlert(title, body)
    }

    private fun showAlertDialog() {
        showDialogWithResources(ResourceIds.ALERT_DIALOG_TITLE, ResourceIds.ALERT_DIALOG_MESSAGE)
    }

    fun showConnectionToast() {
        showInfoToast()
    }

    /**
     * Filters are loaded and saved searches are synced on every successful login. The screen then
     * finishes at once if the notification prompt is disabled, the device is below API 33 (the
     * level that introduced the POST_NOTIFICATIONS runtime permission), or the permission is
     * already held. Otherwise the user chooses between finishing now and requesting the
     * permission.
     */
    fun checkNotificationPermissionAndFinish() {
        viewModel.loadSearchFilters()
        SavedSearchRepository().syncSavedSearches()
        if (AppConfig.getInstance().isNotificationPromptEnabled()) {
            if (Build.VERSION.SDK_INT < 33 || PermissionManager.instance.hasPermissions(this, arrayOf("android.permission.POST_NOTIFICATIONS"))) {
                finishWithResult()
            } else {
                DialogUtils.showDialogWithCallbacks(
                    this,
                    ResourceIds.PERMISSION_TITLE,
                    ResourceIds.PERMISSION_MESSAGE,
                    ResourceIds.LATER_LABEL,
                    ResourceIds.ENABLE_LABEL,
                    {
                        finishWithResult()
                    },
                    {
                        // The Runnable is the continuation given to checkPermission, so the finish
                        // happens through the permission manager rather than here.
                        PermissionManager.instance.checkPermission(
                            this@AuthenticationActivity,
                            PermissionRequest(arrayOf("android.permission.POST_NOTIFICATIONS"), 100, true),
                            Runnable { finishWithResult() }
                        )
                    }
                )
            }
        } else {
            finishWithResult()
        }
    }

    fun showMessageDialog(message: String?) {
        val title = getString(ResourceIds.ERROR_TITLE)
        val body = message ?: getString(ResourceIds.DEFAULT_ERROR_MESSAGE)
        showAlert(title, body)
    }

    /**
     * Blank input leaves the matching field unset instead of storing it. Example:
     * buildAuthenticationModel(null, "abc") sets only token to "abc", and email keeps its default.
     */
    private fun buildAuthenticationModel(email: CharSequence?, token: CharSequence?): AuthenticationInputModel {
        val model = AuthenticationInputModel()
        if (!TextFormatter.isBlankText(email)) {
            model.email = if (email != null) email.toString() else null
        }
        if (!TextFormatter.isBlankText(token)) {
            model.token = if (token != null) token.toString() else null
        }
        return model
    }

    companion object {
        /**
         * Starts the intent exactly as the caller built it, adding no extras.
         */
        fun launch(context: Context, intent: Intent?) {
            context.startActivity(intent)
        }
    }
}
