/*
 * Wraps a SearchCriteria with an integer id so that a search can be stored, compared and passed
 * between Android components as a saved search. Most constructors chain down to the four-argument
 * form, which hands the type fields to SearchCriteria. The criteria-copying constructor instead
 * starts from defaults and pulls each field across from an existing criteria. Parceling writes the
 * id ahead of the SearchCriteria fields, and the private Parcel constructor reads them back in
 * that same order.
 */
package com.seltazo.core.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * A search criteria that is saved with an id
 */
open class SavedSearch : SearchCriteria, Cloneable, Parcelable, ISavedSearch {
    override var id: Int = 0

    /**
     * Defaults to id 0 and search type 1, which reaches the super call with development type 0 and
     * order type 1.
     */
    constructor() : this(0, 1)

    constructor(id: Int, searchType: Int, developmentType: Int, @OrderType orderType: Int) : super(
        localSearchType = searchType,
        developmentType = developmentType,
        orderType = orderType
    ) {
        this.id = id
    }

    /**
     * Chains with development type 0 and order type 1, then also sets searchType, which the super
     * call only received as localSearchType.
     */
    constructor(id: Int, searchType: Int) : this(id, searchType, 0, 1) {
        this.searchType = searchType
    }

    constructor(
        id: Int,
        alertId: Int?,
        pushEnabled: Boolean,
        emailEnabled: Boolean,
        isSentDaily: Boolean,
        searchType: Int,
        searchAreas: MutableList<SearchArea>?,
        developerIdentifiers: MutableList<DeveloperSummary>?,
        developmentIdentifiers: MutableList<DevelopmentSummary>?
    ) : this(id, searchType) {
        this.searchAreas = searchAreas
        this.developerSummaries = developerIdentifiers
        this.developmentSummaries = developmentIdentifiers
        this.alertId = alertId
        this.pushEnabled = pushEnabled
        this.emailEnabled = emailEnabled
        this.isSentDaily = isSentDaily
    }

    /**
     * Must read in the order writeToParcel writes: the id int first, then the rest as a
     * SearchCriteria, whose fields the copying constructor below then copies in.
     */
    private constructor(input: Parcel) : this(
        input.readInt(),
        SearchCriteria.CREATOR.createFromParcel(input)
    )

    /**
     * Creates a new savedsearch objects from the passed search criteria
     */
    constructor(id: Int, searchCriteria: SearchCriteria) : this() {
        // Starts from the no-argument defaults, so any SearchCriteria field not assigned below
        // keeps its default rather than the source's value.
        this.id = id

        //normal copy
        onShow = searchCriteria.onShow
        onAuction = searchCriteria.onAuction
        repossessed = searchCriteria.repossessed
        localSearchType = searchCriteria.searchType
        developmentType = searchCriteria.developmentType

        //location fields
        searchAreas = searchCriteria.searchAreas
        searchPolygon = searchCriteria.searchPolygon

        //price and size fields
        priceFrom = searchCriteria.priceFrom
        priceTo = searchCriteria.priceTo
        sizeRange = searchCriteria.sizeRange
        erfSizeRange = searchCriteria.erfSizeRange
        floorSizeRange = searchCriteria.floorSizeRange

        //filter fields
        bedrooms = searchCriteria.bedrooms
        bathrooms = searchCriteria.bathrooms
        propertyTypes = searchCriteria.propertyTypes
        rentalTypes = searchCriteria.rentalTypes
        availability = searchCriteria.availability
        includeDevelopments = searchCriteria.includeDevelopments

        //developer fields
        listingNumbers = searchCriteria.listingNumbers
        developerSummaries = searchCriteria.developerSummaries
        developmentSummaries = searchCriteria.developmentSummaries

        //search extras
        orderType = searchCriteria.orderType
        searchText = searchCriteria.searchText
        localSearchDate = searchCriteria.searchDate
        searchTitle = searchCriteria.searchTitle

        //saved search specific fields
        alertId = searchCriteria.alertId
        pushEnabled = searchCriteria.pushEnabled
        emailEnabled = searchCriteria.emailEnabled
        isSentDaily = searchCriteria.isSentDaily

        //The none saved search properties
        priceToMax = searchCriteria.priceToMax
        excludeFromRecents = searchCriteria.excludeFromRecents
        agencyId = searchCriteria.agencyId
        agencyName = searchCriteria.agencyName
        parkingSpaces = searchCriteria.parkingSpaces
        parkingType = searchCriteria.parkingType
        isPetFriendly = searchCriteria.isPetFriendly
        hasGarden = searchCriteria.hasGarden
        hasPool = searchCriteria.hasPool
        hasFlatlet = searchCriteria.hasFlatlet
        isFurnished = searchCriteria.isFurnished
        isRetirement = searchCriteria.isRetirement
        premiumListingId = searchCriteria.premiumListingId
        isSecurityEstateOrCluster = searchCriteria.isSecurityEstateOrCluster
    }

    override fun clone(): Any {
        return super<SearchCriteria>.clone()
    }

    /**
     * Clones the current search to a new search criteria with the given id
     */
    fun cloneCriteria(id: Int): SearchCriteria {
        // Goes through SearchCriteria's clone so the copy keeps the criteria fields, and clearing
        // alertId leaves the copy with no alert of its own.
        val clone = super<SearchCriteria>.clone() as SavedSearch
        clone.id = id
        clone.alertId = null
        return clone
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is SavedSearch) {
            return false
        }
        // Two saved searches with the same positive id are equal whatever their criteria;
        // otherwise the inherited criteria comparison decides, e.g. ids 5 and 5 are equal, while
        // ids 0 and 0 fall back to criteria.
        return if (id > 0 && other.id == id) true else super.equals(other)
    }

    fun equalsCriteria(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is SearchCriteria) {
            return false
        }
        // Unlike equals, this ignores id and accepts any SearchCriteria, but also requires the
        // three alert delivery flags to match.
        return pushEnabled == other.pushEnabled && emailEnabled == other.emailEnabled && isSentDaily == other.isSentDaily && super.equals(other)
    }

    /**
     * Satisfies ISavedSearch's searchDate by delegating both get and set to SearchCriteria.
     */
    override var searchDate: Date?
        get() = super.searchDate
        set(value) { super.searchDate = value }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes first so the private Parcel constructor can read it before handing the rest
        // to SearchCriteria.CREATOR.
        parcel.writeInt(id)
        super.writeToParcel(parcel, flags)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<SavedSearch> {
        override fun createFromParcel(parcel: Parcel): SavedSearch {
            return SavedSearch(parcel)
        }

        override fun newArray(size: Int): Array<SavedSearch?> {
            return arrayOfNulls(size)
        }
    }
}
