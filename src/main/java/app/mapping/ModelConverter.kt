/*
 * A stateless object of conversions from REST model types to core app models and integer codes.
 * Most methods that take a nullable input return null for null, and code lookups are delegated to
 * ModelCodeMapper. toDate moves threeten OffsetDateTime values into java.util.Date, and the badge,
 * banner and show-day conversions reuse it. Several methods assert nested fields with !!, so
 * callers must supply those fields or a NullPointerException follows.
 */
package app.mapping

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.RentalTerm
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import com.seltazo.core.models.listing.BadgesModel
import com.seltazo.core.models.listing.BannersModel
import com.seltazo.core.models.listing.ListingKeyFeatureModel
import com.seltazo.core.restservice.model.AreaType
import com.seltazo.core.restservice.model.AvailabilityType
import com.seltazo.core.restservice.model.GeoLatLong
import com.seltazo.core.restservice.model.ListingCategory
import com.seltazo.core.restservice.model.ListingKeyFeature
import com.seltazo.core.restservice.model.ListingType
import com.seltazo.core.restservice.model.OrderType
import com.seltazo.core.restservice.model.PropertyCategory
import com.seltazo.core.restservice.model.RentalTermType
import com.seltazo.core.restservice.model.ReportListingReasonType
import com.seltazo.core.restservice.model.RouteDescriptor
import com.seltazo.core.restservice.model.ShowDay

import java.util.ArrayList
import java.util.Date

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.OffsetDateTime

object ModelConverter {

    fun toAvailability(availabilityType: AvailabilityType?): Availability? {
        if (availabilityType == null) {
            return null
        }
        // Values without a listed branch fall to else and become null, just like a null input.
        return when (availabilityType) {
            AvailabilityType.Now -> Availability.NOW
            AvailabilityType.OneMonthsTime -> Availability.ONE_MONTHS_TIME
            AvailabilityType.TwoMonthsTime -> Availability.TWO_MONTHS_TIME
            AvailabilityType.ThreeMonthsTime -> Availability.THREE_MONTHS_TIME
            else -> null
        }
    }

    fun toBadgesModel(model: com.seltazo.core.restservice.model.BadgesModel?, propertyType: PropertyType?): BadgesModel? {
        if (model == null) {
            return null
        }
        val badges: MutableList<Int> = ArrayList()
        // model.badges must be non-null whenever model is, or the !! throws. Each badge becomes
        // its int code, in input order.
        for (badge in model.badges!!) {
            badges.add(ModelCodeMapper.badgeCode(badge))
        }
        // dateAvailable goes through toDate, so a missing date stays null in the result.
        return BadgesModel(badges, toDate(model.dateAvailable), propertyType)
    }

    fun toBannersModel(model: com.seltazo.core.restservice.model.BannersModel?): BannersModel? {
        if (model == null) {
            return null
        }
        val banners: MutableList<Int> = ArrayList()
        // The list holds at most one banner code and is empty when no banner is set.
        if (model.banner != null) {
            banners.add(ModelCodeMapper.bannerCode(model.banner!!.value))
        }
        return BannersModel(banners, toDate(model.showDate))
    }

    fun toListingKeyFeatures(keyFeatures: List<ListingKeyFeature>?): ArrayList<ListingKeyFeatureModel>? {
        if (keyFeatures == null) {
            return null
        }
        // Each key feature is wrapped one to one in a ListingKeyFeatureModel, keeping the input
        // order.
        val news: ArrayList<ListingKeyFeatureModel> = ArrayList()
        for (keyFeature in keyFeatures) {
            news.add(ListingKeyFeatureModel(keyFeature))
        }
        return news
    }

    fun toDate(offsetDateTime: OffsetDateTime?): Date? {
        if (offsetDateTime == null) {
            return null
        }
        // Going through the Instant keeps the absolute moment; the offset itself is not carried
        // into the Date.
        return DateTimeUtils.toDate(offsetDateTime.toInstant())
    }

    fun toParkingType(parkingType: com.seltazo.core.restservice.model.ParkingType?): ParkingType? {
        // Any is treated like null. GarageOnly maps to its own value, and every other non-null
        // value maps to PARKING_TYPE_Parking_Garage.
        return if (parkingType == null || parkingType == com.seltazo.core.restservice.model.ParkingType.Any) {
            null
        } else if (parkingType == com.seltazo.core.restservice.model.ParkingType.GarageOnly) {
            ParkingType.PARKING_TYPE_GARAGE_ONLY
        } else {
            ParkingType.PARKING_TYPE_Parking_Garage
        }
    }

    fun toPropertyCategories(propertyCategories: List<PropertyCategory>?): List<PropertyType>? {
        if (propertyCategories == null) {
            return null
        }
        // Categories are passed to ModelCodeMapper as their string values, in input order. A null
        // input returns null rather than an empty list.
        val propertyTypes: MutableList<String> = mutableListOf()
        for (propertyCategory in propertyCategories) {
            propertyTypes.add(propertyCategory.value)
        }
        return ModelCodeMapper.mapPropertyTypes(propertyTypes)
    }

    fun toRentalTerm(termType: RentalTermType): RentalTerm {
        return ModelCodeMapper.rentalTermFor(termType)
    }

    fun toAreaCode(areaTypes: AreaType?): Int {
        // areaTypes must be non-null despite its nullable type, or the !! throws.
        return ModelCodeMapper.areaTypeCode(areaTypes!!)
    }

    fun toListingCategoryCode(category: ListingCategory?): Int {
        // A null category yields 2 without any lookup.
        return if (category == null) 2 else ModelCodeMapper.listingCategoryCode(category.value)
    }

    fun toOrderTypeCode(orderType: OrderType?): Int {
        // A null orderType is passed straight to ModelCodeMapper, which decides its code.
        return ModelCodeMapper.orderTypeCode(orderType)
    }

    fun toReportReasonCode(reasonType: ReportListingReasonType): Int {
        return ModelCodeMapper.reportReasonCode(reasonType)
    }

    fun toRouteDescriptorCode(routeDescriptor: RouteDescriptor): Int {
        return ModelCodeMapper.routeDescriptorCode(routeDescriptor.value)
    }

    fun toShowDays(showDays: List<ShowDay>?): ArrayList<com.seltazo.core.models.listing.ShowDay>? {
        if (showDays == null) {
            return null
        }
        val days: ArrayList<com.seltazo.core.models.listing.ShowDay> = ArrayList()
        for (showDay in showDays) {
            // Start and end each go through toDate, so a missing end becomes a null Date in that
            // ShowDay.
            days.add(com.seltazo.core.models.listing.ShowDay(toDate(showDay.startDate), toDate(showDay.endDate)))
        }
        return days
    }

    fun toCoordinates(geoLatLong: GeoLatLong?): Coordinates? {
        // When geoLatLong is present, both latitude and longitude must be set, or the !! throws.
        return if (geoLatLong != null) Coordinates(geoLatLong.latitude!!, geoLatLong.longitude!!) else null
    }

    fun toMeasurement(measurement: com.seltazo.core.restservice.model.Measurement?, sizeType: String?): Measurement? {
        return if (measurement != null) {
            // measurement.value must be non-null. The unit passes through unchanged, and the size
            // type is turned into a code by ModelCodeMapper, which receives null when no size type
            // is given.
            Measurement(measurement.value!!, measurement.unit, ModelCodeMapper.sizeTypeCode(sizeType))
        } else {
            null
        }
    }

    fun toListingTypeCode(listingType: ListingType?): Int {
        // A null listingType is passed through to ModelCodeMapper, which decides its code.
        return ModelCodeMapper.listingTypeIdCode(listingType)
    }
}
