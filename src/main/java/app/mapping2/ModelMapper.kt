/*
 * Converts app-side core models into the database entities and bundles of app.obdatia: saved
 * searches, search criteria, bond and transfer cost tables, favourites, initialization data and
 * travel times. Each public method builds one parent entity, maps each child list through a
 * private per-item helper, and returns the parent and its children together in one bundle. Bracket
 * lines and waypoints carry the parent's id, copied from the source model into a group or route
 * field. Nullable child lists stay null rather than becoming empty.
 */
package app.mapping2

import app.obdatia.bundle.BondAndTransferCosts as DbBondAndTransferCosts
import app.obdatia.bundle.InitializationData as DbInitializationData
import app.obdatia.bundle.RecentSearch
import app.obdatia.bundle.SavedSearch as DbSavedSearch
import app.obdatia.bundle.TravelTime
import app.obdatia.model.AreaEntity
import app.obdatia.model.BondAndTransferCostsEntity
import app.obdatia.model.CountryConfigRecord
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
import app.obdatia.model.RecentSearchEntity
import app.obdatia.model.SavedSearchEntity
import app.obdatia.model.SearchAreaEntity
import app.obdatia.model.SimpleLevyLine
import app.obdatia.model.SizeRangeEntity
import app.obdatia.model.TravelDestinationEntity
import app.obdatia.model.TravelRoute
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.DevelopmentSummary
import com.seltazo.core.models.InitializationData
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.bond.FeeBracket
import com.seltazo.core.models.bond.LevyBracket
import com.seltazo.core.models.bond.TransferDutyBracket
import com.seltazo.core.models.travelTime.TravelTimeModel
import com.seltazo.core.utilities.DateHelper
import java.util.Date

/**
 * The object has no fields, so calls share nothing and their order does not matter.
 */
object ModelMapper {

    /**
     * All six bracket values are copied unchanged into a QuoteLine. groupId is the id of the cost
     * set the bracket belongs to, passed in by toBondAndTransferCosts.
     */
    private fun toBondFeeBracket(bracket: FeeBracket, groupId: Long) = QuoteLine(
        rowId = bracket.id,
        groupId = groupId,
        amount = bracket.amount,
        baseCost = bracket.baseCost,
        partCost = bracket.partCost,
        partAmount = bracket.partAmount
    )

    /**
     * Only amount and levyCost are carried beside the two ids. Bond levies go to LevyLine, while
     * transfer levies go to SimpleLevyLine.
     */
    private fun toBondLevyBracket(bracket: LevyBracket, groupId: Long) = LevyLine(
        rowId = bracket.id,
        groupId = groupId,
        amount = bracket.amount,
        levyCost = bracket.levyCost
    )

    /**
     * The amount stays the amount, as in the other bracket mappers. Only the base cost and
     * percentage carry over, so a RateLine has no partAmount.
     */
    private fun toTransferDutyBracket(bracket: TransferDutyBracket, groupId: Long) = RateLine(
        rowId = bracket.id,
        groupId = groupId,
        amount = bracket.amount,
        baseCost = bracket.baseCost,
        lineRate = bracket.percentage
    )

    /**
     * Takes the same source type and fields as toBondFeeBracket but yields a QuotePartLine, so
     * transfer fee rows stay apart from bond fee rows even when their numbers match.
     */
    private fun toTransferFeeBracket(bracket: FeeBracket, groupId: Long) =
        QuotePartLine(
            rowId = bracket.id,
            groupId = groupId,
            amount = bracket.amount,
            baseCost = bracket.baseCost,
            partCost = bracket.partCost,
            partAmount = bracket.partAmount
        )

    /**
     * Transfer-side counterpart of toBondLevyBracket, writing SimpleLevyLine instead of LevyLine.
     */
    private fun toTransferLevyBracket(bracket: LevyBracket, groupId: Long) =
        SimpleLevyLine(
            rowId = bracket.id,
            groupId = groupId,
            amount = bracket.amount,
            levyCost = bracket.levyCost
        )

    /**
     * Only id and name are carried over to the entity.
     */
    private fun toDeveloperSummary(summary: DeveloperSummary) =
        DeveloperEntity(summary.id, summary.name)

    /**
     * Same id-and-name mapping as toDeveloperSummary, for developments.
     */
    private fun toDevelopmentSummary(summary: DevelopmentSummary) =
        DevelopmentEntity(summary.id, summary.name)

    /**
     * The id is stored as it is, and the type's name as its name.
     */
    private fun toPropertyType(type: PropertyType) =
        PropertyTypeEntity(
            propertyTypeId = type.id,
            description = type.description,
            shortDescription = type.shortDescription,
            name = type.name)

    /**
     * A missing location is stored as 0.0, 0.0 rather than null. The property count is always written as
     * 0, whatever the source holds.
     */
    private fun toSearchArea(area: SearchArea): SearchAreaEntity = SearchAreaEntity(
        searchAreaId = area.id,
        areaType = area.areaType,
        areaId = area.areaId,
        areaName = area.areaName,
        parentAreaId = area.parentId,
        parentAreaName = area.parentName,
        longitude = area.location?.longitude ?: 0.0,
        latitude = area.location?.latitude ?: 0.0,
        propertyCount = 0,
        isExtension = area.isExtension
    )

    /**
     * Keeps the saved search's own id, widened with toLong. The date has its milliseconds cleared
     * before conversion, so two saves within the same second get equal timestamps.
     */
    fun toSavedSearch(savedSearch: SavedSearch): DbSavedSearch {

        // The arguments are positional, so their order must match SavedSearchEntity's constructor
        // exactly. Swapping same-typed neighbours such as priceFrom and priceTo would still
        // compile and store them the wrong way round. Rental types are reduced to their rentalTerm
        // values, and isFurnished is reduced to its value.
        val searchEntity = SavedSearchEntity(
            savedSearch.id.toLong(),
            savedSearch.searchType,
            savedSearch.developmentType,
            savedSearch.priceFrom,
            savedSearch.priceTo,
            savedSearch.sizeFrom,
            savedSearch.sizeTo,
            savedSearch.erfSizeFrom,
            savedSearch.erfSizeTo,
            savedSearch.floorSizeFrom,
            savedSearch.floorSizeTo,
            savedSearch.bedrooms,
            savedSearch.bathrooms,
            savedSearch.rentalTypes?.map { rentalType -> rentalType.rentalTerm },
            savedSearch.onShow,
            savedSearch.onAuction,
            savedSearch.repossessed,
            savedSearch.includeDevelopments,
            savedSearch.searchPolygon,
            savedSearch.searchTitle,
            savedSearch.searchDate?.let {
                    // The elvis branch runs only when searchDate is null, and Date() there is the
                    // time of mapping, not of the search.
                    DateHelper.toLocalDateTime(DateHelper.clearMillis(it))
            } ?: DateHelper.toLocalDateTime(DateHelper.clearMillis(Date())),
            savedSearch.alertId,
            savedSearch.pushEnabled,
            savedSearch.emailEnabled,
            savedSearch.isSentDaily,
            savedSearch.parkingSpaces,
            savedSearch.parkingType,
            savedSearch.isPetFriendly,
            savedSearch.hasGarden,
            savedSearch.hasPool,
            savedSearch.hasFlatlet,
            savedSearch.isFurnished.value,
            savedSearch.isRetirement,
            savedSearch.isSecurityEstateOrCluster,
            savedSearch.availability
        )

        // Each of the four child lists is null when its source is null and empty when its source
        // is empty. map keeps one entry per item, so order and duplicates carry through.
        val searchAreas: List<SearchAreaEntity>? = savedSearch.searchAreas?.map(::toSearchArea)

        val searchDeveloper: List<DeveloperEntity>? =
            savedSearch.developerSummaries?.map(::toDeveloperSummary)

        val searchDevelopment: List<DevelopmentEntity>? =
            savedSearch.developmentSummaries?.map(::toDevelopmentSummary)

        val propertyTypes: List<PropertyTypeEntity>? =
            savedSearch.propertyTypes?.map(::toPropertyType)

        // The children sit beside the entity in DbSavedSearch. Unlike the bracket and waypoint
        // mappers, no parent id is copied into them here.
        return DbSavedSearch(searchEntity, searchAreas, searchDeveloper, searchDevelopment, propertyTypes)
    }

    /**
     * Builds a cost set and its five bracket tables, giving each line the model's id as groupId.
     * For example, id 7 with three bond fee brackets yields three QuoteLine rows, each with
     * groupId 7 and its bracket's id as rowId. The bracket lists are mapped without a null check,
     * so empty lists give empty tables.
     */
    fun toBondAndTransferCosts(bondAndTransferCostsModel: BondAndTransferCosts): DbBondAndTransferCosts {

        // Only the id, the three fee totals and the effective-from value go on the parent entity,
        // and the brackets travel separately in the bundle.
        val bondAndTransferCosts = BondAndTransferCostsEntity(
            id = bondAndTransferCostsModel.id,
            bondApplicationFeesTotal = bondAndTransferCostsModel.bondApplicationFeesTotal,
            transferApplicationFeesTotal = bondAndTransferCostsModel.transferApplicationFeesTotal,
            bankInitiationFees = bondAndTransferCostsModel.bankInitiationFees,
            obdaTiaEffectiveFrom = bondAndTransferCostsModel.obdaTiaEffectiveFrom
        )

        val bondFeeBracket = bondAndTransferCostsModel.bondFeeBrackets.map { feeBracket ->
            toBondFeeBracket(feeBracket, bondAndTransferCostsModel.id)
        }

        val bondLevyBracket = bondAndTransferCostsModel.bondLevyBrackets.map { levyBracket ->
            toBondLevyBracket(levyBracket, bondAndTransferCostsModel.id)
        }

        // Transfer duty uses RateLine, whose lineRate takes the bracket's percentage.
        val transferDutyBrackets =
            bondAndTransferCostsModel.transferDutyBrackets.map { transferDutyBracket ->
                toTransferDutyBracket(transferDutyBracket, bondAndTransferCostsModel.id)
            }

        val transferFeeBracket = bondAndTransferCostsModel.transferFeeBrackets.map { feeBracket ->
            toTransferFeeBracket(feeBracket, bondAndTransferCostsModel.id)
        }

        val transferLevyBracket = bondAndTransferCostsModel.transferLevyBrackets.map { levyBracket ->
            toTransferLevyBracket(levyBracket, bondAndTransferCostsModel.id)
        }

        // Named arguments route each list to its field. All three transfer lists land in fields
        // prefixed bondTransfer.
        return DbBondAndTransferCosts(
            bondAndTransferCostsEntity = bondAndTransferCosts,
            bondFeeBrackets = bondFeeBracket,
            bondLevyBrackets = bondLevyBracket,
            bondTransferDutyBrackets = transferDutyBrackets,
            bondTransferFeeBrackets = transferFeeBracket,
            bondTransferLevyBrackets = transferLevyBracket
        )
    }

    /**
     * Maps live criteria field for field like toSavedSearch, except that the id is always written
     * as 0 rather than read from the input. The same date rule applies: milliseconds are cleared,
     * and the current time is used when searchDate is null.
     */
    fun toSearchCriteria(userSearch: SearchCriteria): DbSavedSearch {

        // This call uses the same positional order as the call in toSavedSearch, so any change to
        // SavedSearchEntity's parameters needs matching edits in both places.
        val searchEntity = SavedSearchEntity(
            0,
            userSearch.searchType,
            userSearch.developmentType,
            userSearch.priceFrom,
            userSearch.priceTo,
            userSearch.sizeFrom,
            userSearch.sizeTo,
            userSearch.erfSizeFrom,
            userSearch.erfSizeTo,
            userSearch.floorSizeFrom,
            userSearch.floorSizeTo,
            userSearch.bedrooms,
            userSearch.bathrooms,
            userSearch.rentalTypes?.map { rentalType -> rentalType.rentalTerm },
            userSearch.onShow,
            userSearch.onAuction,
            userSearch.repossessed,
            userSearch.includeDevelopments,
            userSearch.searchPolygon,
            userSearch.searchTitle,
            userSearch.searchDate?.let {
                DateHelper.toLocalDateTime(DateHelper.clearMillis(it))
            } ?: DateHelper.toLocalDateTime(DateHelper.clearMillis(Date())),
            userSearch.alertId,
            userSearch.pushEnabled,
            userSearch.emailEnabled,
            userSearch.isSentDaily,
            userSearch.parkingSpaces,
            userSearch.parkingType,
            userSearch.isPetFriendly,
            userSearch.hasGarden,
            userSearch.hasPool,
            userSearch.hasFlatlet,
            userSearch.isFurnished.value,
            userSearch.isRetirement,
            userSearch.isSecurityEstateOrCluster,
            userSearch.availability
        )

        val searchAreas: List<SearchAreaEntity>? = userSearch.searchAreas?.map(::toSearchArea)

        val searchDeveloper: List<DeveloperEntity>? =
            userSearch.developerSummaries?.map(::toDeveloperSummary)

        val searchDevelopment: List<DevelopmentEntity>? =
            userSearch.developmentSummaries?.map(::toDevelopmentSummary)

        val propertyTypes: List<PropertyTypeEntity>? =
            userSearch.propertyTypes?.map(::toPropertyType)

        return DbSavedSearch(searchEntity, searchAreas, searchDeveloper, searchDevelopment, propertyTypes)
    }

    /**
     * A null id becomes 0, and dateMarkedForDelete is stored as dateDeleted. For example, listing
     * number "12345" becomes "P24-12345", while "P24-12345" is kept as it is, so the prefix is
     * never doubled.
     */
    fun toUserFavourite(userFavourite: UserFavouriteSummary) = FavouriteEntity(
        // Listing numbers are stored with the "P24-" prefix
        listingNumber = userFavourite.listingNumber.let { number ->
            if (!number.startsWith("P24-")) "P24-$number" else number
        },
        id = userFavourite.id ?: 0,
        dateAdded = DateHelper.toLocalDateTime(userFavourite.dateAdded),
        dateDeleted = DateHelper.toLocalDateTime(userFavourite.dateMarkedForDelete),
        groupId = userFavourite.groupId,
        isPrimary = userFavourite.isPrimary,
        comments = userFavourite.comments
    )

    /**
     * Builds one country config record and its lookup lists, with mappingTileUrl stored as
     * mapTileUrl. Property types, price ranges and report reasons are mapped without a null check,
     * while the three size lists stay null when absent. Price values go through toLong, which
     * drops any fractional part if the source is floating point, so 1500000.9 would become
     * 1500000. Erf sizes fill the third argument of SizeRangeEntity, with 0L in the first two.
     */
    fun toInitializationData(data: InitializationData) = DbInitializationData(
        initializationDataEntity = CountryConfigRecord(
            countryId = data.countryId,
            interestRate = data.interestRate,
            mapTileUrl = data.mappingTileUrl
        ),
        propertyTypes = data.propertyTypes.map(::toPropertyType),
        salePriceRanges = data.salePriceRanges.map { PriceRangeEntity(
            value = it.value.toLong(),
            displayValue = it.displayValue
        ) },
        rentalPriceRanges = data.rentalPriceRanges.map { PriceEntity(
            value = it.value.toLong(),
            displayValue = it.displayValue
        ) },
        reportListingReasons = data.reportListingReasons.map { PropertyTypeNameEntity(
            reasonTypeId = it.reasonTypeId,
            description = it.description
        ) },
        sizeRanges = data.sizeRanges?.map { FloorAreaEntity(
            value = it
        ) },
        floorSizeRanges = data.floorSizeRanges?.map { AreaEntity(
            value = it
        ) },
        erfSizeRanges = data.erfSizeRanges?.map { SizeRangeEntity(
            0L, 0L, it
        ) }
    )

    /**
     * The snapshot's key is calculateRecentSearchHash() rather than an id, so two criteria with
     * the same hash get the same key. Title, alert id and the push, email and daily flags are not
     * stored in the snapshot.
     */
    fun toSearchCriteriaSnapshot(userSearch: SearchCriteria): RecentSearch {
        // The arguments are positional like SavedSearchEntity's but in a different order: the
        // search date comes before the erf and floor sizes here. Argument lists therefore cannot
        // be copied between the two calls unchanged.
        val snapshot = RecentSearchEntity(
            userSearch.calculateRecentSearchHash(),
            userSearch.searchType,
            userSearch.developmentType,
            userSearch.priceFrom,
            userSearch.priceTo,
            userSearch.sizeFrom,
            userSearch.sizeTo,
            userSearch.bedrooms,
            userSearch.bathrooms,
            userSearch.rentalTypes?.map { rentalType -> rentalType.rentalTerm },
            userSearch.onShow,
            userSearch.onAuction,
            userSearch.repossessed,
            userSearch.includeDevelopments,
            userSearch.searchPolygon,
            userSearch.searchDate?.let {
                // Same date rule as the saved-search mappers: milliseconds are cleared, and the
                // current time is used when searchDate is null.
                DateHelper.toLocalDateTime(DateHelper.clearMillis(it))
            } ?: DateHelper.toLocalDateTime(DateHelper.clearMillis(Date())),
            userSearch.erfSizeFrom,
            userSearch.erfSizeTo,
            userSearch.floorSizeFrom,
            userSearch.floorSizeTo,
            userSearch.parkingSpaces,
            userSearch.parkingType,
            userSearch.isPetFriendly,
            userSearch.hasGarden,
            userSearch.hasPool,
            userSearch.hasFlatlet,
            userSearch.isFurnished.value,
            userSearch.isRetirement,
            userSearch.isSecurityEstateOrCluster,
            userSearch.availability
        )

        // The child lists use the same helpers as the saved-search mappers, and a null source list
        // stays null.
        val searchAreas: List<SearchAreaEntity>? = userSearch.searchAreas?.map(::toSearchArea)

        val searchDeveloper: List<DeveloperEntity>? =
            userSearch.developerSummaries?.map(::toDeveloperSummary)

        val searchDevelopment: List<DevelopmentEntity>? =
            userSearch.developmentSummaries?.map(::toDevelopmentSummary)

        val propertyTypes: List<PropertyTypeEntity>? =
            userSearch.propertyTypes?.map(::toPropertyType)

        // None of these children carry the snapshot's hash key; they are linked only by sitting in
        // the same RecentSearch.
        return RecentSearch(
            recentSearchEntity = snapshot,
            searchAreas = searchAreas,
            developers = searchDeveloper,
            developments = searchDevelopment,
            propertyTypes = propertyTypes
        )
    }

    /**
     * Maps a travel time model to one route plus its waypoints. customDepartureTime goes through
     * DateHelper.toLocalDateTime, and departureDay is copied as it is.
     */
    fun toTravelTimeBundle(travelTimeModel: TravelTimeModel): TravelTime {

        val route = TravelRoute(
            travelTimeModel.id,
            DateHelper.toLocalDateTime(travelTimeModel.customDepartureTime),
            travelTimeModel.departureDay
        )

        // Each waypoint's travelRouteId is the model's id, the same id the route receives, which
        // ties the two together. A waypoint without a location is stored at latitude 0.0 and
        // longitude 0.0, and a null wayPoints list gives a null list.
        val waypoints = travelTimeModel.wayPoints?.map { travelTimeLocation ->
            TravelDestinationEntity(
                id = travelTimeLocation.id,
                name = travelTimeLocation.name,
                latitude = travelTimeLocation.location?.latitude ?: 0.0,
                longitude = travelTimeLocation.location?.longitude ?: 0.0,
                travelRouteId = travelTimeModel.id
            )
        }

        // The route and its waypoints are returned together in a TravelTime bundle.
        return TravelTime(route, waypoints)
    }
}
