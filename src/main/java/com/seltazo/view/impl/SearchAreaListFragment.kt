/*
 * Base list fragment that shows search areas and lets the user pick them into a
 * SearchCriteriaStore. A subclass supplies the areas through createSource. When an
 * AreasLoadedEvent arrives, populateList rebuilds and sorts the SuggestionItem list and hides the
 * spinner shown since onCreateView. Taps add areas to provider, and confirm returns the store's
 * searchCriteria to the calling activity. Type, provider, scroll position and flags are saved in
 * the bundle and restored in onCreate.
 */
package com.seltazo.view.impl

import app.adapters.SearchSuggestionAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.ListFragment
import app.search.SearchAreaSelection
import app.search.SearchAreaSource
import com.seltazo.core.adapters.viewHolders.ProgressView
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SuggestionItem
import com.seltazo.core.utilities.ToastUtils
import app.page.SearchCriteriaStore
import databinding.SearchAreaListBinding
import app.events.AreasLoadedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ids.ResourceIds
import app.ids.ViewIds

abstract class SearchAreaListFragment : ListFragment() {

    companion object {}

    protected var containerId: Int = 0
    /**
     * Scroll position restored from the bundle; it is applied once the list has rows and is then
     * cleared.
     */
    private var listPosition: Int? = null
    protected var containerLayout: LinearLayout? = null
        private set
    protected var progressView: ProgressView? = null
        private set
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null

    private var _binding: SearchAreaListBinding? = null
    protected val binding: SearchAreaListBinding
        get() = _binding!!


    protected var adapter: SearchSuggestionAdapter? = null
        private set

    protected var provider: SearchCriteriaStore? = null
        private set
    protected var items: ArrayList<SuggestionItem>? = null
        private set
    /**
     * Becomes true on every pause and is kept in the bundle under PENDING_FETCH_KEY.
     */
    protected var pendingFetch: Boolean = false
    protected var selectedAreaName: String? = null
    protected var searchType: Int = 0
        private set

    protected var interactive: Boolean = true

    private fun onCancelClick(v: View) {
        requireActivity().finish()
    }

    private fun onConfirmClick(v: View) {
        confirmSelection()
    }

    private fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * provider and its criteriaItems must be non-null, or this throws. With at least one criteria
     * item, the store is cleared, its searchCriteria goes into the SearchCriteria extra, and the
     * activity finishes with RESULT_OK. With none, the noAreaSelected toast shows and the screen
     * stays open.
     */
    private fun confirmSelection() {
        val criteria = provider!!.criteriaItems!!
        if (criteria.size > 0) {
            provider!!.clearCriteria()
            val data = Intent()
            data.putExtra("SearchCriteria", provider!!.searchCriteria)
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        } else {
            ToastUtils.showLongToastResource(context, ResourceIds.noAreaSelected)
        }
    }

    protected fun hideProgress() {
        progressView!!.hideLoading()
    }

    /**
     * Rebuilds from scratch: both lists are emptied, then refilled from createSource. Subclasses
     * must override createSource, because the base returns null and source!! would throw.
     */
    protected open fun populateList() {
        items!!.clear()
        adapter!!.clear()
        val source = createSource()
        var hasCheckable = false
        for (area in source!!.getData() as List<SearchArea>) {
            // Areas with no properties are left out. Only type 1 areas become checkable, and any
            // checkable one makes the button container visible.
            if (area.propertyCount == 0) {
                continue
            }
            val item = SuggestionItem(area, area.areaType == 1)
            items!!.add(item)
            if (item.isCheckable) {
                hasCheckable = true
            }
        }
        // Areas of type 5 sort by descending property count, all others by name
        items?.sortWith(Comparator { lhs, rhs ->
            if (lhs.searchArea.areaType == 5
            ) rhs.propertyCount - lhs.propertyCount else lhs.searchArea.areaName!!.compareTo(
                rhs.searchArea.areaName!!
            )
        })
        // In the sort above, when lhs is type 5 the result is rhs count minus lhs count: for
        // counts 3 and 10 that gives 7, putting the 10 first. Other pairs compare areaName, which
        // must be non-null.
        adapter!!.notifyDataSetChanged()
        containerLayout!!.visibility = if (hasCheckable) View.VISIBLE else View.GONE
        applyPendingSelection()
    }

    /**
     * Runs only with a saved position and a non-empty adapter, then clears the position so later
     * rebuilds keep the user's scroll.
     */
    protected fun applyPendingSelection() {
        if (listPosition != null && listView.adapter != null && listView.adapter.count > 0) {
            listView.setSelection(listPosition!!)
            listPosition = null
        }
    }

    open fun createSource(): SearchAreaSource? {
        return null
    }

    /**
     * The row's selected state is read back from provider.contains after the add, so it shows what
     * the store now holds.
     */
    protected fun onItemClick(v: View, suggestionItem: SuggestionItem) {
        val searchArea = suggestionItem.searchArea
        provider!!.addCriteriaItem(searchArea)
        suggestionItem.setSelected(v, provider!!.contains(searchArea))
    }

    /**
     * Also sets highlightAreas when the adapter already exists; onViewCreated sets it again for a
     * provider given earlier.
     */
    fun updateSearch(searchType: Int, provider: SearchCriteriaStore?) {
        this.searchType = searchType
        this.provider = provider
        if (adapter != null) {
            adapter!!.highlightAreas = provider
        }
    }

    // Listen to the event on the EventBus
    @Subscribe
    fun onAreaBrowserResultsUpdated(event: AreasLoadedEvent?) {
        populateList()
        progressView!!.hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (items == null) {
            items = ArrayList()
        }

        adapter = SearchSuggestionAdapter(requireActivity(), items)

        if (savedInstanceState != null) {
            // The type was saved as a Serializable, so it is cast back to Int; the provider is
            // read back as a Parcelable.
            val searchType = savedInstanceState.getSerializable("SELECTED_SEARCH_TYPE_KEY")
            this.selectedAreaName = savedInstanceState.getString("SELECTED_AREA_NAME_KEY")
            this.updateSearch(
                searchType as Int, savedInstanceState.getParcelable<Parcelable>(
                    "SELECTED_STATEFUL_PROVIDER_KEY"
                ) as SearchCriteriaStore?
            )
            // getInt yields 0 when the key is missing, which happens if the fragment was not
            // visible at save, so the list then starts at the top.
            this.listPosition = savedInstanceState.getInt("SELECTED_LIST_START_POSITION_KEY")
            this.containerId = savedInstanceState.getInt("SELECTED_CONTAINER_ID_KEY")
            this.pendingFetch = savedInstanceState.getBoolean("PENDING_FETCH_KEY")
        } else {
            this.listPosition = null
        }
        this.setHasOptionsMenu(true)
        this.retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SearchAreaListBinding.inflate(inflater, container, false)
        val root = binding.root
        this.containerLayout = root.findViewById<View>(ViewIds.buttonContainer) as LinearLayout
        this.confirmButton = root.findViewById<View>(ViewIds.confirmButton) as Button
        this.cancelButton = root.findViewById<View>(ViewIds.cancelButton) as Button
        this.progressView = root.findViewById<View>(ViewIds.progressView) as ProgressView
        progressView!!.showLoading()
        this.cancelButton!!.setOnClickListener { onCancelClick(it) }
        this.confirmButton!!.setOnClickListener { onConfirmClick(it) }
        // EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        unregisterBus()
        this.pendingFetch = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SELECTED_CONTAINER_ID_KEY", this.containerId)
        outState.putSerializable("SELECTED_SEARCH_TYPE_KEY", searchType)
        outState.putBoolean("PENDING_FETCH_KEY", pendingFetch)
        // provider must be a SearchAreaSelection or null for this cast.
        outState.putParcelable("SELECTED_STATEFUL_PROVIDER_KEY", provider as SearchAreaSelection?)
        outState.putString("SELECTED_AREA_NAME_KEY", selectedAreaName)

        if (isVisible) {
            outState.putInt("SELECTED_LIST_START_POSITION_KEY", listView.firstVisiblePosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached once the view exists and picks up the provider set earlier by
        // updateSearch or by restore.
        listAdapter = adapter
        adapter!!.highlightAreas = provider
    }

}
