/*
 * Converts a ListingSummary into a PremiumListingSearchResult, and is usable as an RxJava
 * Function. map looks up the property type, builds the size measurement, derives the listing-type,
 * status and logo codes through ModelCodeMapper, and converts the colours through ColourConverter.
 * It also carries over duplicate-group details when present, copies the constructor's enabled
 * flag, and calls setListingDescription on the model before returning it.
 */
package app.mapping

import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.searchResults.PremiumListingSearchResult
import com.seltazo.core.restservice.model.ListingSummary
import com.seltazo.core.utilities.ColourConverter
import io.reactivex.functions.Function

internal class PremiumListingMapper(private val enabled: Boolean) : Function<Any, Any?> {

    override fun apply(premiumListing: Any): Any {
        return map(premiumListing as ListingSummary)
    }

    fun map(apiModel: ListingSummary): PremiumListingSearchResult {
        // The lookup may give null; that same value is also passed to the badge conversion further
        // down.
        val propertyType: PropertyType? = PropertyType.getFromId(apiModel.propertyTypeId)
        // sizeType is required; a listing without it throws here, before the model is built.
        val propertySizeModel =
            ModelConverter.toMeasurement(apiModel.propertySize, apiModel.sizeType!!.value)
        // listingNumber and agencyBrandingLogoType are required. The duplicate-group fields are
        // filled only when hasGroupedDuplicates is true, and then duplicateGroupDetails must be
        // non-null or it throws. The listing numbers are copied into a new ArrayList only when
        // non-empty; otherwise they are null.
        val model = PremiumListingSearchResult(
            apiModel.listingNumber!!,
            ModelCodeMapper.listingTypeCode(apiModel.listingType),
            propertyType,
            ModelCodeMapper.statusCode(
                apiModel.status.value, apiModel.onShow, apiModel.repossessed, apiModel.auction
            ),
            apiModel.displayPrice,
            apiModel.isPrivateListing,
            apiModel.midSizeImageUrl,
            apiModel.agencyBrandingLogoUrl,
            apiModel.bedrooms,
            apiModel.bathrooms,
            apiModel.garages,
            apiModel.suburbName,
            apiModel.suburbId,
            apiModel.streetAddress,
            if ((apiModel.hasGroupedDuplicates == true) && apiModel.duplicateGroupDetails!!.listingNumbers.isNullOrEmpty() == false)
                ArrayList(apiModel.duplicateGroupDetails!!.listingNumbers!!)
            else
                null,
            if (apiModel.hasGroupedDuplicates == true) apiModel.duplicateGroupDetails!!.agencyCount else null,
            if (apiModel.hasGroupedDuplicates == true) apiModel.duplicateGroupDetails!!.groupId else null,
            ColourConverter.rgbToInt(apiModel.backgroundColourRGB),
            ColourConverter.rgbToInt(apiModel.overlayColourRGB),
            propertySizeModel,
            ModelConverter.toCoordinates(apiModel.geographicLocation),
            apiModel.cityName,
            ModelConverter.toBannersModel(apiModel.banners),
            ModelConverter.toBadgesModel(apiModel.badges, propertyType),
            ModelCodeMapper.promotedLogoCode(apiModel.agencyBrandingLogoType!!.value),
            apiModel.rentalTermDescription,
            apiModel.parkingSpaces,
            apiModel.promotedListingId,
            enabled,
            null
        )

        // This runs on every result before it is returned, so callers never receive a model that
        // skipped the call.
        model.setListingDescription()

        return model
    }
}
