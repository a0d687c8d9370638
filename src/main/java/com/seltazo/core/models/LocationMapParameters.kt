/*
 * Groups optional coordinates and address with a required full address and a
 * ListingContactsType-checked contact code.
 */
package com.seltazo.core.models

import com.seltazo.core.models.listing.ListingContactsType

data class LocationMapParameters(val location: Coordinates?,
                                 val address: String?,
                                 val fullAddress: String,
                                 @ListingContactsType val contactType: Int)
