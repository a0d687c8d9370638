package app.viewmodels

import androidx.lifecycle.n0_2
import app.account2.AccountRepository
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.UserRepository
import app.analytics.AnalyticsScreen
import app.analytics.EventTrackerGroup
import app.observers.BaseObserver
import app.page.AnalyticsTracker
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import com.seltazo.core.models.ContactUs
import com.seltazo.core.models.ContactUsResponse
import resources.SuccessResource

class ContactUsViewModel : BaseViewModel {
    /**
     * Kept apart because super() gives the base class the default AppSchedulerProvider. The
     * injected provider exists only here.
     */
    private val schedulerProvider2: SchedulerProvider
    private val searchRepository: SearchRepository
    private val userRepository: UserRepository
    private val analyticsLogger: AnalyticsTracker
    val profileData = n0_2<Profile?>()
    val agentData = n0_2<Agent?>()
    val preferencesData = n0_2<Preferences?>()
    val sentState = n0_2<SuccessResource?>()
    val duplicateState = n0_2<SuccessResource?>()
    val loadingState = n0_2<SuccessResource?>()
    val errorState = n0_2<SuccessResource?>()
    val submittedContact = n0_2<ContactUs?>()
    val saveState = n0_2<SuccessResource?>()

    constructor(schedulerProvider: SchedulerProvider, searchRepository: SearchRepository, userRepository: UserRepository, analyticsLogger: AnalyticsTracker = EventTrackerGroup.getInstance()) : super() {
        schedulerProvider2 = schedulerProvider
        this.searchRepository = searchRepository
        this.userRepository = userRepository
        this.analyticsLogger = analyticsLogger
    }

    constructor() : this(AppSchedulerProvider.getInstance(), ListingRepository(), AccountRepository())

    /**
     * These fetches run on the calling thread before isFirstLoad turns false.
     */
    override fun onFirstLoadDone() {
        profileData.n(userRepository.fetchProfile())
        agentData.n(userRepository.fetchAgent())
        preferencesData.n(userRepository.fetchPreferences())
        super.onFirstLoadDone()
    }

    fun submitContactUs(contactUs: ContactUs?) {
        // A null contact throws here, before any request is made.
        searchRepository.sendContactUs(contactUs!!)
                .C(schedulerProvider2.io())
                .u(schedulerProvider2.mainThread())
                .a(createAndAddObserver({ SubmitContactObserver(contactUs) }))
    }

    /**
     * Inner class so it can post to this view model's state holders.
     */
    private inner class SubmitContactObserver(private val contactUs: ContactUs) : BaseObserver(analyticsLogger = analyticsLogger, analyticsScreen = AnalyticsScreen("ContactUs", "general_contactus")) {
        override fun onStart() {
            super.onStart()
            saveState.n(SuccessResource.create())
        }

        /**
         * The error path posts no errorState. It posts loadingState and the contact that was
         * submitted.
         */
        override fun handleError(responseError: Throwable) {
            loadingState.n(SuccessResource.create())
            submittedContact.n(contactUs)
        }

        override fun onPostComplete() {
            // loadingState is posted first, before any result state.
            loadingState.n(SuccessResource.create())
            // With a null result or a type other than 0, 1 or 2, only loadingState is posted.
            val response = result as ContactUsResponse?
            val type = if (response != null) response.contactMessageResultType else null
            // Each known result type has its own state
            if (type == 2) {
                sentState.n(SuccessResource.create())
            } else if (type == 1) {
                duplicateState.n(SuccessResource.create())
            } else if (type == 0) {
                errorState.n(SuccessResource.create())
            }
        }
    }
}
