/*
 * A ScrollView whose height is capped in pixels and whose drags are kept from an outer scrolling
 * parent. The cap is read from layout attributes at construction and applied in onMeasure.
 * Attaching installs a touch listener that blocks parent interception, and detaching removes it.
 * The companion's TouchListener lets child views scroll the nearest enclosing MaxHeightScrollView
 * by hand.
 */
package com.seltazo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.ScrollView
import app.ids.StyleableIds

class MaxHeightScrollView(
    context: Context,
    attrs: AttributeSet?
) : ScrollView(context, attrs) {

    /**
     * This cap is passed as the AT_MOST height in onMeasure. It stays 0, so the view measures zero
     * tall, when attrs is null or in edit mode.
     */
    private var maxHeight = 0
    private val defaultMaxHeight = 200

    init {
        if (!isInEditMode) {
            applyAttributes(context, attrs)

        }
    }

    private fun applyAttributes(
        context: Context,
        attributes: AttributeSet?
    ) {
        if (attributes != null) {
            val typedArray =
                context.obtainStyledAttributes(attributes, StyleableIds.MaxHeightScrollView)
            // The fallback of 200 is used as raw pixels, not dp.
            maxHeight = typedArray.getDimensionPixelSize(StyleableIds.MaxHeightScrollView_maxHeight, defaultMaxHeight)
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each touch asks the direct parent not to intercept. Returning false leaves the scrolling
        // to ScrollView's own handling.
        setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)

            false
        }
    }

    override fun onDetachedFromWindow() {
        setOnTouchListener(null)

        super.onDetachedFromWindow()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The parent's height spec is discarded, so the height follows the content up to maxHeight
        // whatever the parent offered.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            )
        )
    }

    companion object {
        private val logTag = MaxHeightScrollView::class.java.simpleName

        @JvmStatic
        fun getOnTouchListener(): OnTouchListener {
            return TouchListener()
        }

        @JvmStatic
        fun scrollTouchListener(): OnTouchListener = getOnTouchListener()

        /**
         * Climbs the parent chain recursively and returns the first MaxHeightScrollView, or null
         * at the top.
         */
        fun findScrollView(parent: ViewParent?): MaxHeightScrollView? {
            if (parent == null) {
                return null
            } else if (parent is MaxHeightScrollView) {
                return parent
            }

            return findScrollView(parent.parent)
        }

        // Forwards drags on a child view to the enclosing MaxHeightScrollView
        class TouchListener : OnTouchListener {

            private var lastX = 0
            private var lastY = 0

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        logTag
                        findScrollView(view.parent)?.requestDisallowInterceptTouchEvent(true);
                        lastX = event.x.toInt();
                        lastY = event.y.toInt();
                        return false;
                    }
                    MotionEvent.ACTION_UP -> {
                        logTag
                        findScrollView(view.parent)?.requestDisallowInterceptTouchEvent(false);
                        view.performClick();
                        return false;
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Offsets are measured from the ACTION_DOWN point, because lastX and lastY
                        // are set only there. A finger going from y 100 down to y 80 gives dY 20
                        // and calls scrollBy(0, 20).
                        val dX = lastX - event.x.toInt();
                        val dY = lastY - event.y.toInt();
                        logTag
                        findScrollView(view.parent)?.requestDisallowInterceptTouchEvent(true);
                        findScrollView(view.parent)?.scrollBy(dX, dY);
                        logTag

                        return false;
                    }
                }

                // Actions other than down, up and move are reported as consumed.
                return true;
            }

        }

    }

}
