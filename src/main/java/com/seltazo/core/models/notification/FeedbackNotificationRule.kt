/*
 * Chooses the feedback prompt from stored preferences: a popup once the thresholds in isActive are
 * met and no popup date is stored, an embedded view more than two days after that date, and NONE
 * once the user has responded. forceEmbeddedFeedBack overrides all of this, since nothing shown
 * clears the flag.
 */
package com.seltazo.core.models.notification

import android.content.Context
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import app.search2.BaseSearchFragment
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.DateHelper
import java.util.Date

class FeedbackNotificationRule(
        private val mSharedPreferences: SharedPreferencesManager = PreferenceSettings()
) : INotificationRule {
    private var mForceEmbeddedFeedBack = false

    /**
     * Whole days from the stored popup date to now, or 0 when no date is stored, so the embedded
     * branch needs a recorded popup date first.
     */
    private val daysSincePopupDisplayed: Long
        get() {
            return mSharedPreferences.popupDisplayed?.run {
                DateHelper.daysBetween(this, Date())
            } ?: 0
        }

    /**
     * After this, getNotificationDisplayType returns FEEDBACK_EMBEDDED and isActive returns true,
     * even if the user has already responded.
     */
    fun forceEmbeddedFeedBack() {
        BaseSearchFragment.setFirstLaunch(true)
        mForceEmbeddedFeedBack = true
    }

    @NotificationType
    override fun getNotificationDisplayType(context: Context): Int {
        if (mForceEmbeddedFeedBack) {
            return NotificationType.FEEDBACK_EMBEDDED
        }

        var notificationType: Int

        if (mSharedPreferences.popupDisplayed != null) {
            mSharedPreferences.popupDisplayed.toString()
        }

        if (!mSharedPreferences.hasUserResponded()) {
            // Example: with a popup date four days ago, 4 > 2 gives FEEDBACK_EMBEDDED; with one
            // day ago, the result is NONE.
            if (isActive(context) && mSharedPreferences.popupDisplayed == null) {
                notificationType = NotificationType.FEEDBACK_POPUP
            } else if (daysSincePopupDisplayed > DAYS_AFTER_FEEDBACK_POPUP_TRY_EMBEDDED) {
                notificationType = NotificationType.FEEDBACK_EMBEDDED
            } else {
                notificationType = NotificationType.NONE
            }
        } else {
            notificationType = NotificationType.NONE
        }

        mSharedPreferences.popupDisplayed?.toString()

        return notificationType
    }

    override fun isActive(context: Context): Boolean {
        if (mForceEmbeddedFeedBack) return true

        // Example: day 11 after install, 3 loads and 2 leads is active; day 10 is not, because the
        // day check is strictly greater.
        return AppHelper.daysSinceInstall(context) > DAYS_SINCE_APP_INSTALLED_BEFORE_FEEDBACK_REQUEST
                && (mSharedPreferences.loads >= APP_LOADS_BEFORE_FEEDBACK_REQUEST
                || mSharedPreferences.leads >= LEADS_LOGGED_BEFORE_FEEDBACK_REQUEST)
                && !mSharedPreferences.hasUserResponded()
    }

    companion object {
        const val APP_LOADS_BEFORE_FEEDBACK_REQUEST = 5
        const val DAYS_SINCE_APP_INSTALLED_BEFORE_FEEDBACK_REQUEST = 10
        const val LEADS_LOGGED_BEFORE_FEEDBACK_REQUEST = 2
        // Number of days to wait after displaying the feedback-popup before
        // displaying the inline embedded feedback-view.
        const val DAYS_AFTER_FEEDBACK_POPUP_TRY_EMBEDDED = 2
    }
}
