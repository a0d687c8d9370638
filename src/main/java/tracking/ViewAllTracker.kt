package tracking

import app.analytics.EventTrackerGroup
import com.seltazo.core.models.analytics.GoogleAnalyticsModel
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.GoogleAnalyticsV4Event

/**
 * Reports a tap on a development's "view all units" button, with the development's id, through
 * the app's analytics trackers.
 */
class ViewAllTracker private constructor() {

    fun track(developmentId: Int) {
        val event = GoogleAnalyticsV4Event("development_view_all_units", null)
        EventTrackerGroup.instance.trackEvent(
            GoogleAnalyticsModel(GoogleAnalyticsV4(mutableListOf(event))),
            mapOf("development_id" to developmentId.toString()),
            null
        )
    }

    companion object {
        private val tracker = ViewAllTracker()

        @JvmStatic
        fun instance(): ViewAllTracker = tracker
    }
}
