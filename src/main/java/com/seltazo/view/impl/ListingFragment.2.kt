package com.seltazo.view.impl

import android.os.Bundle
import com.seltazo.core.models.MoveToListingParameters
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.core.utilities.TrackerProvider

class ListingFragment : BaseListingFragment() {
    private var openedFromDevelopment = false

    //Lifecycle Overrides:
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Unpack:
        openedFromDevelopment = arguments!!.getBoolean(OPENED_FROM_DEVELOPMENT, false)
    }

    override fun onResume() {
        super.onResume()

        if (listingContactBar != null) {
            // On resume the bar shows only when the message button is off screen and the secondary
            // flag is on.
            listingContactBar!!.setVisible(!isContactButtonHidden && DeviceInfo.isSecondaryFlagEnabled())
        }
    }

    override fun onScrollChanged() {
        //Listing contact bar:
        if (listingContactBar == null)
            return

        //Hide the contact bar while the image is visible and the description heading is not
        val isImageVisible = TouchTargetUtils.isChildVisibleInScroll(
            binding.listingContentScrollView, binding.toolbarBinding.imagePager.imagePagerImage
        )
        val isScrollViewVisible = TouchTargetUtils.isChildVisibleInScroll(
            binding.listingContentScrollView, binding.titleBarBinding.listingDescriptionHeading
        )

        // While the image is on screen and the description heading is not, the bar is hidden;
        // otherwise it is shown unless the message button was last seen on screen.
        if (isImageVisible && !isScrollViewVisible) {
            listingContactBar!!.setVisible(false)
        } else {
            if (!isContactButtonHidden) {
                listingContactBar!!.setVisible(true)
            }
        }

        //Show the contact bar only while the contact button is not visible
        val isContactButtonVisible = TouchTargetUtils.isChildVisibleInScroll(
            binding.listingContentScrollView, binding.sortBinding.listingContactsMessageButton
        )
        // isContactButtonHidden holds the last seen visibility of the message button, and the bar
        // is toggled only when that changes. When the button scrolls into view the flag becomes
        // true and the bar hides; when it scrolls away the flag becomes false and the bar shows.
        if (isContactButtonVisible != isContactButtonHidden) {
            isContactButtonHidden = isContactButtonVisible
            listingContactBar!!.setVisible(!isContactButtonVisible)
        }
    }

    //region Helpers:
    override fun postMoveToListing(moveToListingParameters: MoveToListingParameters) {
        TrackerProvider.getAnalyticsTracker().navigateToAreaResults(
            requireContext(), moveToListingParameters.listingNumber,
            moveToListingParameters.promotedListingType, moveToListingParameters.pageDetails,
            viewModel.searchCriteria, null
        )
    }

    fun getListingNumber(): String {
        return viewModel.listingNumber
    }
    //endregion

    fun markReady() {
        // Sets isMapVisible to true.
        isMapVisible = true
    }

    companion object {
        //Keys:
        private const val OPENED_FROM_DEVELOPMENT = "ListingFragment.isOpenedFromDevelopment"

        fun newInstance(
            listing: Listing?,
            promotedListingType: Int,
            isOpenedFromDevelopment: Boolean,
            defaultImageIndex: Int?,
            searchCriteria: SearchCriteria
        ): ListingFragment {
            val fragment = ListingFragment()
            val args = Bundle()
            args.putParcelable("ListingFragment.model", listing)
            args.putInt("ListingFragment.promotedListingType", promotedListingType)
            args.putBoolean(OPENED_FROM_DEVELOPMENT, isOpenedFromDevelopment)
            // The index key is written only for a non-null value, so a reader falls back to its
            // own default when it is absent.
            if (defaultImageIndex != null) args.putInt("ListingFragment.defaultImageUrl", defaultImageIndex)
            args.putParcelable("SearchCriteria", searchCriteria)
            // Always starts with a fresh PageDetails rather than one passed in by the caller.
            args.putParcelable("PageDetails", PageDetails())
            fragment.arguments = args
            return fragment
        }
    }
}
