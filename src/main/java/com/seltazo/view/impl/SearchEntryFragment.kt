/*
 * Search entry screen whose search button opens the filter popup through the navigator, using a
 * fresh SearchCriteria(1) and the app-level fragment manager.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.SearchEntryBinding
import com.seltazo.App
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.NavigatorProvider
import app.injection.AppComponent

@SuppressLint("NonConstantResourceId")
class SearchEntryFragment : InjectableBindingFragment<SearchEntryBinding>() {
    override fun onInject(appComponent: AppComponent) {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SearchEntryBinding.inflate(inflater, container, false)

    fun openSearch() {
        // App.getFragmentManager() must be non-null when the button is tapped, or the !! throws.
        NavigatorProvider.getNavigator().showFilterPopup(App.getFragmentManager()!!, SearchCriteria(1), false)
    }

    override fun onPause() {
        // Removed while paused and set again on resume, so taps reach openSearch only while
        // resumed.
        binding.searchButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.searchButton.setOnClickListener { openSearch() }
    }
}
