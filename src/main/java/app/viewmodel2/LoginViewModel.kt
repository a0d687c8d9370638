/*
 * Backs the sign-in, registration, activation and password-reset flows and exposes their outcomes
 * as LiveData. Each public action copies its inputs onto the shared account object and signals a
 * started holder. It then subscribes to an account request on the io scheduler, with results
 * observed on the main thread. A private callback per request reads the result, sets loadingState
 * and then routes the outcome to a success, message or error holder. Every request reads its
 * inputs from the same account instance, so the setters must run before the call that uses them,
 * and overlapping actions overwrite each other's inputs.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.account.AccountViewModel
import app.account2.DefaultSearchFilterRepository
import app.account2.SearchFilterRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.signin.SignInAccount
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.ActionResult
import com.seltazo.core.models.authentication.AuthenticationResult
import com.seltazo.core.models.authentication.OAuthLoginCredentials
import resources.SuccessResource

class LoginViewModel : BaseViewModel() {

    /**
     * Constructed here, so loadSearchFilters always uses DefaultSearchFilterRepository.
     */
    private val searchFilterRepository: SearchFilterRepository = DefaultSearchFilterRepository()
    /**
     * Holds the server's failure message for both password resets and registrations, since
     * RegisterCallback writes here too.
     */
    private val resetMessage = MutableLiveData<String?>()
    private val forgotPasswordError = MutableLiveData<String?>()
    private val registerError = MutableLiveData<String?>()
    private val passwordError = MutableLiveData<String?>()
    private val accountLocked = MutableLiveData<String?>()
    private val savedEmail = MutableLiveData<String?>()
    private val rememberedEmail = MutableLiveData<String?>()
    private val username = MutableLiveData<String?>()
    private val savedUsername = MutableLiveData<String?>()
    /**
     * The SuccessResource holders carry no outcome data in this class; each is set with
     * SuccessResource.create() only to tell observers that the event happened.
     */
    private val firstLoadDone = MutableLiveData<SuccessResource>()
    private val activateSuccess = MutableLiveData<SuccessResource>()
    private val loginSuccess = MutableLiveData<SuccessResource>()
    private val loginNotFound = MutableLiveData<SuccessResource>()
    private val loginErrorMessage = MutableLiveData<String?>()
    private val loginServiceError = MutableLiveData<SuccessResource>()
    private val sessionEnded = MutableLiveData<SuccessResource>()
    private val registerSuccess = MutableLiveData<SuccessResource>()
    private val forgotPasswordSent = MutableLiveData<SuccessResource>()
    private val forgotPasswordSuccess = MutableLiveData<SuccessResource>()
    private val resetPasswordSuccess = MutableLiveData<SuccessResource>()
    private val loginStarted = MutableLiveData<SuccessResource>()
    private val registerStarted = MutableLiveData<SuccessResource>()
    private val requestStarted = MutableLiveData<SuccessResource>()
    private val resetPasswordStarted = MutableLiveData<SuccessResource>()
    /**
     * Set in every onPostComplete and every handleError defined below, so observers learn that a
     * request ended whether it succeeded or failed.
     */
    private val loadingState = MutableLiveData<SuccessResource>()
    private val logoutStarted = MutableLiveData<SuccessResource>()
    /**
     * Shared request state: public actions store username, email and password here before the
     * request that reads them, and callbacks read the username back from it.
     */
    private val account = AccountViewModel()

    /**
     * Shares its Screen request info with ForgotPasswordAltCallback; this one ends in
     * forgotPasswordSent, the other in forgotPasswordSuccess.
     */
    private inner class ForgotPasswordCallback : BaseObserver(requestInfo = Screen("ForgotPassword", "account_resetpassword")) {
        // Publishes the username currently stored on account, normally the address passed to
        // requestPasswordReset, before signalling that the request was sent.
        override fun onPostComplete() {
            loadingState.setValue(SuccessResource.create())
            username.setValue(account.getUsername()?.toString())
            forgotPasswordSent.setValue(SuccessResource.create())
        }

        // The error itself is not forwarded; a null is posted to forgotPasswordError, and setValue
        // still notifies active observers with it.
        override fun handleError(e: Throwable) {
            loadingState.setValue(SuccessResource.create())
            forgotPasswordError.setValue( null)
        }
    }

    /**
     * Handles checkUsernameAvailable for activateUser; on failure it reuses passwordError, with a
     * null value as the signal.
     */
    private inner class ActivateUserCallback : BaseObserver(requestInfo = Screen("ActivateUser", "account_activateaccount")) {
        override fun onPostComplete() {
            loadingState.setValue(SuccessResource.create())
            username.setValue(account.getUsername()?.toString())
            activateSuccess.setValue(SuccessResource.create())
        }

        override fun handleError(e: Throwable) {
            loadingState.setValue(SuccessResource.create())
            passwordError.setValue( null)
        }
    }

    private inner class ForgotPasswordAltCallback : BaseObserver(requestInfo = Screen("ForgotPassword", "account_resetpassword")) {
        override fun onPostComplete() {
            loadingState.setValue(SuccessResource.create())
            username.setValue(account.getUsername()?.toString())
            forgotPasswordSuccess.setValue(SuccessResource.create())
        }

        override fun handleError(e: Throwable) {
            loadingState.setValue(SuccessResource.create())
            forgotPasswordError.setValue( null)
        }
    }

    /**
     * ActionResult.success decides the outcome: true publishes the username and
     * resetPasswordSuccess, and false forwards the server message to resetMessage. A thrown error
     * is reported as loginServiceError.
     */
    private inner class ResetPasswordCallback : BaseObserver(requestInfo = Screen("ResetPassword", "account_resetpassword")) {
        override fun onPostComplete() {
            loadingState.setValue(SuccessResource.create())
            if ((result as ActionResult?)?.success!!) {
                username.setValue(account.getUsername()?.toString())
                resetPasswordSuccess.setValue(SuccessResource.create())
            } else {
                resetMessage.setValue( (result as ActionResult?)?.message!! )
            }
        }

        override fun handleError(e: Throwable) {
            loadingState.setValue(SuccessResource.create())
            loginServiceError.setValue(SuccessResource.create())
        }
    }

    /**
     * Uses the same success and message split as ResetPasswordCallback, so a failed registration's
     * message also lands in resetMessage, while a thrown error posts null to registerError.
     */
    private inner class RegisterCallback : BaseObserver(requestInfo = Screen("RegisterPassword", "account_signup")) {
        override fun onPostComplete() {
            loadingState.setValue(SuccessResource.create())
            if ((result as ActionResult?)?.success!!) {
                username.setValue(account.getUsername()?.toString())
                registerSuccess.setValue(SuccessResource.create())
            } else {
                resetMessage.setValue( (result as ActionResult?)?.message!!)
            }
        }

        override fun handleError(e: Throwable) {
            loadingState.setValue(SuccessResource.create())
            registerError.setValue( null)
        }
    }

    /**
     * Has no handleError override, so request errors get only BaseObserver's own handling.
     */
    private inner class LoginCallback : BaseObserver(false, requestInfo = Screen("SignInEmail", "account_login")) {
        override fun onPostComplete() {
            loadingState.setValue(SuccessResource.create())
            // A null result sets only loadingState and leaves every outcome holder untouched.
            if (result != null) {
                val resultType = (result as AuthenticationResult?)?.resultType
                // Maps resultType to exactly one holder: 0 to loginSuccess, 1 to loginNotFound, 2
                // to accountLocked (with the stored username), 3 to loginServiceError, 4 to
                // passwordError and 5 to loginErrorMessage (both with the result message), and 99
                // to sessionEnded. Any other value, for example 7, falls through every branch and
                // signals nothing beyond loadingState.
                if (resultType == 0) {
                    loginSuccess.setValue(SuccessResource.create())
                } else if (resultType == 5) {
                    loginErrorMessage.setValue( (result as AuthenticationResult?)?.message)
                } else if (resultType == 1) {
                    loginNotFound.setValue(SuccessResource.create())
                } else if (resultType == 2) {
                    accountLocked.setValue(account.getUsername()?.toString())
                } else if (resultType == 3) {
                    loginServiceError.setValue(SuccessResource.create())
                } else if (resultType == 99) {
                    sessionEnded.setValue(SuccessResource.create())
                } else if (resultType == 4) {
                    passwordError.setValue( (result as AuthenticationResult?)?.message )
                }
            }
        }
    }

    /**
     * These getters return the mutable holders themselves, so all observers of an outcome share
     * one instance, and a caller can also set values directly.
     */
    fun getUsername(): MutableLiveData<String?> {
        return username
    }

    fun getSavedUsername(): MutableLiveData<String?> {
        return savedUsername
    }

    fun getSavedEmail(): MutableLiveData<String?> {
        return savedEmail
    }

    fun getResetMessage(): MutableLiveData<String?> {
        return resetMessage
    }

    fun getLoginErrorMessage(): MutableLiveData<String?> {
        return loginErrorMessage
    }

    fun getRememberedEmail(): MutableLiveData<String?> {
        return rememberedEmail
    }

    fun getLoginStarted(): MutableLiveData<SuccessResource> {
        return loginStarted
    }

    fun getResetPasswordStarted(): MutableLiveData<SuccessResource> {
        return resetPasswordStarted
    }

    fun getRegisterStarted(): MutableLiveData<SuccessResource> {
        return registerStarted
    }

    fun getLogoutStarted(): MutableLiveData<SuccessResource> {
        return logoutStarted
    }

    fun getRequestStarted(): MutableLiveData<SuccessResource> {
        return requestStarted
    }

    fun getLoadingState(): MutableLiveData<SuccessResource> {
        return loadingState
    }

    fun getLoginSuccess(): MutableLiveData<SuccessResource> {
        return loginSuccess
    }

    fun getLoginNotFound(): MutableLiveData<SuccessResource> {
        return loginNotFound
    }

    fun getAccountLocked(): MutableLiveData<String?> {
        return accountLocked
    }

    fun getLoginServiceError(): MutableLiveData<SuccessResource> {
        return loginServiceError
    }

    fun getRegisterSuccess(): MutableLiveData<SuccessResource> {
        return registerSuccess
    }

    fun getForgotPasswordSuccess(): MutableLiveData<SuccessResource> {
        return forgotPasswordSuccess
    }

    fun getForgotPasswordSent(): MutableLiveData<SuccessResource> {
        return forgotPasswordSent
    }

    fun getResetPasswordSuccess(): MutableLiveData<SuccessResource> {
        return resetPasswordSuccess
    }

    fun getPasswordError(): MutableLiveData<String?> {
        return passwordError
    }

    fun getForgotPasswordError(): MutableLiveData<String?> {
        return forgotPasswordError
    }

    fun getRegisterError(): MutableLiveData<String?> {
        return registerError
    }

    fun getActivateSuccess(): MutableLiveData<SuccessResource> {
        return activateSuccess
    }

    fun getFirstLoadDone(): MutableLiveData<SuccessResource> {
        return firstLoadDone
    }

    fun getSessionEnded(): MutableLiveData<SuccessResource> {
        return sessionEnded
    }

    /**
     * Signals loginStarted before subscribing, so observers see the start before any result.
     * observeOn(mainThread) matters because the callbacks call setValue, which LiveData allows
     * only on the main thread.
     */
    private fun autoLogin() {
        loginStarted.setValue(SuccessResource.create())

        account.loginAsync(true).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { LoginCallback() })
    }

    /**
     * Uses the same pipeline as autoLogin, so OAuth results go through the same resultType mapping
     * in LoginCallback.
     */
    private fun oauthLogin(oAuthLoginCredentials: OAuthLoginCredentials) {
        loginStarted.setValue(SuccessResource.create())

        account.loginOAuth(oAuthLoginCredentials, true).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { LoginCallback() })
    }

    /**
     * A null email leaves the account untouched, but rememberedEmail is still republished with
     * whatever email the account already holds.
     */
    fun rememberEmail(email: String?) {
        if (email != null) {
            account.setEmail(email)
            account.setRememberMe(true)
        }
        rememberedEmail.setValue(account.getEmail()?.toString())
    }

    /**
     * Only the Google ID token is taken from the sign-in account; the login then follows the OAuth
     * path.
     */
    fun loginWithGoogle(googleUserDetails : SignInAccount) {
        oauthLogin(OAuthLoginCredentials(1, googleUserDetails.idToken))
    }

    /**
     * Reads from account synchronously; no request is made.
     */
    fun refreshSavedUsername() {
        savedUsername.setValue(account.getUsername()?.toString())
    }

    fun refreshSavedEmail() {
        savedEmail.setValue(account.getUsername()?.toString())
    }

    fun setUsername(newUsername: String?) {
        account.setUsername(newUsername)
    }

    /**
     * The email is stored as the account username before checkUsernameAvailable, which takes no
     * arguments. A null email becomes the text "null" through Kotlin's toString.
     */
    fun activateUser(email: CharSequence?) {
        requestStarted.setValue(SuccessResource.create())

        account.setUsername(email.toString())

        account.checkUsernameAvailable().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { ActivateUserCallback() })
    }

    fun resetPassword(email: String?, password: String?) {
        resetPasswordStarted.setValue(SuccessResource.create())

        // checkCredentials() takes no arguments, so password and email must be set on the account
        // before it is called.
        account.setPassword(password)
        account.setEmail(email)

        account.checkCredentials().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { ResetPasswordCallback() })
    }

    /**
     * Posts firstLoadDone before delegating to BaseViewModel's own handling.
     */
    override fun onFirstLoadDone() {
        firstLoadDone.setValue(SuccessResource.create())

        super.onFirstLoadDone()
    }

    /**
     * Only clears rememberMe and signals logoutStarted; it sends no request and leaves the
     * username and email on account.
     */
    fun logout() {
        account.setRememberMe(false)
        logoutStarted.setValue(SuccessResource.create())
    }

    fun forgotPassword(email: CharSequence?) {
        requestStarted.setValue(SuccessResource.create())
        // forgotPassword and requestPasswordReset send the same resetPassword() request. They
        // differ only in callback, and so in outcome holder.
        account.setUsername(email.toString())
        account.resetPassword().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { ForgotPasswordAltCallback() })
    }

    /**
     * Ends in forgotPasswordSent through ForgotPasswordCallback, whereas forgotPassword ends in
     * forgotPasswordSuccess.
     */
    fun requestPasswordReset(email: CharSequence?) {
        requestStarted.setValue(SuccessResource.create())
        account.setUsername(email.toString())
        account.resetPassword().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { ForgotPasswordCallback() })
    }

    /**
     * Username and password go on account first because register() takes no arguments; on success
     * RegisterCallback publishes the stored username.
     */
    fun registerUser(username: CharSequence?, password: CharSequence?) {
        registerStarted.setValue(SuccessResource.create())

        account.setUsername(username)
        account.setPassword(password)

        account.register().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { RegisterCallback() })
    }

    /**
     * loginAsync receives only a flag, so the credentials are placed on account before autoLogin
     * runs.
     */
    fun setCredentialsAndAutoLogin(username: CharSequence?, password: CharSequence?) {
        account.setUsername(username)
        account.setPassword(password)

        autoLogin()
    }

    /**
     * Uses a plain BaseObserver, so no holder in this view model changes when the filters load or
     * fail.
     */
    fun loadSearchFilters() {
        searchFilterRepository.loadFilters().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { BaseObserver() })
    }

}
