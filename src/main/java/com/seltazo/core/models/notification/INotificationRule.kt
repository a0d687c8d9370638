package com.seltazo.core.models.notification

import android.content.Context

/**
 * A rule deciding whether a notification is due and how it is shown.
 */
interface INotificationRule {
    fun isActive(context: Context): Boolean

    @NotificationType
    fun getNotificationDisplayType(context: Context): Int
}
