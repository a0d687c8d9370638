/*
 * Backs a settings screen. onFirstLoadDone fills each LiveData from remote config, the user
 * repository, shared preferences and the session. The other methods forward toggles and refresh
 * actions to repositories. Account deletion runs on the io scheduler, and its observer logs out
 * through AccountViewModel once the call completes.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData

import app.config.RemoteConfigProvider
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.account2.AccountRepository
import app.account2.GeneralRepository
import app.account2.SavedSearchRepository
import app.account2.SearchRepositoryImpl
import app.account2.UserAlertsRepository
import app.account2.UserRepository
import app.session.CredentialsManagerImpl
import app.session.UserSession
import app.account.AccountViewModel
import app.analytics.Screen
import app.observers.BaseObserver

import resources.SuccessResource

class SettingsViewModel(private val generalRepository: GeneralRepository, private val userRepository: UserRepository, private val userAlertsRepository: UserAlertsRepository, private val sharedPreferencesManager: SharedPreferencesManager, private val credentialsManager: UserSession) : BaseViewModel() {
    /**
     * Set from userRepository.isLoggedIn, while loggedInLiveData is set from the session's
     * isLoggedIn; the two can disagree.
     */
    val userLiveData = MutableLiveData<Any>()
    val configLiveData = MutableLiveData<Boolean>()
    val profileLiveData = MutableLiveData<Any>()
    val featureLiveData = MutableLiveData<Boolean>()
    val preferencesLiveData = MutableLiveData<Any>()
    val pendingLiveData = MutableLiveData<Any>()
    val errorStateLiveData = MutableLiveData<SuccessResource>()
    val loggedInLiveData = MutableLiveData<Boolean>()

    /**
     * Builds two separate PreferenceSettings instances: one as the preferences manager and one
     * inside the credentials manager.
     */
    constructor() : this(SearchRepositoryImpl(), AccountRepository(), SavedSearchRepository(), PreferenceSettings(), CredentialsManagerImpl(PreferenceSettings()))

    /**
     * Values are assigned with setValue, so this must run on the main thread; the base
     * onFirstLoadDone is called only after every LiveData is filled.
     */
    override fun onFirstLoadDone() {
        val provider = RemoteConfigProvider
        configLiveData.value = provider.obtain().isAlertNotificationsActive
        featureLiveData.value = provider.obtain().isAllNotificationsActive
        userLiveData.value = userRepository.isLoggedIn()
        profileLiveData.value = userRepository.isRememberMe()
        preferencesLiveData.value = sharedPreferencesManager.getDarkMode()
        errorStateLiveData.value = SuccessResource.create()
        loggedInLiveData.value = credentialsManager.isLoggedIn()
        super.onFirstLoadDone()
    }

    fun refreshGeneralData() {
        generalRepository.clearSearchHistory()
    }

    fun refreshAccount() {
        // Signed-in users refresh their saved searches; everyone else syncs initialization data
        // instead.
        if (credentialsManager.isLoggedIn()) {
            userAlertsRepository.refreshSavedSearches()
        } else {
            generalRepository.syncInitializationData()
        }
    }

    /**
     * Deletes the account on the server (the profile's path, the user repository's deleteAccount);
     * once it is done the user is signed out, as the profile does.
     */
    fun deleteAccount() {
        userRepository.deleteAccount().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { object : BaseObserver(requestInfo = Screen("DeleteAccount", "myproperty24_user_profile_deleted")) {
                override fun onPostComplete() = AccountViewModel.logout()
            } })
    }

    fun refreshAlerts() {
        // Uses a new PreferenceSettings instance rather than the injected
        // sharedPreferencesManager.
        val preferences = PreferenceSettings()
        preferences.clearCalendarAllowed()
    }

    fun setPushEnabled(enabled: Boolean) {
        userRepository.setNotificationsEnabled(enabled)
    }

    fun setEmailEnabled(enabled: Boolean) {
        // The email toggle is stored through the user repository's setRememberMe.
        userRepository.setRememberMe(enabled)
    }

    fun setStoredInteger(integer: Int?) {
        // A null argument throws NullPointerException because of the !! operator.
        sharedPreferencesManager.setDarkMode(integer!!)
    }
}
