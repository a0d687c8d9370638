/*
 * Defines integer codes for the reasons a listing can be reported. They sit in the companion of an
 * annotation, so an Int property can be marked as holding one of them. The values are neither
 * contiguous nor ordered, so code should compare against the named constants rather than ranges.
 */
package com.seltazo.core.models.listing

@Retention(AnnotationRetention.SOURCE)
annotation class ReportListingReasonType {
    companion object {
        const val NO_RESPONSE_FROM_AGENT = 7
        const val INCORRECT_PRICE = 5
        const val INCORRECTPHOTOGRAPHS = 29
        const val DUPLICATE_LISTING = 4
        const val PROPERTYNOLONGERAVAILABLE = 27
        const val INCORRECTPROPERTYDETAILS = 20
        const val GROUPINGISSUE = 28
        const val STREET_ADDRESS_INCORRECT = 10
        const val INCORRECT_MEDIA = 18

        const val PROPERTYDETAILSINCORRECT = 23
        const val INCORRECTINFORMATIONOTHER = 31
        const val PropertyDescriptionIncorrect = 32
        const val PropertyDetailsIncorrect = 33
        const val PoorQualityPhotos = 34
        const val PriceNotMarketRelated = 35
        const val PhotosCopiedFromAnotherListing = 36
        const val IncorrectMappingOfPropertyDetails = 37
        const val ErfSizeIncorrect = 39
        const val ListingStale = 38
        const val SoleMandate = 40
        const val PropertyNoLongerAvailable = 41
        const val Other = 42
    }
}
