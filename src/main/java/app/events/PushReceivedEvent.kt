package app.events

/**
 * Posted when a push notification has been received.
 */
class PushReceivedEvent
