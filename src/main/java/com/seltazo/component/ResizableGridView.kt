/*
 * A GridView that reads a minRows value from its styled attributes and, when that value is set,
 * measures against its own height cap in place of the parent's height spec.
 */
package com.seltazo.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import app.ids.StyleableIds

class ResizableGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs) {

    var minRows: Int? = null

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.ResizableGridView, 0, 0)
        try {
            val rows = a.getInt(StyleableIds.ResizableGridView_minRows, 0)
            // The default of 0 counts as unset and leaves minRows null, so normal measuring
            // applies.
            if (rows != 0) {
                minRows = rows
            }
        } finally {
            a.recycle()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (minRows != null) {
            // The cap is Int.MAX_VALUE shifted right by minRows; for example, 2 gives 536870911.
            // AT_MOST with that size lets the grid's own measuring decide its height, limited only
            // by that cap.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr minRows!!, View.MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
