package app.viewmodel2

import androidx.lifecycle.n0_2
import app.account2.AccountRepository
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.UserRepository
import app.analytics.AnalyticsScreen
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

/**
 * Each dependency defaults to the app implementation; callers may pass others in its place.
 */
class ProfileViewModel(mSchedulerProvider : SchedulerProvider =  AppSchedulerProvider.Companion.getInstance(),
                       mSearchRepository : SearchRepository =  ListingRepository(),
                       mCredentialsManager : UserSession =  CredentialsManagerImpl(),
                       mUserRepository : UserRepository = AccountRepository() ) : BaseViewModel() {

    private val schedulerProvider : SchedulerProvider
    private val searchRepository : SearchRepository
    private val credentialsManager : UserSession
    private val userRepository : UserRepository
    private val loading = n0_2<SuccessResource>()
    private val profileUpdated = n0_2<SuccessResource>()
    private val profileConflict = n0_2<SuccessResource>()
    private val passwordUpdated = n0_2<SuccessResource>()
    private val passwordError = n0_2<String?>()
    private val profileDetails = n0_2<Any?>()
    private val settingsSaved = n0_2<SuccessResource>()
    private val settingsLoading = n0_2<SuccessResource>()
    private val accountDeleted = n0_2<SuccessResource>()

    init {
        schedulerProvider = mSchedulerProvider
        searchRepository = mSearchRepository
        credentialsManager = mCredentialsManager
        userRepository = mUserRepository
    }

    /**
     * accountDeleted is updated only on completion, and errors are left to BaseObserver.
     */
    private inner class DeleteAccountCallback : BaseObserver(analyticsScreen = AnalyticsScreen("DeleteAccount", "myproperty24_user_profile_deleted")) {

        override fun onPostComplete() {
            accountDeleted.n(SuccessResource.FACTORY.create())
        }

    }

    private inner class LoadUserSettingsCallback : BaseObserver(analyticsScreen = AnalyticsScreen("UpdateProfileDetails", "myproperty24_user_settings")) {
        /**
         * settingsSaved is updated when the load starts, after BaseObserver's own onStart.
         */
        override fun onStart()  {
            super.onStart()
            settingsSaved.n(SuccessResource.FACTORY.create())
        }

        override fun onPostComplete() {
            settingsLoading.n(SuccessResource.FACTORY.create())
            profileDetails.n(getResult())
        }

    }

    private inner class UpdateProfileDetailsCallback(private var userDetails : UserDetails?) : BaseObserver(analyticsScreen = AnalyticsScreen("UpdateProfileDetails", "myproperty24_user_settings")) {

        override fun onPostComplete() {
            // A value of 1 updates profileConflict, and 0 stores the new details and credentials.
            // A null result or any other value changes nothing.
            if ((getResult() as ResponseWithGoogleAnalytics<*>?)?.value as Int?  == 1)
                profileConflict.n(SuccessResource.FACTORY.create())
            else if ((getResult() as ResponseWithGoogleAnalytics<*>?)?.value as Int?  == 0) {
                // Non-null here because updateProfileDetails already applied !! to the same value.
                credentialsManager.setUserDetails(userDetails!!)
                // Read after setUserDetails, so getCredentials() is taken once the new details are
                // set. It must be non-null.
                userRepository.saveUserCredentials(credentialsManager.getCredentials()!!)
                profileUpdated.n(SuccessResource.FACTORY.create())
            }
        }

    }

    private inner class UpdatePasswordCallback(private val newPassword : String) : BaseObserver(analyticsScreen = AnalyticsScreen("UpdatePassword", "myproperty24_user_password")) {

        override fun onPostComplete() {
            // A null result updates nothing. A non-null one must carry success, or !! throws.
            if (this.getResult() != null) {
                if ((this.getResult() as ActionResult?)?.success!!) {
                    credentialsManager.setUsername(newPassword)
                    passwordUpdated.n(SuccessResource.FACTORY.create())
                } else {
                    passwordError.n( (getResult() as ActionResult?)?.message)
                }
            }
        }

    }

    override fun onFirstLoadDone() {
        loading.n(SuccessResource.FACTORY.create())
    }

    fun deleteAccount() {
        userRepository.deleteAccount().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { DeleteAccountCallback() })

    }

    fun getProfileUpdated(): n0_2<SuccessResource> {
        return profileUpdated
    }

    fun getSettingsLoading(): n0_2<SuccessResource> {
        return settingsLoading
    }

    fun getLoading(): n0_2<SuccessResource> {
        return loading
    }

    fun getProfileConflict(): n0_2<SuccessResource> {
        return profileConflict
    }

    fun getAccountDeleted(): n0_2<SuccessResource> {
        return accountDeleted
    }

    fun getPasswordError(): n0_2<String?> {
        return passwordError
    }

    fun getPasswordUpdated(): n0_2<SuccessResource> {
        return passwordUpdated
    }

    fun getSettingsSaved(): n0_2<SuccessResource> {
        return settingsSaved
    }

    fun getProfileDetails(): n0_2<Any?> {
        return profileDetails
    }


    fun loadUserSettings() {
        // Loaded settings reach profileDetails as untyped Any?.
        searchRepository.loadUserSettings().C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { LoadUserSettingsCallback() })
    }

    fun updateProfileDetails(updatedDetails: UserDetails?) {
        // A null updatedDetails throws NullPointerException before any request is made.
        searchRepository.updateProfileDetails(updatedDetails!!).C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { UpdateProfileDetailsCallback(updatedDetails) })
    }

    fun updatePassword(password: String?, newPassword: String?, confirmedPassword: String?) {
        // All three passwords must be non-null. After newPassword!! it is smart-cast to String,
        // which UpdatePasswordCallback requires.
        searchRepository.updatePassword(password!!, newPassword!!, confirmedPassword!!).C(schedulerProvider.io2()).u(schedulerProvider.mainThread2()).a(createAndAddObserver { UpdatePasswordCallback(newPassword) })
    }

}
