/*
 * Gets access and refresh tokens for the app by making blocking calls on an authentication service
 * and writing the results to shared preferences. getAccessToken chooses one of three paths: a
 * refresh when a refresh token is stored, a credential login taken from the user session holder,
 * or a device login. Every path ends in saveTokens. Network errors are turned into fallback
 * results through onErrorReturn, so blockingFirst hands back a value instead of throwing. One
 * shared instance is built lazily through the companion object.
 */
package app.data

import app.account.AccountViewModel
import app.account2.AuthenticationService
import app.account2.AuthenticationServiceImpl
import app.logging.AppLogger
import app.logging.CrashlyticsReporter
import app.observers.BaseObserver
import com.google.firebase.perf.FirebasePerformance
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.session.CredentialsManagerImpl
import app.session.UserSession
import com.seltazo.App
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.authentication.LoginCredentials
import com.seltazo.core.models.authentication.LoginResult
import com.seltazo.core.models.authentication.AuthenticationResultType
import com.seltazo.core.models.authentication.OAuthLoginCredentials
import com.seltazo.core.models.authentication.TokenResult
import com.seltazo.core.utilities.JWTUtils
import io.reactivex.Observable
import retrofit2.HttpException
import io.reactivex.schedulers.Schedulers

class AuthManager(private val authService: AuthenticationService,
                  private val preferences: SharedPreferencesManager) : AuthenticationManager {

    private val session: UserSession = CredentialsManagerImpl(preferences)

    constructor() : this(AuthenticationServiceImpl(), PreferenceSettings())

    /**
     * Returns the stored jasonWebToken preference as it is, without decoding it.
     */
    override fun getUserId(): String {
        return preferences.jasonWebToken
    }

    override fun requestRefresh(url: String): Observable<*> {
        return authService.requestRefresh(url)
    }

    /**
     * Blocks the calling thread until one of the three paths emits. For example, with refreshJwt
     * empty and the session holder not logged in, the device login runs and its tokens are saved.
     */
    override fun getAccessToken(callingClass: String): String {
        val tokenResult: TokenResult =
                when {
                    hasStoredToken() -> refreshTokens(callingClass)
                    // The token check runs first and fails when credentials is null, so the later
                    // non-null assertions on username and token only run after a present,
                    // non-empty token was seen.
                    UserSessionHolder.getInstance().eventTracker.isLoggedIn() &&
                            !UserSessionHolder.getInstance().eventTracker.credentials?.token.isNullOrEmpty() ->
                                loginWithCredentials(
                                        UserSessionHolder.getInstance().eventTracker.credentials?.username!!,
                                        UserSessionHolder.getInstance().eventTracker.credentials?.token!!)
                                        .tokens
                    else -> loginWithDeviceToken().tokens
                }
        return tokenResult.accessToken
    }

    /**
     * A null credentials object throws here, before the service is called; the email address is
     * sent as the username.
     */
    override fun login(credentials: LoginCredentials?): LoginResult {
        return loginWithCredentials(credentials!!.emailAddress, credentials.password)
    }

    /**
     * Emptying refreshJwt makes hasStoredToken false, so after logout the next getAccessToken logs
     * in instead of refreshing.
     */
    override fun logout() {
        preferences.setJwt("")
        preferences.refreshJwt = ""
    }

    /**
     * saveTokens runs whatever the outcome, so after an error the stored tokens are replaced by
     * those of the fallback result built in toLoginResult.
     */
    override fun loginWithOAuth(credentials: OAuthLoginCredentials?): LoginResult {
        val result = authService.loginWithOAuth(
                credentials!!.oAuthType, preferences.jasonWebToken, credentials.oauthAccessToken)
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    toLoginResult(it)
                }.blockingFirst()
        saveTokens(result.tokens)
        return result
    }

    /**
     * The url is passed on as the label that requestRefreshToken writes into its crash log
     * message.
     */
    private fun refreshTokens(url: String): TokenResult {
        val trace = FirebasePerformance.startTrace("refreshTokenWithIntegrity")
        val tokenResult = requestRefreshToken(url, null)
        // The uid check runs on the new result before saveTokens writes it, while the session
        // still reports its earlier login state.
        clearInvalidSession(tokenResult)
        saveTokens(tokenResult)
        trace.stop()
        return tokenResult
    }

    private fun saveTokens(tokenResult: TokenResult) {
        preferences.setJwt(tokenResult.accessToken)
        preferences.refreshJwt = tokenResult.refreshToken
    }

    private fun clearInvalidSession(tokenResult: TokenResult) {
        // Clears user data only when the session is logged in but JWTUtils finds no uid in the new
        // access token.
        if (session.isLoggedIn() && !JWTUtils.hasUid(tokenResult.accessToken)) {
            CrashlyticsReporter.instance2.logMessage("user data cleared - fixed bug where tokens were cleared but user still logged in.")
            AccountViewModel.clearUserData()
        }
    }

    /**
     * oldAccessToken is sent to the service as given; refreshTokens always passes null.
     */
    private fun requestRefreshToken(callingClass: String, oldAccessToken: String?): TokenResult {
        val trace = FirebasePerformance.startTrace("refreshToken")

        val result = authService.refreshToken(
                preferences.jasonWebToken, preferences.refreshJwt, oldAccessToken)
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    CrashlyticsReporter.instance2.logMessage("refreshToken failed when called from $callingClass")
                    CrashlyticsReporter.instance2.setCustomKey("URL", "refresh-token")
                    BaseObserver().logError(it)
                    // A 401 or 403 clears user data and yields the null token object. Any other
                    // HTTP code, or an error that is not HTTP, yields the tokens already stored.
                    // For example, a 500 returns the current access and refresh values, so the
                    // following saveTokens writes back what was already there.
                    if (it is HttpException) {
                        if (it.code() == 401 || it.code() == 403) {
                            CrashlyticsReporter.instance2.logMessage("refreshToken called with invalid token")
                            AccountViewModel.clearUserData()
                            TokenResult.nullObject()
                        } else {
                            TokenResult(preferences.jasonWebToken, preferences.refreshJwt)
                        }
                    } else {
                        TokenResult(preferences.jasonWebToken, preferences.refreshJwt)
                    }
                }
                .blockingFirst()
        trace.stop()
        return result!!
    }

    /**
     * Maps a failed login to a result with a null first field and the null token object. Only 403
     * sets FORBIDDEN and copies the error body text into the message. A 401 is only logged. Other
     * HTTP codes go to BaseObserver and are logged as well.
     */
    private fun toLoginResult(throwable: Throwable): LoginResult {
        val authResult = LoginResult(null, TokenResult.nullObject(), GoogleAnalyticsV4())
        if (throwable is HttpException) {
            val httpError = throwable
            if (httpError.code() == 401) {
                logError(throwable)
            } else if (httpError.code() == 403) {
                authResult.authenticationResultType = AuthenticationResultType.FORBIDDEN
                val body = httpError.response()
                authResult.message = body?.errorBody()?.string()
            } else {
                BaseObserver().onError(throwable)
                logError(throwable)
            }
        } else {
            logError(throwable)
        }
        return authResult
    }

    /**
     * Only the refresh token is checked; a stored access token alone does not lead to a refresh.
     */
    private fun hasStoredToken(): Boolean {
        return preferences.refreshJwt.isNotEmpty()
    }

    /**
     * For example, a throwable with message "timeout" is logged as "'timeout' error in
     * app.data.AuthManager", under the simple class name as its tag.
     */
    private fun logError(throwable: Throwable) {
        AppLogger.instance.logExceptionWithTag(Exception(String.format(
                "'%s' error in %s", throwable.message, AuthManager::class.java.name), throwable), tag, App.getInstance())
    }

    /**
     * Same pattern as loginWithOAuth: errors become fallback results, and the tokens are saved
     * either way.
     */
    private fun loginWithDeviceToken(): LoginResult {
        val result = authService.loginWithDevice(preferences.jasonWebToken)
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    toLoginResult(it)
                }.blockingFirst()
        saveTokens(result.tokens)
        return result
    }

    private fun loginWithCredentials(username: String, password: String): LoginResult {
        val result = authService.login(username, password, preferences.jasonWebToken)
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    toLoginResult(it)
                }.blockingFirst()
        saveTokens(result.tokens)
        return result
    }

    companion object {

        private val tag = AuthManager::class.java.simpleName
        private val lazyInstance: Lazy<AuthManager> = lazy { createInstance() }

        /**
         * Renaming the getter for the JVM keeps it from clashing with the explicit getInstance
         * function, which has the same JVM signature.
         */
        @get:JvmName("instance")
        val instance: AuthenticationManager
            @Synchronized get() = lazyInstance.value

        // Callers reach it in the call form too.
        fun getInstance(): AuthenticationManager = instance

        private fun createInstance(): AuthManager {
            return AuthManager()
        }
    }
}
