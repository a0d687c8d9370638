/*
 * Declares the device-side store for favourites, viewed listings, recent and saved searches, the
 * search option lists (size, price and property type ranges), bond and transfer costs,
 * initialization data and travel-time models. Most members return their values directly;
 * getRecentSearches, saveTravelTimeModel and getTravelTimeModel return an RxJava Maybe instead, so
 * the result reaches a subscriber and an empty Maybe stands for no result. Return types marked
 * nullable, such as getFavourite, getPropertyType and getSavedSearchById, let the caller receive
 * null.
 */
package app.localstore

import com.seltazo.core.models.InitializationData
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.ReportListingReason
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.models.travelTime.TravelTimeModel
import io.reactivex.Maybe
import java.util.Date

/**
 * The device store; LocalDataSource implements it.
 */
interface DalService {
    val allFavourites: List<UserFavouriteSummary>
    fun getFavourite(listingNo: String): UserFavouriteSummary?
    fun getFavouritesByGroup(groupId: Int): List<UserFavouriteSummary>
    fun getFavouriteGroup(listingNo: String): List<UserFavouriteSummary>
    fun addFavourite(favourite: UserFavouriteSummary)
    fun clearFavourites()
    fun removeFavourite(favourite: UserFavouriteSummary)
    /**
     * The page comes back as a HashMap, which has no iteration order of its own, so callers that
     * need the favourites in order must sort them.
     */
    fun getFavouritePage(pageCount: Int, offset: Int): HashMap<String, UserFavouriteSummary>
    fun getFavouriteListingNumbers(pageSize: Int, includeOnlyFirstInGroup: Boolean): List<String>
    fun recordListingView(listingNo: String)
    fun removeListingView(listingNo: String)
    fun getViewedListingNumber(viewDate: Date): String?
    fun getListingViewNumbers(): List<String>
    fun addRecentSearch(search: SearchCriteria)
    fun updateSavedSearches(newSearches: List<SavedSearch>?)
    fun getPriceRange(sellingPrice: Double, advertType: Int): PriceRange?
    fun clearSavedSearches()
    /**
     * These six take a nullable SizeRange and return a non-null list, so null is an allowed
     * argument and callers never get a null list back.
     */
    fun getBedroomCounts(bedrooms: SizeRange?): List<SizeRange>
    fun getBathroomCounts(bathrooms: SizeRange?): List<SizeRange>
    fun getGarageCounts(garages: SizeRange?): List<SizeRange>
    fun getParkingCounts(parkingBays: SizeRange?): List<SizeRange>
    fun getFloorAreas(floorArea: SizeRange?): List<SizeRange>
    fun getLandAreas(landArea: SizeRange?): List<SizeRange>
    val propertyTypes: List<PropertyType>
    fun getPriceRanges(priceRange: PriceRange?, advertType: Int): List<PriceRange>
    fun getPriceRangeOptions(priceRange: PriceRange?, advertType: Int): List<PriceRange>
    fun getPropertyType(propertyTypeId: Int): PropertyType?
    fun getRecentSearches(itemsPerPage: Int?): Maybe<List<SearchCriteria>>
    fun clearRecentSearches()
    fun saveObdaTia(obdaTia: BondAndTransferCosts)
    val bondAndTransferCosts: BondAndTransferCosts?
    fun saveSearch(search: SearchCriteria): SavedSearch
    val lastSearchCriteria: SearchCriteria?
    fun getAlertSearches(): List<SavedSearch>
    fun getSavedSearches(includeAlertsOnly: Boolean): List<SavedSearch>
    fun getSavedSearchById(savedSearchId: Int): SavedSearch?
    fun getSavedSearchByKey(searchKey: Int): SavedSearch?
    fun updateSavedSearch(search: SavedSearch)
    fun deleteSavedSearch(searchId: Int)
    fun saveInitializationData(initializationData: InitializationData)
    val initializationData: InitializationData?
    val propertyTypeOptions: List<ReportListingReason>
    /**
     * Both the Maybe and the value it holds are nullable types, so callers check for a null Maybe
     * before subscribing and for a null value inside it.
     */
    fun saveTravelTimeModel(model: TravelTimeModel): Maybe<Long?>?
    fun getTravelTimeModel(block: TravelTimeLocation?): Maybe<TravelTimeModel?>?
}
