/*
 * Holds search criteria that callers can read but only the class itself can reassign.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class SearchCriteriaCarrier(searchCriteria: SearchCriteria) {
    var searchCriteria: SearchCriteria
        private set

    init {
        this.searchCriteria = searchCriteria
    }
}
