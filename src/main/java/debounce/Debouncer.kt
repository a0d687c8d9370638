package debounce

import android.os.SystemClock

/**
 * Runs a block at most once per delay: a call within the delay of the last run is dropped, so
 * rapid taps act once. Callers reach it under several names, which all do the same.
 */
class Debouncer(private val delayMillis: Long = 1000L) {
    private var lastRun = 0L

    fun debounce(block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun == 0L || now - lastRun >= delayMillis) {
            lastRun = now
            block()
        }
    }

    fun submit(block: () -> Unit) = debounce(block)

    fun execute(block: () -> Unit) = debounce(block)

    fun post(block: () -> Unit) = debounce(block)

    fun run(block: () -> Unit) = debounce(block)

    fun throttle(block: () -> Unit) = debounce(block)
}
