/*
 * Saved-search screen whose single action button opens authentication through the navigator. The
 * button handler exists only between onResume and onPause.
 */
package com.seltazo.view.impl

import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FrameActionBinding
import com.seltazo.core.utilities.NavigatorProvider
import app.injection.AppComponent

@SuppressLint("NonConstantResourceId")
class SavedSearchFragment : InjectableBindingFragment<FrameActionBinding>() {
    private var repository: GeneralRepository? = null

    override fun onInject(appComponent: AppComponent) {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FrameActionBinding.inflate(inflater, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Created after the superclass has built the view, once per view creation.
        repository = SearchRepositoryImpl()
        return view
    }

    fun openAuthentication() {
        // Uses requireContext, so it must run only while attached. The button handler keeps to
        // that by existing only while resumed.
        NavigatorProvider.navigator.openAuthentication(requireContext())
    }

    override fun onPause() {
        // Cleared before super.onPause, mirroring onResume, which sets it after super.onResume.
        binding.actionButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.actionButton.setOnClickListener { openAuthentication() }
    }
}
