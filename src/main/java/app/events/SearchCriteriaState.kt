/*
 * Carries search criteria, a forceRefresh flag that defaults to false, and an agency flag computed
 * once from hasAgencyId.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class SearchCriteriaState(val searchCriteria: SearchCriteria, val forceRefresh: Boolean = false) {
    var agencyFlag: Boolean
        private set

    init {
        this.agencyFlag = searchCriteria.hasAgencyId()
    }
}
