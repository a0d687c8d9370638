/*
 * Shows the embedded report-listing tutorial when preferences allow it and the repository finds a
 * non-blank report listing for a date ten days back. That date is computed once per instance on
 * first use and cached, so later calls reuse it even after the day changes.
 */
package com.seltazo.core.models.notification

import android.content.Context
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import com.seltazo.core.utilities.TextFormatter
import java.util.Calendar
import java.util.Date

class ReportListingsNotificationRule @JvmOverloads constructor(
        private val mSharedPreferences: SharedPreferencesManager = PreferenceSettings(),
        private val mGeneralRepository: GeneralRepository = SearchRepositoryImpl()
) : INotificationRule {

    private var mTargetDate: Date? = null

    private val targetDay: Date?
        get() {
            if (mTargetDate == null) {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.DATE, -DAYS_SINCE_LEAD)
                mTargetDate = calendar.time
            }

            return mTargetDate
        }

    @NotificationType
    override fun getNotificationDisplayType(context: Context): Int {
        if (isActive(context)) {
            return NotificationType.REPORT_LISTING_TUTORIAL__EMBEDDED
        }

        return NotificationType.NONE
    }

    override fun isActive(context: Context): Boolean {
        // The preference is checked first, so the repository lookup runs only when the tutorial
        // may be shown, and it runs again on every call.
        return mSharedPreferences.shouldShowReportListingsTutorial() && !TextFormatter.isBlank(tryFindReportListing())
    }

    fun tryFindReportListing(): String {
        return mGeneralRepository.findReportListing(targetDay)
    }

    companion object {
        private const val DAYS_SINCE_LEAD = 10
    }
}
