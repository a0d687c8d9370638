/*
 * Popup window that lists price ranges for a PriceSpinner. The spinner is held through a
 * WeakReference, so the popup does not keep it alive. Tapping a row passes the matching PriceRange
 * to the spinner's setPrice without closing the popup, and only the done view dismisses it.
 * measureContentWidth lets a caller size the window to its widest row.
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
import com.seltazo.core.models.PriceRange
import res.R
import java.lang.ref.WeakReference

/**
 * Popup listing price ranges. A chosen item is forwarded to the owning spinner; the done button
 * closes the popup.
 */
class PriceSpinnerPopup(
    mContext: Context,
    parentSpinner: PriceSpinner,
    mPrices: List<PriceRange>
) : PopupWindow(mContext), AdapterView.OnItemClickListener, View.OnClickListener {

    private val context = mContext
    private val prices = mPrices
    private val parentSpinnerRef = WeakReference(parentSpinner)

    private val listView: ListView
    private val adapter: ArrayAdapter<PriceRange>

    init {
        // The popup asks for the soft keyboard and resizes around it.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        val inflater = LayoutInflater.from(mContext)
        // Inflated without a parent because the PopupWindow supplies the container once
        // contentView is set.
        val view = inflater.inflate(R.layout.price_spinner_popup, null)

        view.findViewById<TextView>(R.id.done).setOnClickListener(this)
        listView = view.findViewById<ListView>(R.id.content)
        // Dividers are removed entirely, both the drawable and its height.
        listView.divider = null
        listView.dividerHeight = 0
        adapter = ArrayAdapter(mContext, R.layout.price_spinner_item, mPrices)
        listView.adapter = adapter
        listView.onItemClickListener = this
        contentView = view
    }

    /**
     * Measures every row with unconstrained specs and returns the largest width. Rows measuring
     * 120, 180 and 150 pixels give 180, and an empty list gives 0.
     */
    fun measureContentWidth(): Int {
        var maxWidth = 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count = adapter.count
        var prevIndicator = 0
        var legibleMeasurer: FrameLayout? = null
        var listItemView: View? = null
        for (i in 0 until count) {
            val type = adapter.getItemViewType(i)
            // A row view is reused only while the view type stays the same, so the adapter never
            // gets a view of the wrong type to recycle.
            if (type != prevIndicator) {
                listItemView = null
                prevIndicator = type
            }

            // A single FrameLayout serves as parent for every row, so layout params resolve
            // without attaching rows to the real list.
            if (legibleMeasurer == null) {
                legibleMeasurer = FrameLayout(context)
            }

            listItemView = adapter.getView(i, listItemView, legibleMeasurer)
            listItemView.measure(widthSpec, heightSpec)

            val width = listItemView.measuredWidth
            if (width > maxWidth) {
                maxWidth = width

            }
        }
        return maxWidth
    }

    override fun onClick(view: View) {
        dismiss()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The position indexes prices, the same list the adapter shows. The spinner must still be
        // reachable here, or the assertion throws.
        parentSpinnerRef.get()!!.setPrice(prices.get(position))
    }
}
