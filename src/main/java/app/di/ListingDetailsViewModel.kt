/*
 * Loads listing details for a screen through three request flows and reports each outcome as a
 * LiveData state. loadListingsByRegion posts a Development or a region error through
 * ListingDetailsTask. loadListingByNumber posts a Listing through ListingNumberTask. When the
 * number lookup fails as not found, that task starts fetchListing, whose ListingAvailabilityTask
 * posts either an availability summary or the not-found-by-number state. Every request runs on the
 * io scheduler and delivers on the main thread, so all states are set from there.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.exceptions.ServiceReturnedNotFoundException
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingNotAvailable
import resources.SuccessResource

class ListingDetailsViewModel(private val mSchedulerProvider: SchedulerProvider, private val mSearchRepository: SearchRepository) : BaseViewModel() {
    /**
     * Set each time onPrepare runs.
     */
    val retryState = MutableLiveData<SuccessResource>()

    val listingState = MutableLiveData<CharSequence>()

    /**
     * Holds failures of the region flow other than not found.
     */
    val listingErrorState = MutableLiveData<SuccessResource>()

    /**
     * Holds failures of the number flow and of its fallback lookup, other than not found.
     */
    val detailsErrorState = MutableLiveData<SuccessResource>()

    val listingLoadedState = MutableLiveData<Development>()

    val availableState = MutableLiveData<ListingNotAvailable>()

    val numberLoadedState = MutableLiveData<Listing>()

    /**
     * In the region flow, this is set when the service reports not found or returns a null result.
     */
    val notFoundState = MutableLiveData<SuccessResource>()

    /**
     * In the number flow, this is set when the fallback lookup reports not found, returns nothing,
     * or finds no properties in the area.
     */
    val notFoundByNumberState = MutableLiveData<SuccessResource>()

    /**
     * Uses the app-wide scheduler provider and a new ListingRepository.
     */
    constructor() : this(AppSchedulerProvider.getInstance(), ListingRepository())

    override fun onPrepare() {
        retryState.setValue(SuccessResource.create())
    }

    fun loadListingsByRegion(developmentId: Int, developmentType: Int, userId: Int) {
        // ListingDetailsTask reads the reply as a Development.
        mSearchRepository.logPageView(developmentId, developmentType, userId)
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.mainThread())
            .subscribe(createAndAddObserver { createDetailsTask() })
    }

    fun loadListingByNumber(listingNumber: String, userId: Int, reportType: Int, promotedListingType: Int) {
        mSearchRepository.logAction(listingNumber, userId, reportType, promotedListingType)
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.mainThread())
            .subscribe(createAndAddObserver { createNumberTask(listingNumber) })
    }

    /**
     * Called only from ListingNumberTask.handleError, as the second step of the number flow.
     */
    private fun fetchListing(listingNumber: String) {
        mSearchRepository.fetchByName(listingNumber)
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.mainThread())
            .subscribe(createAndAddObserver { createAvailabilityTask() })
    }

    private fun createDetailsTask(): ListingDetailsTask {
        return ListingDetailsTask()
    }

    private fun createNumberTask(listingNumber: String): ListingNumberTask {
        return ListingNumberTask(listingNumber)
    }

    private fun createAvailabilityTask(): ListingAvailabilityTask {
        return ListingAvailabilityTask()
    }

    private inner class ListingDetailsTask : BaseObserver(requestInfo = Screen("ListingDetails", "listing_listingview")) {
        public override fun handleError(e: Throwable) {
            if (e is ServiceReturnedNotFoundException) {
                notFoundState.setValue(SuccessResource.create())
            } else {
                listingErrorState.setValue(SuccessResource.create())
            }
        }

        override fun onPostComplete() {
            // A null result is treated the same as a not-found error.
            if (result == null) {
                notFoundState.setValue(SuccessResource.create())
            } else {
                listingLoadedState.setValue(result as Development)
            }
        }

        override fun postErrorEvent(e: Throwable) {
            // Sets the error state first and then lets the base observer do its own error
            // handling.
            listingErrorState.setValue(SuccessResource.create())
            super.postErrorEvent(e)
        }
    }

    private inner class ListingAvailabilityTask : BaseObserver(requestInfo = Screen("ListingDetails", "listing_listingview")) {

        public override fun handleError(e: Throwable) {
            if (e is ServiceReturnedNotFoundException) {
                notFoundByNumberState.setValue(SuccessResource.create())
            } else {
                detailsErrorState.setValue(SuccessResource.create())
            }
        }

        override fun onPostComplete() {
            // A summary whose area has no properties is handled like a missing listing.
            if (result != null && (result as ListingNotAvailable).hasPropertiesInArea()) {
                availableState.setValue(result as ListingNotAvailable)
            } else {
                notFoundByNumberState.setValue(SuccessResource.create())
            }
        }

        override fun postErrorEvent(e: Throwable) {
            detailsErrorState.setValue(SuccessResource.create())
            super.postErrorEvent(e)
        }
    }

    private inner class ListingNumberTask(private val mListingNumber: String) : BaseObserver(requestInfo = Screen("ListingDetails", "listing_listingview")) {
        public override fun handleError(e: Throwable) {
            // A listing missing by number is looked up again by its number alone
            if (e is ServiceReturnedNotFoundException) {
                // The fallback's outcome arrives through ListingAvailabilityTask, not through this
                // observer.
                fetchListing(mListingNumber)
            } else {
                detailsErrorState.setValue(SuccessResource.create())
            }
        }

        override fun onPostComplete() {
            // A null result posts no state at all, so observers see neither success nor an error.
            if (result != null) {
                numberLoadedState.setValue(result as Listing)
            }
        }

        override fun postErrorEvent(e: Throwable) {
            // This shares detailsErrorState with the fallback flow, so observers can't tell which
            // request failed.
            detailsErrorState.setValue(SuccessResource.create())
            super.postErrorEvent(e)
        }
    }
}
