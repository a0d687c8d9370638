package com.solrarel.clm.clm_android_ninja_base.listener

/**
 * Lets internal parts such as ConfigurationMatrixManager report events and errors back to Ninja.
 */
interface OnEventListener {
    fun trackEvent(eventName: String)

    fun trackEvent(event: String, ninjaEvents: Map<String, Any>)

    fun trackError(stackTrace: String?, method: String?, errorName: String?, tracker: String?)
}
