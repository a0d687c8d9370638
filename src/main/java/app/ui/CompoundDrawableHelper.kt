/*
 * Reads four drawable attributes from a view's XML and sets them as the TextView's compound
 * drawables at their intrinsic sizes; with null attrs the view is left untouched.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ids.StyleableIds

object CompoundDrawableHelper {
   fun applyCompoundDrawables(context: Context, supportView: TextView, attrs: AttributeSet?) {
        if (attrs != null) {
            val ar = context.obtainStyledAttributes(attrs, StyleableIds.CompoundDrawables)

            val startDrawable = ar.getDrawable(StyleableIds.CompoundDrawables_start)
            val endDrawable = ar.getDrawable(StyleableIds.CompoundDrawables_end)
            val bottomDrawable = ar.getDrawable(StyleableIds.CompoundDrawables_bottom)
            val topDrawable = ar.getDrawable(StyleableIds.CompoundDrawables_top)
            // An attribute that is not set yields null and clears that side; start goes in the
            // left slot and end in the right.
            supportView.setCompoundDrawablesWithIntrinsicBounds(
                startDrawable,
                topDrawable,
                endDrawable,
                bottomDrawable
            )

            ar.recycle()
        }
    }
}
