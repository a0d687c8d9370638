/*
 * Serves the app's locally stored data through DalService by reading and writing the shared
 * database from P24Database.getInstance(). EntityMapper turns stored rows into domain models, and
 * ModelMapper turns domain models into rows. The data covered is favourites, viewed listings,
 * recent and saved searches, the option lists for search filters, bond and transfer costs,
 * initialization data and travel times. The class holds no state and fetches the database instance
 * on every call. Recent searches follow a fixed order: hash, delete, stamp, save, then trim. Most
 * calls run synchronously, and the travel-time and recent-search reads return RxJava Maybe.
 */
package app.localstore

import app.obdatia.bundle.RecentSearch
import app.mapping2.EntityMapper
import app.mapping2.ModelMapper
import com.seltazo.core.database.P24Database
import com.seltazo.core.models.InitializationData
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.ReportListingReason
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.isValidForUserAlert
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.models.travelTime.TravelTimeModel
import com.seltazo.core.utilities.DateHelper
import io.reactivex.Maybe
import java.time.LocalDateTime
import java.util.Date
import app.obdatia.model.ListingNumberEntity
import app.obdatia.bundle.SavedSearch as DbSavedSearch
import app.obdatia.bundle.TravelTime
import app.obdatia.model.AreaEntity
import app.obdatia.model.FloorAreaEntity
import app.obdatia.model.PriceEntity
import app.obdatia.model.PriceRangeEntity
import app.obdatia.model.PropertyTypeEntity
import app.obdatia.model.PropertyTypeNameEntity
import app.obdatia.model.SizeRangeEntity

class LocalDataSource : DalService {
    /**
     * Maps every stored favourite row, in the order getAll returns them.
     */
    override val allFavourites: List<UserFavouriteSummary>
        get() = P24Database.getInstance().getPropertyDao().getAll()
            .map { EntityMapper.mapUserFavourite(it) }

    /**
     * A number that already has the prefix is used unchanged, so "123" and "P24-123" find the same
     * row. Returns null when no row matches.
     */
    override fun getFavourite(listingNo: String): UserFavouriteSummary? {
        // Stored with the "P24-" prefix (ModelMapper.toUserFavourite), so looked up with it
        return P24Database.getInstance().getPropertyDao().findByName(if (listingNo.startsWith("P24-")) listingNo else "P24-$listingNo")?.let {
            EntityMapper.mapUserFavourite(it)
        }
    }

    override fun getFavouritesByGroup(groupId: Int): List<UserFavouriteSummary> {
        // The group id goes straight to the DAO's getPage, and every row that comes back is
        // mapped.
        return P24Database.getInstance().getPropertyDao().getPage(groupId)
            .map { EntityMapper.mapUserFavourite(it) }
    }

    override fun getFavouriteGroup(listingNo: String): List<UserFavouriteSummary> {
        // Returns an empty list when the listing is not stored or its favourite has no groupId.
        // Otherwise it returns every favourite sharing that groupId, including the listing itself
        // if the DAO returns it.
        return getFavourite(listingNo)?.groupId?.let {
            getFavouritesByGroup(it)
        } ?: emptyList()
    }

    override fun addFavourite(favourite: UserFavouriteSummary) {
        P24Database.getInstance().getPropertyDao().insert(
            ModelMapper.toUserFavourite(favourite)
        )
    }

    override fun clearFavourites() {
        P24Database.getInstance().getPropertyDao().deleteAll()
    }

    override fun removeFavourite(favourite: UserFavouriteSummary) {
        // Deletes by listingNumber exactly as given. Unlike getFavourite, no prefix is added here.
        P24Database.getInstance().getPropertyDao().deleteByName(favourite.listingNumber)
    }

    /**
     * pageCount is the page size and offset is a 1-based page number. The start index counts every
     * stored row, including rows the primary filter skips. The result is a HashMap keyed by
     * listing number, so iteration order is not kept, and a repeated number keeps its first row.
     */
    override fun getFavouritePage(pageCount: Int, offset: Int): HashMap<String, UserFavouriteSummary> {
        val items = HashMap<String, UserFavouriteSummary>()
        val dbFavourites = P24Database.getInstance().getPropertyDao().getAll()

        var page = offset
        // Zero or negative pages are treated as page 1.
        if (page < 1) {
            page = 1
        }

        // For example, pageCount 10 and offset 3 give startIndex 20. If startIndex is at or past
        // the row count, the loop never runs and the map is empty.
        val startIndex = (page - 1) * pageCount
        for (i in startIndex until dbFavourites.size) {
            // The loop stops once pageCount entries are collected. Rows the filter rejects don't
            // count towards the page, so the scan can run past startIndex + pageCount.
            if (items.size >= pageCount) break
            val fav = dbFavourites[i]
            // Ungrouped rows always pass. Grouped rows pass only with a positive groupId and
            // isPrimary set, so a row with groupId 0 is dropped even when isPrimary is true.
            val isPrimary = (fav.groupId != null && fav.groupId!! > 0 && fav.isPrimary) || fav.groupId == null
            if (isPrimary && !items.containsKey(fav.listingNumber)) {
                items[fav.listingNumber] = EntityMapper.mapUserFavourite(fav)
            }
        }

        return items
    }

    override fun getFavouriteListingNumbers(pageSize: Int, includeOnlyFirstInGroup: Boolean): List<String> {
        val favourites = P24Database.getInstance().getPropertyDao().getAll()
        val filtered = if (includeOnlyFirstInGroup) {
            // Same primary-or-ungrouped rule as getFavouritePage, applied to all rows with no page
            // offset.
            favourites.filter { (it.groupId != null && it.groupId!! > 0 && it.isPrimary) || it.groupId == null }
        } else {
            favourites
        }.map { it.listingNumber }

        // For example, 4 filtered numbers with pageSize 10 give 4, and 30 numbers with pageSize 10
        // give the first 10.
        val effectiveCount = filtered.size.coerceAtMost(pageSize)
        return filtered.subList(0, effectiveCount)
    }

    override fun recordListingView(listingNo: String) {
        // Passes the current local time to the notification DAO's updateStatus for this listing.
        P24Database.getInstance().getNotificationDao().updateStatus(listingNo, LocalDateTime.now())
    }

    override fun removeListingView(listingNo: String) {
        // Inserts a ListingNumberEntity for the number through the same DAO that recordListingView
        // updates.
        P24Database.getInstance().getNotificationDao()
            .insert(ListingNumberEntity(listingNo))
    }

    override fun getViewedListingNumber(viewDate: Date): String? {
        // The !! throws a NullPointerException if DateHelper returns null for the date. A date
        // with no matching row gives null.
        val viewedListing = P24Database.getInstance().getNotificationDao()
            .findByDate(DateHelper.toLocalDateTime(viewDate)!!)
        return viewedListing?.listingNumber
    }

    override fun getListingViewNumbers(): List<String> {
        // Returns the listing number of every row in the notification DAO.
        return P24Database.getInstance().getNotificationDao().all.map { it.listingNumber }
    }

    /**
     * Recent searches are keyed by a hash of the criteria. Re-running the same search therefore
     * replaces its old entry instead of adding a duplicate, and it takes a fresh date.
     */
    override fun addRecentSearch(search: SearchCriteria) {
        val searchSnapshot = ModelMapper.toSearchCriteriaSnapshot(search)
        // The id must be set before the delete, because the delete removes by this id.
        searchSnapshot.recentSearchEntity.recentSearchId = search.calculateRecentSearchHash()

        val dao = P24Database.getInstance().getSavedSearchDao()
        dao.deleteRecentSearch(searchSnapshot.recentSearchEntity.recentSearchId)

        // The date is stamped after the old entry is removed, so the saved copy carries the newest
        // time.
        searchSnapshot.recentSearchEntity.searchDate = LocalDateTime.now()
        dao.saveRecentSearch(searchSnapshot)
        // Trimming runs after the save, so the new entry is counted among the searches of its
        // searchType.
        updateSearchHistory(search.searchType)
    }

    override fun updateSavedSearches(newSearches: List<SavedSearch>?) {
        // A null or empty list returns early, so this method never wipes the stored saved
        // searches. clearSavedSearches does that.
        if (newSearches.isNullOrEmpty()) {
            return
        }

        val searches = newSearches.map {
            // Only the savedSearchEntity part of each mapped search is passed to
            // replaceSavedSearches.
            ModelMapper.toSavedSearch(it).savedSearchEntity
        }

        P24Database.getInstance().getTravelTimeDao().replaceSavedSearches(searches)
    }

    override fun getPriceRange(sellingPrice: Double, advertType: Int): PriceRange? {
        // Type 2 reads rental rows through findBoundary, types 1 and 3 read sale rows through
        // findRegion, and any other type gives null without a query.
        when (advertType) {
            2 -> {
                return P24Database.getInstance().getFavouriteDao().findBoundary(sellingPrice)
                    ?.let { EntityMapper.mapRentalPriceRange(it) }
            }
            1, 3 -> {
                return P24Database.getInstance().getFavouriteDao().findRegion(sellingPrice)
                    ?.let { EntityMapper.mapSalePriceRange(it) }
            }
            else -> return null
        }
    }

    override fun clearSavedSearches() {
        P24Database.getInstance().getTravelTimeDao().clearSavedSearches()
    }

    /**
     * A null or "any" range returns the full list, and any other range returns the list starting
     * from its value, or below it for a min's list (bedrooms, garages, land areas). Bedrooms and
     * bathrooms share getRoomCounts as their full list.
     */
    override fun getBedroomCounts(bedrooms: SizeRange?): List<SizeRange> {
        if (bedrooms != null && !bedrooms.isAny) {
            // Each row is cast to SizeRangeEntity, so a row of another type would throw
            // ClassCastException.
            return P24Database.getInstance().getFavouriteDao().getPageItems(bedrooms.value)
                .map { EntityMapper.mapErfSizeRange(it as SizeRangeEntity) }
        }
        return P24Database.getInstance().getFavouriteDao().getAllEntries()
            .map { EntityMapper.mapErfSizeRange(it as SizeRangeEntity) }
    }

    override fun getBathroomCounts(bathrooms: SizeRange?): List<SizeRange> {
        if (bathrooms != null && !bathrooms.isAny) {
            // Bathrooms filter through listByPage where bedrooms use getPageItems, and both fall
            // back to getAllEntries.
            return P24Database.getInstance().getFavouriteDao()
                .listByPage(bathrooms.value)
                .map { EntityMapper.mapErfSizeRange(it as SizeRangeEntity) }
        }
        return P24Database.getInstance().getFavouriteDao().getAllEntries()
            .map { EntityMapper.mapErfSizeRange(it as SizeRangeEntity) }
    }

    /**
     * Garages and parking bays share getAllItems as their full list, with rows cast to AreaEntity
     * and mapped by mapFloorSizeRange.
     */
    override fun getGarageCounts(garages: SizeRange?): List<SizeRange> {
        if (garages != null && !garages.isAny) {
            return P24Database.getInstance().getFavouriteDao()
                .getRecentItems(garages.value)
                .map { EntityMapper.mapFloorSizeRange(it as AreaEntity) }
        }
        return P24Database.getInstance().getFavouriteDao().getAllItems()
            .map { EntityMapper.mapFloorSizeRange(it as AreaEntity) }
    }

    override fun getParkingCounts(parkingBays: SizeRange?): List<SizeRange> {
        if (parkingBays != null && !parkingBays.isAny) {
            // Parking bays filter through getTopItems where garages use getRecentItems.
            return P24Database.getInstance().getFavouriteDao()
                .getTopItems(parkingBays.value)
                .map { EntityMapper.mapFloorSizeRange(it as AreaEntity) }
        }
        return P24Database.getInstance().getFavouriteDao().getAllItems()
            .map { EntityMapper.mapFloorSizeRange(it as AreaEntity) }
    }

    /**
     * Floor and land areas share getAllRecords as their full list, with rows cast to
     * FloorAreaEntity and mapped by mapSizeRange.
     */
    override fun getFloorAreas(floorArea: SizeRange?): List<SizeRange> {
        if (floorArea != null && !floorArea.isAny) {
            return P24Database.getInstance().getFavouriteDao()
                .getPage(floorArea.value)
                .map { EntityMapper.mapSizeRange(it as FloorAreaEntity) }
        }
        return P24Database.getInstance().getFavouriteDao().getAllRecords()
            .map { EntityMapper.mapSizeRange(it as FloorAreaEntity) }
    }

    override fun getLandAreas(landArea: SizeRange?): List<SizeRange> {
        if (landArea != null && !landArea.isAny) {
            // Land areas filter through getSlice where floor areas use getPage.
            return P24Database.getInstance().getFavouriteDao()
                .getSlice(landArea.value)
                .map { EntityMapper.mapSizeRange(it as FloorAreaEntity) }
        }
        return P24Database.getInstance().getFavouriteDao().getAllRecords()
            .map { EntityMapper.mapSizeRange(it as FloorAreaEntity) }
    }

    /**
     * Maps every row from getItems, in DAO order, with each row cast to PropertyTypeEntity.
     */
    override val propertyTypes: List<PropertyType>
        get() = P24Database.getInstance().getFavouriteDao().getItems()
            .map { EntityMapper.mapPropertyType(it as PropertyTypeEntity) }

    /**
     * Uses the same advertType split as getPriceRange, but an unknown type gives an empty list. A
     * null or "any" range returns the full list, and any other range returns the steps below its
     * value.
     */
    override fun getPriceRanges(priceRange: PriceRange?, advertType: Int): List<PriceRange> {
        when (advertType) {
            2 -> {
                if (priceRange != null && !priceRange.isAny()) {
                    return P24Database.getInstance().getFavouriteDao()
                        .listBoundary(priceRange.value)
                        .map { EntityMapper.mapRentalPriceRange(it as PriceEntity) }
                }
                return P24Database.getInstance().getFavouriteDao().getPendingEntries()
                    .map { EntityMapper.mapRentalPriceRange(it as PriceEntity) }
            }
            1, 3 -> {
                if (priceRange != null && !priceRange.isAny()) {
                    return P24Database.getInstance().getFavouriteDao()
                        .listWithinRadius(priceRange.value)
                        .map { EntityMapper.mapSalePriceRange(it as PriceRangeEntity) }
                }
                return P24Database.getInstance().getFavouriteDao().getAllSearchResults()
                    .map { EntityMapper.mapSalePriceRange(it as PriceRangeEntity) }
            }
            else -> return emptyList()
        }
    }

    /**
     * Has the same branches and the same full lists as getPriceRanges. Only the filtered queries
     * differ: findNear for type 2, and findWithin for types 1 and 3.
     */
    override fun getPriceRangeOptions(priceRange: PriceRange?, advertType: Int): List<PriceRange> {
        when (advertType) {
            2 -> {
                if (priceRange != null && !priceRange.isAny()) {
                    return P24Database.getInstance().getFavouriteDao()
                        .findNear(priceRange.value)
                        .map { EntityMapper.mapRentalPriceRange(it as PriceEntity) }
                }
                return P24Database.getInstance().getFavouriteDao().getPendingEntries()
                    .map { EntityMapper.mapRentalPriceRange(it as PriceEntity) }
            }
            1, 3 -> {
                if (priceRange != null && !priceRange.isAny()) {
                    return P24Database.getInstance().getFavouriteDao()
                        .findWithin(priceRange.value)
                        .map { EntityMapper.mapSalePriceRange(it as PriceRangeEntity) }
                }
                return P24Database.getInstance().getFavouriteDao().getAllSearchResults()
                    .map { EntityMapper.mapSalePriceRange(it as PriceRangeEntity) }
            }
            else -> return emptyList()
        }
    }

    override fun getPropertyType(propertyTypeId: Int): PropertyType? {
        // The id is widened to Long for the DAO. A missing id gives null.
        return P24Database.getInstance().getFavouriteDao().getRecordById(propertyTypeId.toLong())
            ?.let { EntityMapper.mapPropertyType(it) }
    }

    /**
     * A null itemsPerPage reads getRecentSearchFlow(5), and any other value pages with
     * getRecentSearchesPage(itemsPerPage, 5). Both companion helpers call mapRecentSearches, so
     * the branches differ only in their query.
     */
    override fun getRecentSearches(itemsPerPage: Int?): Maybe<List<SearchCriteria>> {
        if (itemsPerPage == null) {
            return P24Database.getInstance().getSavedSearchDao().getRecentSearchFlow(5)
                .map { Companion.toDomainListings(it as List<RecentSearch>) }
        }

        return P24Database.getInstance().getSavedSearchDao().getRecentSearchesPage(itemsPerPage, 5)
            .map { Companion.toDomainListingsCopy(it as List<RecentSearch>) }
    }

    override fun clearRecentSearches() {
        P24Database.getInstance().getSavedSearchDao().clearRecentSearches()
    }

    override fun saveObdaTia(obdaTia: BondAndTransferCosts) {
        val entity = ModelMapper.toBondAndTransferCosts(obdaTia)
        // The id returned by saveCosts is written back into the caller's object, so that instance
        // carries the stored id afterwards.
        obdaTia.id = P24Database.getInstance().getSearchDao().saveCosts(entity)
    }

    /**
     * Uses let rather than ?.let, so the mapper receives whatever getCosts returns, null included.
     */
    override val bondAndTransferCosts: BondAndTransferCosts?
        get() = P24Database.getInstance().getSearchDao().getCosts()
            .let { EntityMapper.mapBondAndTransferCosts(it) }

    override fun saveSearch(search: SearchCriteria): SavedSearch {
        val entity = ModelMapper.toSearchCriteria(search)
        // The new id is copied into the entity before mapping, so the returned SavedSearch carries
        // it.
        val searchId = P24Database.getInstance().getTravelTimeDao().saveSavedSearch(entity)
        entity.savedSearchEntity.savedSearchId = searchId
        return EntityMapper.mapSavedSearch(entity)
    }

    override val lastSearchCriteria: SearchCriteria?
        get() = P24Database.getInstance().getSavedSearchDao().getRecentSearch()
            ?.let { EntityMapper.mapRecentSearch(it) }

    override fun getAlertSearches(): List<SavedSearch> {
        // Reads getSavedSearchList and keeps only the searches that pass isValidForUserAlert.
        return (P24Database.getInstance().getTravelTimeDao().getSavedSearchList() as List<DbSavedSearch>)
            .filter { it.isValidForUserAlert() }
            .map { EntityMapper.mapSavedSearch(it) }
    }

    override fun getSavedSearches(includeAlertsOnly: Boolean): List<SavedSearch> {
        // Reads getSavedSearches, a different DAO call from getAlertSearches, and applies the
        // alert filter only when includeAlertsOnly is true.
        val savedSearches = P24Database.getInstance().getTravelTimeDao().getSavedSearches() as List<DbSavedSearch>

        return if (includeAlertsOnly) {
            savedSearches
                .filter { it.isValidForUserAlert() }
                .map { EntityMapper.mapSavedSearch(it) }
        } else {
            savedSearches
                .map { EntityMapper.mapSavedSearch(it) }
        }
    }

    override fun getSavedSearchById(savedSearchId: Int): SavedSearch? {
        return P24Database.getInstance().getTravelTimeDao().getSavedSearchById(savedSearchId)
            ?.let { EntityMapper.mapSavedSearch(it) }
    }

    override fun getSavedSearchByKey(searchKey: Int): SavedSearch? {
        // Looks a search up by key through getSavedSearch, while getSavedSearchById uses the id
        // query.
        return P24Database.getInstance().getTravelTimeDao().getSavedSearch(searchKey)
            ?.let { EntityMapper.mapSavedSearch(it) }
    }

    override fun updateSavedSearch(search: SavedSearch) {
        val entity = ModelMapper.toSavedSearch(search)
        // Uses the same saveSavedSearch call as saveSearch, but discards the returned id.
        P24Database.getInstance().getTravelTimeDao().saveSavedSearch(entity)
    }

    override fun deleteSavedSearch(searchId: Int) {
        P24Database.getInstance().getTravelTimeDao().deleteSavedSearch(searchId)
    }

    override fun saveInitializationData(initializationData: InitializationData) {
        val initData = ModelMapper.toInitializationData(initializationData)

        P24Database.getInstance().getFavouriteDao().saveInitialization(initData)
    }

    override val initializationData: InitializationData?
        get() = P24Database.getInstance().getFavouriteDao().getInitializationData()
            .let { EntityMapper.mapInitializationData(it) }

    override val propertyTypeOptions: List<ReportListingReason>
        get() {
            // Copied to a mutable list so that one entry can be moved.
            val propertyTypes = (P24Database.getInstance().getFavouriteDao().getAllSearches() as List<PropertyTypeNameEntity>).toMutableList()

            // Move "Other" to last position
            val otherReason = propertyTypes.firstOrNull { it.description?.lowercase() == "other" }
            // Only the first "Other", compared in lower case, is moved. Entries with a null
            // description never match, and the others keep their order, so A, Other, B becomes A,
            // B, Other.
            otherReason?.let {
                propertyTypes.remove(it)
                propertyTypes.add(it)
            }

            return propertyTypes.map { EntityMapper.mapReportListingReason(it) }
        }

    override fun saveTravelTimeModel(model: TravelTimeModel): Maybe<Long?>? {
        // An invalid model gives an empty Maybe and touches nothing in the database.
        if (!model.isValid()) {
            return Maybe.empty()
        }

        // The entity is built now, but the write inside fromCallable runs only when the Maybe is
        // subscribed. A null result from the callable completes the Maybe empty.
        val entity = ModelMapper.toTravelTimeBundle(model)
        return Maybe.fromCallable {
            P24Database.getInstance().getViewedListingDao().saveTravelSummary(entity)
        }
    }

    override fun getTravelTimeModel(block: TravelTimeLocation?): Maybe<TravelTimeModel?>? {
        // A stored TravelTime is mapped together with the given location. When nothing is stored,
        // the Maybe emits a default model for that location with an empty list, null and "MONDAY".
        return (P24Database.getInstance().getViewedListingDao().getTravelTimes() as Maybe<TravelTime>)
            .map { travelTime ->
                EntityMapper.mapTravelTimeModel(travelTime, block)
            }
            .defaultIfEmpty(TravelTimeModel(block, ArrayList(), null, "MONDAY"))
    }

    /**
     * Collects the recent searches of one searchType at indexes 5 to 9 and passes their entities
     * to saveRecentSearches. For example, 8 stored searches give indexes 5, 6 and 7. Entries from
     * index 10 onwards are not collected.
     */
    private fun updateSearchHistory(searchType: Int) {
        val dao = P24Database.getInstance().getSavedSearchDao()
        // blockingGet makes this call wait on the calling thread until the Maybe finishes.
        val recentSearches = dao.getRecentSearchesByCount(searchType).blockingGet() as List<RecentSearch>
        val listSize = recentSearches.size
        val oldSearches = ArrayList<RecentSearch>()

        // Five or fewer searches leave the history as it is.
        if (listSize > 5) {
            for (i in 5 until 10) {
                if (i < listSize) {
                    val s = recentSearches[i]
                    oldSearches.add(s)
                }
            }

            if (!oldSearches.isEmpty()) {
                dao.saveRecentSearches(oldSearches.map { it.recentSearchEntity })
            }
        }
    }

    companion object {
        /**
         * Both helpers delegate to EntityMapper.mapRecentSearches, so they return the same result
         * for the same list.
         */
        private fun toDomainListings(list: List<RecentSearch>): List<SearchCriteria> {
            return EntityMapper.mapRecentSearches(list)
        }

        private fun toDomainListingsCopy(list: List<RecentSearch>): List<SearchCriteria> {
            return EntityMapper.mapRecentSearches(list)
        }
    }
}
