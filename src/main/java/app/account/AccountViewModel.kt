/*
 * Drives password sign-in, OAuth sign-in, registration and password requests for one account
 * screen, and provides a static logout path. The setters store screen input in mutable fields, and
 * the request methods read those fields later, so the setters must run before the call that needs
 * them. loginAsync and loginOAuth wrap blocking authentication calls in Observable.create. Each
 * emits one AuthenticationResult per subscription and then completes. A successful login goes
 * through persistCredentials, which stores the user, updates the session and starts the favourites
 * and saved-search syncs. FavouritesSyncCallback turns locally updated favourites into events.
 */
package app.account

import app.account2.AccountRepository
import app.account2.FavouritesRepository
import app.account2.FavouritesRepositoryImpl
import app.account2.UserRepository
import app.config.RemoteConfigProvider
import app.data.AppSessionObserver
import app.data.AuthManager
import app.data.AuthenticationManager
import app.data.SavedSearchSyncer
import app.events.FavouriteState
import app.events.UserLoggedOutEvent
import app.logging.CrashReporter
import app.logging.CrashlyticsReporter
import app.observers.BaseObserver
import app.page.AlertCleaner
import app.prefs.PreferenceSettings
import app.session.CredentialsManagerImpl
import app.session.UserSession
import app.util.scheduler.AppSchedulerProvider
import com.seltazo.core.models.SyncFavouritesResult
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.authentication.AuthenticationResult
import com.seltazo.core.models.authentication.LoginCredentials
import com.seltazo.core.models.authentication.OAuthLoginCredentials
import com.seltazo.core.models.authentication.UserCredentials
import com.seltazo.core.models.authentication.UserRegistrationDetails
import com.seltazo.core.utilities.SearchManager
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import retrofit2.HttpException

class AccountViewModel {
    /**
     * Wires the concrete repositories and shared singletons; the other constructor takes them as
     * arguments, so callers can supply other implementations.
     */
    constructor() : this(
        CredentialsManagerImpl(), 
        FavouritesRepositoryImpl(), 
        AccountRepository(), 
        SearchManager.getInstance(), 
        CrashlyticsReporter.getInstance(),
        AuthManager.instance
    )
    
    companion object
    {
        // Tears down the signed-in user's local state in a fixed order, ending with the auth
        // manager logout. It uses only shared singletons and fresh repository instances, so it
        // needs no AccountViewModel.
        fun clearUserData() {
            // The stored user is cleared before the session observer logs out.
            AppSessionObserver.instance.eventTracker.clearSession()
            AppSessionObserver.instance.logout()

            PreferenceSettings().clearFavouritesLastSyncDate()

            AccountRepository().clearSession()

            UserFavouriteSummary.deleteAllFavourites()

            AuthManager.instance.logout()
        }
        
        // When the remote flag isFeatureE is on, saved searches are fetched before the user data
        // is cleared, while the session still exists. UserLoggedOutEvent is posted last, so its
        // subscribers run after the local data is gone.
        fun logout() {
            if (RemoteConfigProvider.getInstance().isFeatureE) {
                SavedSearchSyncer.getInstance().fetchSavedSearches()
            }

            clearUserData()

            EventBus.getDefault().post(UserLoggedOutEvent())
        }
    }
    
    /**
     * persistCredentials first compares each logged-in user with this session and then writes that
     * user into it.
     */
    private val credentialsManager: UserSession

    private val favouritesRepository: FavouritesRepository

    private val userRepository: UserRepository

    /**
     * Used only to clear all alert ids when a login matches the stored credentials.
     */
    private val searchCriteriaManager: AlertCleaner

    private val crashReporter: CrashReporter?

    private val authenticationManager: AuthenticationManager

    private var rememberMe: Boolean = false

    private var username: CharSequence? = null

    /**
     * emitLogin and register read this with !!, so both throw NullPointerException while it is
     * unset; checkCredentials sends it through toString instead.
     */
    private var password: CharSequence? = null

    private var email: CharSequence? = null

    constructor(mCredentialsManager: UserSession, mFavouritesRepository: FavouritesRepository, mUserRepository: UserRepository, mSearchCriteriaManager: AlertCleaner, crashReporter: CrashReporter?, authenticationManager: AuthenticationManager) : super()
    {
        this.credentialsManager = mCredentialsManager
        this.favouritesRepository = mFavouritesRepository
        this.userRepository = mUserRepository
        this.searchCriteriaManager = mSearchCriteriaManager
        this.crashReporter = crashReporter
        this.authenticationManager = authenticationManager
        
        // The username starts as the stored user's username, never as the session token.
        username = mCredentialsManager.username
    }
    
    /**
     * Observable.create is cold, so each subscription runs the blocking account-state check and
     * the login again; subscribing twice logs in twice.
     */
    fun loginAsync(syncSearches: Boolean) : Observable<AuthenticationResult> {
    
        return Observable.create<AuthenticationResult>({ emitter -> emitLoginResult(syncSearches, emitter) })
    }
    
    /**
     * Works like loginAsync but skips the account-state check. Passing false for syncFavourites
     * only stops the favourites fetch after a successful login.
     */
    fun loginOAuth(oAuthCredentials: OAuthLoginCredentials, syncSearches: Boolean, syncFavourites: Boolean = true) : Observable<AuthenticationResult> {
    
        return Observable.create<AuthenticationResult>({ emitter -> 
                emitOAuthLogin(oAuthCredentials, syncSearches, syncFavourites, emitter) })
    }

    fun getUsername() : CharSequence? {
        return username 
    }
    
    fun getEmail() : CharSequence? {
        return email 
    }
    
    /**
     * Both fields are dereferenced when register is called, before anything subscribes, so an
     * unset username or password throws at the call site.
     */
    fun register() : Observable<*> {
        return userRepository.register(UserRegistrationDetails(username!!, password!!)) 
    }
    
    /**
     * Throws at the call site if the username is unset.
     */
    fun resetPassword() : Observable<*> {
        return userRepository.resetPassword(username!!.toString()) 
    }
    
    fun checkCredentials() : Observable<*> {
        // Sets a new password with a reset token: the new password goes first and the token (held
        // as the email) second, as submitLogin maps them to PasswordChange(newPassword, token). An
        // unset password or email is sent as the text "null", because Kotlin's toString on null
        // gives that.
        return userRepository.login(password.toString(), email.toString()) 
    }
    
    /**
     * Passes the username text, which is "null" when unset, to refreshSession and returns that
     * Observable unchanged.
     */
    fun checkUsernameAvailable() : Observable<*> {
        return userRepository.refreshSession(username.toString()) 
    }

    fun setRememberMe(value: Boolean) { rememberMe = value }
    
    fun setUsername(value: CharSequence?) { username = value }
    
    fun setPassword(value: CharSequence?) { password = value }
    
    fun setEmail(value: CharSequence?) { email = value }

    // Blocks until the repository reports the account state for the current username.
    private fun authState() : Int {
        return userRepository.fetchProfile(username.toString()).blockingFirst() as Int
    }
    
    /**
     * An account state of 2 emits result code 2 and never calls login; any other state goes on to
     * emitLogin. Exceptions from authState, login or persistCredentials are all mapped by
     * emitHttpError. onComplete sits outside the try, so it runs on both paths.
     */
    private fun emitLoginResult(syncSearches: Boolean, emitter: ObservableEmitter<AuthenticationResult>) {
        try {
            if (authState() == 2)
                emitter.onNext(AuthenticationResult(2))
            else
                emitLogin(emitter, syncSearches)
        } catch (ex: Exception) {
            emitHttpError(emitter, ex)
        }

        emitter.onComplete() 
    }
    
    private fun emitOAuthLogin(oAuthCredentials: OAuthLoginCredentials, syncSearches: Boolean, syncFavourites: Boolean, emitter: ObservableEmitter<AuthenticationResult>) {
        // Every exception, including one thrown by persistCredentials, becomes code 99 with no
        // message; this path does not map HTTP status codes as the password login does.
        try {
            val result = authenticationManager.loginWithOAuth(oAuthCredentials)
            // Success needs non-null credentials and result type 0. Otherwise the type and message
            // are passed on without credentials, so a non-zero type never stores a user.
            if (null != result.userCredentials && result.authenticationResultType == 0) {
                persistCredentials(result.userCredentials!!, syncSearches, syncFavourites)
                emitter.onNext(AuthenticationResult(result.authenticationResultType, result.userCredentials, result.message))
            }
            else
                emitter.onNext(AuthenticationResult(result.authenticationResultType, null, result.message))
        } catch (ex: Exception) {
            emitter.onNext(AuthenticationResult(99))
        }

        emitter.onComplete() 
    }

    // Maps a failed login call to an authentication result code.
    private fun emitHttpError(emitter: ObservableEmitter<AuthenticationResult>, ex: Exception) {
        // For example, HTTP 400 gives code 4 with the raw error body text as the message, or null
        // if there is no body. 401 gives 1, and any other status, such as 500, gives 99. Non-HTTP
        // exceptions also give 99.
        if (ex is HttpException) {
            when (ex.code()){
                400 
                -> {
                    val errorResponse = ex.response()?.errorBody()?.string()
                    emitter.onNext(AuthenticationResult(4, null, errorResponse))
                }
                401 
                -> emitter.onNext(AuthenticationResult(1))
                else
                -> emitter.onNext(AuthenticationResult(99))
            }
        }
        else {
            emitter.onNext(AuthenticationResult(99))
        }
    }
    
    private fun emitLogin(emitter: ObservableEmitter<AuthenticationResult>, syncSearches: Boolean) {
        // An unset username or password throws NullPointerException here. That is not an
        // HttpException, so emitLoginResult's catch turns it into code 99.
        var result = authenticationManager.login(LoginCredentials(username!!.toString(), password!!.toString()))
        if (null != result.userCredentials && result.authenticationResultType == 0) {
            
            persistCredentials(result.userCredentials!!, syncSearches)
            emitter.onNext(AuthenticationResult(result.authenticationResultType, result.userCredentials))
        }
        else
            emitter.onNext(AuthenticationResult(result.authenticationResultType, null, result.message))
    }

    // Stores the logged-in user and starts the follow-up syncs.
    private fun persistCredentials(user: UserCredentials, syncSearches: Boolean, syncFavourites: Boolean = true) {
        
        userRepository.saveUserCredentials(user)
        
        // The check runs before setCredentials, so it compares the new user with the previously
        // stored one; a match clears all alert ids.
        if (credentialsManager.matchesCredentials(user))
            searchCriteriaManager.clearAllAlertIds()

        credentialsManager.setCredentials(user)

        // The fetch runs on the io scheduler and is not waited on, so persistCredentials returns
        // at once; its outcome reaches only FavouritesSyncCallback.
        if (syncFavourites) {
            favouritesRepository
                .fetchFavourites()
                .subscribeOn(AppSchedulerProvider.getInstance().io())
                .subscribe(FavouritesSyncCallback())
        }

        // Saved searches sync only when the caller asked for it and the isFeatureE flag is on;
        // both login paths pass syncSearches through.
        if (syncSearches && RemoteConfigProvider.getInstance().isFeatureE) {
            SavedSearchSyncer.getInstance().syncSavedSearches()
        }
        
        // The crash reporter receives the user id as text.
        crashReporter!!.setUserIdentifier(user.userId.toString())
    }

    /**
     * Observes the favourites fetch that persistCredentials starts, and reads the completed result
     * that BaseObserver holds.
     */
    class FavouritesSyncCallback 
    : BaseObserver() {

        override fun onPostComplete() {
            // Posts nothing when there is no result or no locally updated list. Otherwise it posts
            // one FavouriteState per pair, marked isPending.
            if ((result as SyncFavouritesResult?)?.favouritesUpdatedLocally != null) {
                for (entry in (result as SyncFavouritesResult?)?.favouritesUpdatedLocally!!)
                    EventBus.getDefault().post(FavouriteState(entry.first, null, entry.second, isPending = true))
            }
        }
    }
}
