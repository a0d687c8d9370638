/*
 * A list fragment that shows suggested search areas for a selected area name. newInstance records
 * the area name and container, marks a fetch as pending and passes the store to updateSearch. On
 * each resume, initProvider wraps the inherited provider's current criteria in a new
 * CriteriaAreaPresenter, which becomes the area source. If a fetch is pending, onResume calls load
 * on that presenter, then sets the toolbar title. populateList turns the source's areas into
 * SuggestionItems, drops areas with no properties, sorts the rest and refreshes the adapter; with
 * no areas at all it hides the container and shows a "no suggestions" title instead.
 */
package com.seltazo.view.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.ids.ResourceIds
import app.page.SearchCriteriaStore
import app.search.CriteriaAreaPresenter
import app.search.SearchAreaSource
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SuggestionItem
import org.greenrobot.eventbus.EventBus

class SuggestionListFragment : SearchAreaListFragment() {
    /**
     * Only setProvider assigns this, and always with a CriteriaAreaPresenter, which is what lets
     * onResume cast it back to call load.
     */
    private var areaSource: SearchAreaSource? = null

    /**
     * Runs on every resume, so the presenter always reflects the criteria as they are now; it
     * throws if provider or its criteria is null. The isRegistered check stops repeated resumes
     * from registering twice, which EventBus rejects with an exception.
     */
    private fun initProvider() {
        val store = provider!!

        val criteria: SearchCriteria = store.getSearchCriteria()!!
        val presenter = CriteriaAreaPresenter(criteria)

        setProvider(presenter)

        if (!EventBus.getDefault()!!.isRegistered(this)) {
            EventBus.getDefault()!!.register(this)
        }
    }

    private fun compareSuggestions(s1: SuggestionItem, s2: SuggestionItem): Int {
        // Area type 5 is ordered by property count, highest first; the rest by name
        if (s1.searchArea!!.areaType == 5) {
            // With s1 at 12 and s2 at 30 properties this returns 18, which is positive, so s2
            // sorts ahead of s1.
            return s2.propertyCount - s1.propertyCount
        }
        // String.compareTo compares by character code, so uppercase names sort before lowercase
        // ones.
        return s1.searchArea!!.areaName!!.compareTo(s2.searchArea!!.areaName!!)
    }

    /**
     * Throws until setProvider has run, which first happens in onResume.
     */
    override fun createSource(): SearchAreaSource {
        return areaSource!!
    }

    /**
     * Empties items and the adapter first, so a repeated call rebuilds the rows from nothing.
     */
    protected override fun populateList() {
        items?.clear()
        adapter?.clear()

        val source = createSource()
        // An empty source returns early, before the sort and applyPendingSelection run.
        if (source.getData().isEmpty()) {
            containerLayout?.visibility = View.GONE
            (activity as BrowseActivity?)!!.setToolbarTitle(String.format(
                this.getString(ResourceIds.no_suggestions_for_area),
                this.selectedAreaName))
            return
        }

        for (area in createSource().getData()) {
            // A source whose areas all have zero properties passes the empty check above, so it is
            // shown with no rows.
            if (area.propertyCount != 0) {
                val item = SuggestionItem(area, true)

                items?.add(item)
            }
        }

        // Sorting before notifyDataSetChanged makes the adapter draw the sorted order.
        items?.sortWith { s1: SuggestionItem, s2: SuggestionItem -> compareSuggestions(s1, s2) }

        adapter?.notifyDataSetChanged()

        containerLayout?.visibility = View.VISIBLE

        applyPendingSelection()
    }

    protected fun getTitleText(): String {
        return String.format(this.getString(ResourceIds.suggestions_for_area), selectedAreaName)
    }

    fun setProvider(provider: CriteriaAreaPresenter) {
        this.areaSource = provider
    }

    /**
     * On a first creation, areaSource is still null because initProvider runs only in onResume, so
     * this block fills the list only when a source with data already exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)

        if (areaSource != null && !areaSource!!.getData().isEmpty()) {
            containerLayout?.visibility = View.VISIBLE

            interactive = true
            populateList()
            hideProgress()
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        initProvider()

        // newInstance sets this flag to true, so the first resume loads. Later resumes rebuild the
        // presenter but load only if refreshData(true) is called again.
        if (pendingFetch) {
            (areaSource as CriteriaAreaPresenter).load()
            this.pendingFetch = false
        }

        (activity as BrowseActivity?)!!.setToolbarTitle(getTitleText())
    }

    /**
     * Only records the flag; the load happens at the next onResume.
     */
    fun refreshData(shouldFetch: Boolean) {
        this.pendingFetch = shouldFetch
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)

        val item : SuggestionItem = listAdapter!!.getItem(position) as SuggestionItem

        this.onItemClick(v, item)
    }


    companion object {
        /**
         * Calling refreshData(true) here is what makes the first onResume call load on the
         * presenter.
         */
        fun newInstance(criteria: SearchCriteria, areaName: String?, areaSetProvider: SearchCriteriaStore, containerId: Int): SuggestionListFragment {
            val fragment = SuggestionListFragment()

            fragment.selectedAreaName = areaName
            fragment.containerId = containerId
            fragment.refreshData(true)

            areaSetProvider.setSearchCriteria(criteria.clone() as SearchCriteria)

            fragment.updateSearch(criteria.searchType, areaSetProvider)
            return fragment
        }
    }
}
