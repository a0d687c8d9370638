package com.solrarel.clm.clm_android_ninja_base.trackers

import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

/**
 * Base class for internal trackers.
 */
abstract class GeneralTracker : Tracker() {
    /**
     * Reports an initialization error and logs it when debug is enabled.
     *
     * @param errorMessage message.
     */
    protected fun logInitializationError(errorMessage: String) {
        // For a tracker named "FooTracker" this gives "FooTrackerInit".
        val errorName = String.format("%sInit", getTrackerName())
        sendError(errorMessage, "Initialize", errorName)
        // The error is always sent; only the local log depends on debug.
        if (isDebug()) {
            Logger.e(
                1,
                getTrackerName(),
                errorMessage
            )
        }
    }

    /**
     * Sends the error information through Ninja.
     *
     * @param message error message.
     * @param method being executed and generated the error.
     * @param errorName name of error being sent.
     */
    fun sendError(message: String, method: String, errorName: String) {
        val sender = getTrackerName()
        // Gives "<tracker name>:<method>", e.g. "FooTracker:Initialize".
        val source = "$sender:$method"
        Ninja.trackError(message, source, errorName, sender)
    }

    override fun shouldAddParamByDefault(): Boolean {
        // With no configuration this returns false, unlike the base default of true.
        return configuration != null && super.shouldAddParamByDefault()
    }

    override fun shouldTrackEventByDefault(): Boolean {
        // Same rule: false without a configuration.
        return configuration != null && super.shouldTrackEventByDefault()
    }
}
