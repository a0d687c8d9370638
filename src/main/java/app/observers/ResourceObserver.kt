/*
 * Mirrors a request's lifecycle into a LiveData Resource: loading on start, success with the
 * stored result once analytics has run, and an error for failures routed through handleError.
 */
package app.observers

import androidx.lifecycle.MutableLiveData
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.page.AnalyticsTracker
import resources.Resource

abstract class ResourceObserver(
    private val resource: MutableLiveData<Any?>,
    reportErrors: Boolean = true,
    analyticsParams: Map<*, *>? = null,
    analyticsLogger: AnalyticsTracker = EventTrackerGroup.instance,
    requestInfo: Screen? = Screen.unspecified
) : BaseObserver(reportErrors, analyticsParams, analyticsLogger, requestInfo) {
    override fun onStart() {
        super.onStart()
        resource.setValue(Resource.loading())
    }

    override fun onComplete() {
        super.onComplete()
        resource.setValue(Resource.success(result))
    }

    /**
     * Failures that BaseObserver posts directly, such as 401 or 503, skip this method and leave
     * the value unchanged.
     */
    override fun handleError(e: Throwable) {
        super.handleError(e)
        resource.setValue(Resource.errorFrom(e))
    }
}
