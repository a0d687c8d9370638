/*
 * Picks which notification to show by walking an ordered list of rules and using the first one
 * that reports itself active. All three rules are built over the same preferences object, but only
 * the ones added in init take part in the walk, and their order sets priority. handleRatingEvent
 * writes popup-shown and user-responded marks into that same preferences object. A lazily built
 * shared instance uses PreferenceSettings.
 */
package app.data

import android.content.Context
import app.config.RemoteConfigProvider
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import com.seltazo.core.models.notification.AlertsUpdatedNotificationRule
import com.seltazo.core.models.notification.FeedbackNotificationRule
import com.seltazo.core.models.notification.INotificationRule
import com.seltazo.core.models.notification.ReportListingsNotificationRule
import java.util.ArrayList
import java.util.Date

class NotificationRuleManager(private val preferences: SharedPreferencesManager) {
    /**
     * Insertion order is priority order: feedback, then report-listings when enabled, then alerts.
     */
    private val rules: MutableList<INotificationRule> = ArrayList()
    val feedbackRule: FeedbackNotificationRule = FeedbackNotificationRule(preferences)
    val alertsRule: AlertsUpdatedNotificationRule = AlertsUpdatedNotificationRule(preferences)
    val reportListingsRule: ReportListingsNotificationRule = ReportListingsNotificationRule(preferences)

    init {
        rules.add(feedbackRule)
        // The flag is read once, at construction. reportListingsRule is still built and exposed
        // even when it is left out of the list.
        if (RemoteConfigProvider.obtain().isReportListingsEnabled) {
            rules.add(reportListingsRule)
        }
        rules.add(alertsRule)
    }

    /**
     * Returns the display type of the first active rule in list order, or 0 when none is active.
     * For example, if feedback and alerts are both active, feedback's type wins.
     */
    fun getDisplayType(context: Context): Int {
        for (rule in rules) {
            if (rule.isActive(context)) {
                return rule.getNotificationDisplayType(context)
            }
        }
        return 0
    }

    /**
     * Stops at the first active rule, so later rules are not asked.
     */
    fun isAnyRuleActive(context: Context): Boolean {
        for (rule in rules) {
            if (rule.isActive(context)) {
                return true
            }
        }
        return false
    }

    // Callers ask under these names too.
    fun isRuleActive(context: Context): Boolean = isAnyRuleActive(context)

    fun getRuleState(context: Context): Int = getDisplayType(context)

    /**
     * Unknown event names are ignored. The popup event stores the current time, and the three
     * response events all record that the user responded.
     */
    fun handleRatingEvent(event: String) {
        when (event) {
            "user_rating_popup_displayed_android_app" -> preferences.setPopupDisplayed(Date())
            "user_enjoying_android_app",
            "user_dislikes_android_app",
            "user_submitted_popupDismissedfromembed_android_app" -> preferences.setUserResponded()
        }
    }

    companion object Companion {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once.
         */
        private val lazyInstance = lazy { createInstance() }

        @Synchronized
        fun getInstance(): NotificationRuleManager = lazyInstance.value

        private fun createInstance(): NotificationRuleManager = NotificationRuleManager()
    }
    private constructor() : this(PreferenceSettings())
}
