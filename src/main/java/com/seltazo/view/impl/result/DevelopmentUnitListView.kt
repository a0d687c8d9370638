package com.seltazo.view.impl.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.DevelopmentUnitListBinding
import app.page.ListingPageState

/**
 * @see DevelopmentUnitView
 */
class DevelopmentUnitListView(context: Context) :
    BindingLinearLayout<DevelopmentUnitListBinding>(
        context
    ) {
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    init {
        binding = DevelopmentUnitListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Add a child view
     * @param child the view to be added
     */
    override fun addView(child: View) {
        // In the layout editor, added children are dropped.
        if (isInEditMode) {
            return
        }
        // During inflation in init, before the binding is set, the root goes into this layout.
        // After that, children are redirected into unitsContainer.
        if (!bindingIsSet) {
            super.addView(child)
        } else {
            binding!!.unitsContainer.addView(child)
        }
    }

    /**
     * Catches calls to the root viewgroup
     * @param child the child to be added
     * @param index the index of the child
     * @param params the child view layout params
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isInEditMode) {
            return
        }
        // Same routing as the single-argument addView, keeping index and layout params.
        if (!bindingIsSet) {
            super.addView(child, index, params)
        } else {
            binding!!.unitsContainer.addView(child, index, params)
        }
    }

    fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    /**
     * Builds a DevelopmentUnitListView, passing the same criteria and page details to the list, to
     * each unit view and to the optional result view.
     */
    class DevelopmentUnitListBuilder(private val context: Context) {
        /**
         * Based on the units, generates a view housing all the units, adding a development
         * result view when the unit count is more than 3
         * @param units the list of units
         * @param unitCount the total unit number
         * @param developmentId the development Id
         * @param isFromSearch indicates if the page is of a search result
         * @param pageDetails the page details
         * @param searchCriteria the searchCriteria for searches
         */
        fun build(
            units: List<DevelopmentUnit>?,
            unitCount: Int?,
            developmentId: Int,
            isFromSearch: Boolean,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
        ): DevelopmentUnitListView {
            // We'll first populate the view list
            val listView = DevelopmentUnitListView(context)

            listView.setSearchCriteria(searchCriteria)
            listView.setPageDetails(pageDetails)
            // Null or empty units give a list with no unit views, but the result view can still be
            // added.
            if (!units.isNullOrEmpty()) {
                for (developmentUnit in units) {
                    val unitView = DevelopmentUnitView(context)
                    unitView.setSearchCriteria(searchCriteria)
                    unitView.setPageDetails(pageDetails)

                    // Just add the default spacing for the view in the search list view
                    if (isFromSearch) {
                        // Default spacing is applied only in the search list.
                        unitView.applyMargins()
                    }
                    unitView.bindUnit(developmentUnit, developmentId, isFromSearch)
                    // Lands in unitsContainer through the overridden addView, in list order.
                    listView.addView(unitView)
                }
            }

            // We'll then check the unit count
            if (unitCount != null && unitCount > 3) {
                val result = DevelopmentResultView(context)
                listView.addView(result)
                result.setDevelopmentId(developmentId)
                result.setSearchCriteria(searchCriteria)
                result.setPageDetails(pageDetails)
            }
            return listView
        }
    }
}
