/*
 * Loads and updates the signed-in user's profile, settings and password, deletes the account, and
 * publishes each outcome through LiveData holders. The repositories, session and scheduler come in
 * through the constructor with defaults, so each can be replaced. Each action subscribes to a
 * repository request on the io scheduler, observes on the main thread, and hands the result to a
 * private callback that sets the matching holder. A successful profile update also writes the new
 * details into the session and saves the session's credentials.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.account2.AccountRepository
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.UserRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.session.CredentialsManagerImpl
import app.session.UserSession
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.ActionResult
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.user.UserDetails
import resources.SuccessResource

class ProfileViewModel(mSchedulerProvider : SchedulerProvider =  AppSchedulerProvider.Companion.getInstance(),
                       mSearchRepository : SearchRepository =  ListingRepository(),
                       mCredentialsManager : UserSession =  CredentialsManagerImpl(),
                       mUserRepository : UserRepository = AccountRepository() ) : BaseViewModel(mSchedulerProvider) {

    private val searchRepository : SearchRepository
    private val credentialsManager : UserSession
    private val userRepository : UserRepository
    private val loadingState = MutableLiveData<SuccessResource>()
    private val profileUpdated = MutableLiveData<SuccessResource>()
    private val profileConflict = MutableLiveData<SuccessResource>()
    private val passwordUpdated = MutableLiveData<SuccessResource>()
    private val passwordError = MutableLiveData<String?>()
    /**
     * Holds the raw settings result untyped, so observers must cast it themselves.
     */
    private val profileDetails = MutableLiveData<Any?>()
    private val settingsSaved = MutableLiveData<SuccessResource>()
    private val settingsLoading = MutableLiveData<SuccessResource>()
    private val accountDeleted = MutableLiveData<SuccessResource>()

    init {
        searchRepository = mSearchRepository
        credentialsManager = mCredentialsManager
        userRepository = mUserRepository
    }

    /**
     * Only completion is handled here; errors get BaseObserver's own handling.
     */
    private inner class DeleteAccountCallback : BaseObserver(requestInfo = Screen("DeleteAccount", "myproperty24_user_profile_deleted")) {

        override fun onPostComplete() {
            accountDeleted.setValue(SuccessResource.create())
        }

    }

    private inner class LoadUserSettingsCallback : BaseObserver(requestInfo = Screen("UpdateProfileDetails", "myproperty24_user_settings")) {
        /**
         * settingsSaved is signalled when the subscription starts, before any settings arrive;
         * super.onStart runs first.
         */
        override fun onStart()  {
            super.onStart()
            settingsSaved.setValue(SuccessResource.create())
        }

        override fun onPostComplete() {
            // settingsLoading is set before profileDetails, so its observers are notified before
            // the data is published.
            settingsLoading.setValue(SuccessResource.create())
            profileDetails.setValue(result)
        }

    }

    /**
     * Keeps the submitted details so that, once the server accepts them, the session can be
     * updated with the same object.
     */
    private inner class UpdateProfileDetailsCallback(private var userDetails : UserDetails?) : BaseObserver(requestInfo = Screen("UpdateProfileDetails", "myproperty24_user_settings")) {

        override fun onPostComplete() {
            // The response value decides the outcome. 1 signals profileConflict. 0 stores the
            // details in the session, saves the session's credentials through userRepository and
            // signals profileUpdated, in that order, so the session is updated before its
            // credentials are read for saving. Null or any other value signals nothing.
            if ((result as ResponseWithGoogleAnalytics<*>?)?.value as Int?  == 1)
                profileConflict.setValue(SuccessResource.create())
            else if ((result as ResponseWithGoogleAnalytics<*>?)?.value as Int?  == 0) {
                credentialsManager.setUserDetails(userDetails!!)
                userRepository.saveUserCredentials(credentialsManager.getCredentials()!!)
                profileUpdated.setValue(SuccessResource.create())
            }
        }

    }

    private inner class UpdatePasswordCallback(private val newPassword : String) : BaseObserver(requestInfo = Screen("UpdatePassword", "myproperty24_user_password")) {

        override fun onPostComplete() {
            // A null result signals nothing; otherwise ActionResult.success selects
            // passwordUpdated, or the server message is forwarded to passwordError.
            if (result != null) {
                if ((result as ActionResult?)?.success!!) {
                    credentialsManager.setUsername(newPassword)
                    passwordUpdated.setValue(SuccessResource.create())
                } else {
                    passwordError.setValue( (result as ActionResult?)?.message)
                }
            }
        }

    }

    /**
     * Signals loadingState once the first load completes.
     */
    override fun onFirstLoadDone() {
        loadingState.setValue(SuccessResource.create())
    }

    fun deleteAccount() {
        userRepository.deleteAccount().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { DeleteAccountCallback() })

    }

    fun getProfileUpdated(): MutableLiveData<SuccessResource> {
        return profileUpdated
    }

    fun getSettingsLoading(): MutableLiveData<SuccessResource> {
        return settingsLoading
    }

    fun getLoadingState(): MutableLiveData<SuccessResource> {
        return loadingState
    }

    fun getProfileConflict(): MutableLiveData<SuccessResource> {
        return profileConflict
    }

    fun getAccountDeleted(): MutableLiveData<SuccessResource> {
        return accountDeleted
    }

    fun getPasswordError(): MutableLiveData<String?> {
        return passwordError
    }

    fun getPasswordUpdated(): MutableLiveData<SuccessResource> {
        return passwordUpdated
    }

    fun getSettingsSaved(): MutableLiveData<SuccessResource> {
        return settingsSaved
    }

    fun getProfileDetails(): MutableLiveData<Any?> {
        return profileDetails
    }


    fun loadUserSettings() {
        searchRepository.loadUserSettings().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { LoadUserSettingsCallback() })
    }

    /**
     * updatedDetails must be non-null; the same object goes to the request and to the callback,
     * which stores it in the session on success.
     */
    fun updateProfileDetails(updatedDetails: UserDetails?) {
        searchRepository.updateUserDetails(updatedDetails!!).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { UpdateProfileDetailsCallback(updatedDetails) })
    }

    /**
     * All three passwords must be non-null; the callback captures newPassword for use after a
     * successful response.
     */
    fun updatePassword(password: String?, newPassword: String?, confirmedPassword: String?) {
        searchRepository.fetchWithKeys(password!!, newPassword!!, confirmedPassword!!).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { UpdatePasswordCallback(newPassword) })
    }

}
