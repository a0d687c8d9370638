package com.seltazo.core.database.models

import androidx.annotation.IntDef
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import io.realm.RealmList
import java.util.Date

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
     * Source retention means the allowed values are checked only at compile time, never at
     * runtime.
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
    const val SEARCH_TYPE_RENTAL = 2
    const val SEARCH_TYPE_DEVELOPMENT = 3
    /**
     * Order codes run 1 to 8. The IntDef above lists them in a different order, which has no
     * effect.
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
     * Development codes are 0 for sale and 1 for rental, unlike search codes (sale 1, rental 2),
     * so the two sets must not be mixed.
     */
    const val DEVELOPMENT_TYPE_RENTAL = 1
    const val DEVELOPMENT_TYPE_SALE = 0

    /**
     * Base Search Criteria interface
     */
    interface ISearchCriteria {
        var id: Int
        var alertId: Int?
        var searchTitle: String?
        var searchPolygon: List<Coordinates>?
        var searchDate: Date?
        var searchType: Int

        var onShow: Boolean
        var repossessed: Boolean
        var IsRetirement: Boolean
        var IsPetFriendly: Boolean
        var IsSecurityEstateOrCluster: Boolean

        var hasGarden: Boolean
        var hasPool: Boolean
        var hasFlatlet: Boolean

        /**
         * Nullable, unlike the Boolean flags above, so it has a third, unset state.
         */
        var IsFurnished: Boolean?

        var priceFrom: Double?
        var priceTo: Double?

        var bathrooms: Double?
        var bedrooms: Int?
        var parkingSpaces: Int?

        var sizeFrom: Int?
        var sizeTo: Int?
        var erfSizeFrom: Int?
        var erfSizeTo: Int?

        var floorSizeFrom: Int?
        var floorSizeTo: Int?

        var developmentType: Int

        /**
         * These lists hold Realm objects and belong to Realm.
         */
        var searchAreas: RealmList<SearchArea>
        var rentalTerms: RealmList<RentalTerm>
        var propertyTypes: RealmList<PropertyType>
        var developers: RealmList<Developer>
        var developments: RealmList<Development>

        var orderType: Int

        var includeDevelopments: Boolean
        var emailEnabled: Boolean
        var pushEnabled: Boolean

        /**
         * Read-only here. They are changed only through setParkingType and setAvailability, which
         * take the enum types.
         */
        val parkingType: Int?
        val availability: Int?
        var onAuction: Boolean

        fun setAvailability(avail: Availability)
        fun setParkingType(parkType: ParkingType)
    }

}
