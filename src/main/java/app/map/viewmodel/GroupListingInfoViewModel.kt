/*
 * Loads the detail list for a group map pin and publishes it through LiveData fields that the view
 * observes. On the first load a click handler is placed in pinClickLiveData. Calling it fetches
 * pin info on the io scheduler and hands the result, on the main thread, to an inner callback.
 * That callback posts successState on start, errorState on error, and on completion posts the list
 * and then loadingState.
 */
package app.map.viewmodel

import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.map.IListingMapPin
import resources.SuccessResource

class GroupListingInfoViewModel(private val searchRepository: SearchRepository) : BaseViewModel() {

    val detailLiveData: MutableLiveData<List<*>> = MutableLiveData()
    val successState: MutableLiveData<SuccessResource> = MutableLiveData()
    val loadingState: MutableLiveData<SuccessResource> = MutableLiveData()
    val errorState: MutableLiveData<SuccessResource> = MutableLiveData()
    val itemsLiveData: MutableLiveData<android.os.Bundle> = MutableLiveData()
    val pinClickLiveData: MutableLiveData<(IListingMapPin) -> Unit> = MutableLiveData()

    constructor() : this(ListingRepository())

    companion object {
        private fun handlePinClick(viewModel: GroupListingInfoViewModel, listingMapPin: IListingMapPin) {
            // The view model is passed in because the companion has no instance. Switching to the
            // main thread is what lets the callback call LiveData.setValue.
            viewModel.searchRepository.fetchPinInfo(listingMapPin).subscribeOn(viewModel.schedulerProvider.io())
                    .observeOn(viewModel.schedulerProvider.mainThread()).subscribe(
                    viewModel.createAndAddObserver { viewModel.GroupListingInfoCallback() })
        }
    }

    override fun onFirstLoadDone() {
        if (isFirstLoad) {
            // The handler is set only while isFirstLoad is true, so later loads keep the same
            // handler.
            pinClickLiveData.value = { pin: IListingMapPin -> handlePinClick(this@GroupListingInfoViewModel, pin) }
        }
        super.onFirstLoadDone()
    }

    private inner class GroupListingInfoCallback :
            BaseObserver(reportErrors = false, requestInfo = Screen("GroupListingInfo", "")) {

        override fun onStart() {
            super.onStart()
            this@GroupListingInfoViewModel.successState.setValue(SuccessResource.create())
        }

        override fun handleError(e: Throwable) {
            this@GroupListingInfoViewModel.errorState.setValue(SuccessResource.create())
        }

        override fun onPostComplete() {
            val response = result as ResponseWithGoogleAnalytics<*>?
            this@GroupListingInfoViewModel.detailLiveData
                    .setValue((response?.value as List<*>?)!!)
            this@GroupListingInfoViewModel.loadingState.setValue(SuccessResource.create())
        }
    }
}
