/*
 * Lets one thread wait, with a timeout, until another sets a flag, using this object's monitor.
 * doNotify sets the flag and wakes one waiter, and timedWait blocks until the flag is set or time
 * runs out. clearFlag resets the flag and returns its old value. The flag stays set until
 * clearFlag is called, so a notify that comes before the wait is not lost.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

class Notifier {
    var flag: Boolean = false
        private set

    @Suppress("RedundantModalityModifier")
    @Synchronized
    fun clearFlag(): Boolean {
        val x = flag
        flag = false
        return x
    }

    @Suppress("RedundantModalityModifier")
    @Synchronized
    fun doNotify() {
        flag = true
        (this as java.lang.Object).notify()
    }

    /**
     * Timed wait.
     *
     * @param ms timeout
     * @return current flag
     */
    @Suppress("ConvertTwoComparisonsToRangeCheck")
    @Synchronized
    fun timedWait(ms: Long): Boolean {
        val start = System.currentTimeMillis()
        var remaining = ms
        // Looping covers wakeups that leave the flag unset. Remaining time is always measured
        // against the fixed deadline, so repeated wakeups never stretch the total wait. An ms of
        // zero or less returns the flag at once.
        while (!flag && remaining > 0) {
            val deadline = start + ms
            try {
                remaining = deadline - System.currentTimeMillis()
                if (remaining > 0) (this as java.lang.Object).wait(remaining)
            } catch (e: InterruptedException) {
                // Restores the interrupt status rather than ending the wait early.
                Thread.currentThread().interrupt()
            }

        }
        return flag
    }
}
