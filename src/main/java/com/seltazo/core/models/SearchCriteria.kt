/*
 * Holds every filter for a property search: sale, rental or development type, areas or a drawn
 * polygon, price and size ranges, rooms, property and rental types, feature flags, alert settings
 * and agency. From these fields it derives display text, filter counts and validity checks. The
 * area, developer and development mutators create their lists when first needed and skip items
 * already present, and the searchType setter empties development selections when a search leaves
 * the development type. equals and hashCode work over the fields that define a search, treating
 * null, zero and empty alike in several places, and isEmpty depends on that hash. writeToParcel
 * and CREATOR share one fixed field order with 0/1 presence flags, so the two must always change
 * together.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.IntDef
import com.seltazo.App
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.FurnishedEnum
import com.seltazo.core.models.enums.ParkingType
import com.seltazo.core.models.searchResults.PremiumListingId
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DateHelper
import com.seltazo.core.utilities.ListUtils2
import com.seltazo.core.utilities.TextFormatter
import kotlin.jvm.internal.Intrinsics
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import java.util.Date

/**
 * The primary constructor takes every field in the order CREATOR passes them. localSearchType and
 * localSearchDate are protected backing values: callers normally go through searchType and
 * searchDate, which add defaulting and date normalising. The constructor writes both backing
 * values directly, so neither of those steps runs here.
 */
@SuppressLint("ParcelCreator")
open class SearchCriteria(
        open var onShow: Boolean = false,
        open var onAuction: Boolean = false,
        open var repossessed: Boolean = false,
        @SearchType
        protected open var localSearchType: Int,
        @DevelopmentType
        open var developmentType: Int,
        open var searchAreas: MutableList<SearchArea>? = null,
        open var searchPolygon: List<Coordinates>? = null,
        open var priceFrom: Double? = null,
        open var priceTo: Double? = null,
        open var sizeRange: SizeRangeCriteria? = null,
        open var erfSizeRange: SizeRangeCriteria? = null,
        open var floorSizeRange: SizeRangeCriteria? = null,
        open var bedrooms: Int? = null,
        open var bathrooms: Double? = null,
        open var propertyTypes: List<PropertyType>? = null,
        open var rentalTypes: List<RentalTerm>? = null,
        open var availability: Availability? = null,
        open var includeDevelopments: Boolean = false,
        open var listingNumbers: ArrayList<String>? = null,
        open var developerSummaries: MutableList<DeveloperSummary>? = null,
        open var developmentSummaries: MutableList<DevelopmentSummary>? = null,
        @OrderType
        open var orderType: Int,
        open var searchText: String? = null,
        protected open var localSearchDate: Date? = null,
        open var searchTitle: String? = null,
        open var alertId: Int? = null,
        open var pushEnabled: Boolean = false,
        open var emailEnabled: Boolean = false,
        open var isSentDaily: Boolean = false,
        open var priceToMax: Double = 9.223372036854776E14,
        open var excludeFromRecents: Boolean = false,
        open var agencyId: Int = 0,
        open var agencyName: String? = null,
        open var parkingSpaces: Int? = null,
        open var parkingType: ParkingType? = null,
        open var isPetFriendly: Boolean = false,
        open var hasGarden: Boolean = false,
        open var hasPool: Boolean = false,
        open var hasFlatlet: Boolean = false,
        open var isFurnished: FurnishedEnum = FurnishedEnum.Any,
        open var isRetirement: Boolean = false,
        open var premiumListingId: PremiumListingId? = null,
        open var isSecurityEstateOrCluster: Boolean = false,
        open var developerId: Int = 0) :
        Parcelable, Cloneable, ISearchCriteriaAlertable {

    /**
     * Type of search
     *
     * @return Search Type
     */
    var searchType: Int
        get() {
            // Development and rental are returned unchanged. A stored 0 is replaced by
            // SEARCH_TYPE_SALE and written back, so reading this property can change state: with
            // localSearchType 0, the first read stores 1 and returns 1. Any other unknown value is
            // returned as it is.
            if (localSearchType == SEARCH_TYPE_DEVELOPMENT) {
                return localSearchType
            } else if (localSearchType == SEARCH_TYPE_RENTAL) {
                return localSearchType
            }
            if (localSearchType == 0) {
                //Fallback to defensive sale search type
                localSearchType = SEARCH_TYPE_SALE
            }
            return localSearchType
        }
        set(type) {
            // Assigning the type the search already has does nothing, so its selections survive.
            // Switching between sale and rental keeps the developer and development lists. The
            // lists are emptied in place rather than replaced, so a null list stays null.
            if (type != localSearchType) {
                // Leaving a development search drops its developer and development selections
                if (localSearchType == SEARCH_TYPE_DEVELOPMENT) {
                    developerSummaries?.clear()
                    developmentSummaries?.clear()
                }
                localSearchType = type
            }
        }

    /**
     * The search context
     *
     * @return the search type, with development searches mapped to sale or rental by development type
     */
    val searchContext: Int
        get() {
            // Reads localSearchType directly, so a stored 0 comes back as 0 here rather than being
            // turned into sale. A development search maps to sale only when developmentType is
            // DEVELOPMENT_TYPE_SALE (0); every other developmentType maps to rental.
            when (localSearchType) {
                SEARCH_TYPE_SALE, SEARCH_TYPE_RENTAL -> return localSearchType
                SEARCH_TYPE_DEVELOPMENT -> {
                    if (developmentType == DEVELOPMENT_TYPE_SALE) {
                        return SEARCH_TYPE_SALE
                    }
                    return SEARCH_TYPE_RENTAL
                }
                else -> return localSearchType
            }
        }

    /**
     * Text Description of this search
     *
     * @return The polygon description, the agency name, or the joined area, development and developer names
     */
    val descriptionString: String?
        get() {
            // Area names are gathered first. A drawn polygon returns before development names,
            // developer names or the agency are looked at. A non-blank agencyName beats the joined
            // list. Example: areas "A" and "B" plus development "D", with no polygon and no
            // agency, gives "A, B, D"; with no entries and no agency the result is "".
            val descList = ArrayList<String>()

            addAreaNames(descList)

            if (hasSearchPolygon()) {
                return descriptionForPolygon(descList)
            }

            addDevelopmentNames(descList)
            addDeveloperNames(descList)

            if (!TextFormatter.isBlank(agencyName)) {
                return agencyName
            }

            return if (descList.isEmpty()) "" else TextUtils.join(", ", descList)
        }

    /**
     * Finds if there are any search areas entered in the criteria
     *
     * @return TRUE if there are search items included in the object
     */
    fun hasAnySearchAreas(): Boolean {
        // A null list and an empty list both count as having no areas.
        return !CollectionUtils.isNullOrEmpty(searchAreas)
    }

    // True when both summary lists are null or empty; a single entry in either list makes it
    // false.
    fun hasNoDevelopmentCriteria(): Boolean {
        return CollectionUtils.isNullOrEmpty(developmentSummaries) && CollectionUtils.isNullOrEmpty(developerSummaries)
    }

    /**
     * Finds if there is a polygon search
     */
    override fun hasSearchPolygon(): Boolean {
        // A null polygon and an empty one are treated the same: neither counts as a polygon
        // search.
        return !(searchPolygon == null || searchPolygon?.isEmpty() == true)
    }

    /**
     * Simple way of finding if there is any search criteria entered
     *
     * @return TRUE if there is some search criteria entered, otherwise FALSE
     */
    open fun hasAny(): Boolean {
        // Only location-type criteria count; price, rooms and the boolean flags do not. The
        // polygon test is a plain null check, so an empty polygon list counts here even though
        // hasSearchPolygon returns false for it.
        return hasAnySearchAreas() || !CollectionUtils.isNullOrEmpty(developmentSummaries) || !CollectionUtils.isNullOrEmpty(developerSummaries) || searchPolygon != null || agencyId != 0
    }

    // The getter creates an empty SizeRangeCriteria when sizeRange is null, so simply reading this
    // value makes sizeRange non-null. hashCode and writeToParcel both treat a null range
    // differently from a non-null one.
    var sizeFrom: Int?
        get() {
            if (sizeRange == null) {
                sizeRange = SizeRangeCriteria()
            }
            return sizeRange?.sizeFrom
        }
        set(size) {
            if (sizeRange == null) {
                sizeRange = SizeRangeCriteria()
            }
            sizeRange?.sizeFrom = size
        }

    // Same lazy creation of sizeRange as sizeFrom, applied to the upper bound.
    var sizeTo: Int?
        get() {
            if (sizeRange == null) {
                sizeRange = SizeRangeCriteria()
            }
            return sizeRange?.sizeTo
        }
        set(size) {
            if (sizeRange == null) {
                sizeRange = SizeRangeCriteria()
            }
            sizeRange?.sizeTo = size
        }

    // The erf size bounds lazily create erfSizeRange in the same way, both on read and on write.
    var erfSizeFrom: Int?
        get() {
            if (erfSizeRange == null) {
                erfSizeRange = SizeRangeCriteria()
            }
            return erfSizeRange?.sizeFrom
        }
        set(size) {
            if (erfSizeRange == null) {
                erfSizeRange = SizeRangeCriteria()
            }
            erfSizeRange?.sizeFrom = size
        }

    // Reading the upper erf bound can also turn a null erfSizeRange into an empty one.
    var erfSizeTo: Int?
        get() {
            if (erfSizeRange == null) {
                erfSizeRange = SizeRangeCriteria()
            }
            return erfSizeRange?.sizeTo
        }
        set(size) {
            if (erfSizeRange == null) {
                erfSizeRange = SizeRangeCriteria()
            }
            erfSizeRange?.sizeTo = size
        }

    // The floor size bounds lazily create floorSizeRange the same way the other range accessors
    // do.
    var floorSizeFrom: Int?
        get() {
            if (floorSizeRange == null) {
                floorSizeRange = SizeRangeCriteria()
            }
            return floorSizeRange?.sizeFrom
        }
        set(size) {
            if (floorSizeRange == null) {
                floorSizeRange = SizeRangeCriteria()
            }
            floorSizeRange?.sizeFrom = size
        }

    // Reading the upper floor bound can also turn a null floorSizeRange into an empty one.
    var floorSizeTo: Int?
        get() {
            if (floorSizeRange == null) {
                floorSizeRange = SizeRangeCriteria()
            }
            return floorSizeRange?.sizeTo
        }
        set(size) {
            if (floorSizeRange == null) {
                floorSizeRange = SizeRangeCriteria()
            }
            floorSizeRange?.sizeTo = size
        }

    /**
     * Map polygon
     *
     * @return A polygon object
     */
    val mapPolygon: Polygon?
        get() {
            // A new Polygon is built on every read. Only a null list gives null; an empty
            // coordinate list still produces a Polygon.
            val searchPolygon = searchPolygon
            if (searchPolygon != null) {
                return Polygon(searchPolygon)
            }
            return null
        }

    // True only when there is no polygon (null or empty), no agency, and the remote config flag
    // for development search is on.
    val includeRandomShowcasedDevelopment: Boolean
        get() = CollectionUtils.isNullOrEmpty(searchPolygon) && !hasAgencyId() && RemoteConfigProvider.getInstance().isDevelopmentSearchEnabled

    override fun isOnShow(): Boolean = onShow

    // A null upper price counts as being at the maximum. Otherwise the check is exact double
    // equality with priceToMax.
    val isPriceToMax: Boolean
        get() = priceTo == null || priceTo == priceToMax

    // Each basic filter adds one, then the advanced count is added. Example: priceFrom 100000,
    // bedrooms 2 and hasPool true gives 1 (price) + 1 (bedrooms) + 1 (pool, via
    // advancedFilterCount) = 3. Price adds only one even when both bounds are set.
    val numberOfFilters: Int
        get() {

            var counter = 0

            //Price
            if ((priceFrom ?: 0.00) > 0.00 || (priceTo ?: 0.00) > 0.00) {
                counter++
            }

            //Size
            if (hasSizeRange()) {
                counter++
            }

            //Bedrooms
            if (bedrooms != null && (bedrooms ?: 0) > 0) {
                counter++
            }

            //Bathrooms
            if (bathrooms != null && (bathrooms ?: 0.00) > 0.00) {
                counter++
            }

            //Property Type
            if (propertyTypes != null && propertyTypes?.isNotEmpty() == true) {
                counter++
            }

            counter += advancedFilterCount
            return counter
        }

    // Starts from the count of boolean display-only flags, then adds one each for rental types,
    // parking type, a positive parking count, erf range, floor range and availability. The main
    // size range is counted only in numberOfFilters, not here.
    val advancedFilterCount: Int
        get() {
            var counter = displayOnlyFiltersCount

            val rentalTypes = rentalTypes
            if (!CollectionUtils.isNullOrEmpty(rentalTypes)) {
                counter++
            }

            if (parkingType != null) {
                counter++
            }

            if ((parkingSpaces ?: 0) > 0) {
                counter++
            }

            if (hasErfSizeRange()) {
                counter++
            }

            if (hasFloorSizeRange()) {
                counter++
            }

            if (availability != null) {
                counter++
            }
            // A furnished choice other than Any is already counted in displayOnlyFiltersCount.

            return counter
        }

    // Source-only IntDef annotations: they let lint check the Int fields and parameters they mark,
    // and leave no trace at runtime.
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(DEVELOPMENT_TYPE_SALE, DEVELOPMENT_TYPE_RENTAL)
    annotation class DevelopmentType

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
    @IntDef(SEARCH_TYPE_SALE, SEARCH_TYPE_RENTAL, SEARCH_TYPE_DEVELOPMENT)
    annotation class SearchType

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ORDER_TYPE_QUALITY, ORDER_TYPE_PRICE_ASCENDING, ORDER_TYPE_PRICE_DESCENDING, ORDER_TYPE_AGE_ASCENDING, ORDER_TYPE_PROPERTY_TYPE, ORDER_TYPE_SIZE_ASCENDING, ORDER_TYPE_AVAILABILITY_ASCENDING, ORDER_TYPE_AVAILABILITY_DESCENDING)
    annotation class OrderType

    // Sums the coordinate hashes, so the same points in any order give the same value. A null or
    // empty polygon gives 0.
    val searchPolygonHash: Int
        get() {
            var result = 0
            if (searchPolygon != null) {
                result = searchPolygon?.fold(result) { sum, next -> sum + next.hashCode() } ?: result
            }
            return result
        }

    // The setter passes the value through DateHelper.clearMillis before storing it, and the getter
    // returns the stored value as it is. The primary constructor, CREATOR and clearSearchItems
    // write localSearchDate directly and skip that step.
    open var searchDate: Date?
        get() = localSearchDate
        set(value) {
            localSearchDate = DateHelper.clearMillis(value)
        }

    // Applies only to sale and rental searches; a null or empty list gives false. Otherwise it is
    // true only when every type is commercial, industrial or vacant land. Example: [commercial,
    // vacant land] gives true, while [commercial, house] stops at the house and gives false.
    val isNonResidentialPropertyTypes: Boolean
        get() {
            if (searchType == SEARCH_TYPE_SALE || searchType == SEARCH_TYPE_RENTAL) {
                val propertyTypes = propertyTypes

                if (propertyTypes != null && propertyTypes.isNotEmpty()) {
                    if (propertyTypes.isEmpty()) {
                        return true
                    } else {
                        for (propertyType in propertyTypes) {
                            if (!propertyType.isCommercial && !propertyType.isIndustrial && !propertyType.isVacantLand) {
                                return false
                            }
                        }

                        return true
                    }
                }
            }

            return false
        }

    //region Initializers

    /**
     * @param searchType used to initialize the search type.
     */
    constructor(@SearchType searchType: Int) : this(
            localSearchType = searchType,
            developmentType = DEVELOPMENT_TYPE_SALE,
            sizeRange = SizeRangeCriteria(),
            erfSizeRange = SizeRangeCriteria(),
            floorSizeRange = SizeRangeCriteria(),
            orderType = ORDER_TYPE_QUALITY
    )

    // Unlike the single-argument constructor, this leaves the three size ranges null. The given
    // lists are stored by reference, not copied, so later add and remove calls change the caller's
    // lists too.
    constructor(@SearchType searchType: Int,
                searchAreas: MutableList<SearchArea>?,
                developerIdentifiers: MutableList<DeveloperSummary>?,
                developmentIdentifiers: MutableList<DevelopmentSummary>?
    ) : this(
            localSearchType = searchType,
            developmentType = DEVELOPMENT_TYPE_SALE,
            searchAreas = searchAreas,
            developerSummaries = developerIdentifiers,
            developmentSummaries = developmentIdentifiers,
            orderType = ORDER_TYPE_QUALITY
    )

    // The size ranges also stay null here until a size accessor creates them.
    constructor(@SearchType searchType: Int, searchText: String?) : this(
            localSearchType = searchType,
            developmentType = DEVELOPMENT_TYPE_SALE,
            orderType = ORDER_TYPE_QUALITY,
            searchText = searchText
    )

    //endregion

    fun hasAdvancedFilters(): Boolean {
        // Includes the boolean display-only flags, so turning on hasPool alone makes this true.
        return advancedFilterCount > 0
    }

    fun hasAgencyId(): Boolean {
        return agencyId != 0
    }

    // Null lists count as 0. Polygon points and the agency are not included, so a polygon-only
    // search returns 0.
    fun searchItemsCount(): Int {
        return (searchAreas?.size ?: 0) + (developmentSummaries?.size ?: 0) + (developerSummaries?.size
                ?: 0)
    }

    // Null, 0 and negative ids all count as having no alert.
    open fun hasAlertId(): Boolean {
        return (alertId ?: 0) > 0
    }

    // Makes sure all three lists exist and then empties them in place, so any other holder of the
    // same list instance also sees it emptied. The date is reset through the backing field.
    fun clearSearchItems() {
        if (searchAreas == null) {
            searchAreas = mutableListOf()
        }

        if (developmentSummaries == null) {
            developmentSummaries = mutableListOf()
        }

        if (developerSummaries == null) {
            developerSummaries = mutableListOf()
        }

        searchAreas?.clear()
        developmentSummaries?.clear()
        developerSummaries?.clear()
        localSearchDate = null
    }

    /**
     * This method adds the search areas not yet present
     *
     * @param areas contains areas to be added
     * @return TRUE if added, otherwise FALSE
     */
    fun addSearchAreas(areas: List<SearchArea>): Boolean {
        // Compares with equals through contains, so an area already present is skipped. Repeats
        // inside the input are added only once, because later checks see the earlier adds.
        // Example: existing [A] plus input [A, B, B] gives [A, B] and returns true; returns false
        // only when nothing new was added.
        if (searchAreas == null) {
            searchAreas = mutableListOf()
        }

        var anyAdded = false

        for (searchArea in areas) {
            if (searchAreas?.contains(searchArea) == false) {
                searchAreas?.add(searchArea)
                anyAdded = true
            }
        }

        return anyAdded
    }

    /**
     * Removes a search area if found, otherwise returns false
     *
     * @param areas contains areas to be removed.
     * @return TRUE if removed, otherwise FALSE
     */
    fun deleteSearchAreas(areas: List<SearchArea>): Boolean {
        // remove takes out one matching occurrence for each input item. The search date is cleared
        // whenever the list ends up empty, even when nothing was removed, such as a call on a null
        // or already empty list.
        if (searchAreas == null) {
            searchAreas = mutableListOf()
        }

        var anyDeleted = false

        for (searchArea in areas) {

            if (searchAreas?.remove(searchArea) == true) {
                anyDeleted = true
            }
        }

        if (searchAreas?.size == 0) {
            localSearchDate = null
        }

        return anyDeleted
    }

    // The parameter hides the property of the same name, so every access to the stored list goes
    // through this. Adding works as in addSearchAreas: duplicates are skipped by equals, and the
    // result is true if at least one developer was added.
    fun addDeveloper(developerSummaries: List<DeveloperSummary>): Boolean {
        if (this.developerSummaries == null) {
            this.developerSummaries = mutableListOf()
        }

        var anyAdded = false

        for (developer in developerSummaries) {
            if (this.developerSummaries?.contains(developer) == false) {
                this.developerSummaries?.add(developer)
                anyAdded = true
            }
        }

        return anyAdded
    }

    // Unlike deleteSearchAreas, this never resets the search date, even when the list becomes
    // empty.
    fun removeDeveloper(developerSummaries: List<DeveloperSummary>): Boolean {
        if (this.developerSummaries == null) {
            this.developerSummaries = mutableListOf()
        }

        var anyRemoved = false

        for (developer in developerSummaries) {
            if (this.developerSummaries?.remove(developer) == true) {
                anyRemoved = true
            }
        }

        return anyRemoved
    }

    // The development list is created if missing, and duplicates by equals are skipped as in
    // addDeveloper.
    fun addDevelopment(developmentSummaries: List<DevelopmentSummary>): Boolean {
        if (this.developmentSummaries == null) {
            this.developmentSummaries = mutableListOf()
        }

        var anyAdded = false

        for (developmentSummary in developmentSummaries) {
            if (this.developmentSummaries?.contains(developmentSummary) == false) {
                this.developmentSummaries?.add(developmentSummary)
                anyAdded = true
            }
        }

        return anyAdded
    }

    // Removes one match for each input item and returns true if any were removed. The search date
    // is left alone.
    fun removeDevelopment(developmentSummaries: List<DevelopmentSummary>): Boolean {
        if (this.developmentSummaries == null) {
            this.developmentSummaries = mutableListOf()
        }

        var anyRemoved = false

        for (developmentSummary in developmentSummaries) {
            if (this.developmentSummaries?.remove(developmentSummary) == true) {
                anyRemoved = true
            }
        }

        return anyRemoved
    }

    // A null list stays null; only a non-empty list is cleared in place.
    fun clearDevelopers() {
        if (!CollectionUtils.isNullOrEmpty(developerSummaries)) {
            developerSummaries?.clear()
        }
    }

    // Same as clearDevelopers: a null list stays null, and a filled list is emptied in place.
    fun clearDevelopments() {
        if (!CollectionUtils.isNullOrEmpty(developmentSummaries)) {
            developmentSummaries?.clear()
        }
    }

    /**
     * Clones the contents of the criteria
     *
     * @return a new SearchCriteria object
     */
    public override fun clone(): Any {
        // Object.clone copies field references, so after the copies below, listingNumbers, the
        // search date, searchText and the enum fields are still shared with the original. Changing
        // the clone's listingNumbers list therefore changes the original's. searchPolygon,
        // propertyTypes and rentalTypes come back as mutable list copies.
        val clonedSearchCriteria = super.clone() as SearchCriteria
        // Clone mutable data the super method does not copy
        clonedSearchCriteria.sizeRange = sizeRange?.clone()
        clonedSearchCriteria.erfSizeRange = erfSizeRange?.clone()
        clonedSearchCriteria.floorSizeRange = floorSizeRange?.clone()
        clonedSearchCriteria.searchAreas = searchAreas?.map { it.clone() }?.toMutableList()
        clonedSearchCriteria.searchPolygon = searchPolygon?.map { it.clone() }?.toMutableList()
        clonedSearchCriteria.propertyTypes = propertyTypes?.map { it.clone() }?.toMutableList()
        clonedSearchCriteria.rentalTypes = rentalTypes?.map { it.clone() }?.toMutableList()
        clonedSearchCriteria.developmentSummaries =
                developmentSummaries?.map { it.clone() }?.toMutableList()
        clonedSearchCriteria.developerSummaries =
                developerSummaries?.map { it.clone() }?.toMutableList()

        clonedSearchCriteria.premiumListingId = premiumListingId?.clone()

        return clonedSearchCriteria
    }

    // Each area is described by its toString. Null and empty lists add nothing.
    private fun addAreaNames(descList: MutableList<String>) {
        if (searchAreas != null && searchAreas?.isNotEmpty() == true) {
            if (searchAreas != null) {
                for (searchArea in searchAreas ?: emptyList()) {
                    descList.add(searchArea.toString())
                }
            }
        }
    }

    // Uses each development's name converted with toString.
    private fun addDevelopmentNames(descList: MutableList<String>) {
        if (developmentSummaries != null && developmentSummaries?.isNotEmpty() == true) {
            if (developmentSummaries != null) {
                for (devSummary in developmentSummaries ?: emptyList()) {
                    descList.add(devSummary.name.toString())
                }
            }
        }
    }

    // Uses each developer's name, the same way addDevelopmentNames does.
    private fun addDeveloperNames(descList: MutableList<String>) {
        if (developerSummaries != null && developerSummaries?.isNotEmpty() == true) {
            if (developerSummaries != null) {
                for (devSummary in developerSummaries ?: emptyList()) {
                    descList.add(devSummary.name.toString())
                }
            }
        }
    }

    // At this point descList holds only area names, because descriptionString calls this before
    // adding any development or developer names. A non-null searchTitle wins, even an empty one.
    // Example: areas "A" and "B" with no title give "Drawn Search - A, B".
    private fun descriptionForPolygon(descList: List<String>): String? {
        if (searchTitle != null) {
            return searchTitle
        } else {
            if (searchAreas != null && searchAreas?.isNotEmpty() == true) {
                return "Drawn Search - " + TextUtils.join(", ", descList)
            } else {
                return "Drawn Search"
            }
        }
    }

    // The three ranges are replaced with new empty objects rather than nulled, so the lazy size
    // accessors do not need to create them. The chained assignments leave repossessed, onShow and
    // onAuction all false. Price, bedrooms, bathrooms and property types are left as they are,
    // although the main size range is reset.
    fun resetAdvancedFilters() {
        erfSizeRange = SizeRangeCriteria()
        floorSizeRange = SizeRangeCriteria()
        sizeRange = SizeRangeCriteria()
        availability = null
        parkingSpaces = null
        parkingType = null
        rentalTypes = null

        hasPool = false
        hasGarden = false
        hasFlatlet = false
        isPetFriendly = false
        isFurnished = FurnishedEnum.Any
        isSecurityEstateOrCluster = false
        isRetirement = false

        repossessed = false
        onShow = repossessed
        onAuction = onShow
    }

    // Ten flags, so the count runs from 0 to 10. A furnished setting counts whenever it is not
    // Any.
    private val displayOnlyFiltersCount: Int
        get() {
            val booleanArrayOfIsActive = booleanArrayOf(
                    onAuction,
                    repossessed,
                    onShow,
                    isRetirement,
                    hasPool,
                    isPetFriendly,
                    hasFlatlet,
                    hasGarden,
                    isSecurityEstateOrCluster,
                    isFurnished != FurnishedEnum.Any
            )
            var count = 0

            val size = booleanArrayOfIsActive.size
            for (index in 0 until size) {
                if (booleanArrayOfIsActive[index]) {
                    count++

                }
            }
            return count
        }

    // The first match wins, in the order development, drawn area, on show. An empty string means
    // none of these apply.
    open val invalidForUserAlertReason: String
        get() {
            if (isDevelopmentSearchType()) {
                return "Development"
            } else if (hasSearchPolygon()) {
                return "DrawnArea"
            } else if (onShow) {
                return "OnShow"
            }
            return ""
        }

    // The class check is exact, so a SavedSearch instance is excluded while other subclasses pass.
    // There must also be some location criteria, and the search must not be a development search.
    fun isValidToDisplayListingCount(): Boolean {
        return javaClass != SavedSearch::class.java && hasAny() && advancedFilterApplicable()
    }

    // A null area list counts 0 province areas and so passes. With at least one type 5 area there
    // must be at least one filter from numberOfFilters.
    override fun isValidProvinceAlert(): Boolean {
        val criteriaAreas = searchAreas
        // area type 5: province-level areas
        val listSize = criteriaAreas?.count { 
            area -> area.areaType == 5
        } ?: 0
        if (listSize > 0) {
            return numberOfFilters > 0
        } else {
            return true
        }
    }

    // Uses the searchType getter, which may first turn a stored 0 into sale.
    fun advancedFilterApplicable(): Boolean {
        return searchType != SEARCH_TYPE_DEVELOPMENT
    }

    fun isForSaleSearchType(): Boolean {
        return searchType == SEARCH_TYPE_SALE
    }

    override fun isDevelopmentSearchType(): Boolean {
        return searchType == SEARCH_TYPE_DEVELOPMENT
    }

    // Only two shapes qualify: a single commercial or industrial type, or exactly two types where
    // one is commercial and the other industrial, in either order. Example: [commercial,
    // industrial, vacant land] gives false because its size is 3.
    fun isCommercialOrIndustrial(): Boolean {
        if (searchType != SEARCH_TYPE_SALE && searchType != SEARCH_TYPE_RENTAL) {
            return false
        }
        val propertyTypes = propertyTypes ?: return false

        if (propertyTypes.size == 1) {
            if (propertyTypes[0].isCommercial) {
                return true
            }
            if (propertyTypes[0].isIndustrial) {
                return true
            }
        }

        if (propertyTypes.size == 2) {
            if (propertyTypes[0].isCommercial && propertyTypes[1].isIndustrial) {
                return true
            }
            if (propertyTypes[1].isCommercial && propertyTypes[0].isIndustrial) {
                return true
            }
        }

        return false
    }

    // Compares hash codes only, against a fresh criteria of the same type that has developmentType
    // sale and three non-null empty size ranges. Fields that hashCode leaves out, such as
    // orderType, searchText, searchTitle, alert settings, priceToMax, listingNumbers and
    // premiumListingId, do not affect the result. Whether this object's ranges are null or empty
    // does feed into the comparison.
    fun isEmpty(): Boolean {
        val emptyCriteria = SearchCriteria(searchType)
        return hashCode() == emptyCriteria.hashCode()
    }

    // Counts the ten boolean display-only flags; any one set makes this true.
    fun hasDisplayOnlyFilters(): Boolean {
        return displayOnlyFiltersCount > 0
    }

    // A null range counts as no filter; otherwise the range's own hasFilters decides.
    fun hasSizeRange(): Boolean {
        return sizeRange?.hasFilters ?: false
    }

    fun hasErfSizeRange(): Boolean {
        return erfSizeRange?.hasFilters ?: false
    }

    fun hasFloorSizeRange(): Boolean {
        return floorSizeRange?.hasFilters ?: false
    }

    // A null list against a non-null one always counts as changed, even when the non-null list is
    // empty. Otherwise both lists are sorted in place, which reorders the other criteria's list as
    // well, and compared element by element. When they match, this object's searchTitle is set to
    // null as a side effect.
    fun searchAreasChanged(otherSearchCriteria: SearchCriteria): Boolean {

        val thisSearchAreaList = searchAreas
        val otherSearchAreaList = otherSearchCriteria.searchAreas

        if (thisSearchAreaList == null && otherSearchAreaList == null) {
            return false
        } else if (thisSearchAreaList == null && otherSearchAreaList != null
                || thisSearchAreaList != null && otherSearchAreaList == null) {
            return true
        }

        thisSearchAreaList?.sort()
        otherSearchAreaList?.sort()
        if (thisSearchAreaList != otherSearchAreaList) {
            return true
        }
        searchTitle = null
        return false
    }

    // When this search has no polygon, the two are equal only if the other has none either, and
    // dates are ignored. With polygons on both sides the dates must both be null or compare as
    // equal instants.
    private fun polygonAndDateEqual(p: SearchCriteria): Boolean {

        if (!hasSearchPolygon()) {
            return hasSearchPolygon() == p.hasSearchPolygon()
        }

        if (hasSearchPolygon() != p.hasSearchPolygon()) {
            return false
        }

        val thisSearchDate = this.searchDate
        val otherSearchDate = p.searchDate

        return (thisSearchDate == null && otherSearchDate == null
                || thisSearchDate != null && otherSearchDate != null && thisSearchDate.compareTo(otherSearchDate) == 0)
    }

    // Only this object's type is checked: a non-rental search returns true without looking at the
    // rental fields. isFurnished is compared here again although equals has already checked it.
    private fun rentalFieldsEqual(p: SearchCriteria): Boolean {


        if (searchType != SEARCH_TYPE_RENTAL) {
            return true
        }
        if (!ListUtils2.areListsEqual(rentalTypes as MutableList<RentalTerm>?, p.rentalTypes as MutableList<RentalTerm>?)) {
            return false
        }
        if (availability != p.availability) {
            return false
        }
        if (isFurnished != p.isFurnished) {
            return false
        }

        return true
    }

    // Null counts as 0.0, so null and 0.0 are equal. Double.compare also treats NaN as equal to
    // NaN, and keeps -0.0 and 0.0 apart.
    private fun areEqualHandleNull(aThis: Double?, aThat: Double?): Boolean {
        val that = aThat ?: 0.0
        val `this` = aThis ?: 0.0
        return java.lang.Double.compare(`this`, that) == 0
    }

    // Null counts as 0, so null bedrooms and 0 bedrooms are equal.
    private fun areEqualHandleNull(aThis: Int?, aThat: Int?): Boolean {
        val that = aThat ?: 0
        val `this` = aThis ?: 0
        return Intrinsics.areEqual(`this`, that)
    }

    // Starts from 91 plus the stored type and folds each part in as result * 7 + part, so order
    // matters. Example: sale with developmentType 0 gives (91 + 1) * 7 + 0 = 644 before the areas
    // are added. Null parts, and zero bedrooms, bathrooms, parking spaces and agency, add no step.
    // Rental types and availability count only for rental searches. Areas are sorted first, while
    // summaries and property types are hashed in list order.
    override fun hashCode(): Int {
        var result = 91 + localSearchType
        result = result * 7 + developmentType
        result = hashWithSearchAreas(result)
        result = hashWithIfNotNull(result, priceFrom)
        result = hashWithIfNotNull(result, priceTo)
        result = hashWithIfNotNull(result, sizeRange)
        result = hashWithIfNotNull(result, erfSizeRange)
        result = hashWithIfNotNull(result, floorSizeRange)
        result = hashWithBedrooms(result)
        result = hashWithBathrooms(result)
        result = hashWithPropertyTypes(result)
        if (localSearchType == SEARCH_TYPE_RENTAL) {
            result = hashWithRentalTypes(result)
        }
        result = hashWithParkingType(result)
        result = hashWithParkingSpaces(result)
        result = hashWithBooleans(result)
        if (localSearchType == SEARCH_TYPE_RENTAL) {
            result = hashWithIfNotNull(result, availability?.id)
        }
        result = hashWithDeveloperSummaries(result)
        result = hashWithDevelopmentSummaries(result)
        result = hashWithAgencyId(result)
        result = hashWithPolygonAndDate(result)
        return result
    }

    // The is-check accepts subclasses. The size range accessors create missing ranges on both
    // objects during the comparison. Property types and summaries treat null as equal to empty,
    // prices must match exactly, and bedrooms and bathrooms treat null as zero. Alert, order, text
    // and title fields are not compared. Rental-only fields and then the polygon and date are
    // checked last.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCriteria) return false
        val p = other
        val isEqual = p.searchType == searchType
                && p.developmentType == developmentType
                && ListUtils2.areListsEqual(searchAreas, p.searchAreas)
                && areEqualHandleNull(bedrooms, p.bedrooms)
                && areEqualHandleNull(bathrooms, p.bathrooms)
                && isEquivalentTo(propertyTypes, p.propertyTypes)
                && Intrinsics.areEqual(priceFrom, p.priceFrom)
                && Intrinsics.areEqual(priceTo, p.priceTo)
                && Intrinsics.areEqual(sizeFrom, p.sizeFrom)
                && Intrinsics.areEqual(sizeTo, p.sizeTo)
                && Intrinsics.areEqual(erfSizeFrom, p.erfSizeFrom)
                && Intrinsics.areEqual(erfSizeTo, p.erfSizeTo)
                && Intrinsics.areEqual(floorSizeFrom, p.floorSizeFrom)
                && Intrinsics.areEqual(floorSizeTo, p.floorSizeTo)
                && onShow == p.onShow
                && onAuction == p.onAuction
                && repossessed == p.repossessed
                && includeDevelopments == p.includeDevelopments
                && agencyId == p.agencyId
                && parkingType === p.parkingType
                && parkingSpaces == p.parkingSpaces
                && isPetFriendly == p.isPetFriendly
                && hasGarden == p.hasGarden
                && hasPool == p.hasPool
                && hasFlatlet == p.hasFlatlet
                && isFurnished == p.isFurnished
                && isRetirement == p.isRetirement
                && isSecurityEstateOrCluster == p.isSecurityEstateOrCluster
                && isEquivalentTo<DeveloperSummary>(developerSummaries, p.developerSummaries)
                && isEquivalentTo<DevelopmentSummary>(developmentSummaries, p.developmentSummaries)

        if (!isEqual) {
            return false
        } else if (!rentalFieldsEqual(p)) {
            return false
        }

        return polygonAndDateEqual(p)
    }

    // Needs the remote config flag to be on and no agency to be set.
    fun supportsPremiumAndFeatured(): Boolean {
        return RemoteConfigProvider.getInstance().isPremiumAndFeaturedEnabled && !hasAgencyId()
    }

    // Serialization functions
    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    // Each nullable value is written as a 0/1 presence flag followed by the value, and each list
    // as flag, size, then items. Example: priceFrom null and priceTo 500000.0 write 0, then 1,
    // 500000.0. CREATOR reads in exactly this order, so any field added, moved or removed here
    // must be changed there too.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (onShow) 1 else 0))
        dest.writeInt((if (onAuction) 1 else 0))
        dest.writeInt((if (repossessed) 1 else 0))
        dest.writeInt(localSearchType)
        dest.writeInt(developmentType)
        if (searchAreas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(searchAreas?.size ?: 0)
            if (searchAreas != null) {
                for (searchArea in searchAreas ?: emptyList()) {
                    // writeParcelable also records the item's class, which readParcelable needs
                    // when it rebuilds the item.
                    dest.writeParcelable(searchArea, flags)
                }
            }
        }
        if (searchPolygon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(searchPolygon?.size ?: 0)
            if (searchPolygon != null) {
                for (coordinate in searchPolygon ?: emptyList()) {
                    dest.writeParcelable(coordinate, flags)
                }
            }
        }
        if (priceFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceFrom ?: 0.00)
        }
        if (priceTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceTo ?: 0.00)
        }
        if (sizeRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sizeRange?.writeToParcel(dest, flags)
        }
        if (erfSizeRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            erfSizeRange?.writeToParcel(dest, flags)
        }
        if (floorSizeRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            floorSizeRange?.writeToParcel(dest, flags)
        }
        if (bedrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bedrooms ?: 0)
        }
        if (bathrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(bathrooms ?: 0.00)
        }
        if (propertyTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(propertyTypes?.size ?: 0)
            if (propertyTypes != null) {
                for (propertyType in propertyTypes ?: emptyList()) {
                    // Property types, and the rental terms and summaries below, are written with
                    // their own writeToParcel and no class name, so CREATOR must call the matching
                    // CREATOR for each type.
                    propertyType.writeToParcel(dest, flags)
                }
            }
        }
        if (rentalTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rentalTypes!!.size)
            for (rentalTerm in rentalTypes!!) {
                rentalTerm.writeToParcel(dest, flags)
            }
        }
        if (availability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are written by name, and CREATOR restores them with valueOf, so a written name
            // must still exist in the enum or reading throws.
            dest.writeString(availability?.name)
        }
        dest.writeInt((if (includeDevelopments) 1 else 0))
        // writeStringList handles a null list itself, and createStringArrayList turns that back
        // into null, so no presence flag is needed.
        dest.writeStringList(listingNumbers)
        if (developerSummaries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(developerSummaries?.size ?: 0)
            if (developerSummaries != null) {
                for (devSummary in developerSummaries!!) {
                    devSummary.writeToParcel(dest, flags)
                }
            }
        }
        if (developmentSummaries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(developmentSummaries?.size ?: 0)
            if (developmentSummaries != null) {
                for (devSummary in developmentSummaries!!) {
                    devSummary.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeInt(orderType)
        dest.writeString(searchText)
        // Date is Serializable, and writeSerializable accepts null, so the date needs no presence
        // flag.
        dest.writeSerializable(localSearchDate)
        dest.writeString(searchTitle)
        if (alertId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(alertId ?: 0)
        }
        dest.writeInt((if (pushEnabled) 1 else 0))
        dest.writeInt((if (emailEnabled) 1 else 0))
        dest.writeInt((if (isSentDaily) 1 else 0))
        // Written without a flag because the field is non-null and always has its default.
        dest.writeDouble(priceToMax)
        dest.writeInt((if (excludeFromRecents) 1 else 0))
        dest.writeInt(agencyId)
        dest.writeString(agencyName)
        if (parkingSpaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parkingSpaces ?: 0)
        }
        if (parkingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(parkingType?.name)
        }
        dest.writeInt((if (isPetFriendly) 1 else 0))
        dest.writeInt((if (hasGarden) 1 else 0))
        dest.writeInt((if (hasPool) 1 else 0))
        dest.writeInt((if (hasFlatlet) 1 else 0))
        // Written without a flag because isFurnished is non-null and defaults to Any.
        dest.writeString(isFurnished.name)
        dest.writeInt((if (isRetirement) 1 else 0))
        if (premiumListingId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            premiumListingId?.writeToParcel(dest, flags)
        }
        dest.writeInt((if (isSecurityEstateOrCluster) 1 else 0))
        dest.writeInt(developerId)
    }

    // Hash of the search type and search areas, used for recent searches
    fun calculateRecentSearchHash(): Int {
        // Only the stored type and the areas are used, the areas sorted by areaId, so two searches
        // that differ only in filters give the same value. Example: a sale search with no areas
        // gives 92.
        var result = 91 + localSearchType
        result = getAreasHashCode(result)

        return result
    }

    // Also resets includeDevelopments to false, through setAgencyInfo.
    fun clearAgencyInfo() {
        setAgencyInfo(0, null)
    }

    // True if any one of the three ranges reports filters; null ranges count as having none.
    fun hasSizeFilters(): Boolean {
        return hasSizeRange() || hasErfSizeRange() || hasFloorSizeRange()
    }

    // Stores the given list by reference, with no copy and no duplicate check.
    fun setDevelopmentIds(developmentSummaries: MutableList<DevelopmentSummary>?) {
        this.developmentSummaries = developmentSummaries
    }

    // includeDevelopments is always reset to false, even when a real agency id is set.
    fun setAgencyInfo(agencyId: Int, agencyName: String?) {
        this.agencyId = agencyId
        this.agencyName = agencyName
        includeDevelopments = false
    }

    // These Java-style accessors read and write the same properties. They do not clash with the
    // generated JVM accessors for is-prefixed properties, which are named isFurnished and
    // setFurnished.
    fun getIsFurnished(): FurnishedEnum {
        return isFurnished
    }

    fun setIsFurnished(isFurnished: FurnishedEnum) {
        this.isFurnished = isFurnished
    }

    fun getIsPetFriendly(): Boolean {
        return isPetFriendly
    }

    fun setIsPetFriendly(isPetFriendly: Boolean) {
        this.isPetFriendly = isPetFriendly
    }

    fun getIsRetirement(): Boolean {
        return isRetirement
    }

    fun setIsRetirement(isRetirement: Boolean) {
        this.isRetirement = isRetirement
    }

    // Private Methods
    private fun <T> isEquivalentTo(a: List<T>?, other: List<T>?): Boolean {
        // Null and empty are treated as the same. Otherwise the two lists must be equal in order.
        // Example: [] against null gives true, [A, B] against [B, A] gives false.
        if (a == null && other == null) {
            return true
        }

        val isEquivalentToNull = a != null && a.isEmpty() && other == null || a == null && other != null && other.isEmpty()
        return if (isEquivalentToNull) true else a == other
    }

    // Sorts a copy by areaId, so the order of searchAreas itself is left alone, and clearing at
    // the end affects only the copy. The comparator subtracts ids, which assumes the difference
    // fits in an Int.
    private fun getAreasHashCode(result: Int): Int {
        var result = result
        if (searchAreas != null) {
            val sortedList = searchAreas?.toMutableList()

            sortedList?.sortWith(Comparator { o1, o2 -> o1.areaId - o2.areaId })
            for (area in sortedList ?: mutableListOf()) {
                result = result * 7 + area.hashCode()
            }

            sortedList?.clear()
        }
        return result
    }

    // Sorts a copy by id so the result does not depend on the order of the list passed in.
    private fun getDevelopersHashCode(developers: MutableList<DeveloperSummary>?, result: Int): Int {
        var result = result
        if (developers != null) {
            val ascendedList = ArrayList(developers)

            ascendedList.sortWith(Comparator { o1, o2 -> o1.id - o2.id })

            for (developerSummary in ascendedList) {
                result = result * 7 + developerSummary.hashCode()
            }

            ascendedList.clear()
        }

        return result
    }

    // Same id-ordered hashing over a copy, for developments.
    private fun getDevelopmentHashCode(developments: MutableList<DevelopmentSummary>?, result: Int): Int {
        var result = result
        if (developments != null) {
            val ascendedList = ArrayList(developments)
            ascendedList.sortWith(Comparator { o1, o2 -> o1.id - o2.id })
            for (developmentSummary in ascendedList) {
                result = result * 7 + developmentSummary.hashCode()
            }

            ascendedList.clear()
        }
        return result
    }

    // Zero adds no step, matching hasAgencyId, so every search without an agency hashes the same
    // here.
    private fun hashWithAgencyId(result: Int): Int {
        var result = result
        if (agencyId != 0) {
            result = result * 7 + Integer.valueOf(agencyId).hashCode()
        }
        return result
    }

    // Uses the floor for the zero test, so any value below 1 is skipped. Example: 0.5 is skipped
    // like null, while 1.5 is folded in with its full value.
    private fun hashWithBathrooms(result: Int): Int {
        var result = result
        if (bathrooms != null) {
            if (Math.floor(bathrooms ?: 0.0) != 0.0) {
                result = result * 7 + bathrooms.hashCode()
            }
        }
        return result
    }

    // Zero is skipped like null, matching how equals treats null bedrooms as zero.
    private fun hashWithBedrooms(result: Int): Int {
        var result = result
        if (bedrooms != null) {
            if (bedrooms != 0) {
                result = result * 7 + bedrooms.hashCode()
            }
        }
        return result
    }

    // Every flag always takes a step. Boolean hashCode gives 1231 for true and 1237 for false, so
    // each flag changes the result either way. The furnished setting uses its enum id rather than
    // its hash.
    private fun hashWithBooleans(result: Int): Int {
        var result = result
        result = result * 7 + onShow.hashCode()
        result = result * 7 + onAuction.hashCode()
        result = result * 7 + repossessed.hashCode()
        result = result * 7 + includeDevelopments.hashCode()
        result = result * 7 + isPetFriendly.hashCode()
        result = result * 7 + hasGarden.hashCode()
        result = result * 7 + hasPool.hashCode()
        result = result * 7 + hasFlatlet.hashCode()
        result = result * 7 + isFurnished.id
        result = result * 7 + isRetirement.hashCode()
        result = result * 7 + isSecurityEstateOrCluster.hashCode()
        return result
    }

    // Hashed in list order, so the same developers in a different order give a different value,
    // although equals also compares these lists in order.
    private fun hashWithDeveloperSummaries(result: Int): Int {
        var result = result
        if (developerSummaries != null) {
            for (developerSummary in developerSummaries ?: mutableListOf()) {
                result = result * 7 + developerSummary.hashCode()
            }
        }
        return result
    }

    // Also hashed in list order, matching the ordered comparison in equals.
    private fun hashWithDevelopmentSummaries(result: Int): Int {
        var result = result
        if (developmentSummaries != null) {
            for (developmentSummary in developmentSummaries ?: mutableListOf()) {
                result = result * 7 + developmentSummary.hashCode()
            }
        }
        return result
    }

    // A null value leaves result unchanged and takes no multiply step.
    private fun hashWithIfNotNull(result: Int, value: Any?): Int {
        var result = result
        if (value != null) {
            result = result * 7 + value.hashCode()
        }
        return result
    }

    // With a polygon, a step for true (1231) is always added, plus the date hash when there is a
    // date. The coordinates themselves are not hashed here.
    private fun hashWithPolygonAndDate(result: Int): Int {
        var result = result
        if (hasSearchPolygon()) {
            result = result * 7 + java.lang.Boolean.valueOf(hasSearchPolygon()).hashCode()
            if (searchDate != null) {
                result = result * 7 + searchDate.hashCode()
            }
        }
        return result
    }

    // Uses each property type's id in list order.
    private fun hashWithPropertyTypes(result: Int): Int {
        var result = result
        if (propertyTypes != null) {
            for (propertyType in propertyTypes ?: mutableListOf()) {
                result = result * 7 + propertyType.id
            }
        }
        return result
    }

    // Folds in each term's rentalTerm value in list order. hashCode calls this only for rental
    // searches.
    private fun hashWithRentalTypes(result: Int): Int {
        var result = result
        if (rentalTypes != null) {
            for (rentalTerm in rentalTypes!!) {
                result = result * 7 + rentalTerm.rentalTerm
            }
        }
        return result
    }

    // Uses the enum's id; a null parking type adds no step.
    private fun hashWithParkingType(result: Int): Int {
        var result = result
        if (parkingType != null) {
            result = result * 7 + parkingType!!.id
        }

        return result
    }

    // Both null and 0 skip the step, so the two hash the same.
    private fun hashWithParkingSpaces(result: Int): Int {
        var result = result
        if (parkingSpaces != null) {
            if (parkingSpaces != 0) {
                result = result * 7 + parkingSpaces!!
            }
        }
        return result
    }

    // Every area needs a non-null areaName whenever the list holds two or more, because the
    // comparator dereferences it with !!.
    private fun hashWithSearchAreas(result: Int): Int {
        var result = result
        if (searchAreas != null) {
            // sort all the results so that the order is always the same. this might not have to be
            // set when adding new areas to the list so maybe this sort is not needed all the time.
            val sortedList = searchAreas?.toMutableList()

            sortedList?.sortWith(Comparator { o1, o2 -> o1.areaName!!.compareTo(o2.areaName!!, ignoreCase = true) })
            for (area in sortedList ?: mutableListOf()) {
                result = result * 7 + area.hashCode()
            }
        }
        return result
    }

    //Constants
    companion object {

        const val ARG = "SearchCriteria"

        /**
         * The search type values run from 1 to 3; the searchType getter treats a stored 0 as sale.
         */
        const val SEARCH_TYPE_SALE = 1

        const val SEARCH_TYPE_RENTAL = 2

        const val SEARCH_TYPE_DEVELOPMENT = 3

        /**
         * Development types are 0 and 1; searchContext treats any value other than 0 as rental.
         */
        const val DEVELOPMENT_TYPE_SALE = 0

        const val DEVELOPMENT_TYPE_RENTAL = 1

        /**
         * Order types run from 1 to 8 and are listed in the OrderType IntDef.
         */
        const val ORDER_TYPE_QUALITY = 1

        const val ORDER_TYPE_PRICE_ASCENDING = 2

        const val ORDER_TYPE_PRICE_DESCENDING = 3

        const val ORDER_TYPE_AGE_ASCENDING = 4

        const val ORDER_TYPE_PROPERTY_TYPE = 5

        const val ORDER_TYPE_SIZE_ASCENDING = 6

        const val ORDER_TYPE_AVAILABILITY_ASCENDING = 7

        const val ORDER_TYPE_AVAILABILITY_DESCENDING = 8

        /**
         * Reads fields in exactly the order writeToParcel writes them. Each value read into a name
         * ending in Count0 is the presence flag; for lists, the size is read after it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCriteria> = object : Parcelable.Creator<SearchCriteria> {

            override fun createFromParcel(p: Parcel): SearchCriteria {
                val onShow = p.readInt() != 0
                val onAuction = p.readInt() != 0
                val repossessed = p.readInt() != 0
                // This becomes localSearchType as it is, so a parceled 0 stays 0 until the
                // searchType getter is first read.
                val searchType = p.readInt()
                val developmentType = p.readInt()
                val searchAreaCount0 = p.readInt()
                val searchAreas = if (searchAreaCount0 == 0) null else {
                    val size = p.readInt()
                    val searchAreas0 = ArrayList<SearchArea>(size)
                    for (i in 0 until size) {
                        // The element type is not checked: whatever class the parcel names is
                        // added to the list.
                        searchAreas0.add(p.readParcelable(SearchCriteria::class.java.classLoader))
                    }
                    searchAreas0
                }
                val searchPolygonCount0 = p.readInt()
                val searchPolygon = if (searchPolygonCount0 == 0) null else {
                    val size = p.readInt()
                    val searchPolygon0 = ArrayList<Coordinates>(size)
                    for (i in 0 until size) {
                        searchPolygon0.add(p.readParcelable(SearchCriteria::class.java.classLoader))
                    }
                    searchPolygon0
                }
                val priceFromCount0 = p.readInt()
                val priceFrom = if (priceFromCount0 == 0) null else p.readDouble()
                val priceToCount0 = p.readInt()
                val priceTo = if (priceToCount0 == 0) null else p.readDouble()
                val sizeRangeCount0 = p.readInt()
                val sizeRange = if (sizeRangeCount0 == 0) null else SizeRangeCriteria.CREATOR.createFromParcel(p)
                val erfSizeRangeCount0 = p.readInt()
                val erfSizeRange = if (erfSizeRangeCount0 == 0) null else SizeRangeCriteria.CREATOR.createFromParcel(p)
                val floorSizeRangeCount0 = p.readInt()
                val floorSizeRange = if (floorSizeRangeCount0 == 0) null else SizeRangeCriteria.CREATOR.createFromParcel(p)
                val bedroomsCount0 = p.readInt()
                val bedrooms = if (bedroomsCount0 == 0) null else p.readInt()
                val bathroomsCount0 = p.readInt()
                val bathrooms = if (bathroomsCount0 == 0) null else p.readDouble()
                val propertyTypeCount0 = p.readInt()
                val propertyTypes = if (propertyTypeCount0 == 0) null else {
                    val size = p.readInt()
                    val propertyTypes0 = ArrayList<PropertyType>(size)
                    for (i in 0 until size) {
                        propertyTypes0.add(PropertyType.CREATOR.createFromParcel(p))
                    }
                    propertyTypes0
                }
                val rentalTypeCount0 = p.readInt()
                val rentals = if (rentalTypeCount0 == 0) null else {
                    val size = p.readInt()
                    val rentalTypes0 = ArrayList<RentalTerm>(size)
                    for (i in 0 until size) {
                        rentalTypes0.add(RentalTerm.CREATOR.createFromParcel(p))
                    }
                    rentalTypes0
                }
                val availabilityCount0 = p.readInt()
                // valueOf throws IllegalArgumentException if the written name is not a constant of
                // Availability.
                val availability = if (availabilityCount0 == 0) null else Availability.valueOf(p.readString()!!)
                val includeDevelopments = p.readInt() != 0
                val listingNumbers = p.createStringArrayList()
                val developerSummaryCount0 = p.readInt()
                val developerSummaries = if (developerSummaryCount0 == 0) null else {
                    val size = p.readInt()
                    ArrayList<DeveloperSummary>(size).apply {
                        for (i in 0 until size) add(DeveloperSummary.CREATOR.createFromParcel(p))
                    }
                }
                val developmentSummaryCount0 = p.readInt()
                val developmentSummaries = if (developmentSummaryCount0 == 0) null else {
                    val size = p.readInt()
                    ArrayList<DevelopmentSummary>(size).apply {
                        for (i in 0 until size) add(DevelopmentSummary.CREATOR.createFromParcel(p))
                    }
                }
                val orderType = p.readInt()
                val searchText = p.readString()
                // A null date written by writeSerializable comes back as null.
                val searchDate = p.readSerializable() as Date?
                val searchTitle = p.readString()
                val alertIdCount0 = p.readInt()
                val alertId = if (alertIdCount0 == 0) null else p.readInt()
                val pushEnabled = p.readInt() != 0
                val emailEnabled = p.readInt() != 0
                val isSentDaily = p.readInt() != 0
                val priceToMax = p.readDouble()
                val excludeFromRecents = p.readInt() != 0
                val agencyId = p.readInt()
                val agencyName = p.readString()
                val parkingSpacesCount0 = p.readInt()
                val parkingSpaces = if (parkingSpacesCount0 == 0) null else p.readInt()
                val parkingTypeCount0 = p.readInt()
                val parkingType = if (parkingTypeCount0 == 0) null else ParkingType.valueOf(p.readString()!!)
                val isPetFriendly = p.readInt() != 0
                val hasGarden = p.readInt() != 0
                val hasPool = p.readInt() != 0
                val hasFlatlet = p.readInt() != 0
                // Read without a flag, matching the unconditional write of isFurnished.
                val isFurnished = FurnishedEnum.valueOf(p.readString()!!)
                val isRetirement = p.readInt() != 0
                val premiumListingIdCount0 = p.readInt()
                val premiumListingId = if (premiumListingIdCount0 == 0) null else PremiumListingId.CREATOR.createFromParcel(p)
                val isSecurityEstateOrCluster = p.readInt() != 0
                val developerId = p.readInt()

                // Goes through the primary constructor, so searchDate is stored without passing
                // through the searchDate setter, and null size ranges stay null.
                return SearchCriteria(
                        onShow,
                        onAuction,
                        repossessed,
                        searchType,
                        developmentType,
                        searchAreas,
                        searchPolygon,
                        priceFrom,
                        priceTo,
                        sizeRange,
                        erfSizeRange,
                        floorSizeRange,
                        bedrooms,
                        bathrooms,
                        propertyTypes,
                        rentals,
                        availability,
                        includeDevelopments,
                        listingNumbers,
                        developerSummaries,
                        developmentSummaries,
                        orderType,
                        searchText,
                        searchDate,
                        searchTitle,
                        alertId,
                        pushEnabled,
                        emailEnabled,
                        isSentDaily,
                        priceToMax,
                        excludeFromRecents,
                        agencyId,
                        agencyName,
                        parkingSpaces,
                        parkingType,
                        isPetFriendly,
                        hasGarden,
                        hasPool,
                        hasFlatlet,
                        isFurnished,
                        isRetirement,
                        premiumListingId,
                        isSecurityEstateOrCluster,
                        developerId
                )
            }

            // Required by Parcelable.Creator: it returns an array of the given size with every
            // slot null.
            override fun newArray(size: Int): Array<SearchCriteria?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only sale and rental have strings; development and any other value give "".
         */
        fun getListingTypeString(listingType: Int): String {
            return when (listingType) {
                SEARCH_TYPE_SALE -> App.getString(ResourceIds.searchTypeSale)
                SEARCH_TYPE_RENTAL -> App.getString(ResourceIds.searchTypeRental)
                else -> ""
            }
        }

        /**
         * inverseCase picks a second string resource for each type. Any value other than the three
         * types gives "".
         */
        @JvmStatic
        fun getSearchTypeString(searchType: Int, inverseCase: Boolean): String {
            return when (searchType) {
                SEARCH_TYPE_SALE -> App.getString(if (inverseCase) ResourceIds.searchTypeSaleInverse else ResourceIds.searchTypeSale)
                SEARCH_TYPE_RENTAL -> App.getString(if (inverseCase) ResourceIds.searchTypeRentalInverse else ResourceIds.searchTypeRental)
                SEARCH_TYPE_DEVELOPMENT -> App.getString(if (inverseCase) ResourceIds.searchTypeDevelopmentInverse else ResourceIds.searchTypeDevelopment)
                else -> ""
            }
        }

        // Listing types: 1 for sale, 2 to rent
        @SearchType
        fun getSearchTypeFromListingType(listingType: Int): Int {
            // Any listing type other than 1 or 2 falls back to sale.
            when (listingType) {
                1 -> return SearchCriteria.SEARCH_TYPE_SALE
                2 -> return SearchCriteria.SEARCH_TYPE_RENTAL
            }
            return SearchCriteria.SEARCH_TYPE_SALE
        }

        /**
         * Development and every other unknown value map to listing type 1, the same as sale.
         */
        fun searchTypeToListingType(@SearchType searchType: Int): Int {
            when (searchType) {
                SEARCH_TYPE_SALE -> return 1
                SEARCH_TYPE_RENTAL -> return 2
            }
            return 1
        }
    }
}
