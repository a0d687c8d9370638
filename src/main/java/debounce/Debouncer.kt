package debounce

import android.os.SystemClock

/**
 * Runs a block at most once per delay: a call within the delay of the last run is dropped, so
 * rapid taps act once. Callers reach it under several names, which all do the same.
 */
class Debouncer(private val delayMillis: Long = 1000L) {
    private var lastRun = 0L

    fun debounce(block: Runnable) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun == 0L || now - lastRun >= delayMillis) {
            lastRun = now
            block.run()
        }
    }

    fun submit(block: Runnable) = debounce(block)

    fun execute(block: Runnable) = debounce(block)

    fun post(block: Runnable) = debounce(block)

    fun run(block: Runnable) = debounce(block)

    fun throttle(block: Runnable) = debounce(block)
}
