/*
 * Extends NestedScrollView to report the vertical direction of each scroll change to at most one
 * listener. onScrollChanged compares the new and old vertical offsets, calling onScrolledDown when
 * the offset grew and onScrolledUp when it shrank. When the offsets are equal, as in a purely
 * horizontal change, nothing is reported. Setting a listener replaces the previous one, and
 * clearing it stops all callbacks.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class DirectionDetectableScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    private var directionalScrollListener: DirectionalScrollListener? = null

    fun clearDirectionalScrollChangeListener() {
        this.directionalScrollListener = null
    }

    // Reports the vertical scroll direction to the listener
    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        if (directionalScrollListener != null) {
            if (scrollY > oldScrollY) {
                directionalScrollListener?.onScrolledDown()
            } else if (scrollY < oldScrollY) {
                directionalScrollListener?.onScrolledUp()
            }
        }
    }

    fun setOnDirectionalScrollChangeListener(directionalScrollChangedListener: DirectionalScrollListener?) {
        this.directionalScrollListener = directionalScrollChangedListener
    }


    public interface DirectionalScrollListener {
        fun onScrolledUp()

        fun onScrolledDown()
    }


}
