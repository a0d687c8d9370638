package app.events

/**
 * Posted when the stored user id is reset on logout.
 */
class LogoutEvent
