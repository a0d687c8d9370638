package app.work

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.s0_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Keeps one delayed runnable per StartStopToken. schedule records it under the lock and asks the
 * scheduler to run startWork after timeoutMillis, which is 90 minutes unless another value is
 * given. cancel removes the runnable and withdraws it from the scheduler. The lock guards only the
 * map; scheduler calls happen outside it.
 */
class WorkTimeoutTracker @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: s0_2,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {

    private val lock = Any()
    private val pendingWork = LinkedHashMap<StartStopToken, Runnable>()

    private fun startWork(token: StartStopToken) {
        // Hands the token back to the launcher with reason code 3 once the timeout has elapsed
        launcher.d(token, 3)
    }

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pendingWork.remove(token)
        }
        // A token that was never scheduled, or was already cancelled, yields null and nothing is
        // withdrawn.
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            startWork(token)
        }
        synchronized(lock) {
            pendingWork.put(token, runnable)
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }
}
