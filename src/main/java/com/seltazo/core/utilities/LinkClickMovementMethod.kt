/*
 * Handles finger-up touches on a TextView's spannable text by turning the touch point into a
 * character offset and letting the first ClickableSpan at that offset decide the outcome. Touches
 * that miss every span clear the selection and pass to the standard link handling. One shared
 * instance is created lazily.
 */
package com.seltazo.core.utilities

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import app.events.SourceUrl

/**
 * LinkMovementMethod that posts clicked URLSpan links as events instead of opening them;
 * other ClickableSpans handle the click themselves.
 */
class LinkClickMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView?,
                              buffer: Spannable?, event: MotionEvent?): Boolean {
        val action = event!!.action

        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Touch coordinates are relative to the view, so subtracting padding and adding scroll
            // puts them in the layout's own space and the offset lookup lands on the character
            // under the finger.
            x -= widget!!.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer!!.getSpans(off, off,
                    ClickableSpan::class.java)

            if (links!!.size != 0) {
                val link = links[0]
                if(link is URLSpan) {
                    EventBus.getDefault().post(SourceUrl(link.url))
                } else {
                    link.onClick(widget)
                }
                // Returning true consumes the touch here, so the superclass never handles this
                // span as well.
                return true
            } else
                Selection.removeSelection(buffer)
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        @get:Synchronized
        val instance by lazy { LinkClickMovementMethod() }
    }
}
