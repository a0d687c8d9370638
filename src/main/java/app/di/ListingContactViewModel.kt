/*
 * Sends a contact message for a listing in the background and reports the outcome to observers on
 * the main thread. sendContactMessage starts the repository request on the io scheduler and hands
 * the reply to a ContactMessageTask. That task posts the result or an error marker into the two
 * LiveData fields. For accepted WhatsApp leads, the task also sets a single analytics event on the
 * result and sends it through the shared event tracker.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.observers.BaseObserver
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.analytics.GoogleAnalyticsV4Event
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ContactMessageResult
import resources.SuccessResource

class ListingContactViewModel(private val searchRepository: SearchRepository) : BaseViewModel() {
    private val _resultLiveData = MutableLiveData<ContactMessageResult>()
    private val _errorLiveData = MutableLiveData<Any?>()

    val resultLiveData : LiveData<ContactMessageResult> get() = _resultLiveData

    val errorLiveData : LiveData<Any?> get() = _errorLiveData

    /**
     * Without arguments, the view model builds its own ListingRepository to use as the search
     * repository.
     */
    constructor() : this(ListingRepository())

    fun sendContactMessage(message: BaseListingMessage?, positionOnPageParameter: Map<String, String?>) {
        // A null message throws here, before any request is made.
        searchRepository.sendListingMessage(message!!)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { createContactTask(message, positionOnPageParameter) })
    }

    private fun createContactTask(message: BaseListingMessage?, positionOnPageParameter: Map<String, String?>): ContactMessageTask {
        return ContactMessageTask(message, positionOnPageParameter)
    }

    private inner class ContactMessageTask(private val message: BaseListingMessage?, private val googleAnalyticsParameters: Map<String, String?>) : BaseObserver(analyticsParams = googleAnalyticsParameters, requestInfo = Screen("MessageAgent", "listing_contact_message")) {
        override fun handleError(e: Throwable) {
            // The throwable itself is not passed on, so observers only learn that a failure
            // happened.
            _errorLiveData.value = SuccessResource.create()
        }

        override fun onPostComplete() {
            // This is posted before the acceptance check, so observers get rejected results too,
            // and null when the reply is null.
            _resultLiveData.value = result as ContactMessageResult?
            // A result type of 0 means the message was accepted
            if (result != null && (result as ContactMessageResult).getContactMessageResultType() == 0) {
                if (message != null &&
                        message.isWhatsAppLead) {
                    // A DevelopmentContactMessage yields the developer event, and every other
                    // message yields the agent event.
                    val whatsAppEvent = if (message is DevelopmentContactMessage) {
                        "whatsapp_developer_form_submitted"
                    } else {
                        "whatsapp_agent_form_submitted"
                    }
                    val analytics = result as IGoogleAnalytics
                    // If the result has no version 4 block, nothing is replaced, but the tracking
                    // call below still runs.
                    analytics.googleAnalyticsV4?.apply { events = mutableListOf(GoogleAnalyticsV4Event(whatsAppEvent, googleAnalyticsParameters as Map<String, String>)) }
                    EventTrackerGroup.instance.trackEvent(analytics, googleAnalyticsParameters, Screen("MessageAgent", "listing_contact_message"))
                }
            }
        }
    }
}
