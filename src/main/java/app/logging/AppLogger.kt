package app.logging

import android.content.Context
import android.util.Log
import app.prefs.PreferenceSettings

class AppLogger private constructor() : LogSink {

    override fun logError(tag: String?, throwable: Throwable) {
        this.logExceptionWithTag(throwable, tag, null)
    }

    override fun logWithContext(message: String, tag: String?, context: Context?) {
        var resolvedTag = tag
        // The message goes to logcat under the fixed tag "Crashlytics" and to Crashlytics before
        // the tag is resolved.
        Log.e("Crashlytics", message)
        CrashlyticsReporter.instance2.logMessage(message)
        // With a context given, a null or empty tag becomes the context's class
        // name.
        if (context != null && resolvedTag.isNullOrEmpty()) {
            resolvedTag = context.javaClass.name
        }
        Log.e(resolvedTag, message)
    }

    override fun setCurrentUser() {
        CrashlyticsReporter.instance2.setUserIdentifier(PreferenceSettings().getUserIdentifier())
    }

    override fun logException(throwable: Throwable) {
        // Passes an empty tag with no context, so the logcat tag ends up null.
        this.logExceptionWithTag(throwable, "", null)
    }

    override fun logExceptionWithTag(throwable: Throwable, tag: String?, context: Context?) {
        var resolvedTag = tag
        // The summary text is built but not used any further
        ("\n     " + throwable.message + "\n     " + throwable.stackTrace + "\n     ").trimIndent()
        throwable.toString()
        CrashlyticsReporter.instance2.recordException(throwable)
        // A null or empty tag becomes the context's class name, or null without a
        // context.
        if (resolvedTag.isNullOrEmpty()) {
            resolvedTag = if (context != null) context.javaClass.name else null
        }
        Log.e(resolvedTag, throwable.localizedMessage, throwable)
    }

    companion object {
        private var logger: LogSink? = null

        /**
         * Created on first read, without locking.
         */
        @get:JvmName("obtainInstance")
        val instance: LogSink
            get() {
                if (logger == null) {
                    logger = AppLogger()
                }
                return logger!!
            }

        // Callers reach the same logger under these names too.
        fun getInstance(): LogSink = instance

        fun getLogger(): LogSink = instance
    }


}
