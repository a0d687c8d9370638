/*
 * Adds an undelivered count to a notification result, passing totalCount on as its unreadCount and
 * giving no analytics object.
 */
package com.seltazo.core.models.homeFeed

class ExtendedNotificationResult(notificationSearchResults: List<NotificationSearchResult>, totalCount: Int, maxNewId: Long, val undeliveredCount: Int)
    : NotificationResult(notificationSearchResults, totalCount, maxNewId, null)
