/*
 * Lays out a section with a clickable title and a content container from CollapsibleViewBinding,
 * where children added after the binding is set are placed in the container. init reads the
 * expanded flag (default true), the title and the locked flag from styled attributes, then expands
 * or collapses the view. Clicking the title toggles the state. Collapsing hides the container and
 * shows the collapsed indicator, while expanding shows it and raises the title's bottom padding
 * from 8 to 24. In edit mode the setters, addView overloads, removeAllViews, expand and collapse
 * all return early.
 */
package app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.ids.DrawableRes
import app.ids.StyleableIds
import app.ui.binding.CollapsibleViewBinding
import com.seltazo.view.impl.BindingLinearLayout

abstract class CollapsibleView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    initiallyLocked: Boolean = false
) : BindingLinearLayout<CollapsibleViewBinding>(context, attrs, defStyleAttr) {

    /**
     * Passes null attrs and a zero defStyleAttr, so only initiallyLocked is set explicitly.
     */
    constructor(
        context: Context,
        initiallyLocked: Boolean
    ) : this(context, null, 0, initiallyLocked)

    // A locked view always stays expanded and shows no expand/collapse indicator.
    private var locked = false
    private var expanded = false

    init {
        // Inflating with attach true adds the binding's root through addView. Children added while
        // bindingIsSet is false go to the layout itself rather than into contentContainer.
        this.binding = CollapsibleViewBinding.inflate(LayoutInflater.from(context), this, true)

        locked = initiallyLocked

        // The finally block recycles the TypedArray even if a read throws.
        val styled = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.collapsibleView, defStyleAttr, 0
        )

        val titleId: Int

        try {
            expanded = styled.getBoolean(StyleableIds.collapsibleViewExpanded, true)
            titleId = styled.getResourceId(StyleableIds.collapsibleViewTitle, 0)
            // initiallyLocked serves only as the default, so a locked value in XML overrides the
            // constructor argument.
            locked = styled.getBoolean(StyleableIds.collapsibleViewLocked, locked)
        } finally {
            styled.recycle()
        }

        // A resource id of 0 means no title attribute was given, so the title is left unchanged.
        if (titleId > 0) {
            setTitle(titleId)
        }

        // Clears any indicator first; expand or collapse then sets the one to show, and a locked
        // view keeps none.
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.titleView.setPadding(binding.titleView.paddingLeft, 24, binding.titleView.paddingRight, 8)
        binding.titleView.setOnClickListener { toggle() }

        // A locked view is expanded even when the expanded attribute is false.
        if (locked || expanded) {
            expand()
        } else {
            collapse()
        }
    }

    fun setTitle(@StringRes title: Int) {
        if (isInEditMode) {
            return
        }

        binding.titleView.setText(title)
    }

    fun setTitle(title: String) {
        if (isInEditMode) {
            return
        }

        binding.titleView.text = title
    }

    /**
     * In edit mode, children are dropped instead of added anywhere.
     */
    override fun addView(child: View) {
        if (isInEditMode) {
            return
        }

        if (isInEditMode || !bindingIsSet) {
            super.addView(child)
        } else {
            binding.contentContainer.addView(child)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isInEditMode) {
            return
        }

        if (!bindingIsSet) {
            super.addView(child, index, params)
        } else {
            binding.contentContainer.addView(child, index, params)
        }
    }

    /**
     * Removes only the container's children, so the title and the inflated root stay. Nothing is
     * removed before the binding is set.
     */
    override fun removeAllViews() {
        if (isInEditMode) {
            return
        }

        if (bindingIsSet) {
            binding.contentContainer.removeAllViews()
        }
    }

    /**
     * Returning on locked leaves expanded true, so a locked view never collapses.
     */
    fun collapse() {
        if (locked || isInEditMode) {
            return
        }

        binding.contentContainer.visibility = View.GONE

        if (!locked) {
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes.collapsedIndicator, 0, 0, 0
            )
        }

        // Uses raw pixel values; the bottom padding is 8 when collapsed and 24 when expanded.
        binding.titleView.setPadding(
            binding.titleView.paddingLeft,
            24,
            binding.titleView.paddingRight,
            8
        )

        expanded = false
    }

    fun expand() {
        if (isInEditMode) {
            return
        }

        binding.contentContainer.visibility = View.VISIBLE

        binding.titleView.setPadding(
            binding.titleView.paddingLeft,
            24,
            binding.titleView.paddingRight,
            24
        )

        if (!locked) {
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.expandedIndicator, 0, 0, 0)
        }

        expanded = true
    }

    /**
     * On a locked view, expanded is true and collapse returns at once, so a title click changes
     * nothing.
     */
    fun toggle() {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

}
