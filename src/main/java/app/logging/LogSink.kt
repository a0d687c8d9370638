package app.logging

import android.content.Context

/**
 * Where the app's error logs go; AppLogger.instance is the implementation.
 */
interface LogSink {
    fun logError(tag: String?, throwable: Throwable)

    fun logWithContext(message: String, tag: String?, context: Context?)

    fun setCurrentUser()

    fun logException(throwable: Throwable)

    fun logExceptionWithTag(throwable: Throwable, tag: String?, context: Context?)
}
