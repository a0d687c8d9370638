/*
 * A toolbar that shows a listing count from MapMarkerState events on the default EventBus, with a
 * results button that opens a help alert through a Debouncer. The search criteria are read once at
 * construction from SearchManager and are not changed by this class. Their searchType chooses
 * which count is shown. EventBus registration follows the same pattern as the other map toolbar:
 * on inflate, on attach if missing, and removed on detach.
 */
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ids.ColorRes
import app.ids.ResourceIds
import androidx.core.content.ContextCompat
import debounce.Debouncer

@SuppressLint("NonConstantResourceId")
class MappedResultsToolbarView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<MappedResultsToolbarBinding>(context, attrs) {
    /**
     * Null until onFinishInflate, so clicks or calls before then schedule nothing.
     */
    var debounce: Debouncer? = null

    private var searchCriteria: SearchCriteria?

    init {
        searchCriteria = SearchManager.instance.getCriteriaFromContext(context)
    }

    fun scheduleOpenResults() {
        debounce?.debounce { -> DialogUtils.showErrorAlert(context, ResourceIds.mappedResultsHelpTitle, ResourceIds.mappedResultsHelpMessage) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the register call made in onFinishInflate and again in onAttachedToWindow.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The debouncer is created before the click listener that uses it.
        debounce = Debouncer()
        binding = MappedResultsToolbarBinding.bind(this)

        if (!EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .register(this)
        }

        binding.resultsButton.setOnClickListener { _ -> scheduleOpenResults() }
    }

    @Subscribe
    fun onUpdateMapToolbar(markerState: MapMarkerState) {
        val result = markerState.mapMarkerResult
        val context = this.context

        // searchType 3 shows totalListings with the total label, and every other type shows
        // mappedListings with the mapped label. The criteria must be non-null when an event
        // arrives.
        if (searchCriteria!!.searchType == 3) {
            binding.resultsText.text =
                String.format("%d %s", result.totalListings, context.getString(ResourceIds.totalListingsLabel))
        } else {
            binding.resultsText.text =
                String.format("%d %s", result.mappedListings, context.getString(ResourceIds.mappedListingsLabel))
        }

        binding.resultsText.setTextColor(
            ContextCompat.getColor(
                context,
                ColorRes.textPrimary
            )
        )
    }
}
