/*
 * Pairs search criteria with listing page details and derives agencyFlag from the criteria's
 * hasAgencyId when the object is built.
 */
package app.events

import com.seltazo.core.models.SearchCriteria
import app.page.ListingPageState

class SearchPageState(searchCriteria: SearchCriteria, pageDetails: ListingPageState) {
    var searchCriteria: SearchCriteria? = null
        private set
    var pageDetails: ListingPageState? = null
        private set
    val agencyFlag: Boolean

    init {
        this.searchCriteria = searchCriteria
        this.pageDetails = pageDetails
        // Stored as a val, so the flag keeps this first result even if the criteria object changes
        // later.
        this.agencyFlag = searchCriteria.hasAgencyId()
    }
}
