/*
 * Stores one saved property search as a Realm row and exposes it through the search-criteria and
 * alert interfaces. Enum choices such as parking type and availability are kept only as their
 * integer ids. The search polygon is kept as JSON text that is parsed back into a coordinate list
 * on every read. Most accessors read or write a single backing field, so callers can fill the
 * object in any order. Alert validation starts at isValidProvinceAlert, which falls through
 * hasFilters, hasAdvancedFilters and hasDisplayOnlyFilters until it finds any filter.
 */
package com.seltazo.core.database.models

import com.google.gson.Gson
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.ISearchCriteriaAlertable
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import com.google.gson.reflect.TypeToken
import com.seltazo.core.utilities.DateHelper
import com.seltazo.core.utilities.JsonKeyFormatter
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class SavedSearch() : RealmObject(), SearchCriteria.ISearchCriteria, ISearchCriteriaAlertable {

    /**
     * Realm primary key, so each stored SavedSearch needs a distinct Id; the secondary constructor
     * sets it through setId.
     */
    @PrimaryKey
    private var Id: Int = 0

    private var AlertId: Int? = null
    private var SearchDate: Date? = null
    private var SearchTitle: String? = null
    private var RentalTerms: RealmList<RentalTerm>? = null
    private var OrderType: Int = 0
    private var PropertyTypes: RealmList<PropertyType>? = null
    private var Developers: RealmList<Developer>? = null
    private var SearchAreas: RealmList<SearchArea>? = null
    private var Developments: RealmList<Development>? = null
    private var DevelopmentType: Int = 0
    private var SearchType: Int = 0
    /**
     * Coordinate list as JSON text, written by setSearchPolygon and parsed again by each
     * getSearchPolygon call, so every read costs a full Gson parse.
     */
    private var SearchPolygon: String? = null
    /**
     * Holds only the id of the chosen Availability entity; any non-null value, whatever the id,
     * counts as a filter in hasAdvancedFilters.
     */
    private var Availability: Int? = null
    private var SizeFrom: Int? = null
    private var SizeTo: Int? = null
    private var IncludeDevelopments: Boolean = false
    private var PriceFrom: Double? = null
    private var PriceTo: Double? = null
    private var ErfSizeFrom: Int? = null
    private var ErfSizeTo: Int? = null
    private var FloorSizeFrom: Int? = null
    private var FloorSizeTo: Int? = null
    private var Bedrooms: Int? = null
    private var Bathrooms: Double? = null
    private var IsFurnished: Boolean? = null
    /**
     * Id of the chosen ParkingType entity; as with Availability, any non-null value counts as a
     * filter in hasAdvancedFilters.
     */
    private var ParkingType: Int? = null
    private var ParkingSpaces: Int? = null
    private var OnAuction: Boolean = false
    private var OnShow: Boolean = false
    private var Repossessed: Boolean = false
    private var HasPool: Boolean = false
    private var HasGarden: Boolean = false
    private var HasFlatlet: Boolean = false
    private var IsPetFriendly: Boolean = false
    private var IsSecurityEstateOrCluster: Boolean = false
    private var IsRetirement: Boolean = false
    /**
     * EmailEnabled and PushEnabled are delivery settings; none of the filter checks below read
     * them.
     */
    private var EmailEnabled: Boolean = false
    private var PushEnabled: Boolean = false

    /**
     * Realm builds instances through the no-argument constructor; this one only presets the
     * primary key for callers that create a new search.
     */
    constructor(id: Int) : this() {
        setId(id)
    }

    override fun getAvailability(): Int? = Availability
    override fun getId(): Int = Id
    override fun getOrderType(): Int = OrderType
    override fun getRentalTerms(): RealmList<RentalTerm>? = RentalTerms
    override fun getParkingType(): Int? = ParkingType
    override fun getPropertyTypes(): RealmList<PropertyType>? = PropertyTypes
    override fun getDevelopmentType(): Int = DevelopmentType
    override fun getDevelopers(): RealmList<Developer>? = Developers
    override fun getDevelopments(): RealmList<Development>? = Developments
    override fun getAlertId(): Int? = AlertId
    override fun getSearchAreas(): RealmList<SearchArea>? = SearchAreas
    override fun getSearchDate(): Date? = SearchDate
    override fun getSearchTitle(): String? = SearchTitle
    /**
     * Returns a new list on every call. The stored text goes through
     * JsonKeyFormatter.quoteMemberNames and is then parsed by Gson as a List of Coordinates. A
     * null field and a null Gson result both give an empty list, so callers never receive null.
     */
    override fun getSearchPolygon(): ArrayList<Coordinates> {
        val gson = Gson()
        return if (SearchPolygon != null) {
            gson.fromJson<ArrayList<Coordinates>>(
                JsonKeyFormatter.quoteMemberNames(SearchPolygon!!),
                TypeToken.getParameterized(List::class.java, Coordinates::class.java).type
            ) ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }
    override fun getSearchType(): Int = SearchType
    override fun getSizeFrom(): Int? = SizeFrom
    override fun getSizeTo(): Int? = SizeTo
    override fun getPriceFrom(): Double? = PriceFrom
    override fun getPriceTo(): Double? = PriceTo
    override fun getErfSizeFrom(): Int? = ErfSizeFrom
    override fun getErfSizeTo(): Int? = ErfSizeTo
    override fun getFloorSizeFrom(): Int? = FloorSizeFrom
    override fun getFloorSizeTo(): Int? = FloorSizeTo
    override fun getBedrooms(): Int? = Bedrooms
    override fun getBathrooms(): Double? = Bathrooms
    override fun getIsFurnished(): Boolean? = IsFurnished
    override fun getParkingSpaces(): Int? = ParkingSpaces
    override fun getIncludeDevelopments(): Boolean = IncludeDevelopments
    override fun getOnAuction(): Boolean = OnAuction
    override fun getOnShow(): Boolean= OnShow
    override fun getRepossessed(): Boolean = Repossessed
    override fun getHasPool(): Boolean = HasPool
    override fun getHasGarden(): Boolean = HasGarden
    override fun getHasFlatlet(): Boolean = HasFlatlet
    override fun getIsPetFriendly(): Boolean = IsPetFriendly
    override fun getIsSecurityEstateOrCluster(): Boolean = IsSecurityEstateOrCluster
    override fun getIsRetirement(): Boolean = IsRetirement
    override fun getEmailEnabled(): Boolean = EmailEnabled
    override fun getPushEnabled(): Boolean = PushEnabled

    override fun setId(id: Int) {
        Id = id
    }

    override fun setOrderType(id: Int) {
        OrderType = id
    }

    /**
     * Keeps only the entity's id; passing null clears the parking filter.
     */
    override fun setParkingType(entity: ParkingType?) {
        ParkingType = entity?.id
    }

    override fun setAvailability(entity: Availability?) {
        Availability = entity?.id
    }

    override fun setAlertId(id: Int?) {
        AlertId = id
    }

    override fun setSearchDate(date: Date?) {
        // The date is stored as returned by DateHelper.clearMillis, so getSearchDate may not equal
        // the Date that was passed in.
        SearchDate = DateHelper.clearMillis(date)
    }

    override fun setSearchTitle(title: String?) {
        SearchTitle = title
    }

    override fun setSearchPolygon(coordinates: List<Coordinates>?) {
        val gson = Gson()
        // Gson writes a null list as the text null, so after setSearchPolygon(null) the field is
        // non-null; hasSearchPolygon therefore also checks the parsed count rather than the field
        // alone.
        SearchPolygon = gson.toJson(coordinates)
    }

    override fun setSearchType(id: Int) {
        SearchType = id
    }

    override fun setSizeFrom(size: Int?) {
        SizeFrom = size
    }

    override fun setSizeTo(size: Int?) {
        SizeTo = size
    }

    override fun setPriceFrom(price: Double?) {
        PriceFrom = price
    }

    override fun setPriceTo(price: Double?) {
        PriceTo = price
    }

    override fun setErfSizeFrom(erfSize: Int?) {
        ErfSizeFrom = erfSize
    }

    override fun setErfSizeTo(erfSize: Int?) {
        ErfSizeTo = erfSize
    }

    override fun setFloorSizeFrom(floorSize: Int?) {
        FloorSizeFrom = floorSize
    }

    override fun setFloorSizeTo(floorSize: Int?) {
        FloorSizeTo = floorSize
    }

    override fun setBedrooms(bedrooms: Int?) {
        this.Bedrooms = bedrooms
    }

    override fun setBathrooms(bathrooms: Double?) {
        this.Bathrooms = bathrooms
    }

    override fun setIsFurnished(bool: Boolean?) {
        IsFurnished = bool
    }

    override fun setParkingSpaces(spaces: Int?) {
        ParkingSpaces = spaces
    }

    override fun setDevelopmentType(id: Int) {
        DevelopmentType = id
    }

    /**
     * List setters assign the given RealmList to the field with no null replacement; hasFilters
     * ignores property types both when the list is null and when it is empty.
     */
    override fun setPropertyTypes(entities: RealmList<PropertyType>?) {
        PropertyTypes = entities
    }

    override fun setRentalTerms(entities: RealmList<RentalTerm>?) {
        RentalTerms = entities
    }

    override fun setDevelopers(entities: RealmList<Developer>?) {
        Developers = entities
    }

    override fun setSearchAreas(entities: RealmList<SearchArea>?) {
        SearchAreas = entities
    }

    override fun setDevelopments(entities: RealmList<Development>?) {
        Developments = entities
    }

    override fun setIncludeDevelopments(bool: Boolean) {
        IncludeDevelopments = bool
    }

    override fun setOnAuction(bool: Boolean) {
        OnAuction = bool
    }

    override fun setOnShow(bool: Boolean) {
        OnShow = bool
    }

    override fun setRepossessed(bool: Boolean) {
        Repossessed = bool
    }

    override fun setHasPool(bool: Boolean) {
        HasPool = bool
    }

    override fun setHasGarden(bool: Boolean) {
        HasGarden = bool
    }

    override fun setHasFlatlet(bool: Boolean) {
        HasFlatlet = bool
    }

    override fun setIsPetFriendly(bool: Boolean) {
        IsPetFriendly = bool
    }

    override fun setIsSecurityEstateOrCluster(bool: Boolean) {
        IsSecurityEstateOrCluster = bool
    }

    override fun setIsRetirement(bool: Boolean) {
        IsRetirement = bool
    }

    override fun setEmailEnabled(bool: Boolean) {
        EmailEnabled = bool
    }

    override fun setPushEnabled(bool: Boolean) {
        PushEnabled = bool
    }

    /**
     * True only when text is stored and it parses to at least one coordinate; stored text that
     * parses to no coordinates gives false.
     */
    override fun hasSearchPolygon(): Boolean = this.SearchPolygon != null && getSearchPolygon().count() > 0
    /**
     * Compares the raw SearchType value with 3; no other value counts as a development search
     * here.
     */
    override fun isDevelopmentSearchType(): Boolean = getSearchType() == 3
    /**
     * Returns the same value as getOnShow.
     */
    override fun isOnShow(): Boolean = getOnShow()

    // An alert that covers any area of type 5 is only valid when at least one filter is set
    override fun isValidProvinceAlert(): Boolean {
        // A null SearchAreas list counts as zero matching areas. For example, areas of types 5 and
        // 2 with no filters give false, while areas of types 2 and 3 give true whatever the
        // filters are.
        val suburbCount = getSearchAreas()?.filter { it.AreaType == 5 }?.size ?: 0
        return if (suburbCount > 0) hasFilters() else true
    }

    /**
     * Checks the common filters first. A numeric bound counts only when it is above zero, so a
     * PriceFrom of 0.0 is treated like null, while Bathrooms of 0.5 counts. Property types count
     * when the list is non-empty. Only when none of these apply does it defer to
     * hasAdvancedFilters.
     */
    private fun hasFilters(): Boolean {
        return if (getPriceFrom() != null && getPriceFrom()!! > 0) {
            true
        } else if (getPriceTo() != null && getPriceTo()!! > 0) {
            true
        } else if (getSizeFrom() != null && getSizeFrom()!! > 0) {
            true
        } else if (getSizeTo() != null && getSizeTo()!! > 0) {
            true
        } else if (getBedrooms() != null && getBedrooms()!! > 0) {
            true
        } else if (getBathrooms() != null && getBathrooms()!! > 0) {
            true
        } else if (getPropertyTypes() != null && getPropertyTypes()!!.isNotEmpty()) {
            true
        } else hasAdvancedFilters()
    }

    /**
     * Display-only flags are checked first, then parking, erf sizes and floor sizes with the same
     * above-zero rule, and finally availability, where any non-null id counts.
     */
    private fun hasAdvancedFilters(): Boolean {
        return if (hasDisplayOnlyFilters()) {
            true
        } else if (getParkingType() != null) {
            true
        } else if (getParkingSpaces() != null && getParkingSpaces()!! > 0) {
            true
        } else if (getErfSizeFrom() != null && getErfSizeFrom()!! > 0) {
            true
        } else if (getErfSizeTo() != null && getErfSizeTo()!! > 0) {
            true
        } else if (getFloorSizeFrom() != null && getFloorSizeFrom()!! > 0) {
            true
        } else if (getFloorSizeTo() != null && getFloorSizeTo()!! > 0) {
            true
        } else getAvailability() != null
    }

    /**
     * True when any of the nine boolean feature flags is set; IncludeDevelopments and IsFurnished
     * are not read by any of these filter checks.
     */
    private fun hasDisplayOnlyFilters(): Boolean {
        return getOnAuction() || getOnShow() || getRepossessed() || getIsRetirement() || getHasPool() || getHasGarden() || getHasFlatlet() || getIsPetFriendly() || getIsSecurityEstateOrCluster()
    }
}
