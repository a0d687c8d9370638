/*
 * Drives the inherited map search screen from EventBus events, acting on its viewModel cast to
 * MapSearchViewModel2. Each @Subscribe handler changes the view model's search criteria or the map
 * results. Most handlers then post a SearchCriteriaState carrying the current criteria, so other
 * subscribers see the change.
 */
package app.search2

import com.seltazo.App
import com.seltazo.R
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.view.impl.map.MapSearchFragment
import app.events.AreaPageState
import app.events.AreaSearchParams
import app.events.AreaSearchState
import app.events.ClearPolygonEvent
import app.events.MapPinState
import app.events.RemoveAllChipsEvent
import app.events.SearchCriteriaState
import app.search3.MapSearchViewModel2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MapSearchEventsFragment : MapSearchFragment() {
    override fun applySearchCriteria(searchCriteria: SearchCriteria) {
        dismissInfoWindow()
        (viewModel as MapSearchViewModel2).updateSearchCriteria(searchCriteria)
    }

    /**
     * Search filters are cleared before the pending areas are checked, so they stay cleared even
     * when only the toast is shown.
     */
    override fun launchViewAll() {
        (viewModel as MapSearchViewModel2).clearSearchFilters()
        val areas = (viewModel as MapSearchViewModel2).pendingAreas
        if (areas != null && areas.isNotEmpty()) {
            (viewModel as MapSearchViewModel2).searchCriteria.searchAreas = ArrayList(areas as List<com.seltazo.core.models.SearchArea>)
            resetMapSelection()
            (viewModel as MapSearchViewModel2).search(true)
        } else ToastUtils.showShortToast(activity, App.instance.getString(R.string.no_suburb_chosen))
    }

    @Subscribe
    fun locationClicked(event: MapPinState) {
        focusOnPin(event.mapPin)
    }

    @Subscribe
    fun onChangeDeveloper(event: AreaSearchState?) {
        (viewModel as MapSearchViewModel2).changeDeveloper(event!!)
        EventBus.getDefault().post(SearchCriteriaState((viewModel as MapSearchViewModel2).searchCriteria))
    }

    @Subscribe
    fun onChangeDevelopment(event: AreaSearchParams?) {
        (viewModel as MapSearchViewModel2).changeDevelopment(event!!)
        EventBus.getDefault().post(SearchCriteriaState((viewModel as MapSearchViewModel2).searchCriteria))
    }

    @Subscribe
    fun onChangeSearchAreas(event: AreaPageState) {
        (viewModel as MapSearchViewModel2).changeSearchAreas(event)
        // Only page 1 starts a map search in the given areas. Later pages, such as page 2, only
        // update the view model.
        if (event.page == 1) {
            searchInAreas(event.areas)
        }
        EventBus.getDefault().post(SearchCriteriaState((viewModel as MapSearchViewModel2).searchCriteria))
    }

    @Subscribe
    fun onClearPolygon(event: ClearPolygonEvent) {
        clearResults()
        // Map results are cleared on every event, but the criteria are republished only when the
        // event reports a cleared polygon.
        if (event.isCleared()) {
            EventBus.getDefault().post(SearchCriteriaState((viewModel as MapSearchViewModel2).searchCriteria))
        }
    }

    @Subscribe
    fun onRemoveAllChips(event: RemoveAllChipsEvent?) {
        (viewModel as MapSearchViewModel2).clearSearchItems()
        clearResults()
        EventBus.getDefault().post(SearchCriteriaState((viewModel as MapSearchViewModel2).searchCriteria))
    }

    /**
     * Only delegates to the superclass.
     */
    override fun initMapAsync() {
        super.initMapAsync()
    }
}
