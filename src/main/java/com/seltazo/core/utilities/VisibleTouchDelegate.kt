package com.seltazo.core.utilities

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * A custom [TouchDelegate] that enables touch forwarding to a delegate view,
 * but only if that delegate view is **visible**.
 *
 * When the delegate view is missing or not visible (e.g., [View.GONE] or [View.INVISIBLE]),
 * touch events are consumed without being forwarded to it.
 *
 * @param bounds The touch bounds to delegate, relative to the parent [View].
 * @param delegateView The [View] to which touch events will be forwarded if visible.
 *
 * Example usage:
 * ```kotlin
 * parentView.touchDelegate = VisibleTouchDelegate(touchArea, actualView)
 * ```
 *
 * @see TouchDelegate
 * @see MotionEvent
 */

class VisibleTouchDelegate(
    bounds: Rect,
    private val delegateView: View?
) : TouchDelegate(bounds, delegateView) {

    /**
     * Returning true marks every touch as handled, so the parent's own touch handling does not run
     * while the delegate view is hidden or null.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Visibility is checked on every event, so showing or hiding the view needs no new
        // delegate.
        return if (delegateView?.visibility == View.VISIBLE) {
            super.onTouchEvent(event)
        } else {
            true // Consume touches without forwarding them while the delegate view is not visible
        }
    }
}
