/*
 * A titled block that lists facilities, one DevelopmentFacilityItemView per entry. Callers use the
 * nested builder: they add facility strings in order and then call build, which creates the
 * section, sets its title and appends a row for each string.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.view.LayoutInflater
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import databinding.FacilitySectionBinding

class DevelopmentFacilitySectionView(context: Context) :
    LifecycleAwareLinearLayout<FacilitySectionBinding>(context) {
    init {
        val binding = FacilitySectionBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    /**
     * Can be reused: each build call creates a new section from the title and facilities collected
     * so far.
     */
    class FacilitySectionBuilder(
        private val mContext: Context,
        private var mTitle: String
    ) {
        private var visible = true
        /**
         * Keeps insertion order, and duplicates are kept, so each call to addFacility adds one
         * row.
         */
        private val facilities = ArrayList<String>()

        fun addFacility(facility: String): FacilitySectionBuilder {
            facilities.add(facility)
            return this
        }

        fun build(): DevelopmentFacilitySectionView {
            val view = DevelopmentFacilitySectionView(mContext)

            view.binding.sectionTitle.text = mTitle

            // With no facilities, the section shows only its title.
            for (facility in facilities) {
                val facilityView = DevelopmentFacilityItemView(mContext)
                facilityView.setValue(facility)
                view.binding.facilityContainer.addView(facilityView)
            }

            return view
        }
    }
}
