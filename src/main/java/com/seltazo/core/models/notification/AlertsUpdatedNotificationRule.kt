/*
 * Decides whether the alerts-updated notification applies: it is active only after
 * setAlertsUpdated(true) and while the stored isAlertUpdateNotification preference is false, and
 * its display type is always ALERTS_UPDATED.
 */
package com.seltazo.core.models.notification

import android.content.Context
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager

class AlertsUpdatedNotificationRule(
        private val mSharedPreferences: SharedPreferencesManager = PreferenceSettings()
) : INotificationRule {

    var showAlertsUpdated: Boolean = false

    @NotificationType
    override fun getNotificationDisplayType(context: Context): Int {
        return NotificationType.ALERTS_UPDATED
    }

    override fun isActive(context: Context): Boolean {
        return showAlertsUpdated && !mSharedPreferences.isAlertUpdateNotification
    }

    fun setAlertsUpdated(alertsUpdated: Boolean) {
        this.showAlertsUpdated = alertsUpdated
    }
}
