/*
 * Sets up the area search screen with the map reported as not visible, and hands the current
 * search criteria to its map fragment as that fragment attaches. The attach listener is registered
 * before the base onCreate so that fragments attached during it are also seen. After that, the
 * toolbar, close icon and map fragment reference are set up.
 */
package com.seltazo.view.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProvider
import com.seltazo.view.impl.map.MapAreaSearchFragment
import databinding.TabAreaSearchDialogBinding
import app.ids.DrawableRes
import app.ids.ViewIds
import app.search3.SearchAreaViewModel
import viewmodel.ViewModelProviderFactory

class TabAreaSearchDialogActivity: AreaSearchActivity<TabAreaSearchDialogBinding>(), FragmentOnAttachListener {


    /**
     * Must be assigned before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory


    // Binder.
    override fun inflateBinding(inflater: LayoutInflater) = TabAreaSearchDialogBinding.inflate(inflater)

    // ViewModel.
    override fun createViewModel() = ViewModelProvider(this, viewModelProviderFactory)[SearchAreaViewModel::class.java]


    // Map.
    override fun isMapVisible() = false


    // Views.
    override fun getSearchButton() = binding.addAreas
    fun getMapToolbar() = binding.toolbarLayout.mapToolbar


    // Fragments.
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is MapAreaSearchFragment) {
            val args = Bundle()
            // The new bundle replaces any arguments the fragment had and holds only the criteria
            // under the key SearchCriteria.
            args.putParcelable("SearchCriteria", searchCriteria)
            fragment.setArguments(args);
        }
    }


    // Create.
    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.addFragmentOnAttachListener(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(getMapToolbar())
        getMapToolbar().setNavigationIcon(DrawableRes.closeIcon)
        findViewById<View>(ViewIds.extraControls)?.visibility = View.GONE
        // The cast is nullable, so this is null when no fragment with that id exists after the
        // base onCreate.
        mapFragment = supportFragmentManager.findFragmentById(ViewIds.mapAreaSearchFragment) as MapAreaSearchFragment?
    }

}
