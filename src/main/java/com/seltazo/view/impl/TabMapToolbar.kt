/*
 * A toolbar for the map tab that links a search-type spinner, filter and map buttons and a back
 * arrow to the shared search criteria from SearchManager. Inflation runs setupViews, which binds
 * the layout, subscribes to EventBus and syncs the spinner and button visibility from the current
 * criteria. Picking a different spinner item copies the criteria with the new type and saves it as
 * a recent search. Click listeners are set only while the view is attached to the window. The
 * ON_DESTROY observer registered in init drops the binding and both subscriptions.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.events.BooleanFlag
import app.events.ShareSearchEvent
import app.ids.ArrayResIds
import ids.AttrIds
import app.ids.DrawableRes
import ids.LayoutIds
import app.ids.ResourceIds
import app.ids.ViewIds
import databinding.TabMapToolbarBinding
import com.seltazo.App
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.core.utilities.NavigatorProvider
import app.config.RemoteConfigProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class TabMapToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs, AttrIds.toolbarStyle), LifecycleObserver, AdapterView.OnItemSelectedListener {

    /**
     * Null until setupViews runs after inflation, and null again after doCleanup; most methods
     * here dereference it with !!.
     */
    private var binding: TabMapToolbarBinding? = null
    private var actionButton: Button? = null

    /**
     * EventBus subscriber that inverts the flag: true shows the search bar and removes the back
     * arrow, false hides the bar and shows back navigation.
     */
    @Subscribe
    fun setHideSearchToolbar(event: BooleanFlag) {
        setHideSearchToolbar(!event.value)
    }

    fun setHideSearchToolbar(hideSearchToolbar: Boolean) {
        // Hide mode swaps the search bar for a back arrow that calls the hosting BaseActivity's
        // onBackPressed. Show mode restores the bar, removes navigation and sets the search title.
        if (hideSearchToolbar) {
            setNavigationIcon(DrawableRes.navigationBack)
            setNavigationOnClickListener { onNavigationClick(this, it) }
            binding?.searchBar!!.visibility = View.GONE
        } else {
            binding?.searchBar!!.visibility = View.VISIBLE
            setNavigationIcon(null)
            setNavigationOnClickListener(null)
            setTitle(context.getString(ResourceIds.searchToolbarTitle))
        }
    }

    private fun setupViews() {
        binding = TabMapToolbarBinding.bind(this)
        actionButton = findViewById(ViewIds.toolbarActionButton)
        // EventBus refuses to register the same subscriber twice, so the check guards against
        // repeated setup.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupSearchTypeSpinner()
        updateVisibility()
    }

    private fun setupSearchTypeSpinner() {
        // In layout preview there is no search state to read, so the spinner is left without an
        // adapter.
        if (isInEditMode) return

        val values = resources.getStringArray(ArrayResIds.searchTypes)
        val adapter = ArrayAdapter(App.instance, LayoutIds.spinnerItem, values)
        adapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem)
        binding?.searchType?.spinner!!.adapter = adapter
        binding?.searchType?.spinner!!.setSelection(getSearchTypePosition())
    }

    /**
     * Turns the criteria's search type into its display string, title-cases it and looks it up
     * among the adapter's items; ArrayAdapter.getPosition returns -1 when no item matches.
     */
    private fun getSearchTypePosition(): Int {
        val criteria = SearchManager.instance.getCriteriaFromContext(context)
        val searchType = SearchCriteria.getSearchTypeString(criteria!!.searchType, false)
        val adapter = binding?.searchType?.spinner!!.adapter as ArrayAdapter<String>
        return adapter.getPosition(TextFormatter.toTitleCase(searchType))
    }

    private fun onSearchTypeSelected(position: Int) {
        val criteria = SearchManager.instance.getCriteriaFromContext(context)
        // Spinner positions start at 0, search types at 1
        val newSearchType = position + 1
        // Only a real change is saved, so setSelection calls that reselect the current type do not
        // write a new recent search.
        if (criteria!!.searchType != newSearchType) {
            val newCriteria = SearchManager.instance.copyCriteria(criteria, newSearchType)
            // Search type 3 keeps developments and developers but drops room filters
            if (newSearchType != 3) {
                // Example: position 0 gives type 1, which loses its development and developer
                // filters here but keeps bedrooms and bathrooms.
                newCriteria.clearDevelopments()
                newCriteria.clearDevelopers()
            }
            if (newSearchType == 3) {
                newCriteria.bathrooms = null
                newCriteria.bedrooms = null
            }
            SearchManager.instance.saveRecentSearch(newCriteria, true)
        }
    }

    private fun goBack() {
        (context as BaseActivity<*>).onBackPressed()
    }

    private fun postMapEvent() {
        EventBus.getDefault().post(ShareSearchEvent())
    }

    /**
     * Runs through the observer registered in init. Afterwards binding is null, so
     * isSearchToolbarVisible returns false and updateVisibility returns early.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun doCleanup() {
        binding = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AppHelper.unregisterLifecycleObserver(context, this)
    }

    /**
     * Builds the title dialog from the current criteria; the criteria and the anchor view must
     * both be non-null, or the !! throws.
     */
    fun showOptionsPopup(view: View?) {
        val criteria = SearchManager.instance.getCriteriaFromContext(context)
        NavigatorProvider.getNavigator().showSearchTitleDialog(
            context, criteria!!, SearchCriteriaView(context, criteria), view!!
        )
    }

    /**
     * Converts the selected spinner position back to a 1-based search type; for example, position
     * 2 gives type 3.
     */
    val searchType: Int
        get() = binding?.searchType?.spinner!!.selectedItemPosition + 1

    fun updateVisibility() {
        val criteria = SearchManager.instance.getCriteriaFromContext(context)
        if (isInEditMode) return

        val spinner = if (binding != null) binding?.searchType?.spinner else null
        // Returns early when the binding or any needed view is missing, such as before setupViews
        // or after doCleanup.
        if (spinner == null || actionButton == null || binding?.filterButton == null) return

        spinner.setSelection(getSearchTypePosition())
        if (criteria != null) {
            val searchCount = criteria.searchItemsCount()
            // Toggles only between INVISIBLE and VISIBLE. A count of 3 on an invisible button
            // shows it, a count of 1 on a visible button hides it, and a GONE button is left
            // unchanged.
            if (searchCount > 1 && actionButton!!.visibility == View.INVISIBLE) {
                actionButton!!.visibility = View.VISIBLE
            } else if (searchCount < 2 && actionButton!!.visibility == View.VISIBLE) {
                actionButton!!.visibility = View.INVISIBLE
            }
        }
        // With searchable criteria the filter button shows, and the map button shows only when
        // none of the four conditions holds; for example, a search with a polygon hides it.
        // Without searchable criteria both buttons are removed.
        if (SearchManager.instance.hasSearchableCriteria(criteria!!)!!) {
            binding?.filterButton!!.visibility = View.VISIBLE
            binding?.mapButton!!.visibility =
                if (RemoteConfigProvider.obtain().isFeatureE || RemoteConfigProvider.obtain().isFlavorTwo || criteria.isDevelopmentSearchType() || criteria.hasSearchPolygon()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            binding?.filterButton!!.visibility = View.GONE
            binding?.mapButton!!.visibility = View.GONE
            TouchTargetUtils.expandClickAreaBy(binding?.filterButton!!, -10)
        }
    }

    /**
     * Also false while binding is null, not only when the bar is hidden.
     */
    val isSearchToolbarVisible: Boolean
        get() = binding?.searchBar?.let {
            binding!!.searchBar.visibility == VISIBLE
        } ?: false

    /**
     * Click listeners are set here and cleared on detach, so the buttons do not hold lambdas that
     * capture this toolbar while it is off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.filterButton?.setOnClickListener { onFilterClick(this, it) }
        binding?.mapButton?.setOnClickListener { onMapButtonClick(this, it) }
        binding?.searchType?.spinner?.onItemSelectedListener = this
    }

    override fun onDetachedFromWindow() {
        binding?.filterButton?.setOnClickListener(null)
        binding?.mapButton?.setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * Setup waits for inflation to finish so the binding can find child views; edit mode skips it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            setupViews()
        }
    }

    /**
     * Can fire after a programmatic setSelection as well as after a user pick;
     * onSearchTypeSelected ignores reselection of the current type.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onSearchTypeSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * These click handlers receive the toolbar explicitly and forward to its private methods;
     * onMapButtonClick posts a ShareSearchEvent for other subscribers.
     */
    companion object {
        private fun onFilterClick(view: TabMapToolbar, anchor: View) {
            view.showOptionsPopup(anchor)
        }

        private fun onMapButtonClick(view: TabMapToolbar, anchor: View?) {
            view.postMapEvent()
        }

        private fun onNavigationClick(view: TabMapToolbar, anchor: View?) {
            view.goBack()
        }

    }

    /**
     * Registers at construction, before inflation finishes, so doCleanup runs on the context's
     * ON_DESTROY.
     */
    init {
        AppHelper.registerLifecycleObserver(context, this)
    }
}
