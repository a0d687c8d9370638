package com.seltazo.view.impl.map

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import app.search.loaders.AreaSource
import app.search.loaders.DefaultLocationTask
import app.search.loaders.HideLoadingTask
import app.search.loaders.PinListingsTask
import app.search.loaders.PinLocationTask
import app.search.loaders.SearchAreaLocator
import app.search3.BaseSearchViewModel
import app.search3.MapSearchViewModel2

@SuppressLint("NonConstantResourceId")
open class MapSearchFragment : BaseMapFragment<MapSearchViewModel2>() {
    /**
     * A new set of task objects is built on every read, and the entries keep the order listed.
     * Each entry takes the view model as BaseSearchViewModel, so the cast fails if
     * MapSearchViewModel2 stops extending it.
     */
    override val pinList: List<AreaSource>
        get() = listOf(
            PinLocationTask(
                this,
                viewModel as BaseSearchViewModel
            ),
            PinListingsTask(
                this,
                viewModel as BaseSearchViewModel
            ),
            SearchAreaLocator(
                this,
                viewModel as BaseSearchViewModel,
                viewModel.searchCriteria.searchAreas,
                false,
                viewModel.searchRepository,
                viewModel.schedulerProvider,
                viewModel.searchCriteria
            ),
            DefaultLocationTask(viewModel as BaseSearchViewModel),
            HideLoadingTask(viewModel as BaseSearchViewModel)
        )

    /** Whether the user moved the map (a drag or a zoom), rather than the app. */
    private var moved = false

    override fun onCameraMoveStarted(reason: Int) {
        moved = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        super.onCameraMoveStarted(reason)
    }

    /**
     * Once the camera settles, the visible area is searched, before the host records the new
     * camera position that the next search compares against. After the user moved the map, the
     * areas in view replace the searched ones.
     */
    override fun onCameraIdle() {
        viewModel.search(moved)
        super.onCameraIdle()
    }

    override fun createViewModel(): MapSearchViewModel2 {
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // the fragment itself.
        return ViewModelProvider(this, viewModelProviderFactory).get(MapSearchViewModel2::class.java)
    }
}
