/*
 * A card that shows a search criteria description. Tapping it logs an analytics event and opens
 * the search results for that criteria. bind must be called before any tap, because the debounced
 * search reads the stored criteria with a non-null assertion.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.LifecycleAwareRelativeLayout
import gc.Analytics
import com.seltazo.core.utilities.NavigatorProvider
import ic.QuickSearchCriteriaCardBinding
import debounce.Debouncer

@SuppressLint("NonConstantResourceId")
class QuickSearchCriteriaCard : LifecycleAwareRelativeLayout<QuickSearchCriteriaCardBinding> {

    private val debounce = Debouncer()
    private var searchCriteria: SearchCriteria? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = QuickSearchCriteriaCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun scheduleSearch() {
        debounce.debounce {
            Analytics.getInstance().trackEvent("recent_search_search")
            val navigator = NavigatorProvider.getNavigator()
            navigator.openSearchResults(context, searchCriteria!!)
        }
    }

    fun bind(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria

        binding.criteriaDescription.setText(this.searchCriteria!!.descriptionString)
        // The listener is set on the root, so the whole card can be tapped; each bind replaces it.
        binding.root.setOnClickListener { scheduleSearch() }
    }
}
