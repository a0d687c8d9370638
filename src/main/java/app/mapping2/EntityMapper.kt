/*
 * Converts stored database bundles into the core app models: saved and recent searches, bond and
 * transfer cost tables, initialization data, favourites and travel times. Each public map function
 * reads one bundle's scalar columns directly. It casts each element of the bundle's child
 * collections to the expected entity type and passes it to a private per-row mapper, so nested
 * rows and scalar columns end up in one model. The object has no fields, and no call depends on an
 * earlier one. Missing input is handled per function: some keep null lists, some substitute empty
 * ones, and a null bundle yields either a default model or null.
 */
package app.mapping2

import app.obdatia.bundle.BondAndTransferCosts as DbBondAndTransferCosts
import app.obdatia.bundle.InitializationData as DbInitializationData
import app.obdatia.bundle.RecentSearch
import app.obdatia.bundle.SavedSearch as DbSavedSearch
import app.obdatia.bundle.TravelTime
import app.obdatia.model.AreaEntity
import app.obdatia.model.DeveloperEntity
import app.obdatia.model.DevelopmentEntity
import app.obdatia.model.FavouriteEntity
import app.obdatia.model.FloorAreaEntity
import app.obdatia.model.LevyLine
import app.obdatia.model.PriceEntity
import app.obdatia.model.PriceRangeEntity
import app.obdatia.model.PropertyTypeEntity
import app.obdatia.model.PropertyTypeNameEntity
import app.obdatia.model.QuoteLine
import app.obdatia.model.QuotePartLine
import app.obdatia.model.RateLine
import app.obdatia.model.SearchAreaEntity
import app.obdatia.model.SimpleLevyLine
import app.obdatia.model.SizeRangeEntity
import app.obdatia.model.TravelDestinationEntity
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.DevelopmentSummary
import com.seltazo.core.models.InitializationData
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.RentalTerm
import com.seltazo.core.models.ReportListingReason
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.SizeRangeCriteria
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.bond.FeeBracket
import com.seltazo.core.models.bond.LevyBracket
import com.seltazo.core.models.bond.TransferDutyBracket
import com.seltazo.core.models.enums.FurnishedEnum
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.models.travelTime.TravelTimeModel
import com.seltazo.core.utilities.DateHelper

/**
 * Has no fields; each function builds new model objects from its argument alone, so functions can
 * be called in any order.
 */
object EntityMapper {
    /**
     * The entity columns pair with the bracket fields of the same name, and rowId becomes the
     * id. ModelMapper.toBondFeeBracket writes them back the same way.
     * mapOtherFeeBracket must keep the same pairing.
     */
    private fun mapBondFeeBracket(entity: QuoteLine): FeeBracket {
        return FeeBracket(
            id = entity.rowId,
            amount = entity.amount,
            baseCost = entity.baseCost,
            partCost = entity.partCost,
            partAmount = entity.partAmount
        )
    }

    /**
     * rowId becomes the id; amount and levyCost carry over.
     */
    private fun mapBondLevyBracket(entity: LevyLine): LevyBracket {
        return LevyBracket(
                id = entity.rowId,
                amount = entity.amount,
                levyCost = entity.levyCost
        )
    }

    /**
     * rowId becomes the id and lineRate the percentage. Transfer duty brackets have no part
     * amount.
     */
    private fun mapTransferDutyBracket(entity: RateLine): TransferDutyBracket {
        return TransferDutyBracket(
                id = entity.rowId,
                amount = entity.amount,
                baseCost = entity.baseCost,
                percentage = entity.lineRate
        )
    }

    /**
     * Builds a FeeBracket for the transfer fee rows of mapBondAndTransferCosts, reading the same
     * five columns that mapBondFeeBracket reads from a QuoteLine, so both fee kinds end up as the
     * same model type.
     */
    private fun mapOtherFeeBracket(entity: QuotePartLine): FeeBracket {
        return FeeBracket(
                id = entity.rowId,
                amount = entity.amount,
                baseCost = entity.baseCost,
                partCost = entity.partCost,
                partAmount = entity.partAmount
        )
    }

    /**
     * Builds a LevyBracket for the transfer levy rows, reading the same three columns from a
     * SimpleLevyLine that mapBondLevyBracket reads from a LevyLine.
     */
    private fun mapOtherLevyBracket(entity: SimpleLevyLine): LevyBracket {
        return LevyBracket(
                id = entity.rowId,
                amount = entity.amount,
                levyCost = entity.levyCost
        )
    }

    /**
     * Only id and name are carried over; both saved and recent searches map their developer lists
     * through this.
     */
    private fun mapDeveloperSummary(entity: DeveloperEntity): DeveloperSummary {
        return DeveloperSummary(
                id = entity.id,
                name = entity.name
        )
    }

    /**
     * Only id and name are carried over; both saved and recent searches map their development
     * lists through this.
     */
    private fun mapDevelopmentSummary(entity: DevelopmentEntity): DevelopmentSummary {
        return DevelopmentSummary(
                id = entity.id,
                name = entity.name
        )
    }

    /**
     * Returns the value column as a bare Int; mapInitializationData uses it for erfSizeRanges,
     * while mapErfSizeRange wraps the same column in a SizeRange.
     */
    private fun readSizeRangeCount(entity: SizeRangeEntity): Int {
        return entity.value
    }

    /**
     * Returns the value column as a bare Int; mapInitializationData uses it for floorSizeRanges,
     * while mapFloorSizeRange wraps the same column in a SizeRange.
     */
    private fun readValueRangeCount(entity: AreaEntity): Int {
        return entity.value
    }

    /**
     * provinceName is always null and propertyCount is always 0, whatever the entity holds. A missing
     * parentAreaId becomes 0. Missing latitude or longitude becomes 0.0, so absent coordinates cannot
     * be told apart from real zero values after mapping.
     */
    private fun mapSearchArea(entity: SearchAreaEntity): SearchArea {
        // For example, an entity with parentAreaId null, latitude null and longitude 28.0 maps to
        // parentId 0 and a location of (0.0, 28.0).
        return SearchArea(
                id = entity.id,
                areaName = entity.areaName,
                areaType = entity.areaType,
                areaId = entity.areaId,
                provinceName = null,
                propertyCount = 0,
                isExtension = entity.isExtension,
                parentId = entity.parentAreaId ?: 0,
                parentName = entity.parentAreaName,
                location = Coordinates(
                        latitude = entity.latitude ?: 0.0,
                        longitude = entity.longitude ?: 0.0
                )
        )
    }

    /**
     * Returns the value column of a FloorAreaEntity unchanged; mapInitializationData uses it to
     * fill sizeRanges, and mapSizeRange reads the same column but wraps it in a SizeRange.
     */
    private fun readRentalTermCode(entity: FloorAreaEntity): Int {
        return entity.value
    }

    /**
     * Builds the model in two stages. The constructor takes the id, alert settings, search type
     * and the three mapped child lists positionally, so their order must match the SavedSearch
     * constructor. The apply block then assigns the remaining criteria as properties. Null child
     * lists stay null rather than becoming empty, unlike in mapBondAndTransferCosts.
     */
    fun mapSavedSearch(savedSearch: DbSavedSearch): SavedSearch {
        return SavedSearch(
                savedSearch.savedSearchEntity.savedSearchId.toInt(),
                savedSearch.savedSearchEntity.alertId,
                savedSearch.savedSearchEntity.isPushEnabled,
                savedSearch.savedSearchEntity.isEmailEnabled,
                savedSearch.savedSearchEntity.isSentDaily,
                savedSearch.savedSearchEntity.searchType,
                savedSearch.searchAreas?.map { mapSearchArea(it as SearchAreaEntity) }?.toMutableList(),
                savedSearch.developers?.map { mapDeveloperSummary(it as DeveloperEntity) }?.toMutableList(),
                savedSearch.developments?.map { mapDevelopmentSummary(it as DevelopmentEntity) }?.toMutableList()
        ).apply {
            onShow = savedSearch.savedSearchEntity.isOnShow
            onAuction = savedSearch.savedSearchEntity.isOnAuction
            repossessed = savedSearch.savedSearchEntity.isRepossessed
            developmentType = savedSearch.savedSearchEntity.developmentType
            // A null polygon stays null; otherwise toList turns the stored collection into a List.
            searchPolygon = savedSearch.savedSearchEntity.searchPolygon?.toList()
            priceFrom = savedSearch.savedSearchEntity.priceFrom
            priceTo = savedSearch.savedSearchEntity.priceTo
            // All three size ranges are always created, so a saved search with no size bounds gets
            // a SizeRangeCriteria with null bounds rather than a null range.
            sizeRange = SizeRangeCriteria(
                    sizeFrom = savedSearch.savedSearchEntity.sizeFrom,
                    sizeTo = savedSearch.savedSearchEntity.sizeTo
            )
            erfSizeRange = SizeRangeCriteria(
                    sizeFrom = savedSearch.savedSearchEntity.erfSizeFrom,
                    sizeTo = savedSearch.savedSearchEntity.erfSizeTo
            )
            floorSizeRange = SizeRangeCriteria(
                    sizeFrom = savedSearch.savedSearchEntity.floorSizeFrom,
                    sizeTo = savedSearch.savedSearchEntity.floorSizeTo
            )
            bedrooms = savedSearch.savedSearchEntity.bedrooms
            bathrooms = savedSearch.savedSearchEntity.bathrooms
            // Each element is cast to PropertyTypeEntity; an element of any other type throws
            // ClassCastException and aborts the whole mapping.
            propertyTypes = savedSearch.propertyTypes?.map { mapPropertyType(it as PropertyTypeEntity) }
            // Each stored term is converted with toInt and wrapped, keeping order; stored terms 1
            // and 3 become RentalTerm(1) then RentalTerm(3). A null list stays null.
            rentalTypes = savedSearch.savedSearchEntity.rentalTerms?.map { RentalTerm(rentalTerm = it.toInt()) }
            availability = savedSearch.savedSearchEntity.availability
            includeDevelopments = savedSearch.savedSearchEntity.isIncludeDevelopments
            // orderType is not read from the entity; every mapped saved search gets 1, as in
            // mapRecentSearch.
            orderType = 1
            // The stored date goes through DateHelper.toDate, the same conversion that favourites
            // and travel routes use.
            searchDate = DateHelper.toDate(savedSearch.savedSearchEntity.searchDate)
            parkingSpaces = savedSearch.savedSearchEntity.parkingSpaces
            parkingType = savedSearch.savedSearchEntity.parkingType
            isPetFriendly = savedSearch.savedSearchEntity.isPetFriendly
            hasGarden = savedSearch.savedSearchEntity.hasGarden
            hasPool = savedSearch.savedSearchEntity.hasPool
            hasFlatlet = savedSearch.savedSearchEntity.hasFlatlet
            // The stored isFurnished flag is turned into a FurnishedEnum by
            // FurnishedEnum.fromBoolean rather than copied as a Boolean.
            isFurnished = FurnishedEnum.fromBoolean(savedSearch.savedSearchEntity.isFurnished)
            isRetirement = savedSearch.savedSearchEntity.isRetirement
            isSecurityEstateOrCluster = savedSearch.savedSearchEntity.isSecurityEstateOrCluster
            // Only saved searches receive a title; mapRecentSearch sets none.
            searchTitle = savedSearch.savedSearchEntity.searchTitle
        }
    }

    /**
     * A null bundle returns BondAndTransferCosts() built from its default arguments, so callers
     * always get a model. Otherwise the id, five bracket lists, three fee totals and the
     * effective-from value are passed positionally, so their order must match the constructor's
     * parameter order.
     */
    fun mapBondAndTransferCosts(dbBondAndTransferCosts: DbBondAndTransferCosts?): BondAndTransferCosts {
        if (null == dbBondAndTransferCosts) {
            return BondAndTransferCosts()
        } else {
            // Each null bracket list becomes an empty ArrayList, so none of the five list
            // arguments is ever null. For example, a bundle whose bondLevyBrackets is null passes
            // an empty third argument. A row of the wrong entity type throws ClassCastException in
            // its cast.
            return BondAndTransferCosts(
                    dbBondAndTransferCosts.bondAndTransferCostsEntity.id,
                    dbBondAndTransferCosts.bondFeeBrackets?.map { mapBondFeeBracket(it as QuoteLine) }?.toMutableList() ?: ArrayList(),
                    dbBondAndTransferCosts.bondLevyBrackets?.map { mapBondLevyBracket(it as LevyLine) }?.toMutableList() ?: ArrayList(),
                    dbBondAndTransferCosts.bondTransferDutyBrackets?.map { mapTransferDutyBracket(it as RateLine) }?.toMutableList()
                            ?: ArrayList(),
                    dbBondAndTransferCosts.bondTransferFeeBrackets?.map { mapOtherFeeBracket(it as QuotePartLine) }?.toMutableList() ?: ArrayList(),
                    dbBondAndTransferCosts.bondTransferLevyBrackets?.map { mapOtherLevyBracket(it as SimpleLevyLine) }?.toMutableList() ?: ArrayList(),
                    dbBondAndTransferCosts.bondAndTransferCostsEntity.bondApplicationFeesTotal,
                    dbBondAndTransferCosts.bondAndTransferCostsEntity.transferApplicationFeesTotal,
                    dbBondAndTransferCosts.bondAndTransferCostsEntity.bankInitiationFees,
                    dbBondAndTransferCosts.bondAndTransferCostsEntity.obdaTiaEffectiveFrom
            )
        }

    }

    /**
     * Wraps the erf size value in a SizeRange; readSizeRangeCount reads the same column but
     * returns the bare Int.
     */
    fun mapErfSizeRange(sizeRangeEntity: SizeRangeEntity): SizeRange {
        return SizeRange(sizeRangeEntity.value)
    }

    /**
     * The first constructor argument is always null; the other six come from the entity in order,
     * with dateAdded and dateDeleted both passed through DateHelper.toDate.
     */
    fun mapUserFavourite(userFavourite: FavouriteEntity): UserFavouriteSummary {
        return UserFavouriteSummary(
                null,
                userFavourite.listingNumber,
                userFavourite.groupId,
                userFavourite.isPrimary,
                DateHelper.toDate(userFavourite.dateAdded),
                DateHelper.toDate(userFavourite.dateDeleted),
                userFavourite.comments
        )
    }

    /**
     * Wraps the floor size value in a SizeRange; readValueRangeCount reads the same column but
     * returns the bare Int.
     */
    fun mapFloorSizeRange(sizeRangeEntity: AreaEntity): SizeRange {
        return SizeRange(sizeRangeEntity.value)
    }

    /**
     * A null bundle returns null, unlike mapBondAndTransferCosts, which returns a default model.
     * Null child lists become empty ArrayLists. A bundle with a country and interest rate but no
     * stored ranges therefore yields an InitializationData in which every list is empty.
     */
    fun mapInitializationData(dbInitializationData: DbInitializationData?): InitializationData? {
        if (null == dbInitializationData) {
            return null
        }
        return InitializationData(
                countryId = dbInitializationData.initializationDataEntity.countryId,
                interestRate = dbInitializationData.initializationDataEntity.interestRate,
                propertyTypes = dbInitializationData.propertyTypes?.map { mapPropertyType(it as PropertyTypeEntity) }
                        ?: ArrayList(),
                salePriceRanges = dbInitializationData.salePriceRanges?.map { mapSalePriceRange(it as PriceRangeEntity) }
                        ?: ArrayList(),
                rentalPriceRanges = dbInitializationData.rentalPriceRanges?.map {
                    // Rental price ranges come from PriceEntity rows and sale price ranges from
                    // PriceRangeEntity rows; each has its own mapper, and both end up as
                    // PriceRange.
                    mapRentalPriceRange(
                            it as PriceEntity
                    )
                } ?: ArrayList(),
                reportListingReasons = dbInitializationData.reportListingReasons?.map {
                    // Report listing reasons are read from PropertyTypeNameEntity rows, using only
                    // reasonTypeId and description.
                    mapReportListingReason(
                            it as PropertyTypeNameEntity
                    )
                } ?: ArrayList(),
                sizeRanges = dbInitializationData.sizeRanges?.map { readRentalTermCode(it as FloorAreaEntity) }
                        ?: ArrayList(),
                mappingTileUrl = dbInitializationData.initializationDataEntity.mapTileUrl,
                floorSizeRanges = dbInitializationData.floorSizeRanges?.map {
                    // floorSizeRanges holds bare Int values read from AreaEntity rows, not
                    // SizeRange objects.
                    readValueRangeCount(
                            it as AreaEntity
                    )
                } ?: ArrayList(),
                erfSizeRanges = dbInitializationData.erfSizeRanges?.map {
                    // erfSizeRanges holds bare Int values read from SizeRangeEntity rows, not
                    // SizeRange objects.
                    readSizeRangeCount(
                            it as SizeRangeEntity
                    )
                } ?: ArrayList()
        )
    }

    /**
     * All four fields are copied unchanged; saved searches, recent searches and initialization
     * data all map their property types through this.
     */
    fun mapPropertyType(propertyTypeEntity: PropertyTypeEntity): PropertyType {
        return PropertyType(
                id = propertyTypeEntity.id,
                name = propertyTypeEntity.name,
                description = propertyTypeEntity.description,
                shortDescription = propertyTypeEntity.shortDescription
        )
    }

    /**
     * orderType is fixed at 1, while searchType and developmentType come from the stored entity. Null
     * lists stay null. Each SizeRangeCriteria is always created, even when both of its bounds are
     * null.
     */
    fun mapRecentSearch(recentSearch: RecentSearch): SearchCriteria {
        return SearchCriteria(
                onShow = recentSearch.recentSearchEntity.onShow,
                onAuction = recentSearch.recentSearchEntity.onAuction,
                repossessed = recentSearch.recentSearchEntity.repossessed,
                localSearchType = recentSearch.recentSearchEntity.searchType,
                developmentType = recentSearch.recentSearchEntity.developmentType,
                searchAreas = recentSearch.searchAreas?.map { mapSearchArea(it as SearchAreaEntity) }?.toMutableList(),
                searchPolygon = recentSearch.recentSearchEntity.searchPolygon?.toList(),
                priceFrom = recentSearch.recentSearchEntity.priceFrom,
                priceTo = recentSearch.recentSearchEntity.priceTo,
                sizeRange = SizeRangeCriteria(
                        sizeFrom = recentSearch.recentSearchEntity.sizeFrom,
                        sizeTo = recentSearch.recentSearchEntity.sizeTo
                ),
                erfSizeRange = SizeRangeCriteria(
                        sizeFrom = recentSearch.recentSearchEntity.erfSizeFrom,
                        sizeTo = recentSearch.recentSearchEntity.erfSizeTo
                ),
                floorSizeRange = SizeRangeCriteria(
                        sizeFrom = recentSearch.recentSearchEntity.floorSizeFrom,
                        sizeTo = recentSearch.recentSearchEntity.floorSizeTo
                ),
                bedrooms = recentSearch.recentSearchEntity.bedrooms,
                bathrooms = recentSearch.recentSearchEntity.bathrooms,
                propertyTypes = recentSearch.propertyTypes?.map { mapPropertyType(it as PropertyTypeEntity) },
                rentalTypes = recentSearch.recentSearchEntity.rentalTerms?.map {
                    // The term is passed positionally here, while mapSavedSearch names it
                    // rentalTerm; in both, the stored value goes through toInt first.
                    RentalTerm(it.toInt())
                },
                availability = recentSearch.recentSearchEntity.availability,
                includeDevelopments = recentSearch.recentSearchEntity.includeDevelopments,
                developerSummaries = recentSearch.developers?.map { mapDeveloperSummary(it as DeveloperEntity) }?.toMutableList(),
                developmentSummaries = recentSearch.developments?.map { mapDevelopmentSummary(it as DevelopmentEntity) }?.toMutableList(),
                orderType = 1,
                localSearchDate = DateHelper.toDate(recentSearch.recentSearchEntity.searchDate),
                parkingSpaces = recentSearch.recentSearchEntity.parkingSpaces,
                parkingType = recentSearch.recentSearchEntity.parkingType,
                isPetFriendly = recentSearch.recentSearchEntity.isPetFriendly,
                hasGarden = recentSearch.recentSearchEntity.hasGarden,
                hasFlatlet = recentSearch.recentSearchEntity.hasFlatlet,
                hasPool = recentSearch.recentSearchEntity.hasPool,
                isFurnished = FurnishedEnum.fromBoolean(recentSearch.recentSearchEntity.isFurnished),
                isRetirement = recentSearch.recentSearchEntity.isRetirement,
                isSecurityEstateOrCluster = recentSearch.recentSearchEntity.isSecurityEstateOrCluster
        )
    }

    /**
     * Keeps order and size: element i of the result maps element i of the input, and an empty list
     * gives an empty list.
     */
    fun mapRecentSearches(recentSearches: List<RecentSearch>): List<SearchCriteria> {
        return recentSearches.map { mapRecentSearch(it) }
    }

    fun mapRentalPriceRange(rentalPriceRangeEntity: PriceEntity): PriceRange {
        // The stored value is converted to Double for PriceRange, and displayValue passes through
        // as stored; mapSalePriceRange does the same for sale rows.
        return PriceRange(rentalPriceRangeEntity.value.toDouble(), rentalPriceRangeEntity.displayValue)
    }

    fun mapReportListingReason(reportListingReasonEntity: PropertyTypeNameEntity): ReportListingReason {
        // Only reasonTypeId and description are passed, positionally; no other column of the
        // entity is read.
        return ReportListingReason(reportListingReasonEntity.reasonTypeId, reportListingReasonEntity.description)
    }

    fun mapSalePriceRange(salePriceRangeEntity: PriceRangeEntity): PriceRange {
        // Same conversion as mapRentalPriceRange, applied to a PriceRangeEntity: the value goes to
        // Double and displayValue is copied.
        return PriceRange(salePriceRangeEntity.value.toDouble(), salePriceRangeEntity.displayValue)
    }

    fun mapSizeRange(sizeRangeEntity: FloorAreaEntity): SizeRange {
        // Wraps the FloorAreaEntity value column in a SizeRange.
        return SizeRange(sizeRangeEntity.value)
    }

    /**
     * The location argument goes through unchanged as the second constructor argument and may be
     * null. The route id, the departure date (via DateHelper.toDate) and the departure day all
     * come from travelRoute. A null destinations list stays null rather than becoming empty.
     */
    fun mapTravelTimeModel(travelTime: TravelTime, location: TravelTimeLocation?): TravelTimeModel {
        // A destination is kept only if both coordinates differ from exactly 0.0, so one at
        // latitude 0.0 and longitude 18.4 is dropped as well. Each element is cast before
        // filtering, so an element of another type throws even if it would have been filtered out.
        return TravelTimeModel(
                travelTime.travelRoute.id,
                location,
                // Destinations without a latitude or longitude are skipped
                travelTime.destinations?.map { it as TravelDestinationEntity }?.filter { it.latitude != 0.0 && it.longitude != 0.0 }
                        ?.map {
                            // Each kept destination keeps its id and name, and its latitude and
                            // longitude become a Coordinates.
                            TravelTimeLocation(
                                    it.id, it.name,
                                    Coordinates(latitude = it.latitude, longitude = it.longitude)
                            )
                        },
                DateHelper.toDate(travelTime.travelRoute.departureDate),
                travelTime.travelRoute.departureDay
        )
    }
}
