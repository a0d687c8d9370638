package events

/**
 * Posted when the user has logged in.
 */
class UserLoggedInEvent
