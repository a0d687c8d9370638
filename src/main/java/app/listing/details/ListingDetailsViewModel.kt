package app.listing.details

import androidx.lifecycle.n0_2
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.AnalyticsScreen
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.viewmodels.BaseViewModel
import resources.SuccessResource

class ListingDetailsViewModel : BaseViewModel {

    val detailsLiveData = n0_2<Any>()
    val emptyLiveData = n0_2<Any>()
    val stateLiveData = n0_2<Any>()

    private val searchRepository: SearchRepository
    private val schedulerProvider: SchedulerProvider

    /**
     * Uses ListingRepository and the app-wide scheduler provider; the other constructor takes both
     * as parameters.
     */
    constructor() : this(
        ListingRepository(),
        AppSchedulerProvider.instance
    )

    constructor(
        mSearchRepository: SearchRepository,
        mSchedulerProvider: SchedulerProvider
    ) {
        this.searchRepository = mSearchRepository
        this.schedulerProvider = mSchedulerProvider
    }

    override fun onPrepare() {
        stateLiveData.n(SuccessResource.FACTORY.create())
    }

    fun loadListing(listingId: Int) {
        // Both schedulers come from the injected provider, so substituting the provider changes
        // where the request runs and where results arrive.
        searchRepository.getListing(listingId)
            .C(schedulerProvider.io())
            .u(schedulerProvider.ui())
            .a(createAndAddObserver { createDetailsObserver(this) })
    }

    private inner class DetailsObserver() : BaseObserver<Any?>(
        requestInfo = AnalyticsScreen(
            "ListingDetails",
            "listing_listingview"
        )
    ) {

        /**
         * Posts to emptyLiveData when the request starts; details are posted only on completion.
         */
        override fun onStart() {
            emptyLiveData.n(SuccessResource.FACTORY.create())
        }

        override fun onPostComplete() {
            detailsLiveData.n(result!!)
        }

    }

    private fun createDetailsObserver(outer: ListingDetailsViewModel): DetailsObserver {
        return app.listing.details.DetailsObserver()
    }

}
