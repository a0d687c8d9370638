package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.SearchManager
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.MappedResultsToolbarBinding
import app.events.MapMarkerState
import ff.c_2
import ff.l_2
import app.ids.ColorRes
import app.ids.ResourceIds
import t.a_2
import util.Debouncer

@SuppressLint("NonConstantResourceId")
class MappedResultsToolbarView(context: Context?, attrs: AttributeSet?) :
    BindingLinearLayout<MappedResultsToolbarBinding>(context, attrs) {
    var debounce: Debouncer? = null

    private var searchCriteria: SearchCriteria?

    init {
        // Read once at construction and never reassigned afterwards.
        searchCriteria = SearchManager.getInstance().getCriteriaFromContext(context)
    }

    fun scheduleOpenResults() {
        debounce?.submit { -> DialogUtils.showErrorAlert(context, ResourceIds.mappedResultsHelpTitle, ResourceIds.mappedResultsHelpMessage) }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the p call made in onFinishInflate.
        c_2.c().r(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Created before the click listener is set, so a click always finds a debouncer.
        debounce = Debouncer()
        binding = MappedResultsToolbarBinding.bind(this)

        if (!c_2.c()
                .j(this)
        ) {
            c_2.c()
                .p(this)
        }

        binding.resultsButton.setOnClickListener { _ -> scheduleOpenResults() }
    }

    @l_2
    fun onUpdateMapToolbar(markerState: MapMarkerState) {
        val result = markerState.mapMarkerResult
        val context = this.context

        // Search type 3 shows the total listing count; other types show only mapped listings.
        if (searchCriteria!!.searchType == 3) {
            // Plain %d with no grouping: 12345 gives "12345" followed by the label.
            binding.resultsText.text =
                String.format("%d %s", result.totalListings, context.getString(ResourceIds.totalListingsLabel))
        } else {
            binding.resultsText.text =
                String.format("%d %s", result.mappedListings, context.getString(ResourceIds.mappedListingsLabel))
        }

        binding.resultsText.setTextColor(
            a_2.c(
                context,
                ColorRes.textPrimary
            )
        )
    }
}
