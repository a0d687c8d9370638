/*
 * Wraps one FirebaseCrashlytics instance and passes user IDs, custom keys, log messages and
 * recorded exceptions straight through to it. A single shared reporter is created lazily the first
 * time instance2 or getInstance is read.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsReporter : CrashReporter {
    private var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun setUserIdentifier(identifier: String) {
        crashlytics.setUserId(identifier)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    fun logMessage(message: String) {
        crashlytics.log(message)
    }

    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    companion object {
        /**
         * The reporter is created on the first read and then reused by every caller.
         */
        private val instanceLazy: Lazy<CrashlyticsReporter> = lazy { CrashlyticsReporter() }

        val instance2: CrashlyticsReporter
            @Synchronized get() = instanceLazy.value

        // Callers reach it in the call form too.
        fun getInstance(): CrashlyticsReporter = instance2
    }
}
