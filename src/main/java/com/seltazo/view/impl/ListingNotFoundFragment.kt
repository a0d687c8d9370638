/*
 * Static "listing not found" screen. It inflates its binding, reports a fixed analytics screen,
 * and sets the host activity title both on attach and after each view creation.
 */
package com.seltazo.view.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Screen
import app.ids.ResourceIds
import app.ui.binding.ListingNotFoundBinding

class ListingNotFoundFragment : ViewBindingFragment<ListingNotFoundBinding>() {

    override fun getScreenName(): Screen
        = Screen("ListingNotFound", "results_searchsuggestions")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reapplies the title each time the view is recreated, not only on the first attach.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            requireActivity().setTitle(ResourceIds.listingNotFoundTitle)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Guarded because requireActivity throws when the fragment has no activity.
        if (context is Activity) {
            requireActivity().setTitle(ResourceIds.listingNotFoundTitle)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListingNotFoundBinding {
        return ListingNotFoundBinding.inflate(inflater, container, false)
    }
}
