/*
 * Turns ListingSummary service models into search-result tile models. toSearchResults walks a list
 * of summaries in order and picks one of four builders for each. Whether the summary has
 * newFeaturedListingAgencyBranding decides between the plain/enhanced pair and the
 * boosted/featured pair, and tileType picks within each pair. Every builder fills the shared
 * listing fields the same way through ModelCodeMapper and ModelConverter. Each then calls
 * setListingDescription on the new result before returning it. The class is abstract and
 * toSearchResults is protected, so a subclass drives the mapping, and the boolean it passes
 * becomes the sponsored flag on the three non-plain tiles.
 */
package app.mapping

import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.searchResults.BoostedListingSearchResult
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult
import com.seltazo.core.models.searchResults.FeaturedListingSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.restservice.model.ListingSummary
import com.seltazo.core.restservice.model.TileType
import com.seltazo.core.utilities.ColourConverter

/**
 * Holds no state, so each call maps only from its own arguments and the builders can be called in
 * any order.
 */
abstract class ListingSummaryMapper  {

    /**
     * Builds the boosted tile, chosen only when the summary has agency branding and tileType is
     * Boosted. It throws NullPointerException if listingNumber, sizeType, agencyBrandingLogoType
     * or newFeaturedListingAgencyBranding is null. It also throws if hasGroupedDuplicates is true
     * while duplicateGroupDetails or its listingNumbers is null. A null branding agentName or
     * upperCropAgentLogoUrl becomes an empty string, and isInFolder is stored as isSponsored.
     */
    private fun toBoostedResult(model: ListingSummary, isInFolder: Boolean): BoostedListingSearchResult {
        // Resolved once and used both for the propertyType field and for badge mapping, so both
        // see the same type.
        val propertyType = PropertyType.getFromId(model.propertyTypeId)

        // The three group fields are set only when hasGroupedDuplicates is true and are null
        // otherwise. listingNumbers is copied into a new ArrayList, so the result does not share
        // the summary's list. The background colour goes through ColourConverter, while the text
        // colour is passed on as the branding's RGB value unchanged.
        val result = BoostedListingSearchResult(
               listingNumber = model.listingNumber!!,
               listingType = ModelCodeMapper.listingTypeCode(model.listingType),
               propertyType = propertyType,
               status = ModelCodeMapper.statusCode(
                       model.status.value,
                       model.onShow,
                       model.repossessed,
                       model.auction),
               price = model.displayPrice,
               isPrivateListing = model.isPrivateListing,
               thumbnailUrl = model.midSizeImageUrl,
               brandingImageUrl= model.agencyBrandingLogoUrl,
               bedrooms = model.bedrooms,
               bathrooms = model.bathrooms,
               garages = model.garages,
               suburbName = model.suburbName,
               suburbId = model.suburbId,
               streetAddress = model.streetAddress,
               listingNumbers = if (model.hasGroupedDuplicates) ArrayList(model.duplicateGroupDetails!!.listingNumbers!!) else null,
               groupAgencyCount = if (model.hasGroupedDuplicates) model.duplicateGroupDetails!!.agencyCount else null,
               groupId = if (model.hasGroupedDuplicates) model.duplicateGroupDetails!!.groupId else null,
               size = ModelConverter.toMeasurement(model.propertySize, model.sizeType!!.value),
               coordinates = ModelConverter.toCoordinates(model.geographicLocation),
               cityName = model.cityName,
               banners = ModelConverter.toBannersModel(model.banners),
               badges = ModelConverter.toBadgesModel(model.badges, propertyType),
               thumbs = model.newFeaturedListingAgencyBranding!!.thumbImageUrls,
               agencyLogoType = ModelCodeMapper.promotedLogoCode(model.agencyBrandingLogoType!!.value),
               rentalTermDescription = model.rentalTermDescription,

               backColour = ColourConverter.rgbToColour(
                       model.newFeaturedListingAgencyBranding!!.backgroundColourRGB),
               parkingSpaces = model.parkingSpaces,

               boostedAgentName = model.newFeaturedListingAgencyBranding!!.agentName ?: "",
               agentLogoTextColor = model.newFeaturedListingAgencyBranding!!.textColourRGB,
               agentLogoUrl = model.newFeaturedListingAgencyBranding!!.upperCropAgentLogoUrl ?:
                       "",

               promotedListingId = model.promotedListingId,
               isSponsored = isInFolder
        )
        // Each of the four builders calls this on the newly built result before returning it.
        result.setListingDescription()

        return result

    }

    /**
     * Builds the enhanced tile, chosen when the summary has no agency branding and tileType is
     * Enhanced. It carries the shared listing fields and the sponsored flag but no thumbs or
     * branding colours, so it never reads newFeaturedListingAgencyBranding. listingNumber,
     * sizeType and agencyBrandingLogoType must still be non-null, as must the duplicate group
     * details when hasGroupedDuplicates is true.
     */
    private fun toEnhancedResult(model: ListingSummary, isInFolder: Boolean): EnhancedListingSearchResult {
        val propertyType = PropertyType.getFromId(model.propertyTypeId)

        // Group fields follow the same rule as the boosted tile: they are filled from
        // duplicateGroupDetails only when hasGroupedDuplicates is true and are null otherwise.
        val result = EnhancedListingSearchResult(
                listingNumber = model.listingNumber!!,
                listingType = ModelCodeMapper.listingTypeCode(model.listingType),
                propertyType = propertyType,
                status = ModelCodeMapper.statusCode(
                        model.status.value,
                        model.onShow,
                        model.repossessed,
                        model.auction),
                price = model.displayPrice,
                isPrivateListing = model.isPrivateListing,
                thumbnailUrl = model.midSizeImageUrl,
                brandingImageUrl= model.agencyBrandingLogoUrl,
                bedrooms = model.bedrooms,
                bathrooms = model.bathrooms,
                garages = model.garages,
                suburbName = model.suburbName,
                suburbId = model.suburbId,
                streetAddress = model.streetAddress,
                listingNumbers = if (model.hasGroupedDuplicates) ArrayList(model.duplicateGroupDetails!!.listingNumbers!!) else null,
                groupAgencyCount = if (model.hasGroupedDuplicates) model.duplicateGroupDetails!!.agencyCount else null,
                groupId = if (model.hasGroupedDuplicates) model.duplicateGroupDetails!!.groupId else null,
                size = ModelConverter.toMeasurement(model.propertySize, model.sizeType!!.value),
                coordinates = ModelConverter.toCoordinates(model.geographicLocation),
                cityName = model.cityName,
                banners = ModelConverter.toBannersModel(model.banners),
                badges = ModelConverter.toBadgesModel(model.badges, propertyType),

               agencyLogoType = ModelCodeMapper.promotedLogoCode(model.agencyBrandingLogoType!!.value),
               rentalTermDescription = model.rentalTermDescription,

               parkingSpaces = model.parkingSpaces,

               promotedListingId = model.promotedListingId,
                isSponsored = isInFolder
        )
        result.setListingDescription()

        return result
    }

    /**
     * Builds the featured tile, chosen when the summary has agency branding and tileType is
     * anything but Boosted, including Enhanced. Both branding colours are converted through
     * ColourConverter into backgroundColor and mTextColourRGB, and thumbs come from the branding's
     * thumbImageUrls. isInFolder goes to showSponsored rather than isSponsored.
     */
    private fun toFeaturedResult(model: ListingSummary, isInFolder: Boolean): FeaturedListingSearchResult {
        val propertyType = PropertyType.getFromId(model.propertyTypeId)

        // Like the other builders, this throws NullPointerException on a null listingNumber,
        // sizeType or agencyBrandingLogoType. It also throws on missing duplicate group details
        // when hasGroupedDuplicates is true.
        val result = FeaturedListingSearchResult(
                listingNumber = model.listingNumber!!,
                listingType = ModelCodeMapper.listingTypeCode(model.listingType),
                propertyType = propertyType,
                status = ModelCodeMapper.statusCode(
                        model.status.value,
                        model.onShow,
                        model.repossessed,
                        model.auction),
                price = model.displayPrice,
                isPrivateListing = model.isPrivateListing,
                thumbnailUrl = model.midSizeImageUrl,
                brandingImageUrl= model.agencyBrandingLogoUrl,
                bedrooms = model.bedrooms,
                bathrooms = model.bathrooms,
                garages = model.garages,
                suburbName = model.suburbName,
                suburbId = model.suburbId,
                streetAddress = model.streetAddress,
                listingNumbers = if (model.hasGroupedDuplicates) ArrayList(model.duplicateGroupDetails!!.listingNumbers!!) else null,
                groupAgencyCount = if (model.hasGroupedDuplicates) model.duplicateGroupDetails!!.agencyCount else null,
                groupId = if (model.hasGroupedDuplicates) model.duplicateGroupDetails!!.groupId else null,

               backgroundColor = ColourConverter.rgbToColour(
                       model.newFeaturedListingAgencyBranding!!.backgroundColourRGB),
               mTextColourRGB = ColourConverter.rgbToColour(
                       model.newFeaturedListingAgencyBranding!!.textColourRGB),

               size = ModelConverter.toMeasurement(model.propertySize, model.sizeType!!.value),
                coordinates = ModelConverter.toCoordinates(model.geographicLocation),
                cityName = model.cityName,
                banners = ModelConverter.toBannersModel(model.banners),
                badges = ModelConverter.toBadgesModel(model.badges, propertyType),
                thumbs = model.newFeaturedListingAgencyBranding!!.thumbImageUrls,

               agencyLogoType = ModelCodeMapper.promotedLogoCode(model.agencyBrandingLogoType!!.value),

               rentalTermDescription = model.rentalTermDescription,

               parkingSpaces = model.parkingSpaces,

               promotedListingId = model.promotedListingId,
                showSponsored = isInFolder
        )
        result.setListingDescription()

        return result
    }

    /**
     * Builds the plain tile, which toSearchResults uses when the summary has no agency branding
     * and tileType is not Enhanced; being public, it can also map a single summary directly.
     * Unlike the other three, it passes isOffPortal through and fixes isPremiumListing and
     * showSponsored to false. It also stores the image under imageUrl instead of thumbnailUrl.
     */
    fun toListingResult(serviceType: ListingSummary): ListingSearchResult {
        val propertyType = PropertyType.getFromId(serviceType.propertyTypeId)

        // The same null rules apply here: listingNumber, sizeType and agencyBrandingLogoType are
        // dereferenced with !!, and duplicateGroupDetails with its listingNumbers only when
        // hasGroupedDuplicates is true.
        val ret = ListingSearchResult(
               listingNumber = serviceType.listingNumber!!,
               listingType = ModelCodeMapper.listingTypeCode(serviceType.listingType),
               propertyType = propertyType,
               status = ModelCodeMapper.statusCode(
                       serviceType.status.value,
                       serviceType.onShow,
                       serviceType.repossessed,
                       serviceType.auction),
               price = serviceType.displayPrice,
               isPrivateListing = serviceType.isPrivateListing,
               imageUrl = serviceType.midSizeImageUrl,
               brandingImageUrl= serviceType.agencyBrandingLogoUrl,
               bedrooms = serviceType.bedrooms,
               bathrooms = serviceType.bathrooms,
               garages = serviceType.garages,
               suburbName = serviceType.suburbName,
               suburbId = serviceType.suburbId,
               streetAddress = serviceType.streetAddress,
               listingNumbers = if(serviceType.hasGroupedDuplicates) ArrayList(serviceType.duplicateGroupDetails!!.listingNumbers!!) else null,
               groupedAgencyCount = if (serviceType.hasGroupedDuplicates) serviceType.duplicateGroupDetails!!.agencyCount else null,
               groupId = if (serviceType.hasGroupedDuplicates) serviceType.duplicateGroupDetails!!.groupId else null,
               isOffPortal = serviceType.isOffPortal,
               isPremiumListing = false,

               size = ModelConverter.toMeasurement(serviceType.propertySize, serviceType.sizeType!!.value),
                coordinates = ModelConverter.toCoordinates(serviceType.geographicLocation),
                cityName = serviceType.cityName,
                banners = ModelConverter.toBannersModel(serviceType.banners),
                badges = ModelConverter.toBadgesModel(serviceType.badges, propertyType),

               agencyLogoType = ModelCodeMapper.promotedLogoCode(serviceType.agencyBrandingLogoType!!.value),

               rentalTermDescription = serviceType.rentalTermDescription,

               parkingSpaces = serviceType.parkingSpaces,

               promotedListingId = serviceType.promotedListingId,
               showSponsored = false

        )
        ret.setListingDescription()

        return ret


    }


    /**
     * Maps summaries one by one and keeps their input order, and an empty input gives an empty
     * list. isAdded reaches only the enhanced, boosted and featured tiles, as their sponsored
     * flag, and never the plain one. Example: a summary with branding and tileType Enhanced goes
     * to toFeaturedResult, because once branding is present only Boosted selects the boosted tile.
     * An exception from any builder ends the loop, so no partial list is returned.
     */
    protected fun toSearchResults(listingSummaries: List <ListingSummary>, isAdded: Boolean ) : List<ListingSearchResult> {
        val list = ArrayList<ListingSearchResult>()
        for (model in listingSummaries) {
            val res : ListingSearchResult
            // Branding is tested first because the boosted and featured builders dereference
            // newFeaturedListingAgencyBranding with !!, so only summaries that have it may reach
            // them.
            if (model.newFeaturedListingAgencyBranding == null) {

                if (model.tileType == TileType.Enhanced) {
                    res = toEnhancedResult(model, isAdded)
                } else {
                    // Without branding, every tile type other than Enhanced, Boosted included,
                    // falls back to the plain tile.
                    res = toListingResult(model)
                }
            } else {
                if (model.tileType == TileType.Boosted) {
                    res = toBoostedResult(model, isAdded)
                } else {
                    res = toFeaturedResult(model, isAdded)
                }
            }
            list.add(res)
        }
        return list
    }
}
