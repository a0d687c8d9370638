package app.events

/**
 * Posted by the authentication screen when its session step has finished.
 */
class SessionLoggedOutEvent
