/*
 * Process-wide defaults that HydraConfig and HydraConfiguration copy when built, so later changes
 * only reach objects created afterwards.
 */
package com.solrarel.clm.clm_android_ninja_hydra.config

object DefaultValues {
    @JvmField var SHOULD_APPLY_CONSENT = false
    @JvmField var TRIGGER_TIME = 30
    @JvmField var TRIGGER_QUEUE_SIZE = 150
    @JvmField var MAX_QUEUE_SIZE = 300
    @JvmField var DEFAULT_USER_AGENT = "Android-Undefined"
    @JvmField var TRACK_EVENT_POST_LIMIT = 50
}
