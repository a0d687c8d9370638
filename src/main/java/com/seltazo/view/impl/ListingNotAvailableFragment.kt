/*
 * Shows a listing summary when a listing is unavailable. newInstance packs the listing and the
 * search criteria into arguments, onCreate hands the listing to the view model, and
 * observeViewModel maps its image, location, price and suburb states onto the binding and the
 * activity title. The title is set twice: first to a fixed text in onAttach, then to the
 * suburb-based text once suburbState emits.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.listing.ListingNotAvailable
import viewmodel.ViewModelProviderFactory
import app.ui.binding.ImageTextItemBinding
import app.ids.ResourceIds
import app.di.ListingSummaryViewModel

@SuppressLint("NonConstantResourceId")
class ListingNotAvailableFragment :
    BaseViewModelFragment2<ListingSummaryViewModel, ImageTextItemBinding>() {

    /**
     * This is lateinit, so it must be assigned before createViewModel runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    private var searchCriteria: SearchCriteria? = null

    override fun getScreenName(): Screen =
        Screen("ListingNotAvailable", "results_searchsuggestions")

    companion object {
        private const val MODEL_KEY = "ListingNotAvailableFragment.model"
        fun newInstance(
            listingNotAvailable: ListingNotAvailable?,
            searchCriteria: SearchCriteria
        ): ListingNotAvailableFragment = ListingNotAvailableFragment().apply {
            arguments = Bundle().apply {
                putParcelable(MODEL_KEY, listingNotAvailable)
                putParcelable("SearchCriteria", searchCriteria)
            }
        }
    }

    private fun setImage(imageUrl: String) {
        binding.image.loadImage(imageUrl)
    }

    private fun setHeading(propertyType: String, suburb: String?) {
        // The heading resource is formatted with the property type and the suburb; a null suburb
        // is formatted by String formatting as the text null.
        binding.titleText.text = getString(ResourceIds.listingNotAvailableHeading, propertyType, suburb)
    }

    private fun setPrice(price: String) {
        binding.subtitleText.text = price
    }

    private fun setSuburbTitle(suburb: String) {
        requireActivity().setTitle(getString(ResourceIds.listingNotAvailableSuburbTitle, suburb))
    }

    override fun observeViewModel() {
        with(viewModel) {
            imageUrlState.observe(this@ListingNotAvailableFragment) { setImage(it) }
            // locationState carries a pair whose first value is the property type and whose second
            // is the possibly null suburb.
            locationState.observe(this@ListingNotAvailableFragment) {
                setHeading(
                    it.first,
                    it.second
                )
            }
            priceState.observe(this@ListingNotAvailableFragment) { setPrice(it) }
            suburbState.observe(this@ListingNotAvailableFragment) { setSuburbTitle(it) }
        }
    }

    override fun createViewModel(): ListingSummaryViewModel =
        ViewModelProvider(this, viewModelProviderFactory)[ListingSummaryViewModel::class.java]

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ImageTextItemBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fixed title is only set when the host context is an Activity.
        if (context is Activity) {
            requireActivity().setTitle(ResourceIds.listingNotAvailableTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        searchCriteria = requireArguments().getParcelable("SearchCriteria")
        // The listing argument is required, and without it onCreate throws RuntimeException, while
        // the search criteria may be absent and then stay null.
        viewModel.setListing(
            arguments?.getParcelable(MODEL_KEY) ?: throw (RuntimeException("Model not provided")))
    }
}
