package com.seltazo.core.models

/**
 * Contains data to support logging of various events.
 */
data class LogView(

    //Determines whether this LogView instance will generate logging requests.
    var shouldLog: Boolean = false,

    //The user the logged views belong to
    var userId: Int? = null,

    //The type of page views to report
    var logListingViewsReportType: Int = 0,

    //The type of listing being viewed
    var promotedListingType: Int = 0,

    //The lead context reported for Development Details pages
    var developmentLeadContext: Int = 0
)
