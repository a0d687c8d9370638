package app.obdatia.model

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import java.time.LocalDateTime

/**
 * One row of SavedSearchEntity. An id of 0 is written as NULL, so the table assigns the key.
 * Constructor order follows the table's column order.
 */
data class SavedSearchEntity(
    var savedSearchId: Long,
    val searchType: Int,
    val developmentType: Int,
    val priceFrom: Double?,
    val priceTo: Double?,
    val sizeFrom: Int?,
    val sizeTo: Int?,
    val erfSizeFrom: Int?,
    val erfSizeTo: Int?,
    val floorSizeFrom: Int?,
    val floorSizeTo: Int?,
    val bedrooms: Int?,
    val bathrooms: Double?,
    val rentalTerms: List<Int>?,
    val isOnShow: Boolean,
    val isOnAuction: Boolean,
    val isRepossessed: Boolean,
    val isIncludeDevelopments: Boolean,
    @JvmField val searchPolygon: List<Coordinates>?,
    val searchTitle: String?,
    val searchDate: LocalDateTime?,
    val alertId: Int?,
    val isPushEnabled: Boolean,
    val isEmailEnabled: Boolean,
    val isSentDaily: Boolean,
    val parkingSpaces: Int?,
    val parkingType: ParkingType?,
    val isPetFriendly: Boolean,
    @get:JvmName("hasGarden") val hasGarden: Boolean,
    @get:JvmName("hasPool") val hasPool: Boolean,
    @get:JvmName("hasFlatlet") val hasFlatlet: Boolean,
    val isFurnished: Boolean?,
    val isRetirement: Boolean,
    val isSecurityEstateOrCluster: Boolean,
    val availability: Availability?
)
