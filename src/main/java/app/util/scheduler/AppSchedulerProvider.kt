package app.util.scheduler

import io.reactivex.Scheduler
class AppSchedulerProvider private constructor() : SchedulerProvider {

    override fun mainThread(): Scheduler {
        return jc.a_2.a()
    }

    override fun io(): Scheduler {
        return qc.a_2.a()
    }

    companion object {
        /**
         * The instance is built on the first getInstance call and shared by every caller after
         * that.
         */
        private val instance = lazy { AppSchedulerProvider() }

        @Synchronized
        fun getInstance(): AppSchedulerProvider {
            return instance.value
        }
    }

}
