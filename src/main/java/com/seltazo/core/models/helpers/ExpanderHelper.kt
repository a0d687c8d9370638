/*
 * Each method sets the label first. It then either animates the view's layout height or switches
 * visibility at once, and sets the matching button icon. Animated runs change the height on every
 * frame and last one millisecond per dp of height. Expand reports completion when its animation
 * ends, while collapse posts its event as soon as the animation starts.
 */
package com.seltazo.core.models.helpers

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageButton
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import events.ExpanderChangeFinishedEvent
import app.ids.DrawableRes
import app.ids.ResourceIds

/**
 * Collapses or expands a view, swaps the button icon and label, and posts
 * ExpanderChangeFinishedEvent with the new state.
 */
object ExpanderHelper {
    @JvmStatic
    fun collapse(view: View,
                 button: ImageButton,
                 textView: TextView?,
                 animate: Boolean) {

        // The textView may be null here, unlike in expand.
        textView?.setText(ResourceIds.collapsedLabel)

        if (animate) {
            val initialHeight = view.measuredHeight

            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // Past 90% of the run the view is hidden at once, so the last tenth of the
                    // shrink is skipped; e.g. a 200px view goes GONE at about 20px.
                    if (interpolatedTime >= 0.9) {
                        view.visibility = View.GONE
                        return
                    }

                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // Pixels divided by density give dp, which is used as milliseconds; e.g. 300px at
            // density 2.0 lasts 150 ms.
            val animationDuration = (initialHeight / view.context.resources.displayMetrics.density).toInt()
            animation.duration = animationDuration.toLong()
            view.startAnimation(animation)
            button.setImageDrawable(ContextCompat.getDrawable(view.context, DrawableRes.collapsedIcon))
        } else {
            view.visibility = View.GONE
            button.setImageDrawable(ContextCompat.getDrawable(view.context, DrawableRes.collapsedIcon))
        }

        // Posted right after startAnimation, so listeners hear of the collapse before the
        // animation finishes.
        EventBus.getDefault().post(ExpanderChangeFinishedEvent(false))
    }

    @JvmStatic
    fun expand(view: View,
               button: ImageButton,
               textView: TextView,
               animate: Boolean) {

        textView.setText(ResourceIds.expandedLabel)

        if (animate) {
            // If the parent already has a width, measure against it exactly so wrapped content
            // gets its real height. A parent width of 0 leads to an unconstrained measure instead.
            val parentWidth = (view.parent as? View)?.width ?: 0
            val widthSpec = if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val targetHeight = view.measuredHeight

            // Starting at 1px before the view becomes visible keeps its full content from showing
            // at the final height on the first frame.
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE
            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // From 90% on, the height becomes WRAP_CONTENT, so the view ends at its
                    // content size; e.g. a targetHeight of 400 gives 200px at half time.
                    view.layoutParams.height = if (interpolatedTime >= 0.9) ViewGroup.LayoutParams.WRAP_CONTENT
                    else (targetHeight * interpolatedTime).toInt()

                    view.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // Expansion speed of 1dp/ms
            val animationDuration = (targetHeight / view.context.resources.displayMetrics.density).toInt()
            animation.duration = animationDuration.toLong()
            view.startAnimation(animation)
            // On the animated path, the expanded event is posted only from this listener, when the
            // animation ends.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {}

                override fun onAnimationRepeat(arg0: Animation) {}

                override fun onAnimationEnd(arg0: Animation) {
                    EventBus.getDefault().post(ExpanderChangeFinishedEvent(true))
                }
            })
            button.setImageDrawable(ContextCompat.getDrawable(view.context, DrawableRes.expandedIcon))
        } else {
            view.visibility = View.VISIBLE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
            button.setImageDrawable(ContextCompat.getDrawable(view.context, DrawableRes.expandedIcon))

            EventBus.getDefault().post(ExpanderChangeFinishedEvent(true))
        }
    }
}
