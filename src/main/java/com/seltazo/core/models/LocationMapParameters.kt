package com.seltazo.core.models

data class LocationMapParameters(val location: Coordinates?,
                                 val address: String?,
                                 val fullAddress: String,
                                 @ContactType val contactType: Int)
