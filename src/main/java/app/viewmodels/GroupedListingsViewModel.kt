/*
 * Fetches grouped listings for a list of ids on the io scheduler and delivers the outcome on the
 * main thread through a private observer registered by createAndAddObserver. A completed call puts
 * the analytics response into analyticsLiveData, and a failed call puts a new SuccessResource into
 * listingsLiveData.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.Screen
import app.observers.BaseObserver
import app.account2.ListingRepository
import app.account2.SearchRepository

import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics

import resources.SuccessResource

class GroupedListingsViewModel(private val searchRepository: SearchRepository) : BaseViewModel() {
    private val listingsData = MutableLiveData<SuccessResource>()
    private val analyticsData = MutableLiveData<ResponseWithGoogleAnalytics<*>>()

    val listingsLiveData: LiveData<SuccessResource>
        get() = listingsData
    val analyticsLiveData: LiveData<ResponseWithGoogleAnalytics<*>>
        get() = analyticsData

    /**
     * The no-argument form supplies a ListingRepository as the SearchRepository.
     */
    constructor() : this(ListingRepository())

    fun loadGroupedListings(ids: ArrayList<Any>?, batchRequest: Boolean) {
        // A null id list returns before any request, so neither LiveData changes.
        if (ids == null) {
            return
        }
        searchRepository.fetchFavouritesPage(ids, batchRequest)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { GroupedListingsObserver() })
    }

    private inner class GroupedListingsObserver : BaseObserver(requestInfo = Screen("GroupedListings", "results_grouped_listings")) {
        override fun handleError(throwable: Throwable) {
            listingsData.value = SuccessResource.create()
        }

        override fun onPostComplete() {
            // The response is published only when its value is non-null, so observers get null
            // both when there is no response and when its value is empty.
            val response = result as ResponseWithGoogleAnalytics<*>?
            analyticsData.value = if (response?.value != null) response else null
        }
    }
}
