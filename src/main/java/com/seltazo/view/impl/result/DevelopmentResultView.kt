/*
 * Shows a single action button that opens a development's listings page. The setters supply the
 * id, page state and search criteria. A click, wired on attach and cleared in doCleanup, records
 * the id in RecentListings and then navigates with those values.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BaseBindingView
import app.ui.binding.ActionButtonBinding
import app.page.ListingPageState
import app.data.RecentListings

class DevelopmentResultView(context: Context, attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0) : BaseBindingView(context, attrs, defStyleAttr) {

    private var developmentId: Int = 0
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    init {
        val viewBinding = ActionButtonBinding.inflate(LayoutInflater.from(context),
                this, true)
        this.binding = viewBinding
    }

    private fun onClick(view: View) {
        openDevelopmentDetails()
    }

    fun openDevelopmentDetails() {
        RecentListings.instance.addId(developmentId)
        val navigator = NavigatorProvider.getNavigator()
        // pageDetails and searchCriteria are asserted non-null, so both setters must be called
        // before a click or this throws; developmentId stays 0 if never set.
        navigator.navigateToListingsPage(context, developmentId, true, pageDetails!!, searchCriteria!!)
    }

    override fun doCleanup() {
        val layout = binding as ActionButtonBinding
        layout.actionButton.setOnClickListener(null)
        super.doCleanup()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layout = binding as ActionButtonBinding
        layout.actionButton.setOnClickListener { onClick(it) }
    }

    fun setDevelopmentId(developmentId: Int) {
        this.developmentId = developmentId
    }

    fun setPageDetails(pageDetails: ListingPageState?) {
        this.pageDetails = pageDetails
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }
}
