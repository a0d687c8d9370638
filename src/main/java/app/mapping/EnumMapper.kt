/*
 * Translates integer codes and core enum values into the REST model's enum types. Each mapper
 * handles unknown input in one of three ways: it throws RuntimeException, it returns null, or it
 * falls back to a default constant. Callers must know which way a mapper works. A code that one
 * mapper rejects may be accepted by a tolerant counterpart, as with toAreaType and
 * toAreaTypeOrNull.
 */
package app.mapping

import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import com.seltazo.core.restservice.model.AreaType
import com.seltazo.core.restservice.model.AvailabilityType
import com.seltazo.core.restservice.model.DevelopmentLeadType
import com.seltazo.core.restservice.model.DevelopmentType
import com.seltazo.core.restservice.model.LeadType
import com.seltazo.core.restservice.model.ListingType
import com.seltazo.core.restservice.model.LogListingViewsReportType
import com.seltazo.core.restservice.model.OrderType
import com.seltazo.core.restservice.model.ParkingType as RestParkingType
import com.seltazo.core.restservice.model.PremiumListingType
import com.seltazo.core.restservice.model.PromotedListingType
import com.seltazo.core.restservice.model.RentalTermType
import com.seltazo.core.restservice.model.ReportListingReasonType
import com.seltazo.core.restservice.model.ReportListingReporterType
import com.seltazo.core.restservice.model.SuggestionType
import com.seltazo.core.restservice.model.enums.ReporterTypeEnum

object EnumMapper {

    /**
     * This is the strict area mapping. Any code outside 1, 3, 5, 6, 7, 8 and 9 throws, so the
     * caller must already hold a valid code. For example, 3 gives City and 2 throws.
     */
    fun toAreaType(areaType: Int): AreaType {
        return when (areaType) {
            3 -> AreaType.City
            1 -> AreaType.Suburb
            7 -> AreaType.Alias
            6 -> AreaType.Country
            5 -> AreaType.Province
            8 -> AreaType.Place
            9 -> AreaType.Extension
            else -> throw RuntimeException("AreaType not supported.")
        }
    }

    /**
     * This has the same table as toAreaType, but unknown codes give null instead of an exception.
     * Use it where unknown codes are expected.
     */
    fun toAreaTypeOrNull(areaType: Int): AreaType? {
        return when (areaType) {
            3 -> AreaType.City
            1 -> AreaType.Suburb
            7 -> AreaType.Alias
            6 -> AreaType.Country
            5 -> AreaType.Province
            8 -> AreaType.Place
            9 -> AreaType.Extension
            else -> null
        }
    }

    fun toAvailabilityType(availability: Availability?): AvailabilityType? {
        // The elvis operator returns null from the whole function for null input. Enum values not
        // listed, if any exist, also fall through to null.
        return when (availability ?: return null) {
            Availability.NOW -> AvailabilityType.Now
            Availability.ONE_MONTHS_TIME -> AvailabilityType.OneMonthsTime
            Availability.TWO_MONTHS_TIME -> AvailabilityType.TwoMonthsTime
            Availability.THREE_MONTHS_TIME -> AvailabilityType.ThreeMonthsTime
            else -> null
        }
    }

    /**
     * Only 0 (Sale) and 1 (Rental) are accepted; any other code throws.
     */
    fun toListingType(listingType: Int): ListingType {
        return when (listingType) {
            0 -> ListingType.Sale
            1 -> ListingType.Rental
            else -> throw RuntimeException("developmentType not supported.")
        }
    }

    /**
     * Only codes 5 and 7 have development lead equivalents; every other code gives null rather
     * than an error.
     */
    fun toDevelopmentLeadType(developmentLeadType: Int): DevelopmentLeadType? {
        return when (developmentLeadType) {
            5 -> DevelopmentLeadType.ViewEmail
            7 -> DevelopmentLeadType.ViewTel
            else -> null
        }
    }

    /**
     * It accepts the same two codes as toListingType, 0 and 1, and targets DevelopmentType; other
     * codes throw.
     */
    fun toDevelopmentType(developmentType: Int): DevelopmentType {
        return when (developmentType) {
            0 -> DevelopmentType.Sale
            1 -> DevelopmentType.Rental
            else -> throw RuntimeException("developmentType not supported.")
        }
    }

    /**
     * The codes are sparse: 1 and 5 to 8 map to lead types. Gaps such as 2 to 4 return null.
     */
    fun toLeadType(leadType: Int): LeadType? {
        return when (leadType) {
            1 -> LeadType.AddAsContact
            5 -> LeadType.ViewAgentEmail
            6 -> LeadType.ViewAgentEmailRepeat
            7 -> LeadType.ViewAgentTel
            8 -> LeadType.ViewAgentTelRepeat
            else -> null
        }
    }

    /**
     * This never throws. Codes 0 and 6 map to Undefined explicitly, and every other unlisted code
     * also falls back to Undefined.
     */
    fun toLogListingViewsReportType(reportType: Int): LogListingViewsReportType {
        return when (reportType) {
            0 -> LogListingViewsReportType.Undefined
            1 -> LogListingViewsReportType.AlertView
            2 -> LogListingViewsReportType.ShowDayAlertView
            3 -> LogListingViewsReportType.RecommendationView
            4 -> LogListingViewsReportType.PriceReducedView
            5 -> LogListingViewsReportType.NotificationView
            6 -> LogListingViewsReportType.Undefined
            else -> LogListingViewsReportType.Undefined
        }
    }

    /**
     * Search codes differ from listing codes. Both 1 and 3 map to Sale and 2 maps to Rental, so
     * the mapping loses information: a Sale result cannot tell whether it came from 1 or 3. Codes
     * such as 0 throw.
     */
    fun toSearchListingType(searchType: Int): ListingType {
        return when (searchType) {
            1 -> ListingType.Sale
            2 -> ListingType.Rental
            3 -> ListingType.Sale
            else -> throw RuntimeException("SearchType not supported.")
        }
    }

    /**
     * Unknown order codes, including 0, silently become Quality, the same result as code 1.
     */
    fun toOrderType(orderType: Int): OrderType {
        return when (orderType) {
            1 -> OrderType.Quality
            2 -> OrderType.PriceAscending
            3 -> OrderType.PriceDescending
            4 -> OrderType.AgeAscending
            5 -> OrderType.PropertyType
            6 -> OrderType.SizeAscending
            7 -> OrderType.AvailabilityAscending
            8 -> OrderType.AvailabilityDescending
            else -> OrderType.Quality
        }
    }

    /**
     * Null input returns null through the elvis return. Any parking type other than the two listed
     * maps to Any.
     */
    fun toParkingType(parkingType: ParkingType?): RestParkingType? {
        return when (parkingType ?: return null) {
            ParkingType.PARKING_TYPE_Parking_Garage -> RestParkingType.ParkingOrGarage
            ParkingType.PARKING_TYPE_GARAGE_ONLY -> RestParkingType.GarageOnly
            else -> RestParkingType.Any
        }
    }

    /**
     * Only 1 (Listing) and 2 (Development) are valid; everything else throws.
     */
    fun toPremiumListingType(premiumListingType: Int): PremiumListingType {
        return when (premiumListingType) {
            1 -> PremiumListingType.Listing
            2 -> PremiumListingType.Development
            else -> throw RuntimeException("PremiumListingType not supported.")
        }
    }

    /**
     * Code 3 and any other unlisted code give None rather than an error.
     */
    fun toPromotedListingType(promotedListingType: Int): PromotedListingType {
        return when (promotedListingType) {
            1 -> PromotedListingType.Premium
            2 -> PromotedListingType.NewFeatured
            4 -> PromotedListingType.Boosted
            5 -> PromotedListingType.Enhanced
            else -> PromotedListingType.None
        }
    }

    /**
     * Codes 1 to 5 map to rental terms; anything else, such as 0 or 6, throws.
     */
    fun toRentalTermType(rentalTermType: Int): RentalTermType {
        return when (rentalTermType) {
            1 -> RentalTermType.Month
            2 -> RentalTermType.Week
            3 -> RentalTermType.Day
            4 -> RentalTermType.Year
            5 -> RentalTermType.SquareMetre
            else -> throw RuntimeException("RentalType not supported.")
        }
    }

    /**
     * Reason codes are sparse and non-contiguous; any code not in the table, for example 6, yields
     * null.
     */
    fun toReportListingReasonType(reportListing: Int): ReportListingReasonType? {
        return when (reportListing) {
            4 -> ReportListingReasonType.DuplicateListing
            5 -> ReportListingReasonType.IncorrectPrice
            7 -> ReportListingReasonType.NoResponseFromAgent
            10 -> ReportListingReasonType.StreetAddressIncorrect
            18 -> ReportListingReasonType.IncorrectMedia
            20 -> ReportListingReasonType.IncorrectPropertyDetails
            23 -> ReportListingReasonType.PropertyDetailsIncorrect
            27 -> ReportListingReasonType.PropertyNoLongerAvailable
            28 -> ReportListingReasonType.GroupingIssue
            29 -> ReportListingReasonType.IncorrectPhotographs
            31 -> ReportListingReasonType.IncorrectInformationOther
            else -> null
        }
    }

    /**
     * Any reporter type other than Consumer or EstateAgent defaults to Consumer, so this never
     * throws for a non-null argument.
     */
    fun toReportListingReporterType(reporterType: ReporterTypeEnum): ReportListingReporterType {
        return when (reporterType) {
            ReporterTypeEnum.Consumer -> ReportListingReporterType.Consumer
            ReporterTypeEnum.EstateAgent -> ReportListingReporterType.EstateAgent
            else -> ReportListingReporterType.Consumer
        }
    }

    /**
     * This covers only five area kinds: Place (8) and Extension (9) have no suggestion type and
     * return null, like any other unlisted code.
     */
    fun toSuggestionType(suggestionType: Int): SuggestionType? {
        return when (suggestionType) {
            6 -> SuggestionType.Country
            1 -> SuggestionType.Suburb
            3 -> SuggestionType.City
            5 -> SuggestionType.Province
            7 -> SuggestionType.Alias
            else -> null
        }
    }

}
