/*
 * Drill-down list of areas for a search, where each instance shows one area's list through an
 * AreaPresenter. That presenter is rebuilt on every resume from the stored areaId and areaType.
 * Picking an area of type 1 is handed to onItemClick, while any other pick pushes a new instance
 * for that area into the same container with a back-stack entry. The area id and type survive
 * recreation through the saved state, which marks the list to be repopulated once the next
 * presenter is set.
 */
package com.seltazo.view.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SuggestionItem
import com.seltazo.core.utilities.TextFormatter
import org.greenrobot.eventbus.EventBus
import app.page.SearchCriteriaStore
import app.search.AreaPresenter
import app.search.SearchAreaSource

class SearchAreaFragment : SearchAreaListFragment() {
    companion object Factory {

        private fun bindArguments(
            instance: SearchAreaFragment,
            searchCriteria: SearchCriteria,
            areaSetProvider: SearchCriteriaStore,
            containerId: Int,
        ): SearchAreaFragment {
            // Writes the criteria into the shared store, which the new fragment then receives
            // along with the criteria's search type.
            areaSetProvider.searchCriteria = searchCriteria
            instance.updateSearch(searchCriteria.searchType, areaSetProvider)
            instance.containerId = containerId
            return instance
        }

        fun create(
            searchCriteria: SearchCriteria,
            suggestion: SearchArea,
            areaSetProvider: SearchCriteriaStore,
            containerId: Int): SearchAreaFragment {

            val fragment = SearchAreaFragment().apply {
                // setAreaId also sets pendingFetch, so the first resume of this instance loads
                // data.
                selectedAreaName = suggestion.areaName
                setAreaId(suggestion.areaId)
                setAreaType(suggestion.areaType)
            }
            return bindArguments(
                fragment,
                searchCriteria,
                areaSetProvider,
                containerId
            )
        }
    }

    private var source: SearchAreaSource? = null
    private var areaId = 0
    private var areaType = 0

    private var pendingLoad = false

    private fun registerBus() {
        // A new presenter is made on each call, so each resume uses the current areaId and
        // areaType. Registration is guarded because the default EventBus rejects a second
        // registration of the same subscriber.
        setPresenter(AreaPresenter(areaId, areaType))
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // The container is only shown for suburb lists (area type 3)
    private fun SearchAreaFragment.updateProgressVisibility() {
        val view = containerLayout
        // A non-interactive list hides the container for every area type.
        if (!interactive) {
            view?.visibility = View.GONE
        } else {
            view?.visibility = if (areaType == 3) View.VISIBLE else View.GONE
        }
    }

    override fun createSource(): SearchAreaSource {
        // Throws until setPresenter has stored a source, which first happens in onResume.
        return source!!
    }

    protected fun getTitle(): String {
        var area = ""
        if (!TextFormatter.isBlank(selectedAreaName)) {
            // Keeps the part before the first comma, so "Park, North" with type 3 gives "Suburbs
            // in Park". A blank first part falls back to the whole name, and an unknown type
            // leaves the label empty.
            area = selectedAreaName!!.split(",")[0]
        }
        if (TextFormatter.isBlank(area)) {
            area = selectedAreaName!!
        }
        val areaTypeName = when (areaType) {
            3 -> "Suburbs"
            5 -> "Cities"
            6 -> "Provinces"
            else -> ""
        }
        return String.format("%s in %s", areaTypeName, area)
    }

    fun populateIfReady() {
        // Does nothing until the source has data, leaving the loading view as it is.
        if (source != null && !source?.getData().isNullOrEmpty()) {
            updateProgressVisibility()
            progressView?.hideLoading()
            populateList()
            hideProgress()
        }
    }

    fun setAreaId(areaId: Int) {
        this.areaId = areaId
        pendingFetch = true
    }

    fun setAreaType(areaType: Int) {
        this.areaType = areaType
    }

    fun setInteractiveState(interactive: Boolean) {
        this.interactive = interactive
    }

    fun setPresenter(presenter: AreaPresenter?) {
        source = presenter
        presenter?.setPage(areaId)
        (source as AreaPresenter?)?.setPageSize(areaType)
        // pendingLoad is set only when state was restored, so the restored list is populated once
        // from the first presenter after recreation.
        if (pendingLoad) {
            populateIfReady()
            pendingLoad = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (savedInstanceState != null) {
            areaId = savedInstanceState.getInt("SELECTED_AREA_ID_KEY_2")
            // The keys match onSaveInstanceState. The type was stored as a Serializable, hence the
            // cast back to Int.
            areaType = savedInstanceState.getSerializable("SELECTED_AREA_SUGGESTION_TYPE_KEY_2") as Int
            pendingLoad = true
        }
        populateIfReady()
        return view
    }

    override fun onResume() {
        super.onResume()
        registerBus()

        (source as AreaPresenter?)?.setSearchMode(searchType)
        // load runs once per setAreaId, not on every resume.
        if (pendingFetch) {
            (source as AreaPresenter?)?.load()
            pendingFetch = false
        }

        (activity as BrowseActivity?)?.setToolbarTitle(getTitle())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SELECTED_AREA_ID_KEY_2", areaId)
        outState.putSerializable("SELECTED_AREA_SUGGESTION_TYPE_KEY_2", areaType)
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        val suggestion = listAdapter?.getItem(position) as SuggestionItem
        // Type 1 areas go to onItemClick and stop here. Every other type drills down.
        if (suggestion.searchArea.areaType == 1) {
            onItemClick(v, suggestion)
            return
        }

        val criteria = provider?.searchCriteria
        // Nothing happens without criteria in the store. The child gets the same store, container
        // and interactive flag.
        criteria?.let {
            val suburbFragment = Factory.create(it, suggestion.searchArea, provider!!, containerId).apply {
                setInteractiveState(this@SearchAreaFragment.interactive)
            }

            requireActivity().title = suggestion.searchArea.areaName
            // Added to the back stack so Back returns to this list.
            parentFragmentManager.beginTransaction()
                .replace(containerId, suburbFragment)
                .addToBackStack(null)
                .commit()
        }
    }
}
