package app.util.scheduler

import io.reactivex.Scheduler

/**
 * The schedulers Rx work is subscribed and observed on; AppSchedulerProvider gives the Android
 * main thread and the io pool.
 */
interface SchedulerProvider {
    fun mainThread(): Scheduler

    fun io(): Scheduler
}
