package app.events

/**
 * Carries the number of unseen notifications.
 */
class NotificationCountChanged(val count: Int)
