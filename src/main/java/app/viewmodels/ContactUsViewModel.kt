/*
 * ViewModel for a contact form: after the first load it publishes profile, agent and preference
 * strings from the user repository, and it submits a ContactUs through the search repository on
 * the io scheduler with results observed on the main thread. Each submission gets a
 * SubmitContactObserver, registered with the base class so onCleared reaches it, which maps the
 * response's result type to one of several LiveData states.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.account2.AccountRepository
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.UserRepository
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.observers.BaseObserver
import app.page.AnalyticsTracker
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import com.seltazo.core.models.ContactUs
import com.seltazo.core.models.ContactUsResponse
import resources.SuccessResource

class ContactUsViewModel : BaseViewModel {
    private val schedulerProvider2: SchedulerProvider
    private val searchRepository: SearchRepository
    private val userRepository: UserRepository
    private val analyticsLogger: AnalyticsTracker
    val profileData = MutableLiveData<String?>()
    val agentData = MutableLiveData<String?>()
    val preferencesData = MutableLiveData<String?>()
    val sentState = MutableLiveData<SuccessResource?>()
    val duplicateState = MutableLiveData<SuccessResource?>()
    val loadingState = MutableLiveData<SuccessResource?>()
    val errorState = MutableLiveData<SuccessResource?>()
    val submittedContact = MutableLiveData<ContactUs?>()
    val saveState = MutableLiveData<SuccessResource?>()

    /**
     * Keeps its own copy of the scheduler provider, while super() leaves the base class with its
     * default AppSchedulerProvider instance, so the two can differ.
     */
    constructor(schedulerProvider: SchedulerProvider, searchRepository: SearchRepository, userRepository: UserRepository, analyticsLogger: AnalyticsTracker = EventTrackerGroup.instance) : super() {
        schedulerProvider2 = schedulerProvider
        this.searchRepository = searchRepository
        this.userRepository = userRepository
        this.analyticsLogger = analyticsLogger
    }

    /**
     * The no-argument constructor wires the app-wide scheduler with listing and account
     * repositories.
     */
    constructor() : this(AppSchedulerProvider.getInstance(), ListingRepository(), AccountRepository())

    override fun onFirstLoadDone() {
        profileData.setValue(userRepository.fetchProfile())
        agentData.setValue(userRepository.fetchAgent())
        preferencesData.setValue(userRepository.fetchPreferences())
        super.onFirstLoadDone()
    }

    /**
     * contactUs must be non-null; the !! throws a NullPointerException before any request is
     * built.
     */
    fun submitContactUs(contactUs: ContactUs?) {
        searchRepository.submitContactUs(contactUs!!)
                .subscribeOn(schedulerProvider2.io())
                .observeOn(schedulerProvider2.mainThread())
                .subscribe(createAndAddObserver({ SubmitContactObserver(contactUs) }))
    }

    private inner class SubmitContactObserver(private val contactUs: ContactUs) : BaseObserver(analyticsLogger = analyticsLogger, requestInfo = Screen("ContactUs", "general_contactus")) {
        override fun onStart() {
            super.onStart()
            saveState.setValue(SuccessResource.create())
        }

        /**
         * On failure, loadingState is signalled and the unsent contact is published through
         * submittedContact; no error state is set here.
         */
        override fun handleError(responseError: Throwable) {
            loadingState.setValue(SuccessResource.create())
            submittedContact.setValue(contactUs)
        }

        override fun onPostComplete() {
            loadingState.setValue(SuccessResource.create())
            // A null response or a type other than 0, 1 or 2 sets no result state; for example,
            // type 1 sets only duplicateState.
            val response = result as ContactUsResponse?
            val type = if (response != null) response.contactMessageResultType else null
            // Each known result type has its own state
            if (type == 2) {
                sentState.setValue(SuccessResource.create())
            } else if (type == 1) {
                duplicateState.setValue(SuccessResource.create())
            } else if (type == 0) {
                errorState.setValue(SuccessResource.create())
            }
        }
    }
}
