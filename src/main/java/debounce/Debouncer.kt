package debounce

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on the main thread once calls have paused for delayMillis: each call drops the task
 * still waiting from the call before, so repeated taps run it once. Callers reach it under several
 * names, which all do the same.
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

    fun submit(task: Runnable) = debounce(task)

    fun execute(task: Runnable) = debounce(task)

    fun post(task: Runnable) = debounce(task)

    fun run(task: Runnable) = debounce(task)

    fun throttle(task: Runnable) = debounce(task)
}
