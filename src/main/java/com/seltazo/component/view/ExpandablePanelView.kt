/*
 * A panel with a clickable title that shows or hides its content area. XML attributes set the
 * starting state (expanded by default), a title resource and whether collapsing is suppressed. A
 * suppressed panel stays expanded and shows no arrow icon. Children added after the binding is
 * inflated go into the content area, not into this layout. In the layout editor, adding views,
 * expanding, collapsing and setting the title do nothing.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import ic.ExpandablePanelBinding
import xa.R

@SuppressLint("NonConstantResourceId")
open class ExpandablePanelView
/**
 * @param suppressCollapse flag to indicate panel must be fixed open, no collapse action
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var suppressCollapse: Boolean = false
) :
    LifecycleAwareLinearLayout<ExpandablePanelBinding>(context, attrs, defStyleAttr) {
    // Holds the current state so that toggle knows which way to switch; collapse and expand update
    // it.
    private var expanded: Boolean = false

    constructor(context: Context, suppressCollapse: Boolean) : this(context, null, 0, suppressCollapse) {}

    init {
        binding = ExpandablePanelBinding.inflate(LayoutInflater.from(context), this, true)

        this.suppressCollapse = suppressCollapse

        var titleId = 0

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandablePanelView, defStyleAttr, 0)
        try {
            expanded = a.getBoolean(R.styleable.ExpandablePanelView_expanded, true)
            titleId = a.getResourceId(R.styleable.ExpandablePanelView_title, 0)
            // The XML attribute wins, and the constructor flag is used only when the attribute is
            // missing.
            this.suppressCollapse = a.getBoolean(R.styleable.ExpandablePanelView_suppressCollapse, suppressCollapse)
        } finally {
            a.recycle()
        }

        // A title id of 0 means the attribute was not set, so the title text is left as it is.
        if (titleId > 0) {
            setTitle(titleId)
        }

        // Clears the icon and sets neutral padding first; the expand or collapse call below then
        // sets the final icon and padding.
        binding.panelTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.panelTitle.setPadding(binding.panelTitle.paddingLeft, 24, binding.panelTitle.paddingRight, 8)

        binding.panelTitle.setOnClickListener { toggle() }
        // A suppressed panel is always opened, whatever the expanded attribute says.
        if (this.suppressCollapse) {
            expand()
        } else {
            if (expanded) {
                expand()
            } else {
                collapse()
            }
        }
    }

    override fun addView(child: View) {
        if (isInEditMode()) {
            return
        }

        // While the binding is being inflated it is not set yet, so the panel's own views attach
        // to this layout directly. After that, every child is sent into the content area.
        if (!bindingIsSet) {
            super.addView(child)
        } else {
            binding.panelContent.addView(child)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isInEditMode()) {
            return
        }

        if (!bindingIsSet) {
            super.addView(child, index, params)
        } else {
            binding.panelContent.addView(child, index, params)
        }
    }

    fun collapse() {
        // Returns before any change, so a suppressed panel can never be hidden.
        if (suppressCollapse) {
            return
        }

        if (isInEditMode()) {
            return
        }

        binding.panelContent.visibility = View.GONE
        if (!suppressCollapse) {
            binding.panelTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_panel_collapsed, 0, 0, 0)
        }
        // Collapsed title padding is 24 at the top and 8 at the bottom; expand uses 24 for both.
        binding.panelTitle.setPadding(binding.panelTitle.paddingLeft, 24, binding.panelTitle.paddingRight, 8)
        expanded = false
    }

    fun expand() {
        if (isInEditMode()) {
            return
        }
        binding.panelContent.visibility = View.VISIBLE
        binding.panelTitle.setPadding(binding.panelTitle.paddingLeft, 24, binding.panelTitle.paddingRight, 24)
        if (!suppressCollapse) {
            binding.panelTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_panel_expanded, 0, 0, 0)
        }
        expanded = true
    }

    fun toggle() {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    fun setTitle(res: Int) {
        if (isInEditMode()) {
            return
        }

        binding.panelTitle.setText(res)
    }

    fun setTitle(title: String?) {
        if (isInEditMode()) {
            return
        }

        binding.panelTitle.text = title
    }
}
