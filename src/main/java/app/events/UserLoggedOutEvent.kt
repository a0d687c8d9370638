package app.events

/**
 * Posted when the user has logged out.
 */
class UserLoggedOutEvent
