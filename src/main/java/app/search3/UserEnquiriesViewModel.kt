/*
 * Shows the signed-in user's enquired listings as map pins, reusing the base search view model's
 * LiveData. search asks canSearchRequest, then pageRequest for a page number, and then fetches
 * that page of enquiries. EnquiriesObserver turns listings that have coordinates into pins on
 * mapMarkersEvent.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import app.account2.AccountRepository
import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import app.account2.UserRepository
import app.analytics.Screen
import app.observers.BaseObserver
import resources.DelegatingResource
import resources.SuccessResource
import app.data.AppSessionObserver
import com.seltazo.core.models.UserEnquiryDetailsResponse
import com.seltazo.core.models.map.ListingMapPinDetail
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.utilities.MapFavouritesPrefs
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class UserEnquiriesViewModel(private val userRepository: UserRepository, searchRepository: SearchRepository)  : BaseSearchViewModel(searchRepository) {

    private val pageRequest : MutableLiveData<Any> = MutableLiveData()

    fun pageRequestData() = pageRequest

    fun getUserRepository(): UserRepository = userRepository

    constructor() : this(userRepository = AccountRepository(), searchRepository = SearchRepositoryImpl())

    /**
     * Fixed answer: this map never offers saving a search, and isSavedListingsMap always returns
     * true.
     */
    fun canSaveSearch(): Boolean {
        return false
    }

    /**
     * Stores the position and zoom in MapFavouritesPrefs instead of checking them.
     */
    override fun validateLocation(lat: Double, lon: Double, zoom: Float) {
        MapFavouritesPrefs.saveMapLocation(latitude = lat, longitude = lon)
        MapFavouritesPrefs.saveMapZoomLevel(zoomLevel = zoom)
    }

    fun isSavedListingsMap(): Boolean {
        return true
    }

    override fun onReset() {
        super.onReset()

        // Unregisters from EventBus after the base reset.
        EventBus.getDefault().unregister(this)
    }

    fun search(moved: Boolean) {
        // moved is ignored. onCanSearch receives this same instance as viewModel, and only a true
        // answer leads to a page request.
        canSearchRequest.setValue(DelegatingResource.create { onCanSearch(this, enabled = it as Boolean) })
    }

    private fun onCanSearch(viewModel: UserEnquiriesViewModel, enabled: Boolean) {
        if (enabled) {
            viewModel.pageRequest.setValue(DelegatingResource.create {
                    onPage(viewModel, page = it as Int)

            })
        }
    }

    private fun onPage(viewModel: UserEnquiriesViewModel, page: Int) {
        viewModel.fetchEnquiries(page)
    }

    private fun fetchEnquiries(page: Int) {
        // Guests get no request and so no hideLoadingEvent.
        if (!AppSessionObserver.getInstance().eventTracker.isLoggedIn()) return

        // Each request asks for 20 enquiries from the given page.
        userRepository.fetchRange(page, 20).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread()).subscribe(createAndAddObserver { EnquiriesObserver() })
    }

    private inner class EnquiriesObserver : BaseObserver(requestInfo = Screen(
        "EnquiredProperties",
        "myproperty24_userfavourites_viewenquiries")) {

        override fun onPostComplete() {
            if (result != null) {
                // Enquiries whose listing has no coordinates are skipped, so 20 enquiries with 3
                // such entries give 17 pins and a count of 17. userEnquiryDetails must be
                // non-null, or the !! throws.
                val listCoordinates = ArrayList<ListingMapPinDetail>()

                (result as UserEnquiryDetailsResponse?)?.userEnquiryDetails!!.forEach {
                    if (it.listing?.coordinates != null) {
                        listCoordinates.add(ListingMapPinDetail(it.listing?.coordinates, it.listing!!.listingNumber, null, true, true))
                    }
                }

                mapMarkersEvent.setValue(MapMarkerResult(listCoordinates, listCoordinates.size))
            }

            // Posted after every completion, with or without a result.
            hideLoadingEvent.setValue(SuccessResource.create())
        }
    }
}
