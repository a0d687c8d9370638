/*
 * Animates a view's height to expand or collapse it, driving layoutParams.height from a
 * ValueAnimator with a decelerating curve. Expand measures the view's natural height at its
 * parent's width, makes the view visible at height 0 and grows it to that height. Collapse shrinks
 * the view from its current height to 0 and then sets it to GONE through a listener.
 */
package com.seltazo.core.utilities

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Animates expansion and collapse of a layout item
 *
 */
abstract class ViewAnimator {

    companion object {

        /**
         * Only the end callback acts, so after the animation ends the view is set to GONE, while a
         * cancel callback alone changes nothing.
         */
        private class HideAfterCollapseListener internal constructor(private val view: View) : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        }

        fun expand(view: View, duration: Long = 300) {
            val parent = view.parent as View

            // Measuring with the parent's exact width and an unbounded height yields the height
            // the content needs at that width, such as the extra lines of text that wraps on a
            // narrow parent.
            val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
            val start = 0
            val end = view.measuredHeight

            val layoutParams = view.layoutParams
            // Height is set to 0 before the view becomes visible, so the first frame does not show
            // a jump to full size.
            layoutParams.height = 0
            view.visibility = View.VISIBLE

            val animator = ValueAnimator.ofInt(start, end)
            animator.addUpdateListener { valueAnimator -> applyExpandHeight(view, valueAnimator) }
            animator.duration = duration
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }

        fun collapse(view: View, duration: Long = 300) {
            val start = view.height
            val end = 0

            val animator = ValueAnimator.ofInt(start, end)
            animator.addUpdateListener { valueAnimator -> applyCollapseHeight(view, valueAnimator) }
            animator.duration = duration
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(HideAfterCollapseListener(view))
            animator.start()

        }

        private fun applyExpandHeight(targetView: View, valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Int
            val layoutParams = targetView.layoutParams
            layoutParams.height = value
            // Assigning layoutParams back requests a new layout, so the new height appears on each
            // frame.
            targetView.layoutParams = layoutParams
        }

        private fun applyCollapseHeight(targetView: View, valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Int
            val layoutParams = targetView.layoutParams
            layoutParams.height = value
            targetView.layoutParams = layoutParams
        }
    }
}
