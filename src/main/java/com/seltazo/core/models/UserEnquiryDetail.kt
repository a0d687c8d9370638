/*
 * Pairs an enquiry with its listing, plus a flag recording whether it is expanded.
 */
package com.seltazo.core.models

import com.seltazo.core.models.searchResults.ListingSearchResult

data class UserEnquiryDetail(
        var enquiry: UserEnquiry? = null,
        var listing: ListingSearchResult? = null,
        var isExpanded: Boolean = false)
