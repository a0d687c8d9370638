package app.util.scheduler

import hc.p_2

class AppSchedulerProvider private constructor() : SchedulerProvider {

    override fun mainThread(): p_2 {
        return jc.a_2.a()
    }

    override fun io(): p_2 {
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
