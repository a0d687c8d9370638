/*
 * Converts a REST user-alerts response into a UserAlertsResult: one SearchCriteria per alert, plus
 * a combined criteria holding the areas of every alert. toUserAlertsResult walks the alerts and
 * calls toSearchCriteria on each one, which fills the criteria field by field and builds its areas
 * through buildSearchAreas. Those areas are pooled into a set along the way. apply exposes the
 * conversion as an RxJava Function.
 */
package app.mapping

import androidx.collection.ArraySet
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserAlertsResult
import com.seltazo.core.models.enums.FurnishedEnum
import com.seltazo.core.restservice.model.UserAlert
import com.seltazo.core.restservice.model.UserAlertsResponse
import io.reactivex.functions.Function

class UserAlertsResponseMapper : Function<Any?, Any?> {

    fun toUserAlertsResult(userAlertsResponse: UserAlertsResponse): UserAlertsResult {

        val searchCriterias = ArrayList<SearchCriteria>()
        // ArraySet drops areas that are equal by SearchArea's equals, so an area shared by two
        // alerts appears only once in the combined criteria.
        val searchAreas = ArraySet<SearchArea>()
        // A null alert list gives an empty criteria list and a combined criteria with no areas.
        userAlertsResponse.userAlerts?.let { userAlerts ->
            userAlerts.forEach {
                val added = toSearchCriteria(it)
                added.searchAreas?.let { areas->searchAreas.addAll(areas) }
                searchCriterias.add(added)
            }
        }
        // Combined criteria holding the areas of all alerts
        val informationalCriteria = SearchCriteria(1)
        informationalCriteria.searchAreas = ArrayList(searchAreas)


        return UserAlertsResult(
                searchCriterias,
                informationalCriteria,
                userAlertsResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        )
    }

    override fun apply(o: Any?) = toUserAlertsResult(o as UserAlertsResponse)

    /**
     * Areas are appended in a fixed order of alias, city, province, then suburb, with each id
     * tagged by the constant for its list and given an empty name; an alert with one alias id and
     * two city ids yields three areas, the alias first.
     */
    private fun buildSearchAreas(alert: UserAlert): MutableList<SearchArea> {
        val searchAreas = ArrayList<SearchArea>();
        alert.aliasIds?.forEach { searchAreas.add(SearchArea(it, "", 7))}
        alert.cityIds?.forEach { searchAreas.add(SearchArea(it, "", 3))}
        alert.provinceIds?.forEach { searchAreas.add(SearchArea(it, "", 5))}
        alert.suburbIds?.forEach { searchAreas.add(SearchArea(it, "", 1)) }
        return searchAreas
    }

    fun toSearchCriteria(
            userAlert: UserAlert
    ): SearchCriteria {
        // searchType, emailsEnabled, notificationsEnabled and isSentDaily are required and throw
        // NullPointerException when null; bathrooms and bedrooms default to zero and the boolean
        // filters to false, while price, size and parking values are copied as they are.
        val searchCriteria = SearchCriteria(
                ModelCodeMapper.searchTypeCode(userAlert.searchType!!.value))
        searchCriteria.alertId = userAlert.id
        searchCriteria.bathrooms = userAlert.bathrooms?.toDouble() ?: 0.0
        searchCriteria.bedrooms = if (userAlert.bedrooms != null) userAlert.bedrooms else 0
        searchCriteria.searchAreas = buildSearchAreas(userAlert)
        searchCriteria.priceFrom = userAlert.priceLowerBound
        searchCriteria.priceTo = userAlert.priceUpperBound
        searchCriteria.onAuction = userAlert.isOnAuction ?: false
        searchCriteria.repossessed = userAlert.isRepossessed ?: false
        searchCriteria.isPetFriendly = userAlert.isPetFriendly ?: false
        searchCriteria.hasGarden = userAlert.hasGarden ?: false
        searchCriteria.hasPool = userAlert.hasPool ?: false
        searchCriteria.hasFlatlet = userAlert.hasFlatlet ?: false
        searchCriteria.isFurnished = FurnishedEnum.fromBoolean(userAlert.isFurnished)
        searchCriteria.isRetirement = userAlert.isRetirement ?: false
        searchCriteria.isSecurityEstateOrCluster = userAlert.isInSecurityEstate ?: false
        searchCriteria.erfSizeFrom = userAlert.erfSizeLowerBound
        searchCriteria.erfSizeTo = userAlert.erfSizeUpperBound
        searchCriteria.floorSizeFrom = userAlert.floorSizeLowerBound
        searchCriteria.floorSizeTo = userAlert.floorSizeUpperBound
        searchCriteria.parkingSpaces = userAlert.parkingSpaces
        searchCriteria.parkingType = ModelConverter.toParkingType(userAlert.parkingType)
        searchCriteria.availability = ModelConverter.toAvailability(userAlert.availability)
        searchCriteria.emailEnabled = userAlert.emailsEnabled!!
        searchCriteria.pushEnabled = userAlert.notificationsEnabled!!
        searchCriteria.isSentDaily = userAlert.isSentDaily!!
        searchCriteria.sizeFrom = userAlert.sizeLowerBound
        searchCriteria.sizeTo = userAlert.sizeUpperBound
        searchCriteria.searchDate = ModelConverter.toDate(userAlert.creationDate)
        // Property types stay untouched when the id list is null or empty; ids that getFromId
        // cannot resolve are skipped, so the list may come out shorter than the ids, or empty.
        if (userAlert.propertyTypeIds != null && userAlert.propertyTypeIds!!.isNotEmpty()) {
            val propertyTypes = java.util.ArrayList<PropertyType>()
            for (typeId in userAlert.propertyTypeIds!!) {
                val propertyType = PropertyType.getFromId(typeId.toInt())
                if (propertyType != null) {
                    propertyTypes.add(propertyType)
                }
            }
            searchCriteria.propertyTypes = propertyTypes
        }
        return searchCriteria
    }
}
