/*
 * Shows the user's enquiries on the map, one results page at a time, on top of the base map
 * fragment. The fragment keeps the current page number. It hands that number to the view model's
 * page results in observeViewModel and to the EnquiryLoader that pinList builds. An EventBus
 * page-change event updates the number, then restores the camera and resets the map state.
 */
package com.seltazo.view.impl.map

import androidx.lifecycle.ViewModelProvider
import app.events.PageNumberChangedEvent
import app.search.loaders.AreaSource
import app.search.loaders.EnquiryLoader
import app.search.loaders.PinLocationTask
import app.search3.UserEnquiriesViewModel

class ListingMapFragment : BaseMapFragment<UserEnquiriesViewModel>() {
    private var pageNumber = 1

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pageRequestData().observe(this) { result ->
            observeResource(result as resources.DelegatingResource, pageNumber)
        }
    }

    override fun createViewModel(): UserEnquiriesViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(
            UserEnquiriesViewModel::class.java
        )
    }

    /**
     * This getter builds a new list on each read, so the EnquiryLoader always gets the page number
     * current at that moment.
     */
    override val pinList: List<AreaSource>
        get() = listOf(PinLocationTask(this, viewModel),
            EnquiryLoader(
                viewModel, viewModel.getUserRepository(), viewModel
                    .searchRepository, viewModel.schedulerProvider, viewModel
                    .searchCriteria, this.pageNumber
            )
        )

    @org.greenrobot.eventbus.Subscribe
    fun onPageNumberChanged(event: PageNumberChangedEvent) {
        // The page is stored first, because both the observer and pinList read this field.
        pageNumber = event.getPageNumber()
        restoreCamera()
        resetMapState()
    }
}
