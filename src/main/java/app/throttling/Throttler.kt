package app.throttling

import android.os.SystemClock

/**
 * Runs a block at most once per delay: calls within the delay of the last run are dropped.
 */
class Throttler(private val delayMillis: Long) {
    private var lastRun = 0L

    fun throttle(block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun == 0L || now - lastRun >= delayMillis) {
            lastRun = now
            block()
        }
    }
}
