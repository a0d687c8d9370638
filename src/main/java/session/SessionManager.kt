package session

/**
 * The listing screen reaches the current user's session under this name: UserSessionHolder.
 */
typealias SessionManager = app.data.UserSessionHolder
