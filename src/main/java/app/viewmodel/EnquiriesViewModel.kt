/*
 * Loads the user's enquiries one page at a time and reports each stage of a load through separate
 * LiveData channels. nextPage, previousPage and resetPage move or replace pageDetails and then
 * reload. reload fetches the current page on the io scheduler and hands the outcome, on the main
 * thread, to an EnquiriesSubscriber. That subscriber stores the fetched listing numbers and the
 * total hit count back into pageDetails and then signals the result, error or empty state. Page
 * moves are also posted on the default EventBus.
 */
package app.viewmodel

import app.analytics.Screen
import androidx.collection.ArraySet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.UserEnquiryDetail
import com.seltazo.core.models.UserEnquiryDetailsResponse
import app.events.PageNumberChangedEvent
import app.observers.BaseObserver
import app.account2.AccountRepository
import app.account2.UserRepository
import resources.Resource
import resources.SuccessResource
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.data.AppSessionObserver

class EnquiriesViewModel(
    private val userRepository: UserRepository,
    private var mSchedulerProvider: SchedulerProvider
) : BaseViewModel() {

    /**
     * Each MutableLiveData is private, so only this class can write it; the LiveData fields and
     * the getters below expose them read-only.
     */
    private val emptyLiveData = MutableLiveData<Any?>()
    private val loadingLiveData = MutableLiveData<Any?>()
    private val errorLiveData = MutableLiveData<Any?>()
    private val resultsLiveData = MutableLiveData<Any?>()
    private val refreshLiveData = MutableLiveData<Any?>()
    private val progressLiveData = MutableLiveData<Any?>()

    private val emptyState: LiveData<Any?> = emptyLiveData
    private val loadingState: LiveData<Any?> = loadingLiveData
    private val errorState: LiveData<Any?> = errorLiveData
    private val resultsState: LiveData<Any?> = resultsLiveData
    private val refreshState: LiveData<Any?> = refreshLiveData
    private val progressState: LiveData<Any?> = progressLiveData

    var pageDetails = PageDetails()
        private set

    val emptyState2: LiveData<Any?>
        get() = emptyState

    val loadingState2: LiveData<Any?>
        get() = loadingState

    val errorState2: LiveData<Any?>
        get() = errorState

    val resultsState2: LiveData<Any?>
        get() = resultsState

    val refreshState2: LiveData<Any?>
        get() = refreshState

    val progressState2: LiveData<Any?>
        get() = progressState

    fun nextPage() {
        // increaseStartIndex reports whether the page moved. Only a move that succeeds reloads and
        // posts the new page number, so a refused move does nothing.
        if (pageDetails.increaseStartIndex()) {
            reload()
            postPageChanged(pageDetails.currentPage)
        }
    }

    fun previousPage() {
        if (pageDetails.decreaseStartIndex()) {
            reload()
            postPageChanged(pageDetails.currentPage)
        }
    }

    fun reload() {
        // A signed-out session only signals a refresh for observers; loadEnquiries runs here only
        // when signed in.
        if (!isLoggedIn) {
            showRefresh()
        } else {
            loadEnquiries()
        }
    }

    override fun refresh() {
        showRefresh()
    }

    fun resetPage() {
        // Replacing the object drops the current page and any results stored by setResults before
        // the reload.
        pageDetails = PageDetails()
        reload()
    }

    private fun showRefresh() {
        refreshLiveData.setValue(SuccessResource.create())
    }

    private fun loadEnquiries() {
        // Progress and loading are set before subscribing, so they always come before any result,
        // error or empty signal from the subscriber.
        progressLiveData.setValue(SuccessResource.create())
        loadingLiveData.setValue(SuccessResource.create())

        val observable = userRepository.fetchRange(
            pageDetails.currentPage,
            pageDetails.pageSize
        )

        // The fetch runs on the io scheduler and results come back on the main thread, where the
        // subscriber's setValue calls are allowed.
        observable.subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.mainThread())
            .subscribe(createAndAddObserver { newEnquiriesSubscriber() })
    }

    private fun newEnquiriesSubscriber() = EnquiriesSubscriber()

    /**
     * Uses a [PageDetails] object to store state for tracking which pages
     * have been loaded
     */
    private fun updateResults(enquiries: List<UserEnquiryDetail>, hitCount: Int?) {
        // For example, enquiries for listings A, A and B with a hit count of 40 store the set {A,
        // B} with 40, because ArraySet keeps repeats once. A null listing makes !! throw.
        val fetchedIds = ArraySet<String>()
        for (detail in enquiries) {
            fetchedIds.add(detail.listing!!.listingNumber)
        }
        // store the fetched listing numbers together with the total hit count
        pageDetails.setResults(fetchedIds, hitCount)
    }

    private val isLoggedIn: Boolean
        get() = AppSessionObserver.getInstance().eventTracker.isLoggedIn()

    private fun postPageChanged(page: Int) {
        org.greenrobot.eventbus.EventBus.getDefault().post(PageNumberChangedEvent(page))
    }

    constructor() : this(
        AccountRepository(),
        AppSchedulerProvider.getInstance()
    )

    private inner class EnquiriesSubscriber :
        BaseObserver(
            requestInfo = Screen("EnquiredProperties", "myhomes_userfavourites_viewenquiries")
        ) {

        override fun handleError(e: Throwable) {
            resultsLiveData.setValue(SuccessResource.create())
            errorLiveData.setValue(Resource.errorFrom(e))
        }

        override fun onPostComplete() {
            // On both the completion and error paths the results channel is set first. After that,
            // a null response, a null list or an empty list leads to the empty state, and only a
            // non-empty list updates pageDetails.
            resultsLiveData.setValue(SuccessResource.create())

            // Results
            val result = result as UserEnquiryDetailsResponse?
            if (result?.userEnquiryDetails != null && !result?.userEnquiryDetails!!.isEmpty()) {
                val enquiries = result?.userEnquiryDetails
                updateResults(enquiries!!, result?.totalResults)

                // Show result
                errorLiveData.setValue(Resource.success(enquiries))
            } else {
                // Empty
                emptyLiveData.setValue(SuccessResource.create())
            }
        }
    }

}
