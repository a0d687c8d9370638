/*
 * Loads and toggles favourite listings through SearchRepository. Each request runs on the io
 * scheduler, and its result is delivered on the main thread to an inner BaseObserver that posts to
 * LiveData. toggleFavourite logs the action. If that yields no result or a not-found error, it
 * falls back to fetching the listing by name, and that fetch reports either the list or
 * favouriteNotFound. Other errors go to BaseObserver's own handling.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import com.seltazo.core.exceptions.ServiceReturnedNotFoundException
import com.seltazo.core.models.SearchCriteria
import resources.SuccessResource
import app.observers.BaseObserver
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.viewmodels.BaseViewModel
import app.analytics.Screen

class FavouritesViewModel(private val searchRepository: SearchRepository) : BaseViewModel() {
    constructor() : this(ListingRepository())

    val favourites = MutableLiveData<Any>()
    val singleFavourite = MutableLiveData<Any>()
    val favouriteList = MutableLiveData<Any>()
    val favouriteNotFound = MutableLiveData<Any>()
    val favouriteUpdated = MutableLiveData<Any>()
    lateinit var searchCriteria: SearchCriteria

    private fun reload(listingNumber: String) {
        loadFavourite(listingNumber)
    }

    private fun newSingleFavouriteCallback(listingNumber: String): SingleFavouriteCallback {
        return SingleFavouriteCallback(listingNumber)
    }

    private fun loadFavourite(listingNumber: String) {
        searchRepository.fetchByName(listingNumber)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(createAndAddObserver { newFavouriteListCallback() })
    }

    private fun newFavouriteListCallback(): FavouriteListCallback {
        return FavouriteListCallback()
    }

    override fun onFirstLoadDone() {
        // The check runs before super.onFirstLoadDone, so favourites receives true only while
        // isFirstLoad is still set.
        if (isFirstLoad) {
            favourites.value = isFirstLoad
        }
        super.onFirstLoadDone()
    }

    fun toggleFavourite(listingNumber: String?, fromPage: Int, searchPosition: Int, totalListings: Int) {
        // listingNumber must not be null: the !! throws NullPointerException before any request
        // starts. Page, position and total go to logAction unchanged.
        searchRepository.logAction(listingNumber!!, fromPage, searchPosition, totalListings)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(createAndAddObserver { newSingleFavouriteCallback(listingNumber) })
    }

    private inner class FavouriteListCallback : BaseObserver(
            requestInfo = Screen("SavedProperties", "myproperty24_userfavourites_viewfavourites")
    ) {
        /**
         * A null result is handled the same way as a not-found error below.
         */
        override fun onPostComplete() {

            if (result == null) {
                favouriteNotFound.value = SuccessResource.create()

                return
            }

            favouriteList.value = result
        }

        public override fun handleError(e: Throwable) {
            if (e is ServiceReturnedNotFoundException) {
                favouriteNotFound.value = SuccessResource.create()

                return
            }

            super.handleError(e)
        }
    }

    private inner class SingleFavouriteCallback internal constructor(private val mListingNumber: String) : BaseObserver(
            requestInfo = Screen("SavedProperties", "myproperty24_userfavourites_viewfavourites")
    ) {

        /**
         * favouriteUpdated is posted as soon as the subscription starts, before any result
         * arrives.
         */
        override fun onStart() {
            super.onStart()
            favouriteUpdated.value = SuccessResource.create()
        }

        override fun onPostComplete() {
            // With no result, the listing is fetched again by name, and the outcome is reported
            // through FavouriteListCallback instead of singleFavourite.
            if (result == null) {
                reload(mListingNumber)

                return
            }

            singleFavourite.value = result
        }

        public override fun handleError(e: Throwable) {
            // Not-found also triggers the fetch by name; any other error falls through to
            // BaseObserver.
            if (e is ServiceReturnedNotFoundException) {
                reload(mListingNumber)

                return
            }

            super.handleError(e)
        }
    }

    fun updateSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }
}
