/*
 * Persists one set of property search criteria as a Realm object and serves it through the
 * ISearchCriteria and ISearchCriteriaAlertable interfaces. Most values sit in private nullable
 * fields that getters and setters pass straight through. Availability and parking type arguments
 * are stored as their integer ids, and the search polygon is kept as Gson JSON text that is parsed
 * again on every read. The email, push, title and alert id members keep no state. The private
 * hasFilters, hasAdvancedFilters and hasDisplayOnlyFilters checks read only through the getters
 * and feed isValidProvinceAlert: a search with one area of AreaType 5 and no filters is invalid,
 * and adding a PriceFrom of 1 makes it valid.
 */
package com.seltazo.core.database.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.ISearchCriteriaAlertable
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import com.seltazo.core.utilities.DateHelper
import com.seltazo.core.utilities.JsonKeyFormatter
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class RecentSearch() : RealmObject(), SearchCriteria.ISearchCriteria, ISearchCriteriaAlertable {

    private var Id: Int = 0
    /**
     * Holds Availability.id from setAvailability rather than the enum, so getAvailability returns
     * that raw id.
     */
    private var Availability: Int? = null
    private var Bathrooms: Double? = null
    private var Bedrooms: Int? = null
    /**
     * Relational criteria are RealmLists that stay null until set; hasFilters treats a null and an
     * empty property type list alike.
     */
    private var Developers: RealmList<Developer>? = null
    /**
     * DevelopmentType, OrderType and SearchType are plain ints defaulting to 0, with no enum
     * mapping here.
     */
    private var DevelopmentType: Int = 0
    private var Developments: RealmList<Development>? = null
    private var ErfSizeFrom: Int? = null
    private var ErfSizeTo: Int? = null
    private var FloorSizeFrom: Int? = null
    private var FloorSizeTo: Int? = null
    /**
     * These flags default to false and are what hasDisplayOnlyFilters checks.
     */
    private var HasFlatlet: Boolean = false
    private var HasGarden: Boolean = false
    private var HasPool: Boolean = false
    private var IncludeDevelopments: Boolean = false
    private var IsRetirement: Boolean = false
    private var IsSecurityEstateOrCluster: Boolean = false
    private var OnAuction: Boolean = false
    private var OnShow: Boolean = false
    private var OrderType: Int = 0
    private var ParkingSpaces: Int? = null
    private var ParkingType: Int? = null
    private var PriceFrom: Double? = null
    private var PriceTo: Double? = null
    private var PropertyTypes: RealmList<PropertyType>? = null
    private var Repossessed: Boolean = false
    private var SearchAreas: RealmList<SearchArea>? = null
    /**
     * JSON text written by setSearchPolygon; it is null only until that setter first runs, because
     * Gson writes the text "null" for a null list.
     */
    private var SearchPolygon: String? = null
    private var SearchType: Int = 0
    private var SizeFrom: Int? = null
    private var SizeTo: Int? = null

    private var SearchDate: Date? = null
    private var RentalTerms: RealmList<RentalTerm>? = null
    private var IsPetFriendly: Boolean = false
    /**
     * Nullable, but the init block sets it to false, so a new instance reports false rather than
     * null until setIsFurnished(null) is called.
     */
    private var IsFurnished: Boolean? = null

    /**
     * Chains to the no-argument constructor that Realm needs, so the init block has already run
     * before the id is set.
     */
    constructor(id: Int) : this() {
        setId(id)
    }

    init {
        this.IsFurnished = false
    }

    override fun getId(): Int = Id

    override fun setId(id: Int) {
        this.Id = id
    }

    /**
     * No email or push alert state is stored: these getters return false and these setters ignore
     * their argument.
     */
    override fun getEmailEnabled(): Boolean = false

    override fun setEmailEnabled(enabled: Boolean) {

    }

    override fun getPushEnabled(): Boolean = false

    override fun setPushEnabled(enabled: Boolean) {

    }

    override fun getAvailability(): Int? = Availability

    /**
     * Only the enum's id is kept, and a null argument clears the field; the getter hands back that
     * Int, not an Availability.
     */
    override fun setAvailability(availability: Availability?) {
        this.Availability = availability?.id
    }

    override fun getBathrooms(): Double? = Bathrooms

    override fun setBathrooms(bathrooms: Double?) {
        this.Bathrooms = bathrooms
    }

    override fun getBedrooms(): Int? = Bedrooms

    override fun setBedrooms(bedrooms: Int?) {
        this.Bedrooms = bedrooms
    }

    override fun getDevelopers(): RealmList<Developer>? = Developers

    override fun setDevelopers(developers: RealmList<Developer>?) {
        this.Developers = developers
    }

    override fun getDevelopmentType(): Int = this.DevelopmentType

    override fun setDevelopmentType(type: Int) {
        this.DevelopmentType = type
    }

    override fun getDevelopments(): RealmList<Development>? = this.Developments

    override fun setDevelopments(developments: RealmList<Development>?) {
        this.Developments = developments
    }

    override fun getErfSizeFrom(): Int? = ErfSizeFrom

    override fun setErfSizeFrom(erfSizeFrom: Int?) {
        this.ErfSizeFrom = erfSizeFrom
    }

    override fun getErfSizeTo(): Int? = ErfSizeTo

    override fun setErfSizeTo(erfSizeTo: Int?) {
        this.ErfSizeTo = erfSizeTo
    }

    override fun getFloorSizeFrom(): Int? = FloorSizeFrom

    override fun setFloorSizeFrom(floorSizeFrom: Int?) {
        this.FloorSizeFrom = floorSizeFrom
    }

    override fun getFloorSizeTo(): Int? = FloorSizeTo

    override fun setFloorSizeTo(floorSizeTo: Int?) {
        this.FloorSizeTo = floorSizeTo
    }

    override fun getHasFlatlet(): Boolean = HasFlatlet

    override fun setHasFlatlet(hasFlatlet: Boolean) {
        this.HasFlatlet = hasFlatlet
    }

    override fun getHasGarden(): Boolean = HasGarden

    override fun setHasGarden(hasGarden: Boolean) {
        this.HasGarden = hasGarden
    }

    override fun getHasPool(): Boolean = HasPool

    override fun setHasPool(hasPool: Boolean) {
        this.HasPool = hasPool
    }

    override fun getIncludeDevelopments(): Boolean = IncludeDevelopments

    override fun setIncludeDevelopments(includeDevelopments: Boolean) {
        this.IncludeDevelopments = includeDevelopments
    }

    override fun getIsRetirement(): Boolean = IsRetirement

    override fun setIsRetirement(isRetirement: Boolean) {
        this.IsRetirement = isRetirement
    }

    override fun getIsSecurityEstateOrCluster(): Boolean = IsSecurityEstateOrCluster

    override fun setIsSecurityEstateOrCluster(isSecurityEstateOrCluster: Boolean) {
        this.IsSecurityEstateOrCluster = isSecurityEstateOrCluster
    }

    override fun getOnAuction(): Boolean = OnAuction

    override fun setOnAuction(onAuction: Boolean) {
        this.OnAuction = onAuction
    }

    override fun getOnShow(): Boolean = OnShow

    override fun setOnShow(onShow: Boolean) {
        this.OnShow = onShow
    }

    override fun getOrderType(): Int = OrderType

    override fun setOrderType(type: Int) {
        this.OrderType = type
    }

    override fun getParkingSpaces(): Int? = ParkingSpaces

    override fun setParkingSpaces(parkingSpaces: Int?) {
        this.ParkingSpaces = parkingSpaces
    }

    override fun getParkingType(): Int? = ParkingType

    /**
     * As with availability, only the id is kept, and null clears it.
     */
    override fun setParkingType(type: ParkingType?) {
        this.ParkingType = type?.id
    }

    override fun getPriceFrom(): Double? = PriceFrom

    override fun setPriceFrom(priceFrom: Double?) {
        this.PriceFrom = priceFrom
    }

    override fun getPriceTo(): Double? = PriceTo

    override fun setPriceTo(priceTo: Double?) {
        this.PriceTo = priceTo
    }

    override fun getPropertyTypes(): RealmList<PropertyType>? = PropertyTypes

    override fun setPropertyTypes(propertyTypes: RealmList<PropertyType>?) {
        this.PropertyTypes = propertyTypes
    }

    override fun getRepossessed(): Boolean = Repossessed

    override fun setRepossessed(repossessed: Boolean) {
        this.Repossessed = repossessed
    }

    override fun getSearchAreas(): RealmList<SearchArea>? = SearchAreas

    override fun setSearchAreas(searchAreas: RealmList<SearchArea>?) {
        this.SearchAreas = searchAreas
    }

    override fun getSearchPolygon(): ArrayList<Coordinates> {
        // Parsed fresh on every call, so hasSearchPolygon pays this cost too; a null field or a
        // null parse result both yield a new empty list.
        val gson = Gson()
        return if (SearchPolygon != null) {
            // The stored text goes through JsonKeyFormatter.quoteMemberNames before Gson reads it.
            val searchPolygonString = JsonKeyFormatter.quoteMemberNames(SearchPolygon)
            gson.fromJson<ArrayList<Coordinates>>(
                searchPolygonString,
                TypeToken.getParameterized(List::class.java, Coordinates::class.java).type
            ) ?: ArrayList<Coordinates>()
        } else {
            ArrayList<Coordinates>()
        }
    }

    override fun setSearchPolygon(searchPolygon: List<Coordinates>?) {
        val gson = Gson()
        // Gson turns a null list into the text "null", so the field is never null after this call.
        this.SearchPolygon = gson.toJson(searchPolygon)
    }

    /**
     * Title and alert id are not kept: getSearchTitle returns null, getAlertId always returns 0,
     * and both setters do nothing.
     */
    override fun getSearchTitle(): String? = null

    override fun setSearchTitle(searchTitle: String?) {

    }

    override fun getSearchType(): Int = SearchType

    override fun setSearchType(type: Int) {
        this.SearchType = type
    }

    override fun getSizeFrom(): Int? = SizeFrom

    override fun setSizeFrom(sizeFrom: Int?) {
        this.SizeFrom = sizeFrom
    }

    override fun getSizeTo(): Int? = SizeTo

    override fun setSizeTo(sizeTo: Int?) {
        this.SizeTo = sizeTo
    }

    override fun getAlertId(): Int? = 0

    override fun setAlertId(alertId: Int?) {

    }

    override fun isOnShow(): Boolean = getOnShow()

    /**
     * True only when the search type is 3.
     */
    override fun isDevelopmentSearchType(): Boolean = getSearchType() == 3

    /**
     * Decodes the whole polygon only to test whether it has at least one point.
     */
    override fun hasSearchPolygon(): Boolean = getSearchPolygon().isNotEmpty()

    // A search over province areas (area type 5) is only a valid alert when it also has a filter
    override fun isValidProvinceAlert(): Boolean = getSearchAreas()?.filter { it.AreaType == 5 }?.size ?: 0 <= 0 || hasFilters()

    override fun getSearchDate(): Date? = SearchDate

    /**
     * The stored date is the result of DateHelper.clearMillis, which may differ from
     * the argument.
     */
    override fun setSearchDate(searchDate: Date?) {
        this.SearchDate = DateHelper.clearMillis(searchDate)
    }

    override fun getRentalTerms(): RealmList<RentalTerm>? = RentalTerms

    override fun setRentalTerms(terms: RealmList<RentalTerm>?) {
        this.RentalTerms = terms
    }

    override fun getIsPetFriendly(): Boolean = IsPetFriendly

    override fun setIsPetFriendly(petFriendly: Boolean) {
        this.IsPetFriendly = petFriendly
    }

    override fun getIsFurnished(): Boolean? = IsFurnished

    override fun setIsFurnished(furnished: Boolean?) {
        this.IsFurnished = furnished
    }

    /**
     * A basic filter counts only when its value is above zero, so null, 0 and negatives all read
     * as unset. For example, PriceFrom 0.0, PriceTo null and one property type gives true through
     * the list check. The checks short-circuit from left to right and end in hasAdvancedFilters.
     */
    private fun hasFilters(): Boolean = (getPriceFrom() ?: 0.0) > 0
            || (getPriceTo() ?: 0.0) > 0
            || (getSizeFrom() ?: 0) > 0
            || (getSizeTo() ?: 0) > 0
            || (getBedrooms() ?: 0) > 0
            || (getBathrooms() ?: 0.0) > 0
            || (getPropertyTypes() != null && getPropertyTypes()!!.isNotEmpty())
            || hasAdvancedFilters()

    /**
     * Display-only flags are checked first. Any non-null parking type or availability counts, even
     * an id of 0, while parking spaces and erf and floor sizes must be above zero.
     */
    private fun hasAdvancedFilters(): Boolean {
        if (hasDisplayOnlyFilters()) {
            return true
        }

        if (getParkingType() != null) {
            return true
        }

        if (getParkingSpaces() != null && getParkingSpaces()!! > 0) {
            return true
        }

        if (getErfSizeFrom() != null && getErfSizeFrom()!! > 0) {
            return true
        }

        if (getErfSizeTo() != null && getErfSizeTo()!! > 0) {
            return true
        }

        if (getFloorSizeFrom() != null && getFloorSizeFrom()!! > 0) {
            return true
        }

        if (getFloorSizeTo() != null && getFloorSizeTo()!! > 0) {
            return true
        }

        return getAvailability() != null
    }

    /**
     * True if any one of these boolean flags is set; they all default to false.
     */
    private fun hasDisplayOnlyFilters(): Boolean = getOnAuction()
            || getOnShow()
            || getRepossessed()
            || getIsRetirement()
            || getHasPool()
            || getHasGarden()
            || getHasFlatlet()
            || getIsPetFriendly()
            || getIsSecurityEstateOrCluster()
}
