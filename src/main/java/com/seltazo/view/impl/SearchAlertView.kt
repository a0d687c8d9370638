package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.seltazo.core.models.SearchCriteria

/**
 * The alert strip above the search results: hidden until the results screen updates it with its
 * criteria.
 */
class SearchAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var searchCriteria: SearchCriteria? = null
        private set

    fun initialize() {
        visibility = View.GONE
    }

    fun update(criteria: SearchCriteria, visible: Boolean) {
        searchCriteria = criteria
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
