package app.viewmodel2

import androidx.lifecycle.n0_2
import app.account.AccountViewModel
import app.account2.DefaultSearchFilterRepository
import app.account2.SearchFilterRepository
import app.analytics.AnalyticsScreen
import app.observers.BaseObserver
import app.signin.SignInAccount
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.ActionResult
import com.seltazo.core.models.authentication.AuthenticationResult
import com.seltazo.core.models.authentication.OAuthLoginCredentials
import resources.SuccessResource

/**
 * Exposes one holder per login, registration and password outcome through the getters below. Each
 * request updates a started holder first. Its callback updates loading, then at most one outcome.
 */
class LoginViewModel : BaseViewModel() {

    private val searchFilterRepository: SearchFilterRepository = DefaultSearchFilterRepository()
    private val resetMessage = n0_2<String?>()
    private val forgotPasswordError = n0_2<String?>()
    private val registerError = n0_2<String?>()
    private val passwordError = n0_2<String?>()
    private val accountLocked = n0_2<String?>()
    private val savedEmail = n0_2<String?>()
    private val rememberedEmail = n0_2<String?>()
    private val username = n0_2<String?>()
    private val savedUsername = n0_2<String?>()
    private val firstLoadDone = n0_2<SuccessResource>()
    private val activateSuccess = n0_2<SuccessResource>()
    private val loginSuccess = n0_2<SuccessResource>()
    private val loginNotFound = n0_2<SuccessResource>()
    private val loginErrorMessage = n0_2<String?>()
    private val loginServiceError = n0_2<SuccessResource>()
    private val sessionEnded = n0_2<SuccessResource>()
    private val registerSuccess = n0_2<SuccessResource>()
    private val forgotPasswordSent = n0_2<SuccessResource>()
    private val forgotPasswordSuccess = n0_2<SuccessResource>()
    private val resetPasswordSuccess = n0_2<SuccessResource>()
    private val loginStarted = n0_2<SuccessResource>()
    private val registerStarted = n0_2<SuccessResource>()
    private val requestStarted = n0_2<SuccessResource>()
    private val resetPasswordStarted = n0_2<SuccessResource>()
    private val loading = n0_2<SuccessResource>()
    private val logoutStarted = n0_2<SuccessResource>()
    private val schedulerProvider: SchedulerProvider = AppSchedulerProvider.Companion.getInstance()
    private val account = AccountViewModel()

    /**
     * Shares its analytics screen with ForgotPasswordAltCallback. The two differ only in the
     * outcome holder: forgotPasswordSent here, used by requestPasswordReset.
     */
    private inner class ForgotPasswordCallback : BaseObserver(analyticsScreen = AnalyticsScreen("ForgotPassword", "account_resetpassword")) {
        override fun onPostComplete() {
            loading.n(SuccessResource.FACTORY.create())
            username.n(account.getUsername())
            forgotPasswordSent.n(SuccessResource.FACTORY.create())
        }

        // The Throwable is dropped, and forgotPasswordError receives null with no message.
        override fun handleError(e: Throwable) {
            loading.n(SuccessResource.FACTORY.create())
            forgotPasswordError.n( null)
        }
    }

    private inner class ActivateUserCallback : BaseObserver(analyticsScreen = AnalyticsScreen("ActivateUser", "account_activateaccount")) {
        override fun onPostComplete() {
            loading.n(SuccessResource.FACTORY.create())
            username.n(account.getUsername())
            activateSuccess.n(SuccessResource.FACTORY.create())
        }

        /**
         * Errors surface as null on passwordError, the same holder LoginCallback fills for
         * resultType 4.
         */
        override fun handleError(e: Throwable) {
            loading.n(SuccessResource.FACTORY.create())
            passwordError.n( null)
        }
    }

    /**
     * Used by forgotPassword. On completion it updates forgotPasswordSuccess instead of
     * forgotPasswordSent.
     */
    private inner class ForgotPasswordAltCallback : BaseObserver(analyticsScreen = AnalyticsScreen("ForgotPassword", "account_resetpassword")) {
        override fun onPostComplete() {
            loading.n(SuccessResource.FACTORY.create())
            username.n(account.getUsername())
            forgotPasswordSuccess.n(SuccessResource.FACTORY.create())
        }

        override fun handleError(e: Throwable) {
            loading.n(SuccessResource.FACTORY.create())
            forgotPasswordError.n( null)
        }
    }

    private inner class ResetPasswordCallback : BaseObserver(analyticsScreen = AnalyticsScreen("ResetPassword", "account_resetpassword")) {
        override fun onPostComplete() {
            loading.n(SuccessResource.FACTORY.create())
            // Requires a non-null ActionResult with success set, or !! throws NullPointerException
            // inside the callback.
            if ((this.getResult() as ActionResult?)?.success!!) {
                username.n(account.getUsername())
                resetPasswordSuccess.n(SuccessResource.FACTORY.create())
            } else {
                // On failure the message must be non-null, or !! throws.
                resetMessage.n( (this.getResult() as ActionResult?)?.message!! )
            }
        }

        override fun handleError(e: Throwable) {
            loading.n(SuccessResource.FACTORY.create())
            loginServiceError.n(SuccessResource.FACTORY.create())
        }
    }

    private inner class RegisterCallback : BaseObserver(analyticsScreen = AnalyticsScreen("RegisterPassword", "account_signup")) {
        override fun onPostComplete() {
            loading.n(SuccessResource.FACTORY.create())
            if ((this.getResult() as ActionResult?)?.success!!) {
                username.n(account.getUsername())
                registerSuccess.n(SuccessResource.FACTORY.create())
            } else {
                // Registration failures land on resetMessage, which ResetPasswordCallback also
                // uses, so getResetMessage() observers see both.
                resetMessage.n( (this.getResult() as ActionResult?)?.message!!)
            }
        }

        override fun handleError(e: Throwable) {
            loading.n(SuccessResource.FACTORY.create())
            registerError.n( null)
        }
    }

    /**
     * handleError is not overridden, so errors are left to BaseObserver. Only completed results
     * are mapped below.
     */
    private inner class LoginCallback : BaseObserver(false, analyticsScreen = AnalyticsScreen("SignInEmail", "account_login")) {
        override fun onPostComplete() {
            loading.n(SuccessResource.FACTORY.create())
            // A null result updates loading only, and no outcome holder changes.
            if (this.getResult() != null) {
                val resultType = (this.getResult() as AuthenticationResult?)?.resultType
                // resultType mapping: 0 loginSuccess, 5 loginErrorMessage, 1 loginNotFound, 2
                // accountLocked, 3 loginServiceError, 99 sessionEnded, 4 passwordError. Any other
                // value updates no outcome.
                if (resultType == 0) {
                    loginSuccess.n(SuccessResource.FACTORY.create())
                } else if (resultType == 5) {
                    loginErrorMessage.n( (this.getResult() as AuthenticationResult?)?.message)
                } else if (resultType == 1) {
                    loginNotFound.n(SuccessResource.FACTORY.create())
                } else if (resultType == 2) {
                    // accountLocked carries the current username, not a server message.
                    accountLocked.n(account.getUsername())
                } else if (resultType == 3) {
                    loginServiceError.n(SuccessResource.FACTORY.create())
                } else if (resultType == 99) {
                    sessionEnded.n(SuccessResource.FACTORY.create())
                } else if (resultType == 4) {
                    passwordError.n( (this.getResult() as AuthenticationResult?)?.message )
                }
            }
        }
    }

    fun getUsername(): n0_2<String?> {
        return username
    }

    fun getSavedUsername(): n0_2<String?> {
        return savedUsername
    }

    fun getSavedEmail(): n0_2<String?> {
        return savedEmail
    }

    fun getResetMessage(): n0_2<String?> {
        return resetMessage
    }

    fun getLoginErrorMessage(): n0_2<String?> {
        return loginErrorMessage
    }

    fun getRememberedEmail(): n0_2<String?> {
        return rememberedEmail
    }

    fun getLoginStarted(): n0_2<SuccessResource> {
        return loginStarted
    }

    fun getResetPasswordStarted(): n0_2<SuccessResource> {
        return resetPasswordStarted
    }

    fun getRegisterStarted(): n0_2<SuccessResource> {
        return registerStarted
    }

    fun getLogoutStarted(): n0_2<SuccessResource> {
        return logoutStarted
    }

    fun getRequestStarted(): n0_2<SuccessResource> {
        return requestStarted
    }

    fun getLoading(): n0_2<SuccessResource> {
        return loading
    }

    fun getLoginSuccess(): n0_2<SuccessResource> {
        return loginSuccess
    }

    fun getLoginNotFound(): n0_2<SuccessResource> {
        return loginNotFound
    }

    fun getAccountLocked(): n0_2<String?> {
        return accountLocked
    }

    fun getLoginServiceError(): n0_2<SuccessResource> {
        return loginServiceError
    }

    fun getRegisterSuccess(): n0_2<SuccessResource> {
        return registerSuccess
    }

    fun getForgotPasswordSuccess(): n0_2<SuccessResource> {
        return forgotPasswordSuccess
    }

    fun getForgotPasswordSent(): n0_2<SuccessResource> {
        return forgotPasswordSent
    }

    fun getResetPasswordSuccess(): n0_2<SuccessResource> {
        return resetPasswordSuccess
    }

    fun getPasswordError(): n0_2<String?> {
        return passwordError
    }

    fun getForgotPasswordError(): n0_2<String?> {
        return forgotPasswordError
    }

    fun getRegisterError(): n0_2<String?> {
        return registerError
    }

    fun getActivateSuccess(): n0_2<SuccessResource> {
        return activateSuccess
    }

    fun getFirstLoadDone(): n0_2<SuccessResource> {
        return firstLoadDone
    }

    fun getSessionEnded(): n0_2<SuccessResource> {
        return sessionEnded
    }

    private fun autoLogin() {
        // loginStarted is updated before the request chain is built, so it comes ahead of
        // LoginCallback's updates.
        loginStarted.n(SuccessResource.FACTORY.create())

        account.loginAsync(true).C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { LoginCallback() })
    }

    private fun oauthLogin(oAuthLoginCredentials: OAuthLoginCredentials?) {
        loginStarted.n(SuccessResource.FACTORY.create())

        account.loginOAuth(oAuthLoginCredentials, true).C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { LoginCallback() })
    }

    /**
     * A null argument leaves the stored email and remember-me flag unchanged. rememberedEmail is
     * still refreshed from the account.
     */
    fun rememberEmail(str: String?) {
        if (str != null) {
            account.setEmail(str)
            account.setRememberMe(true)
        }
        rememberedEmail.n(account.getEmail()?.toString())
    }

    fun loginWithGoogle(googleUserDetails : SignInAccount) {
        // Google sign-in goes through the same OAuth path and LoginCallback as other logins. Only
        // the ID token comes from googleUserDetails.
        oauthLogin(OAuthLoginCredentials(1, googleUserDetails.idToken))
    }

    fun refreshSavedUsername() {
        savedUsername.n(account.getUsername())
    }

    fun refreshSavedEmail() {
        savedEmail.n(account.getUsername())
    }

    fun setUsername(newUsername: String?) {
        account.setUsername(newUsername)
    }

    fun activateUser(email: CharSequence?) {
        requestStarted.n(SuccessResource.FACTORY.create())

        // A null email becomes the string "null" via toString() and is stored as the username.
        account.setUsername(email.toString())

        account.authenticate().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { ActivateUserCallback() })
    }

    fun resetPassword(email: String?, password: String?) {
        resetPasswordStarted.n(SuccessResource.FACTORY.create())

        // resetPassword() takes no arguments, so password and email must be set on the account
        // before it is called.
        account.setPassword(password)
        account.setEmail(email)

        account.resetPassword().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { ResetPasswordCallback() })
    }

    override fun onFirstLoadDone() {
        // firstLoadDone is updated before the base class handles first load.
        firstLoadDone.n(SuccessResource.FACTORY.create())

        super.onFirstLoadDone()
    }

    fun logout() {
        // Only the remember-me flag is cleared, and no request is made before logoutStarted is
        // updated.
        account.setRememberMe(false)
        logoutStarted.n(SuccessResource.FACTORY.create())
    }

    fun forgotPassword(email: CharSequence?) {
        requestStarted.n(SuccessResource.FACTORY.create())
        // forgotPassword and requestPasswordReset send the same checkCredentials() request. They
        // differ only in callback, and so in outcome holder.
        account.setUsername(email.toString())
        account.checkCredentials().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { ForgotPasswordAltCallback() })
    }

    fun requestPasswordReset(email: CharSequence?) {
        requestStarted.n(SuccessResource.FACTORY.create())
        account.setUsername(email.toString())
        account.checkCredentials().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { ForgotPasswordCallback() })
    }

    fun registerUser(username: CharSequence?, password: CharSequence?) {
        registerStarted.n(SuccessResource.FACTORY.create())

        account.setUsername(username)
        account.setPassword(password)

        account.register().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { RegisterCallback() })
    }

    fun setCredentialsAndAutoLogin(username: CharSequence?, password: CharSequence?) {
        account.setUsername(username)
        account.setPassword(password)

        // autoLogin uses the username and password just stored on the account.
        autoLogin()
    }

    fun loadSearchFilters() {
        // A plain BaseObserver has no analytics screen, and no holder here receives the loaded
        // filters.
        searchFilterRepository.loadFilters().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { BaseObserver() })
    }

}
