/*
 * Shows one listing's info-window tile on the map. The pin arrives as JSON in the arguments and is
 * parsed in setArguments. Search criteria and page state travel alongside as parcelables and are
 * read back when a detail is bound. The view model drives the tile through LiveData: a detail
 * binds the tile, success and loading states toggle the loading label, an error state calls the
 * registered MapReadyListener, a new Bundle replaces the arguments, and a pin request is answered
 * with the current pin. The detail and the pin survive recreation through the saved-state bundle.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.Screen
import viewmodel.ViewModelProviderFactory
import app.listeners.MapHost
import app.map.viewmodel.ListingInfoWindowViewModel
import app.page.ListingPageState
import resources.SuccessResource
import app.ui.binding.ListingInfoWindowBinding
import com.google.gson.Gson
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapInfoWindowDetail
import com.seltazo.core.models.map.ListingMapPinDetail

@SuppressLint("NonConstantResourceId")
class ListingInfoWindowFragment :
    BaseViewModelFragment2<ListingInfoWindowViewModel, ListingInfoWindowBinding>(), MapHost {

    private var infoWindowDetail: ListingMapInfoWindowDetail? = null
    private var closeListener: MapHost.MapReadyListener? = null
    private var pinDetail: ListingMapPinDetail? = null

    /**
     * Must be assigned before createViewModel runs, or reading this lateinit throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    override fun observeViewModel() {
        with(viewModel) {
            detailLiveData.observe(this@ListingInfoWindowFragment, ::onListingDetail)
            // Each state goes through handleResource first; successState ends in showProgress,
            // while loadingState on the next line ends in hideProgress.
            successState.observe(this@ListingInfoWindowFragment, ::observeShowProgress)
            loadingState.observe(this@ListingInfoWindowFragment, ::observeHideProgress)
            errorState.observe(this@ListingInfoWindowFragment, ::observeClose)
            // A Bundle from the view model passes through the setArguments override, so the pin is
            // parsed again from that bundle.
            itemsLiveData.observe(this@ListingInfoWindowFragment, ::applyArguments)
            pinClickLiveData.observe(this@ListingInfoWindowFragment, ::providePinTo)
        }
    }

    override fun setOnMapReadyListener(closeListener: MapHost.MapReadyListener) {
        // The stored listener is what notifyClosed calls and what bindListing hands to the tile,
        // so it must be set before a detail arrives if the tile is to get it.
        this.closeListener = closeListener
    }

    fun notifyClosed() {
        closeListener?.onMapReady()
    }

    fun getListingPin() : IListingMapPin {
        // Throws if no pin was parsed from the arguments or restored from saved state.
        return pinDetail!!
    }

    fun hideProgress() {
        binding.mapListingTile.txtLoading.visibility = View.GONE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListingInfoWindowBinding {
        return ListingInfoWindowBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): ListingInfoWindowViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(ListingInfoWindowViewModel::class.java)
    }

    fun bindListing(listingDetail: ListingMapInfoWindowDetail) {
        infoWindowDetail = listingDetail
        binding.mapListingTile.root.apply {
            // Both parcelables must be in the arguments, as newInstance puts them there; if either
            // is missing, the !! throws.
            setSearchCriteria(requireArguments()
                .getParcelable<Parcelable>("SearchCriteria")!! as SearchCriteria)
            setPageDetails(requireArguments()
                .getParcelable<Parcelable>("PageDetails")!! as ListingPageState)

            // Fields of the stored detail are passed by position, with closeListener as it stands
            // at this call; a later setOnMapReadyListener does not change the listener the tile
            // already received.
            bindListing(
                infoWindowDetail!!.price,
                infoWindowDetail!!.rentalTermDescrption,
                infoWindowDetail!!.bedrooms,
                infoWindowDetail!!.bathrooms,
                infoWindowDetail!!.erfSize,
                infoWindowDetail!!.thumbnailUrl,
                infoWindowDetail!!.listingNumber,
                closeListener,
                null,
                infoWindowDetail!!.suburbName,
                infoWindowDetail!!.isPlaceHolder,
                0,
                infoWindowDetail!!.unit,
                infoWindowDetail!!.suburbId
            )
        }
        ViewCompat.setElevation(binding.mapListingTile.root, 0f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // This restore runs after setArguments, so a restored detail and pin replace whatever was
        // parsed from the arguments.
        if (savedInstanceState != null) {
            infoWindowDetail = savedInstanceState.getParcelable(LISTING_INSTANCE_SATE)
            pinDetail = savedInstanceState.getParcelable(LISTING_MAP_PIN)
        }

        return v
    }

    override fun onDestroy() {
        // Cleanup runs before super so the binding is still reachable.
        binding.mapListingTile.root.doCleanup()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Null values are left out, so on restore getParcelable yields null and the fields stay
        // null.
        if (infoWindowDetail != null) {
            outState.putParcelable(LISTING_INSTANCE_SATE, infoWindowDetail)
        }

        if (pinDetail != null) {
            outState.putParcelable(LISTING_MAP_PIN, pinDetail)
        }
    }

    // The map pin is passed in the arguments as JSON
    override fun setArguments(args: Bundle?) {
        // Null args make the !! throw; the string read here is the JSON that newInstance writes
        // under the same key.
        pinDetail = Gson().fromJson(
            args!!.getString(LISTING_MAP_PIN),
            ListingMapPinDetail::class.java
        )
        // The pin is parsed before super stores the bundle, so it is already set by the time the
        // arguments become visible.
        super.setArguments(args)
    }

    fun showProgress() {
        binding.mapListingTile.txtLoading.visibility = View.VISIBLE
    }

    override fun getScreenName(): Screen {
        return Screen("ListingInfoWindow", "")
    }

    private fun onListingDetail(detail : ListingMapInfoWindowDetail) {
        this.bindListing(detail)
    }

    private fun observeHideProgress(resource: SuccessResource) {
        handleResource(resource) { this.onHideProgress(it as Boolean) }
    }

    private fun onHideProgress(it : Boolean) {
        hideProgress()
    }

    private fun observeShowProgress(resource: SuccessResource) {
        handleResource(resource) { this.onShowProgress(it as Boolean) }
    }

    private fun onShowProgress(it : Boolean) {
        showProgress()
    }

    private fun observeClose(resource: SuccessResource) {
        handleResource(resource) { this.onClosed(it as Boolean) }
    }

    private fun onClosed(it : Boolean) {
        notifyClosed()
    }

    private fun applyArguments(bundle : Bundle) {
        // Assigning arguments goes through the setArguments override above, so the pin is parsed
        // again from the new bundle.
        arguments = bundle
    }

    private fun providePinTo(callback : (IListingMapPin) -> Unit) {
        // getListingPin throws when there is no pin, in which case the callback is never invoked.
        callback(getListingPin())
    }

    companion object {
        private const val LISTING_INSTANCE_SATE =
            "ListingInfoWindowFragment.ListingInstanceSate"
        private const val LISTING_MAP_PIN = "ListingInfoWindowFragment.LISTING_MAP_PIN"
        fun newInstance(
            detail: ListingMapPinDetail?,
            searchCriteria: SearchCriteria,
            pageDetails: ListingPageState
        ): ListingInfoWindowFragment {
            val fragment = ListingInfoWindowFragment()
            val args = Bundle()
            // The detail is stored as Gson JSON rather than a parcelable, and setArguments turns
            // it back into a ListingMapPinDetail.
            args.putString(LISTING_MAP_PIN, Gson().toJson(detail))
            args.putParcelable("SearchCriteria", searchCriteria)
            args.putParcelable("PageDetails", pageDetails)
            fragment.arguments = args

            return fragment
        }
    }
}
