/*
 * Pairs a listing number and its saved flag with the search criteria in force.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class ListingCriteriaState(val listingNumber: String, val saved: Boolean, val searchCriteria: SearchCriteria)
