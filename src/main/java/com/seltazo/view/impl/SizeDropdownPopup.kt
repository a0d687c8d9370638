/*
 * A popup listing SizeRange choices for a SizeSpinner. The init block inflates the size_popup
 * layout, fills its ListView through an ArrayAdapter over mSizes and makes the popup its own click
 * handler. Tapping a row passes the size at that position to the spinner, and tapping the heading
 * asks the spinner to dismiss the popup. The spinner is held only weakly, so both handlers expect
 * it still to be reachable when they run.
 */
package com.seltazo.view.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.seltazo.core.models.SizeRange
import res.R
import java.lang.ref.WeakReference

class SizeDropdownPopup(
        private val mContext: Context,
        parentSpinner: SizeSpinner,
        private val mSizes: List<SizeRange?>
) : PopupWindow(mContext), AdapterView.OnItemClickListener,
        View.OnClickListener {
    private val adapter: ArrayAdapter<SizeRange?>
    private val listView: ListView
    private val parentSpinnerRef: WeakReference<SizeSpinner>
    override fun onClick(view: View) {
        val parent = parentSpinnerRef.get()
        parent!!.dismissPopup()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val parentSpinnerRef = parentSpinnerRef.get()
        parentSpinnerRef!!.setSize(mSizes[position])
    }

    /**
     * Measures every row unconstrained and returns the widest measured width, or 0 for an empty
     * list; for example, rows 80, 120 and 95 px wide give 120.
     */
    fun measureContentWidth(): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var width = 0
        var itemView: View? = null
        var itemType = 0
        val adapter = adapter
        val count = adapter.count
        var parent: FrameLayout? = null
        for (i in 0 until count) {
            val positionType = adapter.getItemViewType(i)
            // A view is reused only between rows of the same view type; a type change drops it so
            // getView inflates a fresh one.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            // A throwaway FrameLayout, created on the first row and never attached, serves as the
            // parent for getView.
            if (parent == null) parent = FrameLayout(mContext)
            itemView = adapter.getView(i, itemView, parent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth = itemView.measuredWidth
            if (itemWidth > width) width = itemWidth
        }
        return width
    }

    init {
        // The popup can take keyboard focus and resizes around the soft keyboard.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        val inflater = LayoutInflater.from(mContext)
        val popupView: View = inflater.inflate(R.layout.size_popup, null)
        val heading = popupView.findViewById<View>(R.id.sizePopupMainLabel) as TextView
        heading.text = mContext.getText(R.string.size_popup_heading)
        heading.setOnClickListener(this)
        listView = popupView.findViewById(R.id.sizeListViewSection)
        // Rows are shown without dividers.
        listView.divider = null
        listView.dividerHeight = 0
        adapter = ArrayAdapter(
                mContext, R.layout.size_list_item, mSizes
        )
        listView.adapter = adapter
        listView.onItemClickListener = this
        contentView = popupView
        parentSpinnerRef = WeakReference(parentSpinner)
    }
}
