/*
 * Fragment that shows a map info window for one development pin. newInstance stores the pin as a
 * Gson JSON string next to the search criteria and page state. The overridden setArguments parses
 * that string into pinDetail whenever arguments are assigned, including when the view model's
 * itemsLiveData replaces them. Saved state brings back the pin and the last bound detail.
 * observeViewModel wires the view model's streams to binding the tile, toggling the loader and
 * calling the registered listener.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.DevelopmentMapInfoWindowDetail
import com.seltazo.core.models.map.DevelopmentMapPinDetail
import com.seltazo.core.models.map.IListingMapPin
import app.ui.binding.IncludeFrameBinding
import viewmodel.ViewModelProviderFactory
import app.listeners.MapHost
import app.map.viewmodel.DevelopmentInfoWindowViewModel
import app.page.ListingPageState

@SuppressLint("NonConstantResourceId")
class DevelopmentInfoWindowFragment :
    BaseViewModelFragment2<DevelopmentInfoWindowViewModel, IncludeFrameBinding>(), MapHost {

    /**
     * Must be set before createViewModel runs, because it supplies the factory for the view model.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    private var developmentDetail: DevelopmentMapInfoWindowDetail? = null

    private var closeListener: MapHost.MapReadyListener? = null

    private var pinDetail: DevelopmentMapPinDetail? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): IncludeFrameBinding {
        return IncludeFrameBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): DevelopmentInfoWindowViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(
            DevelopmentInfoWindowViewModel::class.java
        )
    }

    override fun observeViewModel() {
        // Each bound detail is also kept in developmentDetail, so it can go into saved state.
        viewModel.detailLiveData.observe(this) { detail -> bindDetail(detail!!) }

        // Each state stream goes through the inherited handleResource, and each one's handler
        // reacts differently: showing the loader, hiding it or notifying the listener.
        viewModel.successState.observe(this) { resource ->
            handleResource(resource!!) { _ -> showLoader() }
        }

        viewModel.loadingState.observe(this) { resource ->
            handleResource(resource!!) { _ -> hideLoader() }
        }

        viewModel.errorState.observe(this) { resource ->
            handleResource(resource!!) { _ -> notifyClose() }
        }

        // Assigning arguments goes through setArguments below, so the new bundle must contain the
        // pin JSON string.
        viewModel.itemsLiveData.observe(this) { bundle -> arguments = bundle }

        // The view model supplies a function, which gets the current pin. listingMapPin needs
        // pinDetail to be set.
        viewModel.pinClickLiveData.observe(this) { func -> func!!.invoke(listingMapPin) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Saved values replace any pinDetail that setArguments parsed earlier.
        if (savedInstanceState != null) {
            developmentDetail =
                savedInstanceState.getParcelable<DevelopmentMapInfoWindowDetail>(DEVELOPMENT_INSTANCE)
            pinDetail =
                savedInstanceState.getParcelable<DevelopmentMapPinDetail>(LISTING_MAP_PIN)
        }
        return view
    }

    fun bindDetail(developmentDetail: DevelopmentMapInfoWindowDetail) {
        this.developmentDetail = developmentDetail
        val tileView = binding.contentInclude.developmentTile
        // Both arguments must be present as parcelables, as newInstance puts them. A missing one
        // throws here.
        tileView.setSearchCriteria(requireArguments().getParcelable<SearchCriteria>(SEARCH_CRITERIA)!!)
        tileView.setPageDetails(requireArguments().getParcelable<ListingPageState>(PAGE_DETAILS)!!)
        // closeListener is handed to the tile, which may be null if no listener has been
        // registered yet.
        tileView.bindDevelopment(developmentDetail.priceFromDescription,
            developmentDetail.priceToDescription,
            developmentDetail.thumbnailUrl,
            developmentDetail.developmentId,
            developmentDetail.description,
            developmentDetail.suburbName,
            closeListener,
            false,
            false,
            developmentDetail.suburbId)
        // Zero elevation keeps the tile flat inside the window.
        ViewCompat.setElevation(tileView, 0f)
    }

    override fun onDestroy() {
        // The tile is cleaned up before the fragment's own destruction runs.
        binding.contentInclude.developmentTile.doCleanup()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are written, so a restore may find either key missing.
        developmentDetail?.run {
            outState.putParcelable(DEVELOPMENT_INSTANCE, this)
        }
        pinDetail?.run {
            outState.putParcelable(LISTING_MAP_PIN, this)
        }
    }

    override fun setArguments(args: Bundle?) {
        val gson = Gson()
        // args must be non-null. Gson turns the JSON "null" written for a null pin back into a
        // null pinDetail.
        pinDetail = gson.fromJson(args!!.getString(LISTING_MAP_PIN), DevelopmentMapPinDetail::class.java)
        super.setArguments(args)
    }

    override fun setOnMapReadyListener(closeListener: MapHost.MapReadyListener) {
        this.closeListener = closeListener
    }

    fun notifyClose() {
        // Does nothing when no listener has been registered.
        if (closeListener != null) {
            closeListener!!.onMapReady()
        }
    }

    val listingMapPin: IListingMapPin
        get() = pinDetail!!

    fun showLoader() {
        binding.contentInclude.loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        binding.contentInclude.loader.visibility = View.GONE
    }

    override fun getScreenName(): Screen =
        Screen("DevelopmentInfoWindow", "")

    companion object {
        private const val LISTING_MAP_PIN = "DevelopmentInfoWindowFragment.LISTING_MAP_PIN"
        private const val SEARCH_CRITERIA = "SearchCriteria"
        private const val PAGE_DETAILS = "PageDetails"
        private const val DEVELOPMENT_INSTANCE = "DevelopmentInstanceSate"
        fun newInstance(
            pinDetail: DevelopmentMapPinDetail?, searchCriteria: SearchCriteria,
            pageDetails: ListingPageState,
        ): DevelopmentInfoWindowFragment {
            val fragment = DevelopmentInfoWindowFragment()
            val args = Bundle()
            // A null pin is written as the JSON text "null", which setArguments reads back as
            // null.
            args.putString(LISTING_MAP_PIN, Gson().toJson(pinDetail))
            args.putParcelable(SEARCH_CRITERIA, searchCriteria)
            args.putParcelable(PAGE_DETAILS, pageDetails)
            fragment.arguments = args
            return fragment
        }
    }
}
