/*
 * Shows the listing-not-found screen from its inflated binding under the screen name
 * ListingNotFound, and sets the host activity's title to the not-found string.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.ListingContactMessageDialogFragment
import res.R

class NoListingFragment : BaseBindingFragment<ListingContactMessageDialogFragment>() {

    override fun getScreenName(): Screen =
        Screen("ListingNotFound", "results_searchsuggestions")

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ListingContactMessageDialogFragment {
        return ListingContactMessageDialogFragment.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The title is set on attach only when the context is an activity.
        if (context is Activity) {
            requireActivity().setTitle(R.string.listing_not_found_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val toReturn = super.onCreateView(inflater, container, savedInstanceState)
        // Set again on each view creation, so the title is restored whenever the view is rebuilt
        // while the fragment stays attached.
        requireActivity().setTitle(R.string.listing_not_found_title)
        return toReturn
    }
}
