package com.seltazo.core.models.listing

/**
 * Marks an Int that holds a listing type code.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FeaturedListingTypeEnum
