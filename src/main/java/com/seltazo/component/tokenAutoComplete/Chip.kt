package com.seltazo.component.tokenAutoComplete

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seltazo.component.view.MaxHeightScrollView
import com.seltazo.core.utilities.TouchTargetUtils
import ids.LayoutRes
import app.ids.ViewIds

/**
 * Wrapper for chip items passed to auto-complete view
 */
abstract class Chip(hostContext: Context) {

    /**
     * Every chip inflates its own view in init, so constructing a chip needs a context that can
     * inflate layouts.
     */
    protected val hostContext: Context
    private val rootView: View
    protected val titleView: TextView
    private val iconView: ImageView?


    /**
     * Optional header
     */
    abstract val title: String?


    /**
     * Text search pattern
     */
    abstract val text: String?


    /**
     * Subtitle or sub-value
     */
    abstract val subtitle: String


    /**
     * Always 0, which stays within the adapter's three view types.
     */
    fun getViewType(): Int {
        return 0
    }


    /**
     * Binds contents to backing view and returns a reference.
     */
    fun bindView(): View {
        // Shows text, not title. Repeated calls return the same root view, so it can have only one
        // parent at a time.
        titleView.text = text
        return rootView
    }


    val icon: ImageView?
        get() = iconView


    override fun toString(): String {
        return ""
    }


    companion object {
        /** Specifies action that notifies viewers when a chip will be introduced */
        const val EVENT_ADDED = 1
        /** Specifies action that notifies viewers when a chip is removed */
        const val EVENT_DELETED = 2
    }


    // Init ////////////////////////////////////////////////////////////////////////////////////////

    init {
        this.hostContext = hostContext
        rootView = View.inflate(hostContext, LayoutRes.component_auto_complete_text, null)
        titleView = rootView.findViewById(ViewIds.chip_text)
        // Nullable; the same view is exposed through icon.
        iconView = rootView.findViewById(ViewIds.chip_icon)
        // Widens the icon's touch area horizontally only.
        TouchTargetUtils.expandClickAreaHorizontal(iconView, 110)

        this.rootView.setOnTouchListener(MaxHeightScrollView.getOnTouchListener())
    }
}
