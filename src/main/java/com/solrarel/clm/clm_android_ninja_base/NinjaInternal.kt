/*
 * Collects the short keys used across the library as const values; Kotlin inlines each value where
 * it is used, so code reading one must be recompiled after a change.
 */
package com.solrarel.clm.clm_android_ninja_base

object NinjaInternal {

    /**
     * The counter keys pair with SESSION and SESSION_LONG below: the long variant adds "l" to the
     * short key, as "c" becomes "cl".
     */
    const val SESSION_COUNTER = "c"
    const val SESSION_LONG_COUNTER = "cl"
    /**
     * These four match NinjaParams.CATEGORY_LEVEL_ID with "{level}" replaced by the digit, so 4
     * gives "cL4Id".
     */
    const val CATEGORY_LEVEL_ID4 = "cL4Id"
    const val CATEGORY_LEVEL_ID3 = "cL3Id"
    const val CATEGORY_LEVEL_ID2 = "cL2Id"
    const val CATEGORY_LEVEL_ID1 = "cL1Id"
    const val COUNTRY = "cC"
    /**
     * Deeplink keys spell out their names instead of using the short codes above.
     */
    const val DEEPLINK_SOURCE = "deeplinkSrc"
    const val DEEPLINK_URL = "deeplink_url"
    const val DEEPLINK_ACTIVITY = "deeplinkActivity"
    const val DEEPLINK_ACTION = "deeplinkAction"
    const val DEEPLINK_SESSION = "session_olx"
    const val DEEPLINK_SESSION_LONG = "session_long_olx"
    const val APPLICATION_STATE = "as"
    const val ERROR = "r"
    const val VERSION = "v"
    const val SESSION = "s"
    const val SESSION_LONG = "sl"
    const val EVENT = "e"
    const val EVENT_NAME = "eN"
    const val TYPE = "tN"
    const val PAGE = "p"
    const val TIMESTAMP = "t"
    const val REAL_TIME = "rT"
    const val INSTALL_REFERRER = "install_referrer"
    const val BRAND = "bR"
    const val AD_ID__USER_CONSENT = "aid_uc"
    const val CONSENT = "consent"
    const val MAX_QUEUE_SIE = "max_queue_size"
    const val TRIGGER_QUEUE_SIZE = "trigger_queue_size"
    const val TRIGGER_TIME = "trigger_time"
    const val ENV = "env"
    const val GA_ID = "gaid"
    const val EVENTS_WITH_REFERRER = "eventsWithReferrer"
    const val KNOWN_PARAMS = "knownParameters"
    const val MATRIX_VERSION = "mv"
    const val NINJA_VERSION = "ninjaVer"
    const val DEV = "dev"
    const val NINJA_LIVEVIEW_ID = "nlv"
    const val DEVICE_TOKEN = "dt"
    const val PARAMS = "params"
    const val TRIGGERED_EVENTS = "triggeredEvents"
    const val SURVEY = "s"

    //deeplinking
    const val DEEPLINK = "deeplink"

}
