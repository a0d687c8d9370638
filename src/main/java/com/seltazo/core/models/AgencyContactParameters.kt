/*
 * Data holder for an agency's name, logo URL, contact people, property type and listing type.
 */
package com.seltazo.core.models

data class AgencyContactParameters(
    val agencyName: String?,
    val agencyLogoUrl: String?,
    val contacts: List<ContactPerson>?,
    val contact: ContactPerson?,
    val propertyType: PropertyType?,
    val listingType: Int
)
