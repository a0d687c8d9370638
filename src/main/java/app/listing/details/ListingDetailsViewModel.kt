/*
 * Exposes a listing's details to the UI through three LiveData fields. onPrepare posts a success
 * resource to stateLiveData. loadListing fetches a summary from the search repository on the io
 * scheduler, delivers it on the main thread, and hands it to an inner observer. That observer
 * posts to emptyLiveData when it starts and, on completion, casts its result to the agency model
 * and posts it to detailsLiveData.
 */
package app.listing.details

import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.viewmodels.BaseViewModel
import resources.SuccessResource

class ListingDetailsViewModel : BaseViewModel {

    val detailsLiveData = MutableLiveData<com.seltazo.core.models.agency.Agency>()
    val emptyLiveData = MutableLiveData<Any>()
    val stateLiveData = MutableLiveData<Any>()

    private val searchRepository: SearchRepository

    /**
     * Passes a ListingRepository where a SearchRepository is expected, so ListingRepository must
     * be a SearchRepository subtype.
     */
    constructor() : this(
        ListingRepository(),
        AppSchedulerProvider.getInstance()
    )

    constructor(
        mSearchRepository: SearchRepository,
        mSchedulerProvider: SchedulerProvider
    ) : super(mSchedulerProvider) {
        this.searchRepository = mSearchRepository
    }

    override fun onPrepare() {
        stateLiveData.setValue(SuccessResource.create())
    }

    fun loadListing(listingId: Int) {
        searchRepository.fetchSummary(listingId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { createDetailsObserver(this) })
    }

    /**
     * Inner so that its callbacks can reach the view model's LiveData fields. It passes a Screen
     * built from two fixed strings as its requestInfo.
     */
    private inner class DetailsObserver() : BaseObserver(
        requestInfo = Screen(
            "ListingDetails",
            "listing_listingview"
        )
    ) {

        override fun onStart() {
            emptyLiveData.setValue(SuccessResource.create())
        }

        override fun onPostComplete() {
            // The cast throws ClassCastException if the result is any other type.
            detailsLiveData.setValue(result as com.seltazo.core.models.agency.Agency)
        }

    }

    /**
     * Builds the inner observer against the given outer instance; loadListing passes itself.
     */
    private fun createDetailsObserver(outer: ListingDetailsViewModel): DetailsObserver {
        return outer.DetailsObserver()
    }

}
