/*
 * Drives the home screen. After the first load it applies the stored dark mode setting. It then
 * either fetches the user profile to refresh the hero images or reposts the stored hero image URL.
 * Every outcome reaches the screen only through the MutableLiveData fields. checkAppExpiry is
 * called separately and posts at most one expiry signal per call.
 */
package app.search4

import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.logging.AppLogger
import app.observers.BaseObserver
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.util.scheduler.AppSchedulerProvider
import app.viewmodels.BaseViewModel
import app.config.RemoteConfigProvider
import com.seltazo.core.models.ApplicationExpired
import com.seltazo.core.utilities.ExpiryChecker
import resources.Resource
import resources.SuccessResource

class HomeViewModel(private val mSharedPrefManager: SharedPreferencesManager, private val searchRepository: SearchRepository) : BaseViewModel() {

    /**
     * The no-argument constructor wires in the default preference store and listing repository.
     */
    constructor() : this(PreferenceSettings(), ListingRepository())

    val expiryDays : MutableLiveData<Int> = MutableLiveData()
    val expiryMessage : MutableLiveData<Resource> = MutableLiveData()
    val osUnsupportedState : MutableLiveData<Resource> = MutableLiveData()
    val expiredState : MutableLiveData<Resource> = MutableLiveData()
    val savedListState : MutableLiveData<String> = MutableLiveData()

    override fun onFirstLoadDone() {
        super.onFirstLoadDone()

        RemoteConfigProvider.obtain().setNightMode(mSharedPrefManager.darkMode)

        // The profile fetch runs on the io scheduler and is observed on the main thread, where
        // SavedListTask saves the images and posts the URL.
        if(mSharedPrefManager.consumeHeroRefresh()){
            searchRepository.fetchUserProfile()
                .subscribeOn(AppSchedulerProvider.getInstance().io())
                .observeOn(AppSchedulerProvider.getInstance().mainThread())
                .subscribe(createAndAddObserver { SavedListTask() })
        }else{
            savedListState.setValue(mSharedPrefManager.heroImageUrl)
        }
    }

    fun checkAppExpiry(){
        ExpiryChecker.getInstance().expiredApplication?.let {
            if(it.isExpired)
                expiredState.setValue(SuccessResource.create())
            else
                checkExpiration(it)

        }
    }

    private inner class SavedListTask : BaseObserver() {

        override fun onPostComplete() {
            result?.let {
                // The result is treated as a list of image URLs. A null result leaves
                // savedListState untouched, and so does an error, which is only logged.
                mSharedPrefManager.saveHeroImages(it as List<String>)
                savedListState.setValue(mSharedPrefManager.heroImageUrl)
            }
        }

        override fun handleError(e: Throwable) {
            AppLogger.instance.logException(e)
        }
    }

    private fun checkExpiration(expiredApp : ApplicationExpired){
        // First check if the operating system is supported.
        if(!expiredApp.isOsSupported)
            osUnsupportedState.setValue(SuccessResource.create())
        else{
            // When expire is false nothing is posted. The first expiring call shows the message
            // and sets the flag, so every later call falls through to checkExpiryDays instead.
            if(expiredApp.expire){
                // Then check if the application has expired.
                if(!mSharedPrefManager.isAppUpgradePopupShown){
                    expiryMessage.setValue(Resource.success(expiredApp.daysToExpire))
                    // Make sure the dialog is shown only once.
                    mSharedPrefManager.setAppUpgradePopupShown(true)
                }else
                    checkExpiryDays(expiredApp)
            }
        }
    }

    private fun checkExpiryDays(expiredApp : ApplicationExpired){
        // The day count is posted only while the embedded upgrade prompt is not marked as shown.
        if(!mSharedPrefManager.isEmbedUpgradeShown)
            expiryDays.setValue(expiredApp.daysToExpire)
    }
}
