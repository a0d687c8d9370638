/*
 * Shows one search's description text and its area on an embedded map, filled once from the
 * SearchCriteria passed to the constructor.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.SearchCriteriaViewBinding
import com.seltazo.core.models.SearchCriteria

class SearchCriteriaView : BindingLinearLayout<SearchCriteriaViewBinding> {

    val searchTitle: String
        get() = binding.titleView.text.toString()

    constructor(context: Context, searchCriteria: SearchCriteria) : this(context, null, 0, searchCriteria)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        searchCriteria: SearchCriteria
    ) : super(context, attrs, defStyleAttr) {

        // Inflated with attachToRoot set to true, so the layout becomes this view's child. binding
        // must be assigned before bindCriteria reads it.
        val viewBinding = SearchCriteriaViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding = viewBinding

        bindCriteria(binding.root, searchCriteria)
    }

    private fun bindCriteria(view: View, criteria: SearchCriteria) {
        // Without a search polygon the title stays disabled, though its text is still set.
        if (!criteria.hasSearchPolygon()) {
            binding.titleView.isEnabled = false
        }

        binding.titleView.text = criteria.descriptionString
        (binding.mapSection.mapView).setSearchCriteria(criteria, true)
    }
}
