/*
 * Runs a paged map search and a pin-detail lookup, with the scheduler provider and repository
 * injected through the constructor. search returns early once every item is loaded, posts to
 * loadingState, clones the criteria and then posts a DelegatingResource. The callback in that
 * resource hands the clone and a coordinate list to the companion runSearch. The search tasks
 * update loadedCount and totalCount, post their items to resultsState and signal loadingPinState.
 * PinDetailTask posts to pinDetailState through getPinDetail.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.observers.RequestObserver
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DevelopmentResults
import com.seltazo.core.models.ListingResults
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapPinCluster
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import resources.DelegatingResource
import resources.SuccessResource

class PhoneMapResultsViewModel(mSchedulerProvider: SchedulerProvider, mSearchRepository: SearchRepository) : BaseViewModel() {

    private val schedulers: SchedulerProvider = mSchedulerProvider
    private val searchRepository: SearchRepository = mSearchRepository
    private var searchCriteria: SearchCriteria? = null
    private var currentDisposable: RequestObserver? = null
    private var loadedCount: Int = 0
    private var totalCount: Int = 0
    private val resultsState = MutableLiveData<Any>()
    private val pinDetailState = MutableLiveData<Any>()
    private val loadingState = MutableLiveData<Any>()
    private val loadingPinState = MutableLiveData<Any>()
    private val searchRequest = MutableLiveData<Any>()

    /**
     * The no-argument form uses AppSchedulerProvider.getInstance() and a ListingRepository.
     */
    constructor(): this(AppSchedulerProvider.getInstance(), ListingRepository())

    /**
     * Buffers one response. onPostComplete posts the items list itself rather than a copy. Both
     * completion and failure post to loadingPinState.
     */
    private inner class ListingSearchTask : BaseObserver(requestInfo = Screen("PhoneMappedResultsActivity", "results_map")) {

        private val items = ArrayList<ListingSearchResult>()
        override fun onResultReceived() {

            totalCount = (result as ListingResults?)?.totalResults!!

            loadedCount += (result as ListingResults?)?.listingResults?.size!!

            items.addAll((result as ListingResults?)?.listingResults!!)

        }

        override fun handleError(e: Throwable) {
            super.handleError(e)
            loadingPinState.setValue(SuccessResource.create() )

        }

        override fun onPostComplete() {
            resultsState.setValue(items)
            loadingPinState.setValue(SuccessResource.create() )

        }

    }

    private inner class DevelopmentSearchTask : BaseObserver(requestInfo = Screen("PhoneMappedResultsActivity", "results_map")) {

        private val items = ArrayList<DevelopmentSearchResult>()
        override fun onResultReceived() {

            totalCount = (result as DevelopmentResults?)?.totalDevelopments!!

            loadedCount += (result as DevelopmentResults?)?.developmentResults?.size!!

            items.addAll((result as DevelopmentResults?)?.developmentResults!!)

        }

        override fun handleError(e: Throwable) {
            super.handleError(e)
            loadingPinState.setValue(SuccessResource.create() )

        }

        override fun onPostComplete() {
            resultsState.setValue(items)
            loadingPinState.setValue(SuccessResource.create() )

        }
    }

    private inner class PinDetailTask : BaseObserver(requestInfo = Screen("PhoneMappedResultsActivity", "results_map")) {
        override fun handleError(e: Throwable) {
            super.handleError(e)
            loadingPinState.setValue(SuccessResource.create() )
        }

        override fun onPostComplete() {
            loadingPinState.setValue(SuccessResource.create() )
            result?.let {
                getPinDetail().setValue(it)
            }
        }
    }

    fun search(searchCriteria: SearchCriteria) {
        // Example: with 20 of 45 loaded, the search proceeds, and once loadedCount reaches 45 it
        // returns at once. A loadedCount of 0 always proceeds.
        if (loadedCount != 0 && loadedCount >= totalCount) {
            return
        }
        loadingState.setValue(SuccessResource.create() )
        // runSearch writes searchPolygon on this clone and not on the argument.
        val tmpCriteria = searchCriteria.clone() as SearchCriteria
        // The cast is to a non-null List<Coordinates>, so the callback needs a non-null list.
        searchRequest.setValue(DelegatingResource.create { list -> runSearch(tmpCriteria, this, list as List<Coordinates>) })
    }

    /**
     * A cluster is narrowed to getFirstisting(), and the last search observer is cancelled before
     * subscribing. A null pin fails at the !!.
     */
    fun loadPinDetails(pin: IListingMapPin?, searchType: Int) {
        loadingState.setValue(SuccessResource.create() )

        var selectedPin = pin
        if (pin is ListingMapPinCluster) {
            selectedPin = pin.getFirstisting()
        }
        currentDisposable?.cancel()
        searchRepository.fetchPinDetails(selectedPin!!, searchType)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(createAndAddObserver { PinDetailTask() })
    }

    fun getSearchRequest(): MutableLiveData<Any> {
        return searchRequest
    }

    fun getLoadingPinState(): MutableLiveData<Any> {
        return loadingPinState
    }

    fun getResults(): MutableLiveData<Any> {
        return resultsState
    }

    fun getPinDetail(): MutableLiveData<Any> {
        return pinDetailState
    }

    fun getSearchLoading(): MutableLiveData<Any> {
        return loadingState
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    /**
     * Lets the next search pass its guard and send 0 as loadedCount.
     */
    fun reset() {
        loadedCount = 0
        totalCount = 0
    }

    companion object {
        /**
         * Always overwrites searchPolygon with the list. Listings use fetchSearchCount and
         * developments use fetchSearchPage, each with loadedCount and 20. The observer is stored
         * in currentDisposable before subscribing so that loadPinDetails can cancel it.
         */
        private fun runSearch(searchCriteria: SearchCriteria, mapResultsViewModel: PhoneMapResultsViewModel, list: List<Coordinates>) {

            searchCriteria.searchPolygon = list.toMutableList()
            // Search type 3 searches developments, any other type searches listings.
            if (searchCriteria.searchType == 3) {
                mapResultsViewModel.currentDisposable = mapResultsViewModel.createAndAddObserver { mapResultsViewModel.DevelopmentSearchTask() }
                mapResultsViewModel.searchRepository.fetchSearchPage(searchCriteria, mapResultsViewModel.loadedCount, 20).subscribeOn(mapResultsViewModel.schedulers.io()).observeOn(mapResultsViewModel.schedulers.mainThread()).subscribe((mapResultsViewModel.currentDisposable as PhoneMapResultsViewModel.DevelopmentSearchTask?)!!)
            } else {
                mapResultsViewModel.currentDisposable = mapResultsViewModel.createAndAddObserver { mapResultsViewModel.ListingSearchTask() }
                mapResultsViewModel.searchRepository.fetchSearchCount(searchCriteria, mapResultsViewModel.loadedCount, 20).subscribeOn(mapResultsViewModel.schedulers.io()).observeOn(mapResultsViewModel.schedulers.mainThread()).subscribe((mapResultsViewModel.currentDisposable as PhoneMapResultsViewModel.ListingSearchTask?)!!)
            }
        }
    }

}
