/*
 * Holds the editable state of a search filter screen: one SearchCriteria, created by initialise or
 * replaced by setSearchCriteria, is changed in place by the setters and then published through
 * many LiveData fields that views observe. Most setters end in updateCriteria, which refreshes the
 * filter flag. Only when the criteria's hash has moved since the last check does it decide whether
 * to clear or fetch the listing count, and which commercial or residential status to signal.
 * Listing counts and development lookups are Rx streams subscribed on the io scheduler and
 * observed on the main thread; the two inner observers deliver their results. initialise or
 * setSearchCriteria must run before anything that dereferences criteria with !!.
 */
package app.search4

import androidx.lifecycle.MutableLiveData
import com.seltazo.App
import com.seltazo.core.exceptions.ServiceReturnedNotFoundException
import com.seltazo.core.models.AdvancedSearchFeatures
import com.seltazo.core.models.AdvancedSearchOptions
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.RentalCriteria
import com.seltazo.core.models.RentalTerm
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SearchFilter
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.FurnishedEnum
import com.seltazo.core.models.enums.ParkingType
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.SearchManager
import app.page.PriceRangeFilter
import app.page.SizeRangeFilter
import app.page.AnalyticsTracker
import app.observers.BaseObserver
import app.account2.ListingRepository
import app.account2.SearchRepositoryImpl
import app.account2.GeneralRepository
import app.account2.SearchRepository
import app.viewmodels.BaseViewModel
import app.util.scheduler.SchedulerProvider
import app.util.scheduler.AppSchedulerProvider
import app.analytics.EventTrackerGroup
import app.analytics.Screen
import app.ids.ResourceIds
import resources.SuccessResource
import resources.Resource
import kotlin.Pair

/**
 * Implements PriceRangeFilter and SizeRangeFilter, so range pickers read and write the criteria
 * through this class. The analytics tracker defaults to the shared EventTrackerGroup instance and
 * is passed to both observers.
 */
class SearchFilterViewModel(
        private val mGeneralRepository: GeneralRepository,
        private val mSearchRepository: SearchRepository,
        private val mSchedulerProvider: SchedulerProvider,
        private val analyticsLogger: AnalyticsTracker = EventTrackerGroup.instance
) : BaseViewModel(), PriceRangeFilter, SizeRangeFilter {

    /**
     * Builds its own repositories and the shared scheduler provider for callers that cannot inject
     * them; the tracker keeps its default.
     */
    constructor() : this(SearchRepositoryImpl(), ListingRepository(), AppSchedulerProvider.getInstance())

    // hash codes for dirty checking
    private var searchHashCode = 0
    /**
     * Set only in setSearchCriteria and never refreshed afterwards. Once the recent-search hash
     * differs from this baseline, every later updateCriteria call sets orderType to 1 again.
     */
    private var recentSearchHash = 0

    private var criteria: SearchCriteria? = null
    /**
     * These nullable flags come from initialise and are unwrapped with !!, so reaching
     * checkListingCount, or the listing-count branch of updateCriteriaLiveData, before initialise
     * throws a NullPointerException.
     */
    private var isFirstLoadingFlag: Boolean? = null
    private var isValidFlag: Boolean? = null
    /**
     * When true, each search type keeps its own price pair in the three fields below, and that
     * pair is restored when the type is switched back.
     */
    private var advancedFlag = false

    // selected price range, kept per search type
    private var priceRangeOne: Pair<PriceRange?, PriceRange?> = Pair(null, null)
    private var priceRangeTwo: Pair<PriceRange?, PriceRange?> = Pair(null, null)
    private var priceRangeThree: Pair<PriceRange?, PriceRange?> = Pair(null, null)
    /**
     * These carry the PriceRange exactly as picked, including null or zero-valued ones, while the
     * criteria stores null for those.
     */
    val priceToSelection = MutableLiveData<PriceRange?>()
    val priceFromSelection = MutableLiveData<PriceRange?>()

    val developmentTypeLiveData = MutableLiveData<Int>()
    val bathroomCount = MutableLiveData<Int>()
    val bedroomCount = MutableLiveData<Int>()
    val criteriaLiveData = MutableLiveData<SearchCriteria>()
    val firstLoadLiveData = MutableLiveData<SuccessResource>()
    val searchTypeLiveData = MutableLiveData<Int>()
    /**
     * Each price is paired with searchContext, so observers know which option list the value
     * belongs to.
     */
    val priceToWithContext = MutableLiveData<Pair<Double?, Int?>>()
    val priceFromWithContext = MutableLiveData<Pair<Double?, Int?>>()
    val sizeToResidential = MutableLiveData<Int?>()
    val sizeFromResidential = MutableLiveData<Int?>()
    val advancedOptions = MutableLiveData<AdvancedSearchOptions>()
    val includeDevelopmentsLiveData = MutableLiveData<Boolean>()
    val propertyTypeNames = MutableLiveData<List<String>>()
    val rentalCriteriaLiveData = MutableLiveData<RentalCriteria>()
    /**
     * Carries a string resource id rather than a message.
     */
    val listingCountErrorLiveData = MutableLiveData<Int>()
    val searchTypeOneStatus = MutableLiveData<SuccessResource>()
    val searchTypeTwoStatus = MutableLiveData<SuccessResource>()
    val searchTypeThreeStatus = MutableLiveData<SuccessResource>()

    val noSearchTextError = MutableLiveData<String?>()

    /**
     * Receives a numeric listing number with the web prefix removed, for opening that listing
     * directly.
     */
    val searchTextResult = MutableLiveData<Resource>()
    /**
     * Receives the cleaned criteria from saveCriteria for a normal filter search.
     */
    val listingResult = MutableLiveData<Resource>()

    /**
     * Receives a development id, or -1 when the lookup found nothing or returned no result.
     */
    val searchResultForCriteria = MutableLiveData<Resource>()
    val developmentErrorLiveData = MutableLiveData<SuccessResource>()
    val commercialStatus = MutableLiveData<SuccessResource>()
    val residentialStatus = MutableLiveData<SuccessResource>()

    val priceRangesLoaded = MutableLiveData<SuccessResource>()

    val sizeLoadedNonResidential = MutableLiveData<SuccessResource>()
    val sizeLoadedResidential = MutableLiveData<SuccessResource>()

    val erfSizeFromLiveData = MutableLiveData<Int?>()
    val erfSizeToLiveData = MutableLiveData<Int?>()
    val floorSizeFromLiveData = MutableLiveData<Int?>()
    val floorSizeToLiveData = MutableLiveData<Int?>()
    val parkingLiveData = MutableLiveData<Pair<Int?, ParkingType?>>()
    val furnishedLiveData = MutableLiveData<FurnishedEnum>()
    val featuresLiveData = MutableLiveData<AdvancedSearchFeatures>()
    val listingCountCleared = MutableLiveData<SuccessResource>()
    val listingCountLoading = MutableLiveData<SuccessResource>()
    val advancedCountLiveData = MutableLiveData<Int>()

    // criteria of a submitted search
    val searchCriteriaLiveData = MutableLiveData<SearchCriteria>()

    val hasFilterLiveData = MutableLiveData<Boolean>()

    val sizeToLiveData: MutableLiveData<SizeRange> = MutableLiveData()
    val sizeFromLiveData: MutableLiveData<SizeRange> = MutableLiveData()

    val erfSizeToRange = MutableLiveData<SizeRange>()
    val erfSizeFromRange = MutableLiveData<SizeRange>()
    val floorSizeFromRange = MutableLiveData<SizeRange>()
    val floorSizeToRange = MutableLiveData<SizeRange>()

    /**
     * The first value is the flag given to loadListingCount: true from updateCriteriaLiveData,
     * false from checkListingCount. The second is the count, 0 when the response or its value is
     * null.
     */
    val listingCountLiveData = MutableLiveData<Pair<Boolean, Int>>()

    val searchTextLiveData = MutableLiveData<Resource>()

    val sizeOptionsLiveData = MutableLiveData<SuccessResource>()

    val residentialSizeOptionsLiveData = MutableLiveData<SuccessResource>()

    val successLiveData: MutableLiveData<SuccessResource> = MutableLiveData()

    /**
     * Returns quietly without criteria; a type outside 1 to 3 emits nothing.
     */
    private fun updateSearchTypeStatus() {
        when (criteria?.searchType ?: return) {
            1 -> searchTypeOneStatus.value = SuccessResource.create()
            2 -> searchTypeTwoStatus.value = SuccessResource.create()
            3 -> searchTypeThreeStatus.value = SuccessResource.create()
        }
    }

    /**
     * Copies the remembered pair for the given type into the criteria. For example, type 2 with
     * priceRangeTwo holding a range whose value is 500000.0 and a null upper bound gives priceFrom
     * 500000.0 and priceTo null. Any other type leaves the prices untouched.
     */
    private fun updatePriceRangesForType(type: Int) {
        when (type) {
            1 -> {
                criteria!!.priceFrom = priceRangeOne.first?.value
                criteria!!.priceTo = priceRangeOne.second?.value
            }
            2 -> {
                criteria!!.priceFrom = priceRangeTwo.first?.value
                criteria!!.priceTo = priceRangeTwo.second?.value
            }
            3 -> {
                criteria!!.priceFrom = priceRangeThree.first?.value
                criteria!!.priceTo = priceRangeThree.second?.value
            }
        }
    }

    /**
     * Clears the displayed count once the criteria has no filter left.
     */
    private fun checkHasAny() {
        if (criteria!!.hasAny()) return
        listingCountCleared.value = SuccessResource.create()
    }

    /**
     * Acts only when the criteria has a filter and isValidFlag is false. It fetches a fresh count
     * if the criteria qualifies and this is not the first load; otherwise it clears the count.
     * With isValidFlag true, nothing is emitted here.
     */
    private fun checkListingCount() {
        if (criteria!!.hasAny()) {
            if (!isValidFlag!!) {
                if (criteria!!.isValidToDisplayListingCount() && !isFirstLoadingFlag!!) {
                    // load listing count
                    loadListingCount(false)
                    return
                }
                listingCountCleared.value = SuccessResource.create()
            }
        }
    }

    /**
     * Only search type 2 signals anything: commercial or industrial criteria fire
     * commercialStatus, and all other criteria fire residentialStatus.
     */
    private fun updateCommercialStatus() {
        if (criteria!!.searchType == 2 && criteria!!.isCommercialOrIndustrial()) {
            commercialStatus.value = SuccessResource.create()
        } else if (criteria!!.searchType == 2 && criteria!!.isCommercialOrIndustrial().not()) {
            residentialStatus.value = SuccessResource.create()
        }
    }

    /**
     * Null criteria hashes as 0. updateCriteria stores the new hash as soon as it sees a change,
     * so a repeated call with the same state skips the count logic.
     */
    private fun criteriaHashChanged(): Boolean {
        return (criteria?.hashCode() ?: 0) != searchHashCode
    }

    private fun recentHashChanged(): Boolean {
        return criteria!!.calculateRecentSearchHash() != recentSearchHash
    }

    /**
     * Rebuilds the current type's pair from the stored prices, wrapping each non-null number in a
     * PriceRange with a null second argument. A later type switch can then restore them through
     * updatePriceRangesForType.
     */
    private fun updatePriceRangesFromCriteria() {
        when (criteria!!.searchType) {
            1 -> {
                priceRangeOne = Pair(
                        criteria!!.priceFrom?.let { PriceRange(it.toDouble(), null) },
                        criteria!!.priceTo?.let { PriceRange(it.toDouble(), null) }
                )
            }
            2 -> {
                priceRangeTwo = Pair(
                        criteria!!.priceFrom?.let { PriceRange(it.toDouble(), null) },
                        criteria!!.priceTo?.let { PriceRange(it.toDouble(), null) }
                )
            }
            3 -> {
                priceRangeThree = Pair(
                        criteria!!.priceFrom?.let { PriceRange(it.toDouble(), null) },
                        criteria!!.priceTo?.let { PriceRange(it.toDouble(), null) }
                )
            }
        }
    }

    private fun updateDevelopmentType() {
        developmentTypeLiveData.value = criteria!!.developmentType
    }

    /**
     * Pushes every field of the criteria to its LiveData. A null criteria is skipped, and the
     * local val shadows the field so the rest needs no !!.
     */
    private fun updateCriteriaLiveData() {
        if (criteria == null) return
        val criteria = criteria!!
        // update ALL live data objects with current criteria
        criteriaLiveData.value = criteria
        searchTypeLiveData.value = criteria.searchType

        priceFromWithContext.value = Pair(criteria.priceFrom, criteria.searchContext)
        priceToWithContext.value = Pair(criteria.priceTo, criteria.searchContext)

        propertyTypeNames.value = transformPropertyTypes(criteria.propertyTypes)

        rentalCriteriaLiveData.value = RentalCriteria(criteria.rentalTypes, criteria.availability, criteria.getIsFurnished())

        // Null counts are shown as 0. Bathrooms are truncated by toInt, so 1.5 is shown as 1.
        bedroomCount.value = criteria.bedrooms ?: 0
        bathroomCount.value = (criteria.bathrooms ?: 0.0).toInt()

        // Development searches publish only the development type and skip successLiveData and both
        // size branches.
        if (criteria.searchType == 3) {
            // update development type
            updateDevelopmentType()
        } else {
            successLiveData.value = SuccessResource.create()
            // Exactly one size family is published and the other is nulled. Non-residential
            // criteria show sizeFrom and sizeTo; residential criteria show the erf and floor
            // sizes.
            if (isNonResidentialSelected()) {
                // size range updates
                sizeFromResidential.value = criteria.sizeFrom
                sizeToResidential.value = criteria.sizeTo
                erfSizeFromLiveData.value = null
                erfSizeToLiveData.value = null
                floorSizeToLiveData.value = null
                floorSizeFromLiveData.value = null
                sizeLoadedNonResidential.value = SuccessResource.create()
                sizeOptionsLiveData.value = SuccessResource.create()
            } else {
                erfSizeFromLiveData.value = criteria.erfSizeFrom
                erfSizeToLiveData.value = criteria.erfSizeTo
                floorSizeFromLiveData.value = criteria.floorSizeFrom
                floorSizeToLiveData.value = criteria.floorSizeTo
                sizeFromResidential.value = null
                sizeToResidential.value = null
                sizeLoadedResidential.value = SuccessResource.create()
                residentialSizeOptionsLiveData.value = SuccessResource.create()
            }
        }
        includeDevelopmentsLiveData.value = criteria.includeDevelopments
        parkingLiveData.value = Pair(criteria.parkingSpaces, criteria.parkingType)
        furnishedLiveData.value = criteria.isFurnished

        featuresLiveData.value = AdvancedSearchFeatures(
                criteria.hasFlatlet,
                criteria.hasPool,
                criteria.isPetFriendly,
                criteria.hasGarden
        )

        advancedOptions.value = AdvancedSearchOptions(
                criteria.onShow,
                criteria.onAuction,
                criteria.repossessed,
                criteria.isRetirement,
                criteria.isSecurityEstateOrCluster,
                criteria.hasAlertId()
        )

        advancedCountLiveData.value = criteria.advancedFilterCount

        // The isFirstLoadingFlag unwrap is evaluated only when the criteria qualifies for a count.
        if (criteria.isValidToDisplayListingCount() && !isFirstLoadingFlag!!) {
            loadListingCount(true)
        }
        if (criteria.searchType == 2 && criteria.isCommercialOrIndustrial()) {
            commercialStatus.value = SuccessResource.create()
        } else if (criteria.searchType == 2 && criteria.isCommercialOrIndustrial().not()) {
            residentialStatus.value = SuccessResource.create()
        }
    }

    /**
     * Subscribes through createAndAddObserver from BaseViewModel and emits listingCountLoading
     * straight after subscribing. ListingCountObserver later posts either the count or an error
     * id.
     */
    private fun loadListingCount(triggeredByUser: Boolean) {
        mSearchRepository.fetchTotal(criteria!!)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(createAndAddObserver {
                    ListingCountObserver(triggeredByUser)
                })
        listingCountLoading.value = SuccessResource.create()
    }

    fun isNonResidentialSelected(): Boolean {
        return criteria!!.isNonResidentialPropertyTypes
    }

    /**
     * Must be called before the setters. It starts fresh criteria for the type and keeps the
     * existing price pairs and hash baselines.
     */
    fun initialise(type: Int, isFirstLoading: Boolean, isValid: Boolean, advanced: Boolean) {
        criteria = SearchCriteria(type)
        isFirstLoadingFlag = isFirstLoading
        isValidFlag = isValid
        advancedFlag = advanced
    }

    /**
     * Reports an error only when there are no filters and searchText is null. An empty but
     * non-null text passes, because hasSearchText checks only for null.
     */
    fun submitSearch() {
        val current = criteria
        // a search needs either filters or search text
        if ((current == null || !current.hasAny()) && !hasSearchText()) {
            noSearchTextError.value = App.getString(ResourceIds.noSearchCriteria)
            return
        }
        searchCriteriaLiveData.value = criteria!!
    }

    /**
     * The argument must not be null and is changed in place. With search text, a numeric listing
     * number opens type 3 as a development search and sends other types on without the web prefix.
     * Non-numeric text is saved as a recent search and sent without the size and advanced cleanup
     * below.
     */
    fun saveCriteria(criteria: SearchCriteria?) {
        if (!TextFormatter.isBlank(criteria!!.searchText)) {
            // search text that is a listing number opens that listing or development directly
            if (TextFormatter.isNumeric(TextFormatter.removeWebPrefix(criteria.searchText!!))) {
                if (criteria.searchType == 3) {
                    loadDevelopmentSearch(criteria)
                    return
                }
                searchTextResult.value = Resource.success(TextFormatter.removeWebPrefix(criteria.searchText!!))
                return
            }
            SearchManager.instance.saveRecentSearch(criteria, true)
            searchTextLiveData.value = Resource.success(criteria)
            return
        }
        // Outside commercial or industrial criteria, the plain size range is dropped before the
        // criteria is emitted.
        if (!criteria.isCommercialOrIndustrial()) {
            criteria.sizeFrom = null
            criteria.sizeTo = null
        }
        // Advanced filters that do not apply to this criteria are reset rather than sent on.
        if (!criteria.advancedFilterApplicable()) {
            criteria.resetAdvancedFilters()
        }
        listingResult.value = Resource.success(criteria)
    }

    /**
     * Looks the text up by development type. The observer receives this same criteria object so
     * that it can be saved as a recent search on success.
     */
    private fun loadDevelopmentSearch(criteria: SearchCriteria) {
        val searchText = criteria.searchText!!
        mSearchRepository.fetchByType(searchText, criteria.developmentType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(
                        createAndAddObserver {
                            DevelopmentSearchObserver(criteria)
                        }
                )
    }

    // setter and getters
    fun setHasPool(hasPool: Boolean) {
        // The pool, security estate, auction, on-show, retirement and repossessed setters also set
        // includeDevelopments to false, even when the option is turned off. updateCriteria then
        // runs twice; the second call finds the hash unchanged, so only the filter flag and
        // orderType check repeat.
        criteria!!.hasPool = hasPool
        setIncludeDevelopments(false)
        updateCriteria()
    }

    fun setHasFlatlet(hasFlatlet: Boolean) {
        criteria!!.hasFlatlet = hasFlatlet
        updateCriteria()
    }

    fun setHasGarden(hasGarden: Boolean) {
        criteria!!.hasGarden = hasGarden
        updateCriteria()
    }

    fun setIncludeDevelopments(includeDevelopments: Boolean) {
        criteria!!.includeDevelopments = includeDevelopments
        updateCriteria()
    }

    fun setParkingSpaces(index: Int) {
        criteria!!.parkingSpaces = index
        updateCriteria()
    }

    fun setParkingType(parkingType: ParkingType?) {
        criteria!!.parkingType = parkingType
        updateCriteria()
    }

    fun setOnlyFurnished(onlyFurnished: FurnishedEnum) {
        criteria!!.setIsFurnished(onlyFurnished)
        updateCriteria()
    }

    fun setSecurityEstateOrCluster(newValue: Boolean) {
        criteria!!.isSecurityEstateOrCluster = newValue
        setIncludeDevelopments(false)
        updateCriteria()
    }

    fun setOnAuction(newValue: Boolean) {
        criteria!!.onAuction = newValue
        setIncludeDevelopments(false)
        updateCriteria()
    }

    fun setOnShow(newValue: Boolean) {
        criteria!!.onShow = newValue
        setIncludeDevelopments(false)
        updateCriteria()
    }

    fun setRetirement(newValue: Boolean) {
        criteria!!.isRetirement = newValue
        setIncludeDevelopments(false)
        updateCriteria()
    }

    fun setRepossessed(newValue: Boolean) {
        criteria!!.repossessed = newValue
        setIncludeDevelopments(false)
        updateCriteria()
    }

    fun setPetFriendly(petFriendly: Boolean) {
        criteria!!.isPetFriendly = petFriendly
        updateCriteria()
    }

    fun setAvailability(availability: Availability?) {
        criteria!!.availability = availability
        updateCriteria()
    }

    fun setRentalTypes(types: List<RentalTerm>?) {
        criteria!!.rentalTypes = types
        updateCriteria()
    }

    /**
     * Adopts the given object as the criteria and takes both hash baselines from it, so the next
     * updateCriteria reacts only to later edits. It restores the per-type price pair when
     * advanced, then republishes everything.
     */
    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        criteria = searchCriteria
        searchHashCode = searchCriteria.hashCode()
        recentSearchHash = criteria!!.calculateRecentSearchHash()
        if (advancedFlag) updatePriceRangesFromCriteria()
        updateCriteriaLiveData()
    }

    /**
     * Writes floorSizeFrom, storing null for null or 0. The range LiveData gets SizeRange(0) for
     * null, so 0 and null look the same to observers. Kotlin's `or` evaluates both comparisons.
     */
    override fun setMinBedrooms(sizeFrom: Int?) {
        criteria!!.floorSizeFrom = if ((sizeFrom == null) or (sizeFrom == 0)) null else sizeFrom
        floorSizeFromRange.value = SizeRange(sizeFrom ?: 0)
        updateCriteria()
    }

    /**
     * Writes erfSizeTo with the same null-or-zero rule.
     */
    override fun setMaxBedrooms(sizeTo: Int?) {
        criteria!!.erfSizeTo = if ((sizeTo == null) or (sizeTo == 0)) null else sizeTo
        erfSizeToRange.value = SizeRange(sizeTo ?: 0)
        updateCriteria()
    }

    /**
     * Writes the plain sizeFrom; sizeTo in the next method follows the same rule.
     */
    override fun setMinBathrooms(sizeFrom: Int?) {
        criteria!!.sizeFrom = if ((sizeFrom == null) or (sizeFrom == 0)) null else sizeFrom
        sizeFromLiveData.value = SizeRange(sizeFrom ?: 0)
        updateCriteria()
    }

    override fun setMaxBathrooms(sizeTo: Int?) {
        criteria!!.sizeTo = if ((sizeTo == null) or (sizeTo == 0)) null else sizeTo
        sizeToLiveData.value = SizeRange(sizeTo ?: 0)
        updateCriteria()
    }

    /**
     * Returns null when no lower price is set, including after setPriceRange received a
     * zero-valued range.
     */
    override fun getMinPrice(): Double? {
        return criteria!!.priceFrom
    }

    override fun getMaxPrice(): Double? {
        return criteria!!.priceTo
    }

    override fun getMinBedrooms(): Int? {
        return criteria!!.erfSizeFrom
    }

    override fun getMaxBedrooms(): Int? {
        return criteria!!.erfSizeTo
    }

    override fun getMinBathrooms(): Int? {
        return criteria!!.floorSizeFrom
    }

    override fun getMaxBathrooms(): Int? {
        return criteria!!.floorSizeTo
    }

    override fun getMinParking(): Int? {
        return criteria!!.sizeFrom
    }

    override fun getMaxParking(): Int? {
        return criteria!!.sizeTo
    }

    /**
     * Option lists are looked up by the criteria's searchContext; the lower bound uses the sale
     * list and the upper bound the rental list.
     */
    override fun getMinPriceOptions(initial: PriceRange?): List<PriceRange?> {
        return mGeneralRepository.getSalePriceOptions(initial, criteria!!.searchContext)
    }

    override fun getMaxPriceOptions(priceFrom: PriceRange?): List<PriceRange?> {
        return mGeneralRepository.getRentalPriceOptions(priceFrom, criteria!!.searchContext)
    }

    /**
     * Writes erfSizeFrom, and setMaxParking writes floorSizeTo, both with the null-or-zero rule.
     */
    override fun setMinParking(from: Int?) {
        criteria!!.erfSizeFrom = if ((from == null) or (from == 0)) null else from
        erfSizeFromRange.value = SizeRange(from ?: 0)
        updateCriteria()
    }

    override fun setMaxParking(to: Int?) {
        criteria!!.floorSizeTo = if ((to == null) or (to == 0)) null else to
        floorSizeToRange.value = SizeRange(to ?: 0)
        updateCriteria()
    }

    /**
     * Sets the lower price. When advanced, it also remembers the choice in the current type's pair
     * and keeps that pair's upper bound. A range valued 0.0 stores priceFrom as null, yet
     * priceFromSelection still gets the range.
     */
    override fun setPriceRange(selectedAmount: PriceRange?) {
        if (advancedFlag) {
            when (criteria!!.searchType) {
                1 -> priceRangeOne = Pair(selectedAmount, priceRangeOne.second)
                2 -> priceRangeTwo = Pair(selectedAmount, priceRangeTwo.second)
                3 -> priceRangeThree = Pair(selectedAmount, priceRangeThree.second)
            }
        }
        criteria!!.priceFrom = if (selectedAmount == null || selectedAmount.value == 0.0) null else selectedAmount.value
        priceFromSelection.value = selectedAmount
        updateCriteria()
    }

    /**
     * Mirrors setPriceRange for the upper bound, updating the pair's second value and priceTo.
     */
    override fun resetPriceRange(selectedAmount: PriceRange?) {
        if (advancedFlag) {
            when (criteria!!.searchType) {
                1 -> priceRangeOne = Pair(priceRangeOne.first, selectedAmount)
                2 -> priceRangeTwo = Pair(priceRangeTwo.first, selectedAmount)
                3 -> priceRangeThree = Pair(priceRangeThree.first, selectedAmount)
            }
        }
        criteria!!.priceTo = if (selectedAmount == null || selectedAmount.value == 0.0) null else selectedAmount.value
        priceToSelection.value = selectedAmount
        updateCriteria()
    }

    /**
     * Trimming with `it <= ' '` strips spaces and control characters at both ends, so " 123 "
     * becomes "123". It does not call updateCriteria.
     */
    fun setSearchText(searchText: String?) {
        criteria!!.searchText = searchText?.trim { it <= ' ' }
    }

    /**
     * prevType is the old searchContext. The new context is developmentType + 1 for type 3 and the
     * type itself otherwise; for example, type 3 with developmentType 1 gives 2. A null type
     * throws at the !!. Prices are restored before updateCriteria, so that hash check already
     * includes them.
     */
    fun setSearchType(searchType: Int?) {
        val prevType = criteria!!.searchContext
        val currentType = if (searchType == 3) criteria!!.developmentType + 1 else searchType!!
        criteria!!.searchType = searchType!!
        if (advancedFlag) updatePriceRangesForType(searchType)
        if (SearchFilter.mustLoadPriceRanges(prevType, currentType)) {
            priceRangesLoaded.value = SuccessResource.create()
        }
        updateSearchTypeStatus()
        updateCriteria()
        updateCriteriaLiveData()
    }

    /**
     * Transforms a list of property names into list of property type objects for the current search criteria.
     */
    fun transformPropertyTypesList(names: List<String>?) {
        // Names with no matching description are dropped without error, and duplicates are kept. A
        // null or empty list leaves the criteria with no property types.
        val propertyTypes = mutableListOf<PropertyType>()
        names?.forEach { name -> findPropertyType(name)?.let { propertyTypes.add(it) } }
        criteria!!.propertyTypes = propertyTypes
        updateCriteria()
    }

    fun getAllPropertyTypeNames(): List<String> {
        return transformPropertyTypes(mGeneralRepository.getPropertyTypes())
    }

    /**
     * Property types with a null description are skipped.
     */
    private fun transformPropertyTypes(propertyTypes: List<PropertyType>?): List<String> {
        val names = mutableListOf<String>()
        propertyTypes?.forEach { it.description?.let { names.add(it) } }
        return names
    }

    /**
     * Fetches the repository list on every call and takes the first entry whose description equals
     * the name.
     */
    private fun findPropertyType(name: String): PropertyType? = mGeneralRepository
            .getPropertyTypes()
            .find { it.description == name }

    private fun hasSearchText(): Boolean {
        return criteria!!.searchText != null
    }

    /**
     * Requires criteria; the flag is true when at least one filter is counted.
     */
    fun updateFilterCount() {
        hasFilterLiveData.value = criteria?.numberOfFilters!! > 0
    }

    fun getCriteria(): SearchCriteria? {
        return criteria
    }

    fun getSearchText(): String? {
        return criteria!!.searchText
    }

    /**
     * On the first load, only firstLoadLiveData fires. Later calls republish the whole criteria,
     * and the base class hook runs after either branch.
     */
    override fun onFirstLoadDone() {
        if (isFirstLoad) {
            firstLoadLiveData.value = SuccessResource.create()
        } else {
            updateCriteriaLiveData()
        }
        super.onFirstLoadDone()
    }

    /**
     * Saves the given criteria as a recent search with the flag false; this view model's own
     * criteria is not touched.
     */
    fun setAdvancedOptions(searchCriteria: SearchCriteria) {
        SearchManager.instance.saveRecentSearch(searchCriteria, false)
    }

    /**
     * Picking a different development type clears both prices and asks for the price ranges to
     * reload; picking the same type keeps them.
     */
    fun setDevelopmentType(type: Int) {
        val previousType = criteria!!.developmentType
        criteria!!.developmentType = type
        if (previousType != type) {
            criteria!!.priceFrom = null
            criteria!!.priceTo = null
            priceRangesLoaded.value = SuccessResource.create()
        }
        updateCriteria()
    }

    /**
     * Updates listing count when advanced filter selections are made
     */
    fun updateCriteria() {
        updateFilterCount()
        if (criteriaHashChanged()) {
            searchHashCode = criteria?.hashCode() ?: 0
            checkHasAny()
            checkListingCount()
            updateCommercialStatus()
        }
        if (recentHashChanged()) {
            criteria!!.orderType = 1
        }
    }

    /**
     * Empties the criteria's search areas, then updates as for any filter change.
     */
    fun clearSearchAreas() {
        // A null area list is skipped by the safe call, but updateCriteria still runs.
        criteria!!.searchAreas?.clear()
        updateCriteria()
    }

    /**
     * Sets the bedrooms filter value
     */
    fun setBedroomCount(count: Int?) {
        // A null count is stored as null but shown as 0.
        criteria!!.bedrooms = count
        bedroomCount.value = count ?: 0
        updateCriteria()
    }

    /**
     * Sets the bathrooms filter value
     */
    fun setBathroomCount(count: Double?) {
        // 2.5 is stored as 2.5 and shown as 2.
        criteria!!.bathrooms = count
        bathroomCount.value = count?.toInt() ?: 0
        updateCriteria()
    }

    override fun getBedroomOptions(bedroomFrom: SizeRange?): List<SizeRange?> {
        return mGeneralRepository.getBedroomOptions(bedroomFrom)
    }

    override fun getBathroomOptions(bedroomTo: SizeRange?): List<SizeRange?> {
        return mGeneralRepository.getBathroomOptions(bedroomTo)
    }

    override fun getParkingOptions(bathroomFrom: SizeRange?): List<SizeRange?> {
        return mGeneralRepository.getParkingOptions(bathroomFrom)
    }

    override fun getFloorSizeOptions(bathroomTo: SizeRange?): List<SizeRange?> {
        return mGeneralRepository.getFloorSizeOptions(bathroomTo)
    }

    override fun getLandSizeOptions(parkingFrom: SizeRange?): List<SizeRange?> {
        return mGeneralRepository.getLandSizeOptions(parkingFrom)
    }

    /**
     * Returns the erf size option list.
     */
    override fun getUnitOptions(parkingTo: SizeRange?): List<SizeRange?> {
        return mGeneralRepository.getErfSizeOptions(parkingTo)
    }

    /**
     * Reads the count from a ResponseWithGoogleAnalytics result, defaulting to 0. Both error hooks
     * post the same resource id.
     */
    private inner class ListingCountObserver(private val triggeredByUser: Boolean) : BaseObserver(analyticsLogger = analyticsLogger, requestInfo = Screen("Search", "home")) {
        override fun onPostComplete() {
            val response = result as ResponseWithGoogleAnalytics<*>?
            listingCountLiveData.value = Pair(triggeredByUser, response?.value as Int? ?: 0)
        }

        override fun postErrorEvent(error: Throwable) {
            listingCountErrorLiveData.value = ResourceIds.listingCountError
        }

        override fun handleError(error: Throwable) {
            listingCountErrorLiveData.value = ResourceIds.listingCountError
        }
    }

    /**
     * A not-found error is reported as -1 on searchResultForCriteria, matching the empty-success
     * case. Other errors only fire developmentErrorLiveData. A success saves the criteria as a
     * recent search before posting the development id.
     */
    private inner class DevelopmentSearchObserver(private val criteria: SearchCriteria) : BaseObserver(analyticsLogger = analyticsLogger, requestInfo = Screen("Search", "home")) {
        override fun postErrorEvent(error: Throwable) {
            if (error is ServiceReturnedNotFoundException) {
                searchResultForCriteria.value = Resource.success(-1)
            } else {
                developmentErrorLiveData.value = SuccessResource.create()
            }
        }

        override fun onPostComplete() = with(result as DevelopmentSearchResult?) {
            SearchManager.instance.saveRecentSearch(criteria, true)
            searchResultForCriteria.value = Resource.success(this?.developmentId ?: -1)
        }
    }

}
