package com.seltazo.core.utilities

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.seltazo.view.impl.PhoneAlertsActivity
import com.seltazo.view.impl.SettingsActivity
import com.seltazo.view.impl.TabAlertsActivity

object TouchTargetUtils {
    /**
     * Resizes the dialog window to wrap its content.
     * @param dialog The dialog to be resized.
     */
    @JvmStatic
    fun resizeToWrapContent(dialog: Dialog) {
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes first keeps every other window setting, and only the size
        // changes. The dialog must already have a window, or the !! throws.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
    }

    /**
     * Expands the click area of the control by 100 pixels on every side.
     * @param control
     */
    @JvmStatic
    fun expandClickArea(control: View) {
        // The distance is in pixels, not dp, so the touch area's physical size differs between
        // screen densities.
        applyTouchDelegate(control, 100, false, false)
    }

    /**
     * Settings the touch touch delegate to expand the given control by given distance.
     * @param clickControl The view that needs a expanded click area.
     * @param distance The distance to expand by.
     */
    @JvmStatic
    fun expandClickAreaBy(clickControl: View, distance: Int) {
        applyTouchDelegate(clickControl, distance, false, false)
    }

    /**
     * Expands the click area of a control by a given distance. This will call getParent first
     * before delegating.
     * @param view The view to expand the touch target for.
     * @param distance The distance in pixels to expand the touch target.
     * @param useParentOfParent Getting the parent of parent of the provided view.
     * @param horizontalOnly Only expand the left and right edges.
     */
    private fun applyTouchDelegate(
        view: View,
        distance: Int,
        useParentOfParent: Boolean,
        horizontalOnly: Boolean
    ) {
        // The parent must be a View, or the cast below throws. With useParentOfParent the
        // grandparent is used instead; every public caller shown passes false.
        var parentExpandable = if (useParentOfParent) view.parent.parent else view.parent

        // Set the touch delegate on the parent once it has been laid out.
        val finalParentExpandable = parentExpandable as View
        // Posting waits until the parent has been laid out, so getHitRect sees the final bounds.
        // Run at once, a view that has not been measured yet would give an empty rect.
        finalParentExpandable.post {
            val delegateArea = Rect()
            // getHitRect gives the view's bounds in its parent's coordinates, which is the space
            // the parent's TouchDelegate works in. Example: a 40x40 view at (10,10) with distance
            // 100 gives the rect (-90,-90)-(150,150).
            view.getHitRect(delegateArea)

            if (!horizontalOnly) {
                //Expand the top edge
                delegateArea.top = delegateArea.top - distance
                //Expand the bottom edge
                delegateArea.bottom = delegateArea.bottom + distance
            }
            //Expand the left edge
            delegateArea.left = delegateArea.left - distance
            //Expand the right edge
            delegateArea.right = delegateArea.right + distance
            // A view holds only one TouchDelegate, so this replaces any delegate set earlier on
            // the same parent, for example one set for a sibling.
            finalParentExpandable.setTouchDelegate(VisibleTouchDelegate(delegateArea, view))
        }
    }

    /**
     * Expands the click area of a control horizontally by a given distance.
     * @param clickControl The control to expand.
     * @param distance The distance to expand by.
     */
    @JvmStatic
    fun expandClickAreaHorizontal(clickControl: View, distance: Int) {
        applyTouchDelegate(clickControl, distance, false, true)
    }

    /**
     * Returns true if the context is the Alerts and settings screen
     * @param context The context to check.
     */
    @JvmStatic
    fun isAlertsScreen(context: Context?): Boolean {
        return (context is PhoneAlertsActivity
                || context is TabAlertsActivity) || context is SettingsActivity
    }

    /**
     * Returns true if a view is fully visible within a NestedScrollView
     * @param scrollView The scroll view to check in.
     * @param childView The view to check.
     */
    fun isChildFullyVisible(scrollView: NestedScrollView, childView: View): Boolean {
        val rect = Rect()
        scrollView.getDrawingRect(rect)
        // getLocalVisibleRect overwrites rect with the child's visible part. The result is true
        // only when the child is on screen and none of its height is clipped.
        return childView.getLocalVisibleRect(rect) && rect.height() >= childView.height
    }

    /**
     * Returns true if the top of a view is at or above the top of a NestedScrollView on screen
     * @param scrollView The scroll view to check in.
     * @param childView The view to check.
     */
    fun isChildAboveScrollTop(scrollView: NestedScrollView, childView: View): Boolean {
        val childOnScreenCords = IntArray(2)
        childView.getLocationOnScreen(childOnScreenCords)
        val scrollViewOnScreenCords = IntArray(2)
        scrollView.getLocationOnScreen(scrollViewOnScreenCords)
        // This compares screen y positions only, and equal tops count as above.
        return childOnScreenCords[1] <= scrollViewOnScreenCords[1]
    }

    // The search screens ask under these names: scrolled out is above the top, scrolled in is fully
    // visible.
    fun isViewScrolledOut(scrollView: NestedScrollView, childView: View): Boolean = isChildAboveScrollTop(scrollView, childView)

    fun isViewScrolledIn(scrollView: NestedScrollView, childView: View): Boolean = isChildFullyVisible(scrollView, childView)

    /**
     * Returns true if a view is on visible within a ScrollView
     * @param scrollView The scroll view to check in.
     * @param childView The view to check.
     */
    fun isChildVisibleInScroll(scrollView: ScrollView, childView: View): Boolean {
        val rect = Rect()
        scrollView.getHitRect(rect)
        // True when any part of the child is visible, not only when all of it is.
        return childView.getLocalVisibleRect(rect)
    }
}

/** Whether this context is the alerts or settings screen, as TouchTargetUtils.isAlertsScreen tells. */
val Context?.isAlertsScreen: Boolean
    get() = TouchTargetUtils.isAlertsScreen(this)
