package app.data

/**
 * The process lifecycle observer App registers and the session holder callers reach by this name:
 * UserSessionHolder is that class.
 */
typealias AppSessionObserver = UserSessionHolder

typealias SessionHolder = UserSessionHolder
