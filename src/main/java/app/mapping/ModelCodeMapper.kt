/*
 * Translates enum constants and strings from the rest service models into integer codes, into a
 * RentalTerm for rental terms, and into PropertyType objects for property type ids. Each function
 * takes one value, or one status with flags, and returns its code through a single when or if
 * chain, so there is no shared state and no required call order. Inputs that no branch matches are
 * handled in one of two ways: some functions throw RuntimeException, while others return 0 or
 * null. Only mapPropertyTypes reaches outside this object, by looking each id up through a
 * SearchRepositoryImpl.
 */
package app.mapping

import app.account2.SearchRepositoryImpl
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.RentalTerm
import com.seltazo.core.restservice.model.AreaType
import com.seltazo.core.restservice.model.Badge
import com.seltazo.core.restservice.model.Banner
import com.seltazo.core.restservice.model.ListingType
import com.seltazo.core.restservice.model.NotificationReason
import com.seltazo.core.restservice.model.OrderType
import com.seltazo.core.restservice.model.PromotedLogoType
import com.seltazo.core.restservice.model.RentalTermType
import com.seltazo.core.restservice.model.ReportListingReasonType
import com.seltazo.core.restservice.model.TwoStepVerificationMethodType
import com.seltazo.core.restservice.model.UserResultType
import com.seltazo.core.restservice.model.UserStatus
import com.seltazo.core.restservice.model.enums.ContactNumberTypeEnum
import com.seltazo.core.restservice.model.enums.ListingCategoryEnum
import com.seltazo.core.restservice.model.enums.ListingTypeEnum
import com.seltazo.core.restservice.model.enums.PremiumListingTypeEnum
import com.seltazo.core.restservice.model.enums.PropertyTypeIdsEnum
import com.seltazo.core.restservice.model.enums.RouteDescriptorEnum
import com.seltazo.core.restservice.model.enums.SearchTypeEnum
import com.seltazo.core.restservice.model.enums.SizeTypeEnum
import com.seltazo.core.restservice.model.enums.StatusEnum
import com.seltazo.core.restservice.model.enums.SubTypesEnum

/**
 * Holds no fields, so each function's result depends only on its arguments, apart from the
 * repository lookups in mapPropertyTypes.
 */
object ModelCodeMapper {

    /**
     * The value must be non-null, because !! throws NullPointerException, and it must name a
     * PromotedLogoType exactly as valueOf expects. For example, "Wide" gives 2, and any constant
     * other than Default or Wide throws.
     */
    fun promotedLogoCode(value: String?): Int
    {
        val type = PromotedLogoType.valueOf(value!!)
        return when (type) {
            PromotedLogoType.Default -> 1
            PromotedLogoType.Wide -> 2
            else -> throw RuntimeException("AgencyBrandingLogoTypeEnum not supported.")
        }
    }

    /**
     * The codes are not contiguous: 2 and 4 are never produced, so City is 3 and Province is 5.
     * Area types not listed here throw.
     */
    fun areaTypeCode(areaType: AreaType): Int {
        return when (areaType) {
            AreaType.Suburb -> 1
            AreaType.City -> 3
            AreaType.Province -> 5
            AreaType.Country -> 6
            AreaType.Alias -> 7
            AreaType.Place -> 8
            AreaType.Extension -> 9
            else -> throw RuntimeException("AreaTypeEnum not supported.")
        }
    }

    /**
     * Takes a nullable badge and never throws. Null or an unlisted badge gives 0, so 0 means that
     * there is no badge code. Branch order is irrelevant because each constant matches one branch,
     * which is why Retirement can map to 3 even though it is listed after Repossessed (5).
     */
    fun badgeCode(type: Badge?): Int {
        return when (type) {
            Badge.Auction -> 1
            Badge.Available -> 2
            Badge.NoTransferDuty -> 4
            Badge.Repossessed -> 5
            Badge.Retirement -> 3
            Badge.SharedRental -> 6
            else -> 0
        }
    }

    /**
     * A null string still throws through !!. A recognised banner that is not listed below gives 0
     * instead of an exception.
     */
    fun bannerCode(value: String?): Int {
        val type = Banner.valueOf(value!!)
        return when (type) {
            Banner.Sold -> 1
            Banner.Rented -> 2
            Banner.OnShow -> 3
            Banner.UnderOffer -> 4
            Banner.Reduced -> 5
            else -> 0
        }
    }

    /**
     * MOBILE, OFFICE and VOIP give 1 to 3. Any other result of fromValue reaches else and throws.
     */
    fun contactNumberTypeCode(value: String?): Int {
        val contactNumberType = ContactNumberTypeEnum.fromValue(value!!)
        return when (contactNumberType) {
            ContactNumberTypeEnum.MOBILE -> 1
            ContactNumberTypeEnum.OFFICE -> 2
            ContactNumberTypeEnum.VOIP -> 3
            else -> throw RuntimeException("ContactNumberType not supported.")
        }
    }

    /**
     * A null type returns 0, which is the same code as Ok, so callers cannot tell a missing result
     * from a successful one.
     */
    fun contactResultCode(type: UserResultType?, value: String?): Int {
        if (type == null) return 0
        return when (type) {
            UserResultType.Ok -> 0
            UserResultType.MobileInvalid -> 1
            UserResultType.EmailInvalid -> 2
            UserResultType.LoginRequired -> 3
            UserResultType.ValidationFailure -> 4
            else -> throw RuntimeException("ContactResultType not supported.")
        }
    }

    /**
     * This function does not use !!, so a null value is passed straight to fromValue. The return
     * type is nullable: any sub type other than the six listed gives null rather than throwing.
     */
    fun subTypeCode(value: String?): Int? {
        val subTypeEnum = SubTypesEnum.fromValue(value)
        return when (subTypeEnum) {
            SubTypesEnum.GOLF -> 1
            SubTypesEnum.RETIREMENT -> 2
            SubTypesEnum.ECO -> 3
            SubTypesEnum.AGRIVILLAGE -> 4
            SubTypesEnum.SECURITY -> 5
            SubTypesEnum.LIFESTYLE -> 6
            else -> null
        }
    }
    /**
     * Codes start at 0 here, LISTING being 0 and NEWDEVELOPMENT being 1, unlike most other
     * mappings in this object, which start at 1.
     */
    fun listingCategoryCode(value: String?): Int {
        val listingType = ListingCategoryEnum.fromValue(value!!)
        return when (listingType) {
            ListingCategoryEnum.LISTING -> 0
            ListingCategoryEnum.NEWDEVELOPMENT -> 1
            else -> throw RuntimeException("ListingCategory not supported.")
        }
    }
    /**
     * The checks run in a fixed priority order and the first match wins. SOLD, PENDING and EXPIRED
     * override every flag. isAuction is checked before REDUCED, and REDUCED before isBidNow and
     * isNoTransferDuty. For example, REDUCED with isAuction false and isBidNow true gives 5, but
     * REDUCED with isAuction true gives 4. If nothing matches, the result is 0.
     */
    fun statusCode(value: String?, isAuction: Boolean, isBidNow: Boolean, isNoTransferDuty: Boolean): Int {
        val statusEnum = StatusEnum.fromValue(value!!)
        return if(StatusEnum.SOLD == statusEnum)
            1
        else if(StatusEnum.PENDING == statusEnum) // 2
            2
        else if(StatusEnum.EXPIRED == statusEnum) // 3
            3
        else if (isAuction ) // 4
            4
        else if(StatusEnum.REDUCED == statusEnum) // 5
            5
        else if(isBidNow) // 6
            6
        else if(isNoTransferDuty) // 7
            7
        else
            0
    }
    /**
     * Converts the ListingType through its value string into ListingTypeEnum, giving SALE 1 and
     * RENTAL 2. listingTypeIdCode takes the same type and produces identical results.
     */
    fun listingTypeCode(value: ListingType?): Int {
        val listingTypeEnum = ListingTypeEnum.fromValue(value!!.value)
        return when (listingTypeEnum) {
            ListingTypeEnum.RENTAL -> 2
            ListingTypeEnum.SALE -> 1
            else -> throw RuntimeException("ListingType not supported.")
        }
    }

    /**
     * Null or an unlisted reason gives 0 rather than an exception. NewListing is 1, OnShow 2,
     * Promotion 3, Advert 4 and PriceReduced 5.
     */
    fun notificationReasonCode(value: NotificationReason?): Int {
        return when (value) {
            NotificationReason.OnShow -> 2
            NotificationReason.Advert -> 4
            NotificationReason.PriceReduced -> 5
            NotificationReason.Promotion -> 3
            NotificationReason.NewListing -> 1
            else -> 0
        }
    }

    /**
     * A null value falls through to else and throws, because no branch matches null. Code 1 is
     * Quality, and codes 2 to 8 follow the branches listed below.
     */
    fun orderTypeCode(value: OrderType?): Int {
        return when (value) {
            OrderType.AgeAscending -> 4
            OrderType.PriceAscending -> 2
            OrderType.PriceDescending -> 3
            OrderType.SizeAscending -> 6
            OrderType.PropertyType -> 5
            OrderType.Quality -> 1
            OrderType.AvailabilityAscending -> 7
            OrderType.AvailabilityDescending -> 8
            else -> throw RuntimeException("OrderEnum not supported.")
        }
    }

    /**
     * There is no !! here, so null reaches fromValue directly. Only DEVELOPMENT (2) and LISTING
     * (1) are accepted; anything else throws.
     */
    fun premiumListingTypeCode(value: String?): Int {
        val type = PremiumListingTypeEnum.fromValue(value)
        return when (type) {
            PremiumListingTypeEnum.DEVELOPMENT -> 2
            PremiumListingTypeEnum.LISTING -> 1
            else -> throw RuntimeException("PremiumListingType not supported.")
        }
    }

    /**
     * Builds a new SearchRepositoryImpl on each call and looks up one PropertyType per id, in
     * input order. An empty input gives an empty list, duplicates are kept, and ids whose lookup
     * returns null are skipped, so the result can be shorter than the input. An unrecognised id
     * throws, and the items collected so far are discarded. For example, ids that map to HOUSE and
     * then FARM cause getPropertyType(4) and then getPropertyType(10).
     */
    fun mapPropertyTypes(propertyTypeIds: List<String>): List<PropertyType>
    {
        val list = mutableListOf<PropertyType>()
        val repository = SearchRepositoryImpl()
        propertyTypeIds.forEach {
            val propertyType = PropertyTypeIdsEnum.fromValue(it)
            when (propertyType) {
                PropertyTypeIdsEnum.HOUSE -> {
                    repository.getPropertyType(4)?.let { t ->
                        list.add(t)
                    }
                }
                PropertyTypeIdsEnum.APARTMENTORFLAT -> {
                    repository.getPropertyType(5)?.let { t ->
                        list.add(t)
                    }
                }
                PropertyTypeIdsEnum.TOWNHOUSE -> {
                    repository.getPropertyType(6)?.let { t ->
                        list.add(t)
                    }
                }
                PropertyTypeIdsEnum.VACANTLANDORPLOT -> {
                    repository.getPropertyType(8)?.let { t ->
                        list.add(t)
                    }
                }
                PropertyTypeIdsEnum.FARM -> {
                    repository.getPropertyType(10)?.let { t ->
                        list.add(t)
                    }
                }
                PropertyTypeIdsEnum.COMMERCIAL -> {
                    repository.getPropertyType(11)?.let { t ->
                        list.add(t)
                    }
                }
                PropertyTypeIdsEnum.INDUSTRIAL -> {
                    repository.getPropertyType(12)?.let { t ->
                        list.add(t)
                    }
                }
                PropertyTypeIdsEnum.APARTMENT -> {
                    repository.getPropertyType(23)?.let { t ->
                        list.add(t)
                    }
                }
                else -> throw RuntimeException("UserStatus not supported.")
            }
        }
        return list
    }

    /**
     * Wraps a numeric code in a new RentalTerm: Month 1, Week 2, Day 3, Year 4 and SquareMetre 5.
     * A null value or an unlisted term throws.
     */
    fun rentalTermFor(value: RentalTermType?): RentalTerm {
        return when (value) {
            RentalTermType.Month -> RentalTerm(1)
            RentalTermType.Day -> RentalTerm(3)
            RentalTermType.Week -> RentalTerm(2)
            RentalTermType.Year -> RentalTerm(4)
            RentalTermType.SquareMetre -> RentalTerm(5)
            else -> throw RuntimeException("RentalTerms not supported.")
        }
    }

    /**
     * PropertyDetailsIncorrect and IncorrectPropertyDetails both give 23, so a code cannot be
     * mapped back to a single constant. The exception message appends the unmatched value.
     */
    fun reportReasonCode(value: ReportListingReasonType): Int {
        return when (value) {
            ReportListingReasonType.PropertyDetailsIncorrect -> 23
            ReportListingReasonType.IncorrectPropertyDetails -> 23
            ReportListingReasonType.IncorrectInformationOther -> 31
            ReportListingReasonType.IncorrectPrice -> 5
            ReportListingReasonType.IncorrectMedia -> 18
            ReportListingReasonType.GroupingIssue -> 28
            ReportListingReasonType.IncorrectPhotographs -> 29
            ReportListingReasonType.PropertySoldOrRented -> 27
            ReportListingReasonType.NoResponseFromAgent -> 7
            ReportListingReasonType.StreetAddressIncorrect -> 10
            ReportListingReasonType.DuplicateListing -> 4
            ReportListingReasonType.PropertyDescriptionIncorrect -> 32
            ReportListingReasonType.PoorQualityPhotos -> 34
            ReportListingReasonType.PriceNotMarketRelated -> 35
            ReportListingReasonType.PhotosCopiedFromAnotherListing -> 36
            ReportListingReasonType.IncorrectMappingOfPropertyDetails -> 37
            ReportListingReasonType.ListingStale -> 38
            ReportListingReasonType.ErfSizeIncorrect -> 39
            ReportListingReasonType.Other -> 42
            ReportListingReasonType.SoleMandate -> 40
            ReportListingReasonType.PropertyNoLongerAvailable -> 41
            else -> throw RuntimeException("ReasonType not supported."+ value)
        }
    }

    /**
     * Each branch returns directly, and the 23 listed descriptors cover every code from 0 to 22
     * exactly once, although not in numeric order. For example, LISTINGRESULTS is 21 while
     * NOTSUPPORTED is 8. A null value throws through !!.
     */
    fun routeDescriptorCode(value: String?): Int {
        when (RouteDescriptorEnum.fromValue(value!!)) {
            RouteDescriptorEnum.ALIASCITYLISTINGRESULTS -> {
                return 0
            }
            RouteDescriptorEnum.ALIASSUBURBLISTINGRESULTS -> {
                return 1
            }
            RouteDescriptorEnum.PROVINCELISTINGRESULTS -> {
                return 2
            }
            RouteDescriptorEnum.CITYLISTINGRESULTS -> {
                return 3
            }
            RouteDescriptorEnum.SUBURBLISTINGRESULTS -> {
                return 4
            }
            RouteDescriptorEnum.LISTING -> {
                return 5
            }
            RouteDescriptorEnum.REDIRECTTOLISTING -> {
                return 6
            }
            RouteDescriptorEnum.HOME -> {
                return 7
            }
            RouteDescriptorEnum.LISTINGRESULTS -> {
                return 21
            }
            RouteDescriptorEnum.NOTSUPPORTED -> {
                return 8
            }
            RouteDescriptorEnum.ALLSUBURBSINCITY -> {
                return 9
            }
            RouteDescriptorEnum.ALLCITIESINPROVINCE -> {
                return 10
            }
            RouteDescriptorEnum.MULTIPLEAREASINSEARCH -> {
                return 11
            }
            RouteDescriptorEnum.STARTRESETTINGPASSWORD -> {
                return 14
            }
            RouteDescriptorEnum.RESETPASSWORDWITHTOKEN -> {
                return 15
            }
            RouteDescriptorEnum.VALLETIA -> {
                return 17
            }
            RouteDescriptorEnum.BONDCOSTCALCULATOR -> {
                return 18
            }
            RouteDescriptorEnum.AFFORDABILITYCALCULATOR -> {
                return 19
            }
            RouteDescriptorEnum.ADDITIONALPAYMENTCALCULATOR -> {
                return 20
            }
            RouteDescriptorEnum.AGENCYLISTINGS -> {
                return 16
            }
            RouteDescriptorEnum.MANAGEALERTS -> {
                return 13
            }
            RouteDescriptorEnum.DEVELOPERLISTINGS -> {
                return 22
            }
            RouteDescriptorEnum.REDIRECTTODEVELOPMENT -> {
                return 12
            }
            else -> throw RuntimeException("RouteDescriptor not supported.")
        }
    }

    /**
     * SALE gives 1 and RENTAL gives 2, the same codes that listingTypeCode produces for SALE and
     * RENTAL.
     */
    fun searchTypeCode(value: String?): Int {
        val listingType = SearchTypeEnum.fromValue(value!!)
        return when (listingType) {
            SearchTypeEnum.SALE -> 1
            SearchTypeEnum.RENTAL -> 2
            else -> throw RuntimeException("SearchType not supported.")
        }
    }

    /**
     * A null value throws through !!, but a size type that is not listed gives 0 instead of an
     * exception.
     */
    fun sizeTypeCode(value: String?): Int {
        val sizeType = SizeTypeEnum.fromValue(value!!)
        return when (sizeType) {
            SizeTypeEnum.ERF -> 1
            SizeTypeEnum.FLOOR -> 2
            SizeTypeEnum.GROSSLETTABLESQM -> 3
            else -> 0
        }
    }
    /**
     * Null or an unlisted method gives 0, which stays distinct from an explicitly Disabled method
     * (1).
     */
    fun twoStepMethodCode(value: TwoStepVerificationMethodType?): Int {
        return when (value) {
            TwoStepVerificationMethodType.Disabled -> 1
            TwoStepVerificationMethodType.SMS -> 2
            TwoStepVerificationMethodType.Email -> 3
            else -> 0
        }
    }

    /**
     * NotFound maps to 0, and Active and Inactive map to 1 and 2. Any other status throws.
     */
    fun userStatusCode(userStatus: UserStatus): Int
    {
        return when (userStatus) {
            UserStatus.Active -> 1
            UserStatus.Inactive -> 2
            UserStatus.NotFound -> 0
            else -> throw RuntimeException("UserStatus not supported.")
        }
    }

    /**
     * The parameter is the same ListingType that is imported above, so this function returns the
     * same codes as listingTypeCode for every input, including throwing on null.
     */
    fun listingTypeIdCode(value: com.seltazo.core.restservice.model.ListingType?): Int {
        val listingType = ListingTypeEnum.fromValue(value!!.value)
        return when (listingType) {
            ListingTypeEnum.RENTAL -> 2
            ListingTypeEnum.SALE -> 1
            else -> throw RuntimeException("ListingType not supported.")
        }
    }
}
