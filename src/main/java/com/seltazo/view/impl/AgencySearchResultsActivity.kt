package com.seltazo.view.impl

/**
 * Results screen for one agency's listings: the criteria in the "SearchCriteria" extra carry the
 * agency (SearchCriteria.setAgencyInfo). It is the phone results screen, started with the same
 * extras (the deep-link key keeps the PhoneSearchResultsActivity prefix); ListingContainerFragment
 * tells it apart by its class.
 */
class AgencySearchResultsActivity : PhoneSearchResultsActivity()
