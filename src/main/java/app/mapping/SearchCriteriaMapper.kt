/*
 * Turns app-side search, alert, contact and map-pin models into the request objects the REST
 * client sends. Most entry points start from a SearchCriteria. They share two private helpers:
 * toRegion, which sorts search areas into id lists, and convertEnum, which maps integer or enum
 * ids to REST enums. Each mapping is built fresh from its input, with one exception:
 * applyAlertSettings, reached through toUserAlert and toUserAlerts, can set a flag on the
 * NotificationRuleManager singleton. Many optional filters are sent as null rather than false or
 * an empty list, so the request leaves that filter out.
 */
package app.mapping

import app.config.RemoteConfigProvider
import app.data.NotificationRuleManager
import com.seltazo.core.models.ContactUs
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.LogView
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.map.AreaInformationRequest
import com.seltazo.core.models.map.DevelopmentMapPinDetail
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapPinCluster
import com.seltazo.core.models.map.ListingMapPinDetail
import com.seltazo.core.models.user.UserDetails
import com.seltazo.core.restservice.model.AvailabilityType
import com.seltazo.core.restservice.model.ContactMessage
import com.seltazo.core.restservice.model.ContactMessageType
import com.seltazo.core.restservice.model.ContactUsDepartment
import com.seltazo.core.restservice.model.ContactUsRequest
import com.seltazo.core.restservice.model.DevelopmentCriteria
import com.seltazo.core.restservice.model.DevelopmentPolygonCriteria
import com.seltazo.core.restservice.model.DevelopmentSubType
import com.seltazo.core.restservice.model.DevelopmentType
import com.seltazo.core.restservice.model.GeoLatLong
import com.seltazo.core.restservice.model.GeographicPolygon
import com.seltazo.core.restservice.model.ListingCriteria
import com.seltazo.core.restservice.model.ListingPolygonCriteria
import com.seltazo.core.restservice.model.ListingType
import com.seltazo.core.restservice.model.LogListingViewsReportType
import com.seltazo.core.restservice.model.LogViewDetail
import com.seltazo.core.restservice.model.OrderType
import com.seltazo.core.restservice.model.ParkingType
import com.seltazo.core.restservice.model.PasswordChange
import com.seltazo.core.restservice.model.PremiumListingType
import com.seltazo.core.restservice.model.PromotedListingType
import com.seltazo.core.restservice.model.PropertyCategory
import com.seltazo.core.restservice.model.RentalTermType
import com.seltazo.core.restservice.model.UserAlert
import com.seltazo.core.restservice.model.UserProfileDetails
import com.seltazo.core.restservice.model.custom.Region
import com.seltazo.core.restservice.model.enums.PropertyTypeIdsEnum
import com.seltazo.core.utilities.ListUtils
import com.seltazo.core.utilities.NumberFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

object SearchCriteriaMapper {

    /**
     * Picks the EnumMapper conversion by the target class and returns it untyped, so every caller
     * casts the result. ParkingType and AvailabilityType first go through the domain enum's
     * fromId. Any class not listed here throws a RuntimeException, so a new REST enum needs its
     * own branch before it can be used.
     */
    private fun convertEnum(i: Int, clz: Class<*>): Any? {
        return when (clz) {
            OrderType::class.java -> EnumMapper.toOrderType(i)
            DevelopmentType::class.java -> EnumMapper.toDevelopmentType(i)
            ListingType::class.java -> EnumMapper.toSearchListingType(i)
            LogListingViewsReportType::class.java -> EnumMapper.toLogListingViewsReportType(i)
            PromotedListingType::class.java -> EnumMapper.toPromotedListingType(i)
            RentalTermType::class.java -> EnumMapper.toRentalTermType(i)
            ParkingType::class.java -> {
                EnumMapper.toParkingType(com.seltazo.core.models.enums.ParkingType.fromId(i))
            }
            AvailabilityType::class.java -> {
                EnumMapper.toAvailabilityType(com.seltazo.core.models.enums.Availability.fromId(i))
            }
            PremiumListingType::class.java -> EnumMapper.toPremiumListingType(i)
            else -> throw RuntimeException("Enum Type not supported.")
        }
    }

    /**
     * A developerId of 0 means no developer filter, so it becomes null instead of a one-element
     * list.
     */
    private fun developerIdList(s: SearchCriteria): List<Int>? {
        return if (s.developerId != 0) listOf(s.developerId) else null
    }

    //region Development Criteria

    private fun collectDeveloperIds(s: SearchCriteria): ArrayList<Int> {
        // Always returns a list, which is empty when there are no summaries; it is never null,
        // unlike the property type id list.
        return ArrayList<Int>().apply {
            s.developerSummaries?.forEach { add(it.id) }
        }
    }

    private fun collectDevelopmentIds(s: SearchCriteria): ArrayList<Int> {
        return ArrayList<Int>().apply {
            s.developmentSummaries?.forEach { add(it.id) }
        }
    }

    /**
     * Always returns two entries: the converted development type followed by SaleAndRental. For
     * example, a type that converts to Rental gives [Rental, SaleAndRental].
     */
    private fun buildDevelopmentTypes(developmentType: Int): List<DevelopmentType> {
        return ArrayList<DevelopmentType>().apply {
            add(convertEnum(developmentType, DevelopmentType::class.java) as DevelopmentType)
            add(DevelopmentType.SaleAndRental)
        }
    }

    /**
     * Only retirement searches get a subtype list; all other searches send null, so they are not
     * narrowed by subtype.
     */
    private fun buildSubTypes(s: SearchCriteria): List<DevelopmentSubType>? {
        return if (s.isRetirement) {
            ArrayList<DevelopmentSubType>().apply {
                add(DevelopmentSubType.Retirement)
            }
        } else {
            null
        }
    }

    //endregion

    private fun toParkingType(s: SearchCriteria): ParkingType? {
        // The parking type's id goes through convertEnum, which resolves it via the domain
        // ParkingType.fromId.
        return if (s.parkingType != null) {
            convertEnum(s.parkingType!!.id, ParkingType::class.java) as ParkingType
        } else {
            null
        }
    }

    /**
     * Null and empty property type lists both give null, so an empty selection means "any type"
     * instead of "no types".
     */
    private fun toPropertyTypeIds(s: SearchCriteria): List<Int>? {
        return if (s.propertyTypes!= null && s.propertyTypes!!.isNotEmpty()) {
            ArrayList<Int>().apply {
                s.propertyTypes!!.forEach { add(it.id) }
            }
        } else {
            null
        }
    }

    /**
     * Each property type is mapped through toPropertyTypeIdsEnum, and the enum's value is then
     * looked up by name with PropertyCategory.valueOf. Types that map to null are skipped. A value
     * with no matching PropertyCategory constant makes valueOf throw IllegalArgumentException.
     */
    private fun toPropertyCategories(s: SearchCriteria): List<PropertyCategory>? {
        return if (s.propertyTypes != null && s.propertyTypes!!.isNotEmpty()) {
            ArrayList<PropertyCategory>().apply {
                s.propertyTypes!!.forEach {
                    val id = toPropertyTypeIdsEnum(it)
                    id?.let {
                        add(PropertyCategory.valueOf(it.value))
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * The checks run in order and the first true flag wins. A type that sets both isHouse and
     * isTownhouse becomes HOUSE. Types that match no flag give null.
     */
    private fun toPropertyTypeIdsEnum(propertyType: PropertyType): PropertyTypeIdsEnum? {
        return when {
            propertyType.isHouse -> PropertyTypeIdsEnum.HOUSE
            propertyType.isApartmenOrFlat -> PropertyTypeIdsEnum.APARTMENTORFLAT
            propertyType.isCommercial -> PropertyTypeIdsEnum.COMMERCIAL
            propertyType.isFarm -> PropertyTypeIdsEnum.FARM
            // The industrial id depends on the remote configuration flavor, so the same input can
            // map differently depending on the config.
            propertyType.isIndustrial -> if (RemoteConfigProvider.obtain().isFlavorThree) {
                PropertyTypeIdsEnum.INDUSTRIALPH
            } else {
                PropertyTypeIdsEnum.INDUSTRIAL
            }
            propertyType.isTownhouse -> PropertyTypeIdsEnum.TOWNHOUSE
            propertyType.isVacantLand -> PropertyTypeIdsEnum.VACANTLANDORPLOT
            propertyType.isApartment -> PropertyTypeIdsEnum.APARTMENT
            else -> null
        }
    }

    /**
     * The agency filter is sent as a single-element list, and only when the criteria report an
     * agency id.
     */
    private fun agencyIds(s: SearchCriteria): List<Int>? {
        return if (s.hasAgencyId()) listOf(s.agencyId) else null
    }

    /**
     * The availability id is resolved through the domain Availability.fromId inside convertEnum.
     */
    private fun toAvailabilityType(s: SearchCriteria): AvailabilityType? {
        return if (s.availability != null) {
            convertEnum(s.availability!!.id, AvailabilityType::class.java) as AvailabilityType?
        } else {
            null
        }
    }

    /**
     * Each rental type adds one converted rental term, and duplicates are kept.
     */
    private fun toRentalTerms(s: SearchCriteria): List<RentalTermType>? {
        val rentalTerms = ArrayList<RentalTermType>()

        s.rentalTypes?.forEach { rentalTerms.add(convertEnum(it.rentalTerm, RentalTermType::class.java) as RentalTermType) }

        // An empty result becomes null, so "no rental types" drops the filter instead of sending
        // an empty list.
        return if (rentalTerms.size > 0) rentalTerms else null
    }

    /**
     * A null polygon gives null. A non-null but empty list still gives a GeographicPolygon, but
     * its point list is null, because toGeoLatLongs turns empty input into null.
     */
    fun toGeographicPolygon(polygon: List<Coordinates>?): GeographicPolygon? {
        if (polygon != null) {
            val geoLatLongPolygon = toGeoLatLongs(polygon)
            return GeographicPolygon(geoLatLongPolygon?.toList(), null)
        }
        return null
    }

    /**
     * Builds the listing search request. A null SearchCriteria throws a RuntimeException.
     * searchPincluded is passed through to toRegion and decides whether the city id list is
     * capped.
     */
    fun toListingCriteria(s: SearchCriteria?, searchPincluded: Boolean = false): ListingCriteria {
        s ?: throw RuntimeException("No criteria supplied")

        // With searchPincluded false, toRegion passes the city ids through ListUtils.takeFirst
        // with 50.
        val region = toRegion(s, searchPincluded)

        val nf = NumberFormatUtils

        // The for-sale check controls three filters: auction, repossessed and including
        // developments. On a rental search all three are sent as null, whatever the criteria say.
        val isForSale = s.isForSaleSearchType()

        val includeRandomShowcased = s.includeRandomShowcasedDevelopment

        val premiumAndFeaturedOnly = s.supportsPremiumAndFeatured()

        val premiumAndFeatured = s.supportsPremiumAndFeatured()

        val includeDevelopments = includeDevelopmentsFlag(s, isForSale)

        // The integer order type must be one EnumMapper.toOrderType accepts. The cast fails if the
        // conversion returns null.
        val orderType = convertEnum(s.orderType, OrderType::class.java) as OrderType

        // Optional boolean filters are sent as true or null and never false, so an unchecked box
        // leaves the filter out instead of asking for listings without the feature.
        return ListingCriteria(
                bathrooms = s.bathrooms,
                bedrooms = nf.toLong(s.bedrooms),
                isOnAuction = onAuctionFlag(s, isForSale),
                isOnShow = onShowFlag(s),
                isRepossessed = repossessedFlag(s, isForSale),
                isRetirement = nf.trueOrNull(s.isRetirement),
                isInSecurityEstate = nf.trueOrNull(s.isSecurityEstateOrCluster),
                hasPool = nf.trueOrNull(s.hasPool),
                hasGarden = nf.trueOrNull(s.hasGarden),
                hasFlatlet = nf.trueOrNull(s.hasFlatlet),
                furnished = s.isFurnished.value,
                isPetFriendly = nf.trueOrNull(s.isPetFriendly),
                parkingSpaces = s.parkingSpaces,
                parkingType = toParkingType(s),
                priceFrom = s.priceFrom,
                priceTo = s.priceTo,
                erfSizeFrom = s.erfSizeFrom,
                erfSizeTo = s.erfSizeTo,
                floorSizeFrom = s.floorSizeFrom,
                floorSizeTo = s.floorSizeTo,
                sizeFrom = s.sizeFrom,
                sizeTo = s.sizeTo,
                listingType = convertEnum(s.searchType, ListingType::class.java) as ListingType,
                rentalTerms = toRentalTerms(s)?.toList(),
                availability = toAvailabilityType(s),
                includeDevelopments = includeDevelopments,
                featuredOnly = premiumAndFeaturedOnly,
                premiumListingsOnly = premiumAndFeatured,
                includeRandomShowcased = includeRandomShowcased,
                order = orderType,
                cityIds = region.cityIds,
                countryIds = region.countryIds,
                provinceIds = region.provinceIds,
                aliasIds = region.aliasIds,
                suburbIds = region.suburbIds,
                developerIds = developerIdList(s),
                agencyIds = agencyIds(s),
                propertyCategories = toPropertyCategories(s)?.toList()
        )
    }

    /**
     * Passes true for searchPincluded, so polygon searches send the full city id list. The
     * criteria's own search polygon and the caller's bounding box are converted separately and may
     * each be null.
     */
    fun toListingPolygonCriteria(s: SearchCriteria?, boundingBox: List<Coordinates>?): ListingPolygonCriteria {
        s ?: throw RuntimeException("No criteria supplied")

        // The arguments are positional: base criteria, search polygon, then bounding box.
        return ListingPolygonCriteria(
                toListingCriteria(s, true),
                toGeographicPolygon(s.searchPolygon),
                toGeographicPolygon(boundingBox)
        )
    }

    /**
     * Only 0 and 1 are accepted. Any other value throws, so callers must check the development
     * type first.
     */
    fun toListingType(developmentType: Int): ListingType {
        return when (developmentType) {
            0 -> ListingType.Sale
            1 -> ListingType.Rental
            else -> throw RuntimeException("developmentType not supported.")
        }
    }

    /**
     * The when has no else branch, so adding a domain department without a matching branch here
     * stops the code from compiling.
     */
    private fun toContactUsDepartment(department: com.seltazo.core.models.enums.ContactUsDepartment): ContactUsDepartment = when (department) {
        com.seltazo.core.models.enums.ContactUsDepartment.GeneralEnquiry -> ContactUsDepartment.GeneralEnquiry
        com.seltazo.core.models.enums.ContactUsDepartment.AgencySignUp -> ContactUsDepartment.AgencySignUp
        com.seltazo.core.models.enums.ContactUsDepartment.BillingQueries -> ContactUsDepartment.BillingQueries
        com.seltazo.core.models.enums.ContactUsDepartment.Feedback -> ContactUsDepartment.Feedback
    }

    /**
     * Name, contact number and department must be set. The non-null assertions throw
     * NullPointerException if any of them is null. The remaining fields are passed as they are.
     */
    fun toContactUsRequest(contactUs: ContactUs): ContactUsRequest {
        return ContactUsRequest(
                contactUs.name!!,
                contactUs.contactNumber!!,
                toContactUsDepartment(contactUs.department!!),
                contactUs.email,
                contactUs.message,
                contactUs.location,
                contactUs.company,
                contactUs.deviceInfo
        )
    }

    /**
     * Unlike the listing version, a null SearchCriteria returns null instead of throwing.
     */
    fun toDevelopmentPolygonCriteria(s: SearchCriteria?, boundingBox: ArrayList<Coordinates>?): DevelopmentPolygonCriteria? {
        s ?: return null

        return DevelopmentPolygonCriteria(
                toDevelopmentCriteria(s),
                toGeographicPolygon(s.searchPolygon),
                toGeographicPolygon(boundingBox)
        )
    }

    /**
     * Uses the capped region (searchPincluded false), so the city id list goes through the 50
     * limit.
     */
    fun toDevelopmentCriteria(s: SearchCriteria): DevelopmentCriteria {
        val region = toRegion(s, false)

        // The criteria are built with a no-argument constructor followed by property assignment.
        // Any property not set here keeps the DevelopmentCriteria default.
        return DevelopmentCriteria().apply {
            developerIds = collectDeveloperIds(s)
            developmentIds = collectDevelopmentIds(s)
            propertyTypeIds = toPropertyTypeIds(s)?.toList()
            // Uses the same order conversion as listing criteria, so an unsupported order type
            // fails here too.
            order = convertEnum(s.orderType, OrderType::class.java) as OrderType

            //region Region Info
            aliasIds = region.aliasIds
            cityIds = region.cityIds
            countryIds = region.countryIds
            provinceIds = region.provinceIds
            suburbIds = region.suburbIds
            //endregion

            developmentTypes = buildDevelopmentTypes(s.developmentType).toList()
            subTypes = buildSubTypes(s)?.toList()

            //region Price
            if (s.developmentType == 1) {
                // Development type 1 puts the price range into the rental fields, and every other
                // value puts it into the sale fields. For example, type 1 with priceFrom 5000 sets
                // rentalPriceFrom to 5000 and leaves the sale prices unset.
                rentalPriceFrom = s.priceFrom
                rentalPriceTo = s.priceTo
            } else {
                salePriceFrom = s.priceFrom
                salePriceTo = s.priceTo
            }
            //endregion
        }
    }

    /**
     * Keeps the input order and size, one REST request per domain request, with the area type
     * converted by EnumMapper.
     */
    fun toAreaInformationRequests(requests: List<AreaInformationRequest>): List<com.seltazo.core.restservice.model.AreaInformationRequest> {
        return ArrayList<com.seltazo.core.restservice.model.AreaInformationRequest>().apply {
            requests.forEach {
                add(com.seltazo.core.restservice.model.AreaInformationRequest(
                        it.id,
                        EnumMapper.toAreaType(it.areaType)
                ))
            }
        }
    }

    /**
     * A null LogView still produces a detail object, with PromotedListingType.None and every other
     * field null, so callers always get a value.
     */
    fun toLogViewDetail(logView: LogView?): LogViewDetail = logView?.let {
        LogViewDetail(
                convertEnum(it.promotedListingType, PromotedListingType::class.java) as PromotedListingType,
                convertEnum(it.logListingViewsReportType, LogListingViewsReportType::class.java) as LogListingViewsReportType,
                it.shouldLog,
                it.userId,
                EnumMapper.toListingType(it.developmentLeadContext)
        )
    } ?: LogViewDetail(PromotedListingType.None, null, null, null, null)

    /**
     * Formats the Date in the default time zone at second precision and then parses it back, so
     * milliseconds are dropped. For example, 10:15:30.750 becomes 10:15:30 with the local offset.
     * A zero offset prints as Z, which the ISO offset parser accepts.
     */
    fun formatOffsetDateTime(date: Date?): OffsetDateTime? {
        date?.let {
            return OffsetDateTime.parse(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(it), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } ?: return null
    }

    /**
     * Sorts each search area into a list by its integer area type. Types 1 and 9 both go into the
     * city ids. Any other type is ignored.
     */
    fun toRegion(searchCriteria: SearchCriteria, searchPincluded: Boolean): Region {
        val cityIds = ArrayList<Int>()
        val provinceIds = ArrayList<Int>()
        val suburbIds = ArrayList<Int>()
        val countryIds = ArrayList<Int>()

        searchCriteria.searchAreas?.forEach {
            when (it.areaType) {
                1 -> cityIds.add(it.areaId)
                3 -> {
                    provinceIds.add(it.areaId)
                }
                5 -> {
                    suburbIds.add(it.areaId)
                }
                7 -> {
                    countryIds.add(it.areaId)
                }
                9 -> {
                    cityIds.add(it.areaId)
                }
            }
        }

        // Empty lists become null so the request leaves that area level out. The third positional
        // argument is always null. When searchPincluded is false, the city ids pass through
        // ListUtils.takeFirst with 50, and the result is cast back to ArrayList.
        return Region(
                if (countryIds.isEmpty()) null else countryIds,
                if (provinceIds.isEmpty()) null else provinceIds,
                null,
                if (suburbIds.isEmpty()) null else suburbIds,
                if (cityIds.isEmpty()) null else if (!searchPincluded) ListUtils.INSTANCE.takeFirst(cityIds, 50) as ArrayList<Int> else cityIds
        )
    }

    /**
     * An existing alert keeps its id and the saved push and email choices. For a new alert,
     * alertsUpdated turns both notifications and emails off and sets the shared alertsRule flag on
     * the NotificationRuleManager singleton. Without it, both are turned on.
     */
    private fun applyAlertSettings(s: SearchCriteria, userAlert: UserAlert, alertsUpdated: Boolean) {
        if (s.hasAlertId()) {
            userAlert.apply {
                id = s.alertId
                notificationsEnabled = s.pushEnabled
                emailsEnabled = s.emailEnabled
            }
        } else {
            if (alertsUpdated) {
                NotificationRuleManager.getInstance().alertsRule.setAlertsUpdated(true)
            }

            userAlert.apply {
                notificationsEnabled = !alertsUpdated
                emailsEnabled = !alertsUpdated
            }
        }
    }

    /**
     * The list is assigned only when there are property types. Otherwise the alert keeps whatever
     * property type ids it already had.
     */
    private fun applyPropertyTypeIds(s: SearchCriteria, searchAlert: UserAlert) {
        if (s.propertyTypes != null && s.propertyTypes!!.isNotEmpty()) {
            searchAlert.propertyTypeIds = ArrayList<Int>().apply {
                s.propertyTypes!!.forEach { add(it.id) }
            }
        }
    }

    /**
     * Reads userAlert.searchType, so it must run after the caller has set that field.
     * Availability, furnished and rental terms are copied only for rental alerts.
     */
    private fun applyRentalAlertFields(s: SearchCriteria, userAlert: UserAlert) {
        if (userAlert.searchType == ListingType.Rental) {
            userAlert.availability = s.availability?.let {
                convertEnum(it.id, AvailabilityType::class.java) as AvailabilityType?
            }

            userAlert.isFurnished = s.isFurnished.value

            userAlert.rentalTerms = toRentalTerms(s)?.toList()
        }
    }

    /**
     * Gives true only when the criteria ask for developments and the search is for sale, and null
     * otherwise.
     */
    private fun includeDevelopmentsFlag(s: SearchCriteria, isForSale: Boolean): Boolean? {
        return if (s.includeDevelopments && isForSale) {
            true
        } else {
            null
        }
    }

    private fun onAuctionFlag(s: SearchCriteria, isForSale: Boolean): Boolean? {
        return if (s.onAuction && isForSale) {
            true
        } else {
            null
        }
    }

    /**
     * Returns true when onShow is set and null otherwise. This flag does not depend on the
     * for-sale check.
     */
    private fun onShowFlag(s: SearchCriteria): Boolean? {
        return if (s.onShow && true) {
            true
        } else {
            null
        }
    }

    private fun repossessedFlag(s: SearchCriteria, isForSale: Boolean): Boolean? {
        return if (s.repossessed && isForSale) {
            true
        } else {
            null
        }
    }

    /**
     * Builds a saved-search alert from the criteria. alertsUpdated is passed on to
     * applyAlertSettings, which may set the global alerts-updated flag.
     */
    fun toUserAlert(s: SearchCriteria, alertsUpdated: Boolean): UserAlert {
        // Alerts use the uncapped region, so every city id is kept, unlike the list built by
        // toDevelopmentCriteria.
        val region = toRegion(s, true)

        return UserAlert().apply {
            applyAlertSettings(s, this, alertsUpdated)

            // Zero or null bathroom and bedroom counts leave the alert field unset instead of
            // asking for zero rooms.
            if (s.bathrooms != null && s.bathrooms!!.toInt() != 0) {
                bathrooms = s.bathrooms!!.toInt()
            }

            if (s.bedrooms != null && s.bedrooms != 0) {
                bedrooms = s.bedrooms
            }

            aliasIds = region.aliasIds
            isSentDaily = s.isSentDaily
            cityIds = region.cityIds

            priceLowerBound = s.priceFrom

            // When the price is at its maximum, no upper bound is sent, so the alert has no price
            // ceiling. The lower bound is always copied.
            if (!s.isPriceToMax) {
                priceUpperBound = s.priceTo
            }

            if (s.sizeFrom != null && s.sizeFrom!! > 0) {
                sizeLowerBound = s.sizeFrom
            }

            if (s.sizeTo != null && s.sizeTo!! > 0) {
                sizeUpperBound = s.sizeTo
            }

            // A searchType of 1 becomes Sale, and every other value, including 0, becomes Rental.
            searchType = if (s.searchType == 1) ListingType.Sale else ListingType.Rental

            suburbIds = region.suburbIds
            provinceIds = region.provinceIds

            val sDate: Date? = s.searchDate

            val now = Date()

            // Uses the search's own date when there is one, and the current time otherwise.
            creationDate = formatOffsetDateTime(sDate ?: now)

            applyPropertyTypeIds(s, this)

            //erf and floor size
            erfSizeLowerBound = s.erfSizeFrom
            erfSizeUpperBound = s.erfSizeTo
            floorSizeLowerBound = s.floorSizeFrom
            floorSizeUpperBound = s.floorSizeTo

            //Various flags
            isRetirement = s.isRetirement
            isPetFriendly = s.isPetFriendly
            isOnAuction = s.onAuction
            hasFlatlet = s.hasFlatlet
            isInSecurityEstate = s.isSecurityEstateOrCluster
            isRepossessed = s.repossessed
            hasPool = s.hasPool
            hasGarden = s.hasGarden

            //Parking filters
            parkingSpaces = s.parkingSpaces
            parkingType = s.parkingType?.let { convertEnum(it.id, ParkingType::class.java) as ParkingType }

            // Must stay after the searchType assignment above, because it only fills the rental
            // fields when that type is Rental.
            applyRentalAlertFields(s, this)
        }
    }

    /**
     * Each saved search's hasAdvancedFilters() is used as the alertsUpdated flag. Any saved search
     * without an alert id and with advanced filters therefore sets the global alerts-updated flag
     * and is created with notifications and emails turned off.
     */
    fun toUserAlerts(searches: List<SavedSearch>): List<UserAlert> {
        return mutableListOf<UserAlert>().apply {
            searches.forEach {
                add(toUserAlert(it, it.hasAdvancedFilters()))
            }
        }
    }

    /**
     * Only the name and mobile fields are mapped. Both profile picture fields are always sent as
     * null.
     */
    fun toUserProfileDetails(user: UserDetails): UserProfileDetails {
        return UserProfileDetails(
                firstName = user.firstName,
                lastName = user.lastName,
                mobileNumber = user.mobileNumber,
                profilePictureBase64 = null,
                profilePictureName = null
        )
    }

    fun toPasswordChange(oldPass: String, newPass: String): PasswordChange {
        return PasswordChange(oldPass, newPass)
    }

    /**
     * A single development pin gives its own id. A cluster gives the ids of its direct development
     * pins only, so nested clusters and listing pins are skipped. Any other pin kind gives an
     * empty list.
     */
    fun developmentIdsOfPin(pin: IListingMapPin): ArrayList<Int> = ArrayList<Int>().apply {
        if (pin is DevelopmentMapPinDetail) {
            add(pin.developmentId)
        } else if (pin is ListingMapPinCluster) {
            if (pin.getMapPins() != null && pin.getMapPins()!!.isNotEmpty()) {
                pin.getMapPins()!!.forEach { it ->
                    if (it is DevelopmentMapPinDetail) {
                        add(it.developmentId)
                    }
                }
            }
        }
    }

    /**
     * Works like developmentIdsOfPin but gathers the listing identifiers from ListingMapPinDetail
     * pins, adding every identifier of each pin. Other pin kinds add nothing.
     */
    fun listingIdentifiers(fromDomain: IListingMapPin): ArrayList<String> = ArrayList<String>().apply {
        if (fromDomain is ListingMapPinDetail) {
            addAll(fromDomain.identifiers)
        } else if (fromDomain is ListingMapPinCluster) {
            if (fromDomain.getMapPins() != null && fromDomain.getMapPins()!!.isNotEmpty()) {
                fromDomain.getMapPins()!!.forEach { it ->
                    if (it is ListingMapPinDetail) {
                        addAll(it.identifiers)
                    }
                }
            }
        }
    }

    /**
     * Null and empty input both give null. Otherwise the points keep their order, one GeoLatLong
     * per coordinate.
     */
    fun toGeoLatLongs(polygon: List<Coordinates>?): List<GeoLatLong>? {
        val geoLatLongPolygon = ArrayList<GeoLatLong>()
        polygon?.forEach { point ->
            geoLatLongPolygon.add(toGeoLatLong(point))
        }
        return if (geoLatLongPolygon.size > 0) geoLatLongPolygon else null
    }

    /**
     * Gives the same result as toGeoLatLongs but builds each GeoLatLong inline. Empty or null
     * input gives null.
     */
    fun toGeoLatLongList(polygon: List<Coordinates>?): List<GeoLatLong>? {
        val geoLatLongPolygon = ArrayList<GeoLatLong>()
        polygon?.forEach { point ->
            geoLatLongPolygon.add(GeoLatLong(point.latitude, point.longitude))
        }
        return if (geoLatLongPolygon.size > 0) geoLatLongPolygon else null
    }

    fun toGeoLatLong(point: Coordinates): GeoLatLong {
        return GeoLatLong(point.latitude, point.longitude)
    }

    /**
     * A DevelopmentContactMessage is sent as a Development message, and any other
     * BaseListingMessage as a Listing message. A null logView still gives the default detail from
     * toLogViewDetail.
     */
    fun toContactMessage(listingContactMessage: BaseListingMessage, logView: LogView?): ContactMessage {

        val contactMessageType = if(listingContactMessage is DevelopmentContactMessage)
            ContactMessageType.Development
        else
            ContactMessageType.Listing

        return ContactMessage(
                name = listingContactMessage.name,
                content = listingContactMessage.message,
                cellNumber = listingContactMessage.mobileNumber,
                emailAddress = listingContactMessage.emailAddress,
                logViewDetail = toLogViewDetail(logView),
                contactMessageType = contactMessageType,
                isWhatsAppLead = listingContactMessage.isWhatsAppLead
        )
    }
}
