/*
 * Base activity for picking search areas on a map and handing the edited SearchCriteria back to
 * the caller under the same "SearchCriteria" key it arrived with in the intent. Three view model
 * LiveData streams, wired in initViews, drive chip clearing, the confirm button state and map area
 * requests. The fragments report list validity through onListChangedState, and the confirm button
 * has a click listener only while the activity is resumed.
 */
package com.seltazo.view.impl

import app.search2.FunctionObserver
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import app.analytics.Screen
import org.greenrobot.eventbus.Subscribe
import app.events.AreaPageState
import app.events.SearchCriteriaState
import app.page.SearchScreenState
import resources.SuccessResource
import app.search3.SearchAreaViewModel
import com.seltazo.component.tokenAutoComplete.SearchOptions
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.map.MapAreaSearchFragment

abstract class AreaSearchActivity<B : ViewBinding> : BaseViewModelActivity<B, SearchAreaViewModel>(), MapAreaSearchFragment.FragmentInteractionListener, AutoCompleteFragment.AutoCompleteInteractionListener, SearchScreenState {
    private var autoCompleteConfig: SearchOptions? = null
    var mapFragment: MapAreaSearchFragment? = null
    private var pendingEnabled: Boolean? = null
    /**
     * Read lazily from the intent extras on first access and cached; while the extra is absent it
     * stays null and is read again on the next access.
     */
    private var criteria: SearchCriteria? = null

    abstract fun getSearchButton(): Button?

    override fun getSearchCriteria(): SearchCriteria? {
            if (criteria == null) {
                criteria = intent.extras?.get("SearchCriteria") as SearchCriteria?
            }
            return criteria
        }

    private val autoCompleteFragment: AutoCompleteFragment?
        get() = supportFragmentManager.findFragmentByTag(AutoCompleteFragment::class.java.name) as AutoCompleteFragment?

    fun applySearchAreas(page: Int, searchAreas: List<*>) {
        // Only page 1 clears the chips and hides the keyboard; the list itself is not used here.
        if (page == 1) {
            refreshSearch()
        }
    }

    fun refreshSearch() {
        autoCompleteFragment?.clearChips()
        hideKeyboard()
    }

    fun returnResult() {
        setResult(RESULT_OK, Intent().apply {
            putExtra("SearchCriteria", searchCriteria)
        })
        finish()
    }

    override fun notifyDevelopmentChanged(type: Int, developmentSummaries: List<*>) {}

    override fun isSearchEnabled() = false

    /**
     * Search type 3 is reported as 1 and every other value passes through, so 3 gives 1 and 2
     * gives 2; throws when there are no criteria.
     */
    override fun getSearchType2(): Int = searchCriteria!!.searchType.let { if (it == 3) 1 else it }

    protected fun hideKeyboard() {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView = this.currentFocus
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Consumes the value stored by onListChangedState: the first call applies it and clears it,
     * and a call with nothing stored disables the button, so a stored true then two calls gives
     * enabled, then disabled.
     */
    fun updateSearchButtonState() {
        val flag = pendingEnabled
        val enabled = if (flag != null) {
            pendingEnabled = null
            flag
        } else {
            false
        }
        getSearchButton()?.isEnabled = enabled
        autoCompleteFragment?.setCriteria(searchCriteria)
    }

    fun updateMapAreas(list: List<*>, z: Boolean) {
        mapFragment?.requestSearchAreas(list as List<SearchArea>, z)
    }

    fun submitSearch() {
        // A missing map fragment leaves the criteria with null areas, and missing criteria skip
        // the copy but still finish with RESULT_OK.
        searchCriteria?.searchAreas = mapFragment?.getSearchAreas()?.toMutableList()
        returnResult()
    }

    override fun getTokenConfig(): SearchOptions {
        // Built once on first request and reused; needs non-null criteria.
        if (autoCompleteConfig == null) {
            autoCompleteConfig = SearchOptions().withChipsEnabled(true).withSearchCriteria(searchCriteria!!)
        }
        return autoCompleteConfig!!
    }

    override val screen get() = Screen("AddAreasMap", "home_map_area_search")

    override fun isMapVisible() = false

    override fun notifyDeveloperChanged(type: Int, developerSummaries: List<*>) {}

    override fun notifySearchAreasChanged(page: Int, list: List<*>) {
        (viewModel as SearchAreaViewModel).changeSearchAreas(AreaPageState(list, page))
    }

    override fun onListChangedState(valid: Boolean) {
        // The state is stored only when a button exists, so updateSearchButtonState has nothing to
        // apply on screens without one.
        if (getSearchButton() != null) {
            pendingEnabled = valid
            getSearchButton()?.isEnabled = valid
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause and set again on resume, so a confirm tap only submits while the
        // activity is in the foreground.
        getSearchButton()?.setOnClickListener(null as View.OnClickListener?)
    }

    override fun onResume() {
        super.onResume()
        getSearchButton()?.setOnClickListener{ onConfirmClicked(it) }
    }

    override fun onSearchAreaChanged(area: SearchArea?, position: Int, valid: Boolean) {
        onListChangedState(valid)
    }

    override fun onStart() {
        super.onStart()
        refreshSearch()
    }

    @Subscribe
    fun searchCriteriaChanged(state: SearchCriteriaState) {
        refreshSearch()
    }

    override fun initViews() {
        val vm = viewModel as SearchAreaViewModel
        // Each observer casts its value, so the view model must post a SuccessResource, a Pair of
        // Int page and list, and a Pair of list and Boolean; any other type throws
        // ClassCastException.
        vm.destroyEvent.observe(this, FunctionObserver { resource: Any? -> subscribeSearchStatus(resource as SuccessResource) })
        vm.areaChanges.observe(this, FunctionObserver { pair: Any? ->  val (first, second) = pair as Pair<Int, List<*>>
            this.onAreasChanged(first, second) })
        vm.pendingAreaChanges.observe(this, FunctionObserver { pair: Any? -> onMovementChanged(pair as Pair<*, *>) })
    }

    private fun subscribeSearchStatus(resource: SuccessResource) {
        handleResource(resource) { isEnabled -> onEnabledChanged(isEnabled as Boolean) }
    }

    private fun onEnabledChanged(enabled: Boolean) {
        updateSearchButtonState()
    }

    private fun onAreasChanged(page: Int, list: List<*>) {
        applySearchAreas(page, list)
    }

    private fun onMovementChanged(pair: Pair<*, *>) {
        val list = pair.first as List<*>
        val flag = pair.second as Boolean
        updateMapAreas(list, flag)
    }

    private fun onConfirmClicked(view: View) {
        submitSearch()
    }

    companion object
}
