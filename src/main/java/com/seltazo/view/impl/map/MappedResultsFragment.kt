/*
 * A map screen with a single zoom source, built from the view model's search areas, repositories,
 * scheduler provider and search criteria.
 */
package com.seltazo.view.impl.map

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.search.loaders.AreaSource
import app.search.loaders.MapZoomTask
import app.search3.BaseSearchViewModel
import viewmodels.MappedResultsViewModel

@SuppressLint("NonConstantResourceId")
open class MappedResultsFragment : BaseMapFragment<MappedResultsViewModel>() {
    /**
     * Each read builds a new MapZoomTask, so state held in one task is not carried over to the
     * next read.
     */
    override val pinList: List<AreaSource>
        get() = listOf(
            MapZoomTask(
                this,
                viewModel as BaseSearchViewModel,
                viewModel.searchCriteria.searchAreas,
                false,
                viewModel.searchRepository,
                viewModel.schedulerProvider,
                viewModel.searchCriteria
            )
        )

    override fun createViewModel(): MappedResultsViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(MappedResultsViewModel::class.java)
    }
}
