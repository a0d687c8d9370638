/*
 * A layout whose button, once the view is attached to a window, records a tracking event for the
 * stored development id and then asks the app navigator to open the full list of that
 * development's units. The id, page details and search criteria are held in fields filled by the
 * three setters. The page details and search criteria must both be set before the first tap,
 * because openAllUnits force-unwraps them. The click listener added on attach is removed again in
 * doCleanup.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.LifecycleAwareConstraintLayout
import com.seltazo.core.utilities.NavigatorProvider
import databinding.DevelopmentUnitViewAllViewBinding
import com.seltazo.core.models.PageDetails
import tracking.ViewAllTracker

class DevelopmentUnitViewAllView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleAwareConstraintLayout<DevelopmentUnitViewAllViewBinding>(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until setDevelopmentId is called, and that 0 is passed to both the tracker and the
     * navigator.
     */
    private var developmentId = 0
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: PageDetails? = null

    init {
        binding = DevelopmentUnitViewAllViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun doCleanup() {
        binding.b.setOnClickListener(null)
        super.doCleanup()
    }

    fun openAllUnits() {
        ViewAllTracker.instance().track(developmentId)
        NavigatorProvider.getNavigator().openAllDevelopmentUnits(
            context,
            developmentId,
            true,
            pageDetails!!,
            searchCriteria!!
        )
    }

    fun setDevelopmentId(developmentId: Int) {
        this.developmentId = developmentId
    }

    /**
     * Accepts null, but openAllUnits throws if it is still null when the button is tapped.
     */
    fun setPageDetails(pageDetails: PageDetails?) {
        this.pageDetails = pageDetails
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added again on every attach and cleared in doCleanup, so attach and
        // cleanup cycles do not stack listeners.
        binding.b.setOnClickListener { openAllUnits() }
    }
}
