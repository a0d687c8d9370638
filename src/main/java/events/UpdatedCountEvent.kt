package events

/**
 * The notification count NotificationPoller posts as NotificationCountChanged: the same event.
 */
typealias UpdatedCountEvent = app.events.NotificationCountChanged
