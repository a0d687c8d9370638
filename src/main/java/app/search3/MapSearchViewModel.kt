/*
 * Runs a paged map search and a pin-detail lookup, and publishes every state change through
 * MutableLiveData fields exposed by getters. search does not query directly. It posts a
 * DelegatingResource, and the callback inside it calls runSearch when invoked with a coordinate
 * list. runSearch subscribes a ListingSearchTask or DevelopmentSearchTask on the io scheduler and
 * observes on the main thread. These tasks update the shared loadedCount and totalCount that gate
 * the next search, and they post their page to results. loadPinDetails cancels the last search
 * observer before fetching a pin, and reset reopens paging.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.observers.RequestObserver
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

class MapSearchViewModel(
        private val searchRepository: SearchRepository
) : BaseViewModel() {

    /**
     * Sum of items received since the last reset. It is passed to the repository with the fixed
     * 20, and search compares it with totalCount.
     */
    private var loadedCount: Int = 0
    private var totalCount: Int = 0
    /**
     * Holds the most recent page-search observer so that loadPinDetails can cancel it.
     */
    private var currentDisposable: RequestObserver? = null

    private val loadingState = MutableLiveData<Any>()
    private val errorState = MutableLiveData<Any>()
    private val loadingSearch = MutableLiveData<Any>()
    private val errorStateAll = MutableLiveData<Any>()
    private val searchRequest = MutableLiveData<Any>()
    private val results = MutableLiveData<Any>()
    private val pinResult = MutableLiveData<Any>()
    private val loadingMore = MutableLiveData<Any>()
    private val pageLoading = MutableLiveData<Any>()
    private val pinLoading = MutableLiveData<Any>()

    /**
     * Allows creation without arguments, with a ListingRepository as the search repository.
     */
    constructor() : this(ListingRepository())
    abstract class MapSearchBase


    /**
     * Each received result sets totalCount, adds the page size to loadedCount and buffers the
     * items. The !! assertions require a non-null result, total and list. A new task is made for
     * each search, so results carries only that request's page.
     */
    private inner class ListingSearchTask : BaseObserver(requestInfo = Screen("MapSearch", "explore")) {

        private val items = ArrayList<ListingSearchResult>()
        override fun onResultReceived() {
            totalCount = (result as ListingResults?)?.totalResults!!
            loadedCount += (result as ListingResults?)?.listingResults?.size!!
            items.addAll((result as ListingResults?)?.listingResults!!)
        }

        override fun handleError(e: Throwable) {
            super.handleError(e)
            errorStateAll.setValue(SuccessResource.create() )
        }

        override fun onPostComplete() {
            // Publishes a copy, so later changes to items do not reach observers.
            results.setValue(ArrayList(items))
            errorStateAll.setValue(SuccessResource.create() )
        }

    }

    /**
     * Follows the same flow as ListingSearchTask, but uses totalDevelopments as the total.
     */
    private inner class DevelopmentSearchTask : BaseObserver(requestInfo = Screen("MapSearch", "explore")) {

        private val items = ArrayList<DevelopmentSearchResult>()
        override fun onResultReceived() {

            totalCount = (result as DevelopmentResults?)?.totalDevelopments!!

            loadedCount += (result as DevelopmentResults?)?.developmentResults?.size!!

            items.addAll((result as DevelopmentResults?)?.developmentResults!!)

        }

        override fun handleError(e: Throwable) {
            super.handleError(e)
            errorStateAll.setValue(SuccessResource.create() )

        }

        override fun onPostComplete() {
            results.setValue(ArrayList(items))
            errorStateAll.setValue(SuccessResource.create() )

        }
    }

    /**
     * Posts to errorStateAll on both failure and completion. pinResult is set only when the result
     * is non-null.
     */
    private inner class PinDetailTask : BaseObserver(requestInfo = Screen("MapSearch", "explore")) {
        override fun handleError(e: Throwable) {
            super.handleError(e)
            errorStateAll.setValue(SuccessResource.create() )
        }

        override fun onPostComplete() {
            errorStateAll.setValue(SuccessResource.create() )
            result?.let {
                pinResult.setValue(it)
            }
        }
    }

    /**
     * isFirstLoad is read before super.onFirstLoadDone() runs, so loadingState is posted only for
     * the first load.
     */
    override fun onFirstLoadDone() {
        if (isFirstLoad) {
            loadingState.setValue(SuccessResource.create() )
        }
        super.onFirstLoadDone()
    }

    /**
     * Example: if each page brings 20 items and the total is 45, loadedCount goes 20, 40, 45. At
     * 45 (not 0 and not below the total) further calls do nothing until reset. A search reporting
     * no items leaves loadedCount at 0, so the guard keeps passing.
     */
    fun search(searchCriteria: SearchCriteria) {
        if (loadedCount == 0 || loadedCount < totalCount) {
            loadingSearch.setValue(SuccessResource.create() )
            // Nothing is fetched here. The fetch starts only when the posted callback is invoked,
            // and its argument is cast to List<Coordinates>?.
            searchRequest.setValue(DelegatingResource.create { list ->
                runSearch(searchCriteria, this, list as List<Coordinates>?)
            })
        }
    }

    /**
     * Fills searchPolygon from the list only when it is null, and this changes the same criteria
     * object that was passed to search. The observer is stored in currentDisposable before
     * subscribing and is then cast back to its task type. The schedulers come from the inherited
     * schedulerProvider.
     */
    private fun runSearch(searchCriteria: SearchCriteria, mapSearchViewModel: MapSearchViewModel, list: List<Coordinates>?) {
        if (searchCriteria.searchPolygon == null) {
            searchCriteria.searchPolygon = list?.toMutableList()
        }
        // Search type 3 searches developments, any other type searches listings.
        if (searchCriteria.searchType == 3) {
            mapSearchViewModel.currentDisposable = mapSearchViewModel.createAndAddObserver { mapSearchViewModel.DevelopmentSearchTask() }
            mapSearchViewModel.searchRepository.fetchSearchPage(searchCriteria, mapSearchViewModel.loadedCount, 20).subscribeOn(mapSearchViewModel.schedulerProvider.io()).observeOn(mapSearchViewModel.schedulerProvider.mainThread()).subscribe((mapSearchViewModel.currentDisposable as MapSearchViewModel.DevelopmentSearchTask?)!!)
        } else {
            mapSearchViewModel.currentDisposable = mapSearchViewModel.createAndAddObserver { mapSearchViewModel.ListingSearchTask() }
            // Listing searches use fetchSearchCount, while development searches use
            // fetchSearchPage.
            mapSearchViewModel.searchRepository.fetchSearchCount(searchCriteria, mapSearchViewModel.loadedCount, 20).subscribeOn(mapSearchViewModel.schedulerProvider.io()).observeOn(mapSearchViewModel.schedulerProvider.mainThread()).subscribe((mapSearchViewModel.currentDisposable as MapSearchViewModel.ListingSearchTask?)!!)
        }
    }

    /**
     * A cluster is narrowed to its getFirstisting() pin, so details load for one member. The last
     * search observer is cancelled before the pin fetch subscribes. The !! throws if the pin, or
     * the pin picked from the cluster, is null.
     */
    fun loadPinDetails(pin: IListingMapPin?, searchType: Int) {
        loadingSearch.setValue(SuccessResource.create() )

        val selectedPin = if (pin is ListingMapPinCluster) pin.getFirstisting() else pin
        currentDisposable?.cancel()
        searchRepository.fetchPinDetails(selectedPin!!, searchType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(createAndAddObserver { PinDetailTask() })
    }

    fun getSearchTrigger(): MutableLiveData<Any> {
        return searchTrigger
    }

    fun getPinLoading(): MutableLiveData<Any> {
        return pinLoading
    }

    fun getPinError(): MutableLiveData<Any> {
        return pinError
    }

    fun getSearchRequest(): MutableLiveData<Any> {
        return searchRequest
    }

    /**
     * Returns loadingMore. The loadingState posted by onFirstLoadDone is exposed by
     * getPageLoading.
     */
    fun getLoadingState(): MutableLiveData<Any> {
        return loadingMore
    }

    fun getErrorState(): MutableLiveData<Any> {
        return errorStateAll
    }

    fun getPageLoading(): MutableLiveData<Any> {
        return loadingState
    }

    fun getResults(): MutableLiveData<Any> {
        return results
    }

    fun getPinResult(): MutableLiveData<Any> {
        return pinResult
    }

    fun getSearchError(): MutableLiveData<Any> {
        return searchError
    }


    fun getDevelopmentSearchError(): MutableLiveData<Any> {
        return errorState
    }

    fun getListingsLoading(): MutableLiveData<Any> {
        return listingsLoading
    }

    fun getLoadingListings(): MutableLiveData<Any> {
        return loadingListings
    }

    fun getResultsLoading(): MutableLiveData<Any> {
        return pageLoading
    }

    fun getLoadingPin(): MutableLiveData<Any> {
        return loadingPin
    }

    fun getLoadingSearch(): MutableLiveData<Any> {
        return loadingSearch
    }

    /**
     * Zeroing both counters lets the next search pass its guard and send 0 as loadedCount.
     */
    fun reset() {
        loadedCount = 0
        totalCount = 0
    }

    /**
     * These are declared after the getters, but Kotlin runs every property initializer during
     * construction, so the getters never see them unset.
     */
    private val listingsLoading = MutableLiveData<Any>()
    private val loadingListings = MutableLiveData<Any>()
    private val loadingPin = MutableLiveData<Any>()
    private val searchError = MutableLiveData<Any>()
    private val searchTrigger = MutableLiveData<Any>()
    private val pinError = MutableLiveData<Any>()

    companion object

}
