/*
 * A filter button that shows how many filters the current SearchCriteria has and opens the filter
 * dialog when its icon is tapped. Criteria come first from SearchManager for the hosting context.
 * setSearchCriteria, SearchCriteriaState events and SearchPageState events from the default
 * EventBus replace them, and the two events do so only when agencyFlag is false. Each replacement
 * redraws the badge through updateBadge. The view registers on the bus in onFinishInflate, after
 * binding is set, and unregisters in doCleanup.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BaseBindingLayout
import app.ui.binding.FilterButtonBinding
import app.events.OptionsSelectedEvent
import app.events.SearchCriteriaState
import app.events.SearchPageState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class FilterSearchResultsButton : BaseBindingLayout {
    private var searchCriteria: SearchCriteria? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In the layout editor no criteria are looked up, so they stay null.
        if (!isInEditMode) {
            searchCriteria = SearchManager.instance.getCriteriaFromContext(context)
        }
    }

    // The options popup refreshes the results button's filter count through this.
    fun refreshResults() = updateBadge()

    /**
     * The badge starts hidden and is only shown for a positive count. For example, null criteria
     * count as 0 and keep it hidden, while 3 filters show "3". The icon's click listener is set
     * again on every call.
     */
    private fun updateBadge() {

        (binding as FilterButtonBinding).frameLayout.visibility = View.GONE

        val numberOfFilters = searchCriteria?.numberOfFilters

        // A null count is treated as 0 before comparing.
        if (numberOfFilters ?: 0 > 0) {
            (binding as FilterButtonBinding).titleText.text = numberOfFilters.toString()
            (binding as FilterButtonBinding).frameLayout.visibility = View.VISIBLE
        }

        (binding as FilterButtonBinding).iconView.setOnClickListener { _ -> this.showFilterDialog() }

    }

    /**
     * Does nothing while criteria are null. Otherwise the context must be a FragmentActivity for
     * the cast to succeed. OptionsSelectedEvent is posted after the dialog is requested.
     */
    fun showFilterDialog() {
        if (searchCriteria != null) {
            NavigatorProvider.getNavigator()
                .showFilterDialog((context as FragmentActivity).supportFragmentManager,
                    searchCriteria!!,
                    !DeviceInfo.isPrimaryFlagEnabled,
                    !DeviceInfo.isPrimaryFlagEnabled,
                    searchCriteria!!.hasSearchPolygon())
            EventBus.getDefault().post(OptionsSelectedEvent())
        }
    }

    /**
     * Checking registration first makes repeated cleanup calls harmless.
     */
    override fun doCleanup() {
        super.doCleanup()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        AppHelper.unregisterLifecycleObserver(context, this)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding is set before registering and before updateBadge, since both the event handlers
        // and updateBadge cast it.
        binding = FilterButtonBinding.bind(this)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (!isInEditMode) {
            updateBadge()
        }
    }

    @Subscribe
    fun onSearchCriteriaChanged(searchCriteriaState: SearchCriteriaState) {
        // Events with agencyFlag set are ignored, leaving the current criteria and badge
        // untouched.
        if (!searchCriteriaState.agencyFlag) {
            searchCriteria = searchCriteriaState.searchCriteria
            updateBadge()
        }
    }

    @Subscribe
    fun resultsChanged(uiEvent: SearchPageState) {
        if (!uiEvent.agencyFlag) {
            searchCriteria = uiEvent.searchCriteria
            updateBadge()
        }
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
        updateBadge()
    }
}
