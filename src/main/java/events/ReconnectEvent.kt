package events

/**
 * Posted when the connection is back.
 */
class ReconnectEvent
