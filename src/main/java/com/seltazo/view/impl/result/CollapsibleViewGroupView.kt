/*
 * Holds a list of NameValueRowView rows and flips between showing all of them and showing only the
 * first three when its toggle button is tapped. The expanded flag tracks which state is current
 * and picks the toggle button's label; the click listener is attached on attach and removed in
 * doCleanup.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ids.ResourceIds
import app.ui.binding.CollapsibleViewGroupBinding
import com.seltazo.view.impl.BindingLinearLayout

class CollapsibleViewGroupView(
    context: Context,
    private val views: ArrayList<NameValueRowView>
) : BindingLinearLayout<CollapsibleViewGroupBinding>(context) {

    private var expanded: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.toggleButton
            .setOnClickListener { toggle() }
    }

    /**
     * Collapsing hides rows at index 3 and above, so for five rows indices 0–2 stay visible and
     * 3–4 become GONE; expanding makes every row visible.
     */
    fun toggle() {
        if (!expanded) {
            for (view in views) {
                view.visibility = View.VISIBLE
            }
            // update button text
            binding.toggleButton.setText(ResourceIds.showLessLabel)
            expanded = true
        } else {
            for (i in views.indices) {
                if (i > 2) {
                    views[i].visibility = View.GONE
                }
            }
            // update button text
            binding.toggleButton.setText(ResourceIds.showMoreLabel)
            expanded = false
        }
    }

    override fun doCleanup() {
        binding.toggleButton.setOnClickListener(null)
        super.doCleanup()
    }

    /**
     * Inflates and attaches the layout into this view at construction, so binding is ready before
     * onAttachedToWindow wires the toggle.
     */
    init {

        val b = CollapsibleViewGroupBinding
            .inflate(LayoutInflater.from(context), this, true)

        binding = b
    }

    companion object

}
