/*
 * A map screen whose pins come from two sources, a pinned-location task and a favourites loader.
 * Both are driven by a view model scoped to this fragment.
 */
package com.seltazo.view.impl.map

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.search.loaders.AreaSource
import app.search.loaders.FavouritesLoader
import app.search.loaders.PinLocationTask
import app.search3.BaseSearchViewModel
import viewmodels.MapOverlayViewModel

@SuppressLint("NonConstantResourceId")
open class MapOverlayFragment : BaseMapFragment<MapOverlayViewModel>() {
    /**
     * Each read builds new source objects in this order. The view model must also be a
     * BaseSearchViewModel, or the casts fail.
     */
    override val pinList: List<AreaSource>
        get() = listOf(
            PinLocationTask(
                this,
                viewModel as BaseSearchViewModel
            ),
            FavouritesLoader(
                viewModel as BaseSearchViewModel,
                viewModel.favouritesRepository,
                viewModel.searchRepository,
                viewModel.schedulerProvider,
                viewModel.searchCriteria
            )
        )

    /**
     * ViewModelProvider returns the same instance for this fragment across repeated calls.
     */
    override fun createViewModel(): MapOverlayViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(MapOverlayViewModel::class.java)
    }
}
