/*
 * A screen where the user types a listing number and searches for it. The search button's listener
 * is set in onResume and removed in onPause. A click goes through performSearch and
 * onSearchClicked, which checks the field is filled, parses the number with TextFormatter and
 * opens area results through the navigator.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.Screen
import app.ids.ResourceIds
import app.ids.ViewIds
import databinding.WebReferenceSearchBinding
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider

@SuppressLint("NonConstantResourceId")
class WebReferenceSearchActivity : BaseActivity<WebReferenceSearchBinding>() {

    /**
     * Analytics screen identity for this activity, built fresh on each read.
     */
    override val screen: Screen
        get() = Screen("WebRefSearch", "home_web_reference_search")

    override fun inflateBinding(inflater: LayoutInflater): WebReferenceSearchBinding {
        return WebReferenceSearchBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<View>(ViewIds.toolbar)
        // The cast fails if the view with this id is not an appcompat Toolbar.
        setSupportActionBar(toolbar as Toolbar)
    }

    override fun onPause() {
        super.onPause()
        binding.searchButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.searchButton.setOnClickListener { onSearchButtonClick(this, it) }
    }

    /**
     * Opens area results with the listing number as the query, a new PageDetails and a new
     * SearchCriteria, without reusing any existing search state.
     */
    private fun searchListing(listingNumber: String) {
        NavigatorProvider.getNavigator().navigateToAreaResults(
            this,
            listingNumber,
            0,
            PageDetails(),
            SearchCriteria(1),
            null
        )
    }

    private fun onSearchClicked() {
        if (isInputValid) {
            // The parsed number is turned back into a string, so the text the navigator receives
            // is the parser's form of the typed value.
            searchListing(TextFormatter.parseListingNumber(binding.listingNumber.text.toString()).toString())
        }
    }

    /**
     * Passes applyValidation whether the field is empty, along with the error resource; the search
     * runs only when it returns true.
     */
    private val isInputValid: Boolean
        get() = binding.listingNumber.applyValidation(binding.listingNumber.text.isNullOrEmpty(), ResourceIds.listingNumberRequired)

    private fun performSearch() {
        onSearchClicked()
    }

    companion object {
        private fun onSearchButtonClick(activity: WebReferenceSearchActivity, v: View) {
            activity.performSearch()
        }

    }

}
