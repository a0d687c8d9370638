/*
 * Keeps one set of search criteria behind a getter, with the setter closed to outside code.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class SearchCriteriaWrapper(searchCriteria: SearchCriteria) {
    var searchCriteria: SearchCriteria
        private set

    init {
        this.searchCriteria = searchCriteria
    }
}
