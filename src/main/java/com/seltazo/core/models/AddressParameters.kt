/*
 * Plain data holder for address details plus a title and an Int contact type.
 */
package com.seltazo.core.models

data class AddressParameters(
    val address: String?,
    val title: String,
    val hasGeolocation: Boolean,
    val isStreetAddressAvailable: Boolean,
    val contactType: Int,
    val location: Coordinates?
)
