/*
 * Suggestion list popup anchored to parentView. It swaps the anchor's background to the expanded
 * drawable on show and back to the normal one on dismiss. It remembers its adapter when that is an
 * AutoCompleteAdapter, so a row click can dismiss the popup and then hand the position to
 * selectItem. The popup sits slightly higher than the anchor's default position.
 */
package com.seltazo.component.tokenAutoComplete

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import app.ids.DrawableRes
import app.ids.StyleRes

class TokenPopupWindow(
    private val context: Context,
    private val parentView: View?
) : ListPopupWindow(
    context, null,
    android.R.attr.popupWindowStyle, StyleRes.auto_complete_popup
) {

    /**
     * The click listener reads completionAdapter at click time, so it sees the adapter assigned
     * later through setAdapter.
     */
    init {
        setOnItemClickListener(
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                dismiss()
                completionAdapter?.selectItem(position)
            })
    }

    private var completionAdapter: AutoCompleteAdapter? = null


    override fun setAdapter(adapter: ListAdapter?) {
        // Any other adapter type leaves completionAdapter null, so row clicks only dismiss.
        completionAdapter = adapter as? AutoCompleteAdapter
        super.setAdapter(adapter)
    }


    init {
        anchorView = parentView
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Converts 2 dp to pixels and negates it. For example, density 3.0 gives 2 * 3.0 = 6, so
        // the offset is -6 px and the popup moves up.
        verticalOffset = (DEFAULT_VERTICAL_OFFSET * context.resources.displayMetrics.density).toInt() * -1
        setOnDismissListener { parentView?.setBackground(ContextCompat.getDrawable(context, DrawableRes.anchor_background)) }
        setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.popup_background))
    }


    /**
     * Shows the popup with [INPUT_METHOD_NEEDED] set and switches the anchor background
     */
    override fun show() {
        // Set on every show, so the keyboard stays available even if the mode was changed since
        // the last show.
        inputMethodMode = INPUT_METHOD_NEEDED
        super.show()
        parentView?.setBackground(ContextCompat.getDrawable(context, DrawableRes.anchor_background_expanded))
    }


    companion object {
        private const val DEFAULT_VERTICAL_OFFSET = 2
    }
}
