/*
 * Supplies RxJava schedulers through one lazily created shared instance: Android's main-thread
 * scheduler for delivering results and RxJava's io scheduler for background work.
 */
package app.util.scheduler

import io.reactivex.Scheduler

class AppSchedulerProvider private constructor() : SchedulerProvider {

    override fun mainThread(): Scheduler {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }

    override fun io(): Scheduler {
        return io.reactivex.schedulers.Schedulers.io()
    }

    companion object {
        private val instance = lazy { AppSchedulerProvider() }

        @Synchronized
        fun getInstance(): AppSchedulerProvider {
            return instance.value
        }
    }

}
