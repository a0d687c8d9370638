/*
 * Routes each click through the Debouncer's throttle, with a one-second default delay, so
 * clickBlock runs with the clicked view only when that throttle lets the call through.
 */
package app.events

import android.view.View
import debounce.Debouncer

class DebouncedClickListener(
    private val delayMillis: Long = 1000L,
    private val clickBlock: (View) -> Unit
) : View.OnClickListener {

    private val throttler = Debouncer(delayMillis)

    override fun onClick(v: View) {
        throttler.throttle { invokeClick(v) }
    }

    private fun invokeClick(view: View) {
        clickBlock.invoke(view)
    }
}
