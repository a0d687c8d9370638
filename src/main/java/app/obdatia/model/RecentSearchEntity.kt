package app.obdatia.model

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import java.time.LocalDateTime

/**
 * One row of RecentSearchEntity. The key is the search's hash, so repeating a search replaces its
 * row. Constructor order follows the table's column order.
 */
data class RecentSearchEntity(
    var recentSearchId: Int,
    val searchType: Int,
    val developmentType: Int,
    val priceFrom: Double?,
    val priceTo: Double?,
    val sizeFrom: Int?,
    val sizeTo: Int?,
    val bedrooms: Int?,
    val bathrooms: Double?,
    val rentalTerms: List<Int>?,
    val onShow: Boolean,
    val onAuction: Boolean,
    val repossessed: Boolean,
    val includeDevelopments: Boolean,
    @JvmField val searchPolygon: List<Coordinates>?,
    var searchDate: LocalDateTime?,
    val erfSizeFrom: Int?,
    val erfSizeTo: Int?,
    val floorSizeFrom: Int?,
    val floorSizeTo: Int?,
    val parkingSpaces: Int?,
    val parkingType: ParkingType?,
    val isPetFriendly: Boolean,
    val hasGarden: Boolean,
    val hasPool: Boolean,
    val hasFlatlet: Boolean,
    val isFurnished: Boolean?,
    val isRetirement: Boolean,
    val isSecurityEstateOrCluster: Boolean,
    val availability: Availability?
)
