/*
 * Declares access to search options, saved searches, calculator rates and travel data. Plain
 * return types are read directly, while Maybe and Observable mark work that completes later, and a
 * Maybe may also finish without a value.
 */
package app.account2

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.ReportListingReason
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.bond.BondCalculationData
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.models.travelTime.TravelTimeModel
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Date

/**
 * Search options, bond data, saved searches and travel times kept on the device, and their sync; SearchRepositoryImpl serves it.
 */
interface GeneralRepository {
    /**
     * Nullable, so a caller must handle an id with no saved search.
     */
    fun getSavedSearch(id: Int): SavedSearch?
    fun getSavedSearches(all: Boolean): List<SavedSearch>
    fun getTravelTimeFromLocation(location: TravelTimeLocation?): Maybe<TravelTimeModel>
    /**
     * Accepts null as well as a calculation.
     */
    fun setBondCalculationData(data: BondCalculationData?)
    /**
     * Nullable, so a caller must handle absent costs.
     */
    fun getBondAndTransferCosts(): BondAndTransferCosts?
    fun syncInitializationData()
    /**
     * Emits the travel time as a Long, or completes without a value.
     */
    fun getTravelTimeFromModel(model: TravelTimeModel): Maybe<Long>
    fun getUpdatesSinceLastSync(): Observable<*>
    fun addFavouriteListing(listingNumber: String)
    /**
     * Nullable result, so a caller must handle null.
     */
    fun formatPriceRange(city: Double?, province: Int): PriceRange?
    fun getLatestData(): Observable<*>
    fun saveZoomLevels(zoomLevels: List<*>)
    /**
     * These six take the current range, which may be null, and return lists whose entries may be
     * null.
     */
    fun getBedroomOptions(range: SizeRange?): List<SizeRange?>
    fun getBathroomOptions(range: SizeRange?): List<SizeRange?>
    fun getParkingOptions(range: SizeRange?): List<SizeRange?>
    fun getFloorSizeOptions(range: SizeRange?): List<SizeRange?>
    fun getErfSizeOptions(range: SizeRange?): List<SizeRange?>
    fun getLandSizeOptions(range: SizeRange?): List<SizeRange?>
    fun deleteSavedSearch(id: Int)
    fun getPrimeRate(): Double
    fun saveSearch(criteria: SearchCriteria)
    fun getVatPercentage(): Double
    fun getPropertyTypes(): List<PropertyType>
    fun removeFavouriteListing(listingNumber: String)
    fun updateSearch(criteria: SearchCriteria)
    fun clearSearches()
    fun getLastSearch(): SearchCriteria?
    fun getSalePriceOptions(range: PriceRange?, province: Int): List<PriceRange?>
    fun clearSearchHistory()
    fun getFavouriteListings(): List<String?>
    fun getRentalPriceOptions(range: PriceRange?, province: Int): List<PriceRange?>
    fun addSavedSearch(search: SavedSearch?)
    fun formatLastUpdateDate(date: Date?): String?
    fun getSuburbs(integer: Int?): Maybe<*>
    fun getRecentSearches(): List<ReportListingReason>
    /**
     * queryModes may be null, but the departure time is required.
     */
    fun getDirections( origin: Coordinates, destination: Coordinates, queryModes: List<*>?, departureDateTime: Date, ): Observable<*>

    // The names the view models and calculators call; each is one of the members above.
    fun refresh()
    fun fetchGeneralData()
    fun getGeneralList(isLoggedIn: Boolean): List<SavedSearch>
    fun getSearchesByType(searchType: Int): Maybe<*>
    /**
     * Unlike the six option lists above, these min and max lists hold no null entries.
     */
    fun getMinBedroomsOptions(range: SizeRange?): List<SizeRange>
    fun getMaxBedroomsOptions(range: SizeRange?): List<SizeRange>
    fun getMinBathroomsOptions(range: SizeRange?): List<SizeRange>
    fun getMaxBathroomsOptions(range: SizeRange?): List<SizeRange>
    fun getMinParkingOptions(range: SizeRange?): List<SizeRange>
    fun getMaxParkingOptions(range: SizeRange?): List<SizeRange>
    /**
     * The price options take a search context where the sale and rental options take a province.
     */
    fun getPriceRangeOptions(range: PriceRange?, searchContext: Int): List<PriceRange>
    fun getMaxPriceOptions(range: PriceRange?, searchContext: Int): List<PriceRange>
    /**
     * Nullable list, unlike getRecentSearches.
     */
    fun getReportReasons(): List<ReportListingReason>?
    fun findReportListing(date: Date?): String
    fun loadListingNumbers(): List<String>
    fun saveListingNumber(listingNumber: String)
}
