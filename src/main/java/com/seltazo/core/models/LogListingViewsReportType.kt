/*
 * Declares codes for kinds of logListingViews calls as an IntDef annotation, so lint checks Int
 * values marked with LogListingViewsReportType against these seven constants.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

/**
 * A set representing the different types of logListingViews calls
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
        LogListingViewsReportType.None,
        LogListingViewsReportType.ALERT_VIEW,
        LogListingViewsReportType.SHOWDAY_ALERT_VIEW,
        LogListingViewsReportType.RECOMMENDATION_VIEW,
        LogListingViewsReportType.PRICE_REDUCED_VIEW,
        LogListingViewsReportType.NotifcationViewed,
        LogListingViewsReportType.DontLog
)
annotation class LogListingViewsReportType {
    companion object {
        /**
         * None is 0, the Int default; DontLog (6) is a separate value from None.
         */
        const val None = 0
        const val ALERT_VIEW = 1
        const val SHOWDAY_ALERT_VIEW = 2
        const val RECOMMENDATION_VIEW = 3
        const val PRICE_REDUCED_VIEW = 4
        const val NotifcationViewed = 5
        const val DontLog = 6
    }
}
