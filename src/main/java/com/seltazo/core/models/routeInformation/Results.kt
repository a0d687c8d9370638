/*
 * Search criteria with a page number, held by RouteInformation.results.
 */
package com.seltazo.core.models.routeInformation

import com.seltazo.core.models.SearchCriteria

data class Results (
        var criteria: SearchCriteria,
        var page: Int
)
