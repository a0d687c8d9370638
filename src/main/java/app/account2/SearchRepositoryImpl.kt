/*
 * Serves search options, saved and recent searches, bond and rate settings, and app initialization
 * data. It draws on three sources: a REST API, a preferences store and a local data source.
 * syncInitializationData fetches defaults, stores them locally, then writes the interest rate and
 * map tile URL to preferences. needsInitialization reads both stores back to decide whether that
 * sync must run again. Option lists come from the local store, and most get an "Any" entry at
 * index 0. A prime rate of -1.0 in preferences means the rate was never stored; getPrimeRate
 * reports it as 0.0.
 */
package app.account2

import app.config.RemoteConfigProvider
import app.localstore.DalService
import app.localstore.LocalDataSource
import app.logging.AppLogger
import app.network.PropertyApi
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import com.seltazo.core.exceptions.DatabaseException
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.InitializationData
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.ReportListingReason
import com.seltazo.core.models.ZoomLevel
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.bond.BondCalculationData
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.models.travelTime.TravelTimeModel
import com.seltazo.core.restservice.PropertyRestService
import com.seltazo.core.utilities.TextFormatter
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Date

/**
 * The default arguments are evaluated once and handed both to this class and to ListingRepository.
 * Members of SearchRepository not overridden below are forwarded to that ListingRepository, which
 * shares these same instances.
 */
class SearchRepositoryImpl(
    private val mRestServiceManager: PropertyApi = PropertyRestService(),
    private val mSharedPreferencesManager: SharedPreferencesManager = PreferenceSettings(),
    private val dalService: DalService = LocalDataSource()
) : GeneralRepository, SearchRepository by ListingRepository(mRestServiceManager, mSharedPreferencesManager, dalService) {

    /**
     * Null until setLastUpdateDate or setBondCalculationData has stored a date.
     * needsInitialization treats null as uninitialized, and getUpdatesSinceLastSync passes it on
     * as the sync point.
     */
    fun getLastUpdateDate(): Date? {
        return mSharedPreferencesManager.getBondDataDate()
    }

    /**
     * Mutates the list it is given and returns that same list. For example, [R500k, R1m] becomes
     * [Any(0.0), R500k, R1m].
     */
    private fun addAnyPriceRange(list: MutableList<PriceRange?>): List<PriceRange?> {
        list.add(0, PriceRange(0.0, "Any"))
        return list
    }

    /**
     * Inserts SizeRange(0) in front of the existing entries and returns the same mutated list.
     */
    private fun addAnySizeRange(list: MutableList<SizeRange?>): List<SizeRange?> {
        list.add(0, SizeRange(0))
        return list
    }

    private fun storeSearch(criteria: SearchCriteria) {
        dalService.saveSearch(criteria)
    }

    fun getPropertyType(id: Int): PropertyType? {
        return dalService.getPropertyType(id)
    }

    override fun getSavedSearch(id: Int): SavedSearch? {
        return dalService.getSavedSearchById(id)
    }

    override fun getSavedSearches(all: Boolean): List<SavedSearch> {
        return dalService.getSavedSearches(all)
    }

    override fun getTravelTimeFromLocation(location: TravelTimeLocation?): Maybe<TravelTimeModel> {
        return dalService.getTravelTimeModel(location) as Maybe<TravelTimeModel>
    }

    /**
     * A null argument does nothing. A null bondAndTransferCosts skips only the local save, so the
     * date, VAT and prime rate are still written.
     */
    override fun setBondCalculationData(data: BondCalculationData?) {
        data?.let {
            data.bondAndTransferCosts?.let {
                dalService.saveObdaTia(it)
            }
            setLastUpdateDate(data.bondDataDate)
            setVatPercentage(data.vatPercentage)
            setPrimeRate(data.primeRate)
        }
    }

    override fun getBondAndTransferCosts(): BondAndTransferCosts? {
        return dalService.bondAndTransferCosts
    }

    @Throws(DatabaseException::class)
    override fun syncInitializationData() {
        // blockingFirst blocks the calling thread until the first item arrives. If the stream
        // completes empty, RxJava throws NoSuchElementException rather than returning null.
        val initializationData: InitializationData? =
            mRestServiceManager.fetchDefaults().blockingFirst() as InitializationData?
        initializationData?.let {
            try {
                // Any storage failure is rethrown as DatabaseException carrying only the message.
                // The preference writes below are then skipped and keep their earlier values.
                dalService.saveInitializationData(initializationData)
            } catch (e: Exception) {
                throw DatabaseException(e.message)
            }
            // Runs only after the local save succeeds, so the preferences never describe data that
            // failed to persist.
            setPrimeRate(initializationData.interestRate)
            mSharedPreferencesManager.setMapTileUrl(initializationData.mappingTileUrl)
        }
    }

    fun noOp() {}

    /**
     * A WhatsApp message counts as a lead, like the enquiries that ListingRepository sends.
     */
    fun addAgentToDailyLeadLimit() = mSharedPreferencesManager.incrementLeads()

    /**
     * Has no effect in this class.
     */
    fun updateContactedListings() = noOp()

    override fun getTravelTimeFromModel(model: TravelTimeModel): Maybe<Long> {
        return dalService.saveTravelTimeModel(model) as Maybe<Long>
    }

    fun setLastUpdateDate(date: Date?) {
        mSharedPreferencesManager.setBondDataDate(date)
    }

    override fun getUpdatesSinceLastSync(): Observable<*> {
        // Passes null when no bond data date was ever stored.
        return mRestServiceManager.fetchByDate(getLastUpdateDate())
    }

    override fun addFavouriteListing(listingNumber: String) {
        dalService.recordListingView(listingNumber)
    }

    override fun formatPriceRange(city: Double?, province: Int): PriceRange? {
        // A null city returns a fresh "Any" range without reading the local store.
        return if (city == null) PriceRange(0.0, "Any") else dalService.getPriceRange(city, province)
    }

    fun setPrimeRate(rate: Double) {
        mSharedPreferencesManager.setPrimeInterestRate(rate)
    }

    override fun getLatestData(): Observable<*> {
        return mRestServiceManager.fetchConfig()
    }

    override fun saveZoomLevels(zoomLevels: List<*>) {
        mSharedPreferencesManager.saveZoomLevels(zoomLevels as List<ZoomLevel>)
    }

    fun setVatPercentage(vatPercentage: Double) {
        mSharedPreferencesManager.setVatPercentage(vatPercentage)
    }

    /**
     * Returns true at the first missing piece. Example: all lists are present but the prime rate
     * is still -1.0, so the answer is true. If everything else is set, the answer depends only on
     * whether a bond data date exists.
     */
    fun needsInitialization(): Boolean {
        val initializationData: InitializationData? = dalService.initializationData
        if (initializationData == null) {
            return true
        }
        if (initializationData.propertyTypes.isEmpty()) {
            return true
        }
        if (initializationData.rentalPriceRanges.isEmpty()) {
            return true
        }
        if (initializationData.salePriceRanges.isEmpty()) {
            return true
        }
        // sizeRanges is nullable, unlike the lists above, so null is checked before the non-null
        // assertion.
        if (initializationData.sizeRanges == null || initializationData.sizeRanges!!.isEmpty()) {
            return true
        }
        if (initializationData.reportListingReasons.isEmpty()) {
            return true
        }
        // -1.0 marks a prime rate that was never stored
        if (mSharedPreferencesManager.getPrimeInterestRate() == -1.0) {
            return true
        }
        // The remote flag is read on every call. Only when it is on does a blank map tile URL also
        // force initialization.
        val shouldSupportTravelTime: Boolean =
            RemoteConfigProvider.obtain().isTravelTimeSupported
        return if (shouldSupportTravelTime) {
            if (TextFormatter.isBlank(mSharedPreferencesManager.getMapTileUrl())) {
                true
            } else mSharedPreferencesManager.getBondDataDate() == null
        } else mSharedPreferencesManager.getBondDataDate() == null
    }

    override fun getBedroomOptions(range: SizeRange?): List<SizeRange?> {
        // toMutableList creates a new list, so inserting "Any" never changes the list the local
        // store returned.
        return addAnySizeRange(dalService.getBedroomCounts(range).toMutableList())
    }

    override fun getBathroomOptions(range: SizeRange?): List<SizeRange?> {
        return addAnySizeRange(dalService.getBathroomCounts(range).toMutableList())
    }

    override fun getParkingOptions(range: SizeRange?): List<SizeRange?> {
        return addAnySizeRange(dalService.getGarageCounts(range).toMutableList())
    }

    override fun getFloorSizeOptions(range: SizeRange?): List<SizeRange?> {
        return addAnySizeRange(dalService.getParkingCounts(range).toMutableList())
    }

    override fun getErfSizeOptions(range: SizeRange?): List<SizeRange?> {
        return addAnySizeRange(dalService.getFloorAreas(range).toMutableList())
    }

    override fun getLandSizeOptions(range: SizeRange?): List<SizeRange?> {
        return addAnySizeRange(dalService.getLandAreas(range).toMutableList())
    }

    override fun deleteSavedSearch(id: Int) {
        dalService.deleteSavedSearch(id)
    }

    override fun getVatPercentage(): Double {
        return mSharedPreferencesManager.getVatPercentage()
    }

    override fun saveSearch(criteria: SearchCriteria) {
        // Compares with equals against the non-"all" saved searches. A match is logged as an
        // exception, nothing is stored, and the caller gets no signal.
        val savedSearches = dalService.getSavedSearches(false)
        if (savedSearches.contains(element = criteria)) {
            AppLogger.getInstance().logException(Exception("Can't add duplicate search"))
        } else {
            storeSearch(criteria)
        }
    }

    override fun getPrimeRate(): Double {
        val primeRate = mSharedPreferencesManager.getPrimeInterestRate()
        // Maps the never-stored value -1.0 to 0.0 for callers. Any other stored value, including
        // 0.0, is returned as is.
        return if (primeRate == -1.0) {
            0.0
        } else primeRate
    }

    override fun getPropertyTypes(): List<PropertyType> {
        // Always builds a new list with an id-0 "Any" type first. An empty store therefore yields
        // a one-element list.
        val result = mutableListOf<PropertyType>()
        result.add(0, PropertyType(0, "Any", "Any", "Any"))
        result.addAll(dalService.propertyTypes)
        return result
    }

    override fun removeFavouriteListing(listingNumber: String) {
        dalService.removeListingView(listingNumber)
    }

    override fun updateSearch(criteria: SearchCriteria) {
        dalService.addRecentSearch(criteria)
    }

    override fun clearSearches() {
        dalService.clearSavedSearches()
    }

    override fun getLastSearch(): SearchCriteria? {
        return dalService.lastSearchCriteria
    }

    override fun getSalePriceOptions(range: PriceRange?, province: Int): List<PriceRange?> {
        // Same "Any"-first pattern as the size options, applied to a mutable copy of the stored
        // ranges.
        return addAnyPriceRange(dalService.getPriceRanges(range, province).toMutableList())
    }

    override fun clearSearchHistory() {
        dalService.clearRecentSearches()
    }

    override fun getFavouriteListings(): List<String?> {
        return dalService.getListingViewNumbers()
    }

    override fun getRentalPriceOptions(range: PriceRange?, province: Int): List<PriceRange?> {
        return addAnyPriceRange(dalService.getPriceRangeOptions(range, province).toMutableList())
    }

    override fun addSavedSearch(search: SavedSearch?) {
        // A null search throws NullPointerException here before the store is reached.
        dalService.updateSavedSearch(search!!)
    }

    override fun formatLastUpdateDate(date: Date?): String? {
        // A null date returns null without querying the store. findReportListing turns that null
        // into an empty string.
        return date?.let { dalService.getViewedListingNumber(it) }
    }

    override fun getSuburbs(integer: Int?): Maybe<*> {
        return dalService.getRecentSearches(integer)
    }

    override fun getRecentSearches(): List<ReportListingReason> {
        return dalService.propertyTypeOptions
    }

    override fun getDirections(
        origin: Coordinates,
        destination: Coordinates,
        queryModes: List<*>?,
        departureDateTime: Date,
    ): Observable<*> {
        return mRestServiceManager.fetchInArea(
            origin,
            destination,
            queryModes,
            departureDateTime
        )
    }


    /**
     * Clears only the saved searches; the recent-search history is left in place.
     */
    override fun refresh() = clearSearches()

    override fun fetchGeneralData() = syncInitializationData()

    override fun getGeneralList(isLoggedIn: Boolean): List<SavedSearch> = getSavedSearches(isLoggedIn)

    override fun getSearchesByType(searchType: Int): Maybe<*> = getSuburbs(searchType)

    /**
     * filterNotNull drops null entries from the store. The inserted "Any" entry is non-null, so it
     * stays at index 0.
     */
    override fun getMinBedroomsOptions(range: SizeRange?): List<SizeRange> = getBedroomOptions(range).filterNotNull()

    override fun getMaxBedroomsOptions(range: SizeRange?): List<SizeRange> = getBathroomOptions(range).filterNotNull()

    override fun getMinBathroomsOptions(range: SizeRange?): List<SizeRange> = getBedroomOptions(range).filterNotNull()

    override fun getMaxBathroomsOptions(range: SizeRange?): List<SizeRange> = getBathroomOptions(range).filterNotNull()

    override fun getMinParkingOptions(range: SizeRange?): List<SizeRange> = getParkingOptions(range).filterNotNull()

    override fun getMaxParkingOptions(range: SizeRange?): List<SizeRange> = getFloorSizeOptions(range).filterNotNull()

    override fun getPriceRangeOptions(range: PriceRange?, searchContext: Int): List<PriceRange> =
        getSalePriceOptions(range, searchContext).filterNotNull()

    override fun getMaxPriceOptions(range: PriceRange?, searchContext: Int): List<PriceRange> =
        getRentalPriceOptions(range, searchContext).filterNotNull()

    override fun getReportReasons(): List<ReportListingReason>? = getRecentSearches()

    override fun findReportListing(date: Date?): String = formatLastUpdateDate(date) ?: ""

    /**
     * Reads the same store as getFavouriteListings but is declared with non-null elements.
     */
    override fun loadListingNumbers(): List<String> = dalService.getListingViewNumbers()

    override fun saveListingNumber(listingNumber: String) = removeFavouriteListing(listingNumber)

    companion object
}
