/*
 * Loads the info-window detail for a development map pin and publishes it through LiveData fields
 * that the view observes, along with start, error and finish signals. On the first load the view
 * model stores a click handler in pinClickLiveData. Calling that handler fetches pin info from the
 * SearchRepository on the io scheduler and delivers the result on the main thread to a new inner
 * callback, which writes to this view model's LiveData.
 */
package app.map.viewmodel

import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.map.DevelopmentMapInfoWindowDetail
import com.seltazo.core.models.map.IListingMapPin
import resources.SuccessResource

class DevelopmentInfoWindowViewModel(private val searchRepository: SearchRepository) : BaseViewModel() {

    val detailLiveData: MutableLiveData<DevelopmentMapInfoWindowDetail> = MutableLiveData()
    val successState: MutableLiveData<SuccessResource> = MutableLiveData()
    val loadingState: MutableLiveData<SuccessResource> = MutableLiveData()
    val errorState: MutableLiveData<SuccessResource> = MutableLiveData()
    val itemsLiveData: MutableLiveData<android.os.Bundle> = MutableLiveData()
    val pinClickLiveData: MutableLiveData<(IListingMapPin) -> Unit> = MutableLiveData()

    constructor() : this(ListingRepository())

    companion object {
        private fun handlePinClick(viewModel: DevelopmentInfoWindowViewModel, listingMapPin: IListingMapPin) {
            // The companion has no instance, so the view model is passed in and the inner callback
            // is created through it. Observing on the main thread lets the callback use setValue,
            // which LiveData allows only on that thread.
            viewModel.searchRepository.fetchPinInfo(listingMapPin).subscribeOn(viewModel.schedulerProvider.io())
                    .observeOn(viewModel.schedulerProvider.mainThread()).subscribe(
                    viewModel.createAndAddObserver { viewModel.DevelopmentInfoWindowCallback() })
        }
    }

    override fun onFirstLoadDone() {
        if (isFirstLoad) {
            // The handler is stored only when isFirstLoad is true, and this check runs before the
            // call to super.
            pinClickLiveData.value = { pin: IListingMapPin -> handlePinClick(this@DevelopmentInfoWindowViewModel, pin) }
        }
        super.onFirstLoadDone()
    }

    private inner class DevelopmentInfoWindowCallback :
            BaseObserver(reportErrors = false, requestInfo = Screen("DevelopmentInfoWindow", "")) {

        override fun onStart() {
            super.onStart()
            this@DevelopmentInfoWindowViewModel.successState.setValue(SuccessResource.create())
        }

        override fun handleError(e: Throwable) {
            this@DevelopmentInfoWindowViewModel.errorState.setValue(SuccessResource.create())
        }

        override fun onPostComplete() {
            val response = result as ResponseWithGoogleAnalytics<*>?
            val detailList = response?.value as List<*>?
            if (detailList!!.size == 1) {
                val first = (result as ResponseWithGoogleAnalytics<*>?)?.value as List<*>?
                if (first!![0] is DevelopmentMapInfoWindowDetail) {
                    this@DevelopmentInfoWindowViewModel.detailLiveData.setValue(((result as ResponseWithGoogleAnalytics<*>?)?.value as List<*>?)!![0] as DevelopmentMapInfoWindowDetail)
                }
            }
            // loadingState is posted after every completion, whether or not a detail was
            // published.
            this@DevelopmentInfoWindowViewModel.loadingState.setValue(SuccessResource.create())
        }
    }
}
