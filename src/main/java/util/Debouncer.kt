package util

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on the main thread once calls have paused for delayMillis: each call drops the task
 * still waiting from the call before, so repeated taps run it once.
 */
class Debouncer(private val delayMillis: Long = 300L) {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun debounce(task: Runnable) {
        pending?.let { handler.removeCallbacks(it) }
        val next = Runnable {
            pending = null
            task.run()
        }
        pending = next
        handler.postDelayed(next, delayMillis)
    }
}
