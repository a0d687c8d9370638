/*
 * Shows one recent search as a checkbox row labelled with its type and location. Clicking the row
 * hands a checkbox flip to the holder's Debouncer, and the flip runs in a companion helper that
 * reaches the box through the binding.
 */
package com.seltazo.core.adapters.viewHolders

import android.view.View
import android.widget.CheckBox
import app.ids.ResourceIds
import app.ui.binding.CheckBoxRowBinding
import debounce.Debouncer

class RecentSearchViewHolder(itemView: CheckBoxRowBinding) : ViewBindingViewHolder(itemView) {

    private val debouncer = Debouncer()

    companion object {
        private fun onRootClick(holder: RecentSearchViewHolder, view: View) {
            holder.scheduleToggle()
        }

        private fun toggleCheckbox(holder: RecentSearchViewHolder) {
            with(holder.getBinding() as CheckBoxRowBinding) {
                checkBox.isChecked = !checkBox.isChecked
            }
        }
    }

    private fun scheduleToggle() {
        debouncer.execute {
            toggleCheckbox(this)
        }
    }

    fun bind(checked: Boolean, type: Int, location: String?) {
        with(getBinding() as CheckBoxRowBinding) {
            checkBox.isChecked = checked
            // Label for the search type, followed by the searched location
            label.text = "%s in %s".format(
                when (type) {
                    // Example: type 2 with location X gives the rent label followed by " in X"; an
                    // unknown type gives " in X", and a null location is formatted as the text
                    // null.
                    1 -> itemView.context.getString(ResourceIds.recentSearchSaleLabel)
                    2 -> itemView.context.getString(ResourceIds.recentSearchRentLabel)
                    3 -> itemView.context.getString(ResourceIds.recentSearchDevelopmentLabel)
                    else -> ""
                },
                location
            )

            // Set on every bind, replacing the previous listener; this@RecentSearchViewHolder is
            // needed because inside with() a plain this is the binding.
            root.setOnClickListener { onRootClick(this@RecentSearchViewHolder, it) }
        }
    }

    fun getCheckBox(): CheckBox = (getBinding() as CheckBoxRowBinding).checkBox
}
