/*
 * Hosts the area search map screen. It registers as a fragment attach listener before
 * super.onCreate, so that any MapAreaSearchFragment attached during or after creation is given the
 * activity's searchCriteria as its arguments. After creation, it installs the map toolbar as the
 * action bar, hides an optional view and keeps a reference to the map fragment found by ID.
 */
package com.seltazo.view.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProvider
import res.Ids
import app.search3.SearchAreaViewModel
import databinding.AreaSearchActivityBinding
import viewmodel.ViewModelProviderFactory
import com.seltazo.view.impl.map.MapAreaSearchFragment

class PhoneAreaSearchActivity : AreaSearchActivity<AreaSearchActivityBinding>(), FragmentOnAttachListener {

    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    override fun getSearchButton(): Button =
        binding.addAreas
    val mapToolbar: Toolbar
        get() = binding.mapToolbarSection.mapToolbar

    override fun inflateBinding(inflater: LayoutInflater): AreaSearchActivityBinding {
        return AreaSearchActivityBinding.inflate(inflater)
    }

    override fun createViewModel(): SearchAreaViewModel {
        return ViewModelProvider(this, viewModelProviderFactory)[SearchAreaViewModel::class.java]
    }

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is MapAreaSearchFragment) {
            val bundle = Bundle()
            // Any arguments the fragment already had are replaced by a bundle holding only the
            // current searchCriteria under the key "SearchCriteria".
            bundle.putParcelable("SearchCriteria", searchCriteria)
            fragment.arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate so that fragments attached while the superclass
        // runs also receive their arguments.
        supportFragmentManager.addFragmentOnAttachListener(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(mapToolbar)
        val v = findViewById<View>(Ids.phoneHiddenView)
        // The view may be absent from the layout, so it is hidden only when found.
        if (v != null) {
            v.visibility = View.GONE
        }
        mapFragment = supportFragmentManager.findFragmentById(Ids.mapAreaSearchFragment) as MapAreaSearchFragment?
    }
}
