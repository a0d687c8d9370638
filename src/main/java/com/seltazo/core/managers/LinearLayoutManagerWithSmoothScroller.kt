/*
 * Replaces the default smooth scrolling with a scroller whose speed depends only on screen
 * density, and widens the area laid out beyond the viewport. smoothScrollToPosition builds a fresh
 * PositionSmoothScroller on each call, and that scroller asks this manager for the scroll
 * direction.
 */
package com.seltazo.core.managers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.seltazo.core.utilities.DeviceInfo

/**
 * A [LinearLayoutManager] whose smooth scrolling runs at a fixed speed per inch.
 */
class LinearLayoutManagerWithSmoothScroller(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The state argument is not used; each call starts a new scroller aimed at the given position.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = PositionSmoothScroller(recyclerView.context)
        scroller.setTargetPosition(position)
        startSmoothScroll(scroller)
    }

    private inner class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        private val millisPerInch = 100f

        /**
         * Delegates to the outer manager, so the direction follows its orientation and
         * reverseLayout.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
                this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)

        /**
         * Gives milliseconds per pixel: at 480 dpi this is 100 / 480 ≈ 0.21, so one inch (480 px)
         * scrolls in 100 ms at any density.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                millisPerInch / displayMetrics.densityDpi
    }

    /**
     * Adds the device value from [DeviceInfo] to the default extra layout space.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int = super.getExtraLayoutSpace(state) + DeviceInfo.smallestScreenWidthDp
}
