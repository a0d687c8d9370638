package app.observers

import app.analytics.Screen

/**
 * A BaseObserver that tracks its analytics against the given screen.
 */
open class RequestInfoResourceObserver(
    analyticsParams: Map<*, *>? = null,
    requestInfo: Screen? = Screen.unspecified
) : BaseObserver(analyticsParams = analyticsParams, requestInfo = requestInfo)
