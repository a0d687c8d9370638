/*
 * A container for a development's unit rows. Once its binding is set, the addView overrides send
 * every child into unitsContainer. The nested factory builds a section by creating one
 * DevelopmentUnitView per unit, giving each the same search criteria, page details and development
 * id. When more than three units exist in total, it appends a view-all row.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import databinding.UnitSectionBinding
import com.seltazo.core.models.PageDetails

class DevelopmentUnitSectionView(context: Context) :
    LifecycleAwareLinearLayout<UnitSectionBinding>(context) {
    /**
     * lateinit fields throw if read before they are set; the factory sets both right after
     * construction.
     */
    private lateinit var searchCriteria: SearchCriteria
    private lateinit var pageDetails: PageDetails

    init {
        val binding = UnitSectionBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    /**
     * Until the binding is set, children (the inflated layout) go to this view itself; after that,
     * added children land in unitsContainer.
     */
    override fun addView(child: View) {
        // Children are dropped in the layout editor.
        if (isInEditMode) {
            return
        }

        if (!bindingIsSet) {
            // Until the binding is set, children (the inflated layout) go to this view itself
            super.addView(child)
        } else {
            binding.unitsContainer.addView(child)
        }
    }

    fun setPageDetails(pageDetails: PageDetails) {
        this.pageDetails = pageDetails
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    /**
     * The same redirection for the indexed overload, so both ways of adding follow one rule.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isInEditMode) {
            return
        }

        if (!bindingIsSet) {
            super.addView(child, index, params)
        } else {
            binding.unitsContainer.addView(child, index, params)
        }
    }

    class UnitSectionFactory(
        private val mContext: Context
    ) {
        /**
         * Every unit row gets the same criteria, page details and development id that the section
         * receives.
         */
        fun createSection(
            units: List<DevelopmentUnit>?,
            totalCount: Int?,
            developmentId: Int,
            highlighted: Boolean,
            pageDetails: PageDetails,
            searchCriteria: SearchCriteria
        ): DevelopmentUnitSectionView {
            val view = DevelopmentUnitSectionView(mContext)
            view.setSearchCriteria(searchCriteria)
            view.setPageDetails(pageDetails)

            // A null or empty list adds no unit rows, but the view-all row can still be added.
            if (units != null && !units.isEmpty()) {
                for (unit in units) {
                    val unitView = DevelopmentUnitView(mContext)
                    unitView.setSearchCriteria(searchCriteria)
                    unitView.setPageDetails(pageDetails)

                    // Margins are applied before binding, and only for highlighted sections.
                    if (highlighted) {
                        unitView.applyMargins()
                    }

                    unitView.bindUnit(unit, developmentId, highlighted)

                    view.addView(unitView)
                }
            }

            // Example: totalCount 5 adds the view-all row, while 3 or null does not; the count is
            // compared as given, not against units.size.
            if (totalCount != null && totalCount > 3) {
                val viewAllView = DevelopmentUnitViewAllView(mContext)

                // The row is added before its setters run and is placed after all unit rows.
                view.addView(viewAllView)

                viewAllView.setDevelopmentId(developmentId)
                viewAllView.setSearchCriteria(searchCriteria)
                viewAllView.setPageDetails(pageDetails)
            }

            return view
        }
    }
}
