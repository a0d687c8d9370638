/*
 * Builds a titled list of facility names. FacilityListView inflates FacilityListBinding into
 * itself. Builder2 collects strings through addFacility, and build then creates the view, sets the
 * title and appends one FacilityRowView per name in the order added.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.view.LayoutInflater
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.FacilityListBinding

class FacilityListView(
    context: Context
) : BindingLinearLayout<FacilityListBinding>(context) {

    init {
        val binding = FacilityListBinding.inflate(LayoutInflater.from(context), this, true)
        setBinding(binding)
    }

    companion object {

        /**
         * The cast always holds, because init sets a FacilityListBinding.
         */
        private fun bindingOf(view: FacilityListView): FacilityListBinding {
            return view.binding as FacilityListBinding
        }
    }

    class Builder2(private val mContext: Context, private var mTitle: String) {

        private val facilities = arrayListOf<String>()
        private var visible = true

        /**
         * Each call makes a fresh view from the collected names. With no facilities, only the
         * title shows.
         */
        fun build(): FacilityListView {
            val facilityListView = FacilityListView(mContext)
            bindingOf(facilityListView).titleView.text = mTitle
            for (facility in facilities) {
                val facilityRowView = FacilityRowView(mContext)
                facilityRowView.setValue(facility)
                bindingOf(facilityListView).facilityContainer.addView(facilityRowView)
            }
            return facilityListView
        }

        fun addFacility(facility: String): Builder2 {
            this.facilities.add(facility)
            return this
        }
    }
}
