package app.logging

/**
 * Reports to the crash-reporting service: who the user is and keyed values that go with later
 * reports. CrashlyticsReporter is the implementation.
 */
interface CrashReporter {
    fun setUserIdentifier(identifier: String)

    fun setCustomKey(key: String, value: String)
}
