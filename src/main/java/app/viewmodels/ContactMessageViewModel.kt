/*
 * Sends a contact message about a listing or a development and reports the outcome through two
 * LiveData streams. Each send first saves the sender's name, e-mail and mobile number in the user
 * repository. It then calls searchRepository.sendListingMessage, running the request on the io
 * scheduler and delivering on the main thread to a ContactMessageCallback passed to subscribe
 * through createAndAddObserver. The callback publishes a SuccessResource on error or the
 * ContactMessageResult on completion. For a result of type 0 it also attaches a single GA4 event
 * and hands the result to EventTrackerGroup.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltazo.core.models.analytics.GoogleAnalyticsV4Event
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ContactMessageResult
import com.seltazo.core.models.listing.ListingContactMessage
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.UserRepository
import app.account2.UserRepositoryImpl
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.observers.RequestInfoResourceObserver
import resources.SuccessResource
import app.session.CredentialsManagerImpl
import app.session.UserSession

class ContactMessageViewModel : BaseViewModel {
    /**
     * Only ContactMessageCallback writes these two streams; callers get them as read-only LiveData
     * through the getters below.
     */
    private val successMessages = MutableLiveData<ContactMessageResult>()
    private val failureMessages = MutableLiveData<SuccessResource>()

    private val searchRepository: SearchRepository
    private val userRepository: UserRepository
    private val credentialsManager: UserSession

    fun getSuccessMessages(): LiveData<ContactMessageResult> {
        return successMessages
    }

    fun getFailureMessages(): LiveData<SuccessResource> {
        return failureMessages
    }

    /**
     * When logged in, the e-mail is the session credentials' user name and is null if there are none.
     * Otherwise it falls back to the e-mail stored in the repository.
     */
    val username: String?
        get() {
            if (this.isLoggedIn) return credentialsManager.credentials?.username

            return userRepository.getAccessToken()
        }

    /**
     * Delegates to userRepository.getUserName(); no login check is made here, unlike username.
     */
    val searchToken: String?
        get() = userRepository.getUserName()

    /**
     * Delegates to userRepository.getPhone() regardless of login state.
     */
    val userToken: String?
        get() = userRepository.getPhone()

    private val isLoggedIn: Boolean
        get() = credentialsManager.isLoggedIn

    constructor() : this(
        ListingRepository(),
        UserRepositoryImpl(),
        CredentialsManagerImpl()
    )

    constructor(
        searchRepository: SearchRepository,
        userRepository: UserRepository,
        credentialsManager: UserSession
    ) {
        this.searchRepository = searchRepository
        this.userRepository = userRepository
        this.credentialsManager = credentialsManager
    }

    /**
     * The contact details are saved synchronously before the request is subscribed, so they are
     * stored even if sending later fails.
     */
    fun sendDevelopmentMessage(message: DevelopmentContactMessage, positionOnPageParameter: Map<String, String>) {
        this.userRepository.saveSession(message.name, message.emailAddress, message.mobileNumber)

        // Development messages go through the same sendListingMessage call as listing messages;
        // only the message type held by the callback differs, and that type later picks the
        // analytics event name.
        searchRepository
            .sendListingMessage(message)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { createDevelopmentCallback(positionOnPageParameter, message) })
    }

    fun sendListingMessage(message: ListingContactMessage, positionOnPageParameter: Map<String, String>) {
        this.userRepository.saveSession(message.name, message.emailAddress, message.mobileNumber)

        searchRepository
            .sendListingMessage(message)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { createListingCallback(positionOnPageParameter, message) })
    }

    private fun createListingCallback(
        positionOnPageParameter: Map<String, String>,
        messageToSend: ListingContactMessage
    ): ContactMessageCallback {
        return ContactMessageCallback(positionOnPageParameter, messageToSend)
    }

    private fun createDevelopmentCallback(
        positionOnPageParameter: Map<String, String>,
        messageToSend: DevelopmentContactMessage
    ): ContactMessageCallback {
        return ContactMessageCallback(positionOnPageParameter, messageToSend)
    }

    /**
     * Inner class so it can write the outer view model's LiveData; the same Screen values are used
     * for the request info and for the tracked event.
     */
    private inner class ContactMessageCallback(
        private val analyticsParameters: Map<String, String>,
        private val message: BaseListingMessage
    ) :
        RequestInfoResourceObserver(analyticsParams = analyticsParameters,
            requestInfo = Screen("MessageAgent", "listing_contact_message")) {

        override fun handleError(e: Throwable) {
            // The error itself is not passed on; observers only get a freshly created
            // SuccessResource as a failure signal.
            failureMessages.value = SuccessResource.create()
        }

        override fun onPostComplete() {
            // The result is published before any analytics work, so observers see it even when it
            // is null or its type is not 0.
            successMessages.value = result as ContactMessageResult?

            val ctr = result as ContactMessageResult?
            if (ctr != null && ctr.contactMessageResultType == 0) {
                // Only type 0 results are tracked. The event name defaults to the agent form and
                // becomes the developer form when the message is a DevelopmentContactMessage.
                var event: String = "whatsapp_agent_form_submitted"

                if (message is DevelopmentContactMessage) event = "whatsapp_developer_form_submitted"

                // Any existing GA4 event list is replaced by one event carrying the position
                // parameters; if googleAnalyticsV4 is null the safe call skips that assignment,
                // but the result is still passed to the tracker.
                val iga = result as IGoogleAnalytics
                iga.googleAnalyticsV4?.events =
                    mutableListOf<GoogleAnalyticsV4Event>(GoogleAnalyticsV4Event(event, analyticsParameters))

                val tracker = EventTrackerGroup.instance
                tracker.trackEvent(
                    iga,
                    analyticsParameters,
                    Screen("MessageAgent", "listing_contact_message")
                )
            }
        }
    }
}
