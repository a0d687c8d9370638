/*
 * Holds the integer codes for search type, result order and development type, each group tied to
 * an IntDef annotation so lint can flag an Int outside its group. It also declares
 * ISearchCriteria, the getter and setter contract for a stored search, whose list members hold
 * Realm models such as SearchArea. Codes repeat across groups, so only the annotations keep them
 * apart.
 */
package com.seltazo.core.database.models

import androidx.annotation.IntDef
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import io.realm.RealmList
import java.util.Date

/**
 * As a Kotlin object its members are reached as SearchCriteria.NAME, and each const val is inlined
 * into callers at compile time.
 */
object SearchCriteria {

    /**
     * Search Type Identifiers
     */
    @IntDef(SEARCH_TYPE_SALE, SEARCH_TYPE_RENTAL, SEARCH_TYPE_DEVELOPMENT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SearchType

    /**
     * Order Type Identifiers
     */
    @IntDef(ORDER_TYPE_QUALITY, ORDER_TYPE_SIZE_ASCENDING, ORDER_TYPE_PROPERTY_TYPE,
            ORDER_TYPE_AGE_ASCENDING, ORDER_TYPE_PRICE_DESCENDING, ORDER_TYPE_PRICE_ASCENDING,
            ORDER_TYPE_AVAILABILITY_ASCENDING, ORDER_TYPE_AVAILABILITY_DESCENDING)
    /**
     * SOURCE retention drops the annotation after compilation, so nothing checks these values at
     * run time and any Int is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderType

    /**
     * Development Type Identifiers
     */
    @IntDef(DEVELOPMENT_TYPE_RENTAL, DEVELOPMENT_TYPE_SALE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DevelopmentType


    /**
     * Constants
     */
    const val SEARCH_TYPE_SALE = 1
    /**
     * Values 1 to 3 also appear among the ORDER_TYPE codes, e.g. 1 is both SEARCH_TYPE_SALE and
     * ORDER_TYPE_QUALITY, so a raw 1 does not tell which group it came from.
     */
    const val SEARCH_TYPE_RENTAL = 2
    const val SEARCH_TYPE_DEVELOPMENT = 3
    /**
     * Order codes run from 1 to 8 with no gaps; the IntDef above lists them in another sequence,
     * which does not affect the check.
     */
    const val ORDER_TYPE_QUALITY = 1
    const val ORDER_TYPE_PRICE_ASCENDING = 2
    const val ORDER_TYPE_PRICE_DESCENDING = 3
    const val ORDER_TYPE_AGE_ASCENDING = 4
    const val ORDER_TYPE_PROPERTY_TYPE = 5
    const val ORDER_TYPE_SIZE_ASCENDING = 6
    const val ORDER_TYPE_AVAILABILITY_ASCENDING = 7
    const val ORDER_TYPE_AVAILABILITY_DESCENDING = 8
    const val DEVELOPMENT_TYPE_RENTAL = 1
    /**
     * An Int property left at its default 0 equals DEVELOPMENT_TYPE_SALE, so an unset development
     * type reads as sale.
     */
    const val DEVELOPMENT_TYPE_SALE = 0

    /**
     * Base Search Criteria interface
     */
    interface ISearchCriteria {
        fun getId(): Int
        fun setId(id: Int)
        fun getAlertId(): Int?
        fun setAlertId(alertId: Int?)
        fun getSearchTitle(): String?
        fun setSearchTitle(searchTitle: String?)
        fun getSearchPolygon(): List<Coordinates>?
        fun setSearchPolygon(searchPolygon: List<Coordinates>?)
        fun getSearchDate(): Date?
        fun setSearchDate(searchDate: Date?)
        fun getSearchType(): Int
        fun setSearchType(searchType: Int)

        fun getOnShow(): Boolean
        fun setOnShow(onShow: Boolean)
        fun getRepossessed(): Boolean
        fun setRepossessed(repossessed: Boolean)
        fun getIsRetirement(): Boolean
        fun setIsRetirement(isRetirement: Boolean)
        fun getIsPetFriendly(): Boolean
        fun setIsPetFriendly(isPetFriendly: Boolean)
        fun getIsSecurityEstateOrCluster(): Boolean
        fun setIsSecurityEstateOrCluster(isSecurityEstateOrCluster: Boolean)

        fun getHasGarden(): Boolean
        fun setHasGarden(hasGarden: Boolean)
        fun getHasPool(): Boolean
        fun setHasPool(hasPool: Boolean)
        fun getHasFlatlet(): Boolean
        fun setHasFlatlet(hasFlatlet: Boolean)

        /**
         * Nullable unlike the other feature flags, so this one has three states: true, false or
         * null.
         */
        fun getIsFurnished(): Boolean?
        fun setIsFurnished(isFurnished: Boolean?)

        /**
         * Each price bound is nullable on its own, so a range may have only a lower or only an
         * upper end.
         */
        fun getPriceFrom(): Double?
        fun setPriceFrom(priceFrom: Double?)
        fun getPriceTo(): Double?
        fun setPriceTo(priceTo: Double?)

        /**
         * Bathrooms is a Double while bedrooms and parking spaces are Int, so a fractional count
         * such as 1.5 fits here.
         */
        fun getBathrooms(): Double?
        fun setBathrooms(bathrooms: Double?)
        fun getBedrooms(): Int?
        fun setBedrooms(bedrooms: Int?)
        fun getParkingSpaces(): Int?
        fun setParkingSpaces(parkingSpaces: Int?)

        fun getSizeFrom(): Int?
        fun setSizeFrom(sizeFrom: Int?)
        fun getSizeTo(): Int?
        fun setSizeTo(sizeTo: Int?)
        fun getErfSizeFrom(): Int?
        fun setErfSizeFrom(erfSizeFrom: Int?)
        fun getErfSizeTo(): Int?
        fun setErfSizeTo(erfSizeTo: Int?)

        fun getFloorSizeFrom(): Int?
        fun setFloorSizeFrom(floorSizeFrom: Int?)
        fun getFloorSizeTo(): Int?
        fun setFloorSizeTo(floorSizeTo: Int?)

        fun getDevelopmentType(): Int
        fun setDevelopmentType(developmentType: Int)

        /**
         * These lists are nullable RealmLists of Realm models, so callers must handle both null
         * and an empty list.
         */
        fun getSearchAreas(): RealmList<SearchArea>?
        fun setSearchAreas(searchAreas: RealmList<SearchArea>?)
        fun getRentalTerms(): RealmList<RentalTerm>?
        fun setRentalTerms(rentalTerms: RealmList<RentalTerm>?)
        fun getPropertyTypes(): RealmList<PropertyType>?
        fun setPropertyTypes(propertyTypes: RealmList<PropertyType>?)
        fun getDevelopers(): RealmList<Developer>?
        fun setDevelopers(developers: RealmList<Developer>?)
        fun getDevelopments(): RealmList<Development>?
        fun setDevelopments(developments: RealmList<Development>?)

        fun getOrderType(): Int
        fun setOrderType(orderType: Int)

        fun getIncludeDevelopments(): Boolean
        fun setIncludeDevelopments(includeDevelopments: Boolean)
        fun getEmailEnabled(): Boolean
        fun setEmailEnabled(emailEnabled: Boolean)
        fun getPushEnabled(): Boolean
        fun setPushEnabled(pushEnabled: Boolean)

        /**
         * Parking type and availability are read back as Int? but set through the ParkingType and
         * Availability enums, so an implementation converts between the enum and its code.
         */
        fun getParkingType(): Int?
        fun getAvailability(): Int?
        fun getOnAuction(): Boolean
        fun setOnAuction(onAuction: Boolean)

        fun setAvailability(avail: Availability?)
        fun setParkingType(parkType: ParkingType?)
    }

}
