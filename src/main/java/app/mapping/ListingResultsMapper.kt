/*
 * Converts a REST listing-search response into the app's ListingResults model, and serves as an
 * RxJava Function so it can sit in a reactive mapping chain. mapListingResults reads the
 * response's sponsored flag once and passes it to every listing and premium mapper. It sends each
 * listing summary to one of four tile-specific builders chosen by tile type. It then maps premium
 * ids, the showcased development and analytics, and builds the result object. The last step
 * filters that object's listings in place against a value parsed from the finished results.
 */
package app.mapping

import com.seltazo.core.models.ListingResults
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BoostedListingSearchResult
import com.seltazo.core.models.searchResults.EnhancedListingSearchResult
import com.seltazo.core.models.searchResults.FeaturedListingSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.models.searchResults.PremiumListingId
import com.seltazo.core.models.searchResults.ShowcasedDevelopmentSearchResult
import com.seltazo.core.restservice.model.DevelopmentSummary
import com.seltazo.core.restservice.model.ListingSummary
import com.seltazo.core.restservice.model.TileType
import com.seltazo.core.utilities.ColourConverter
import com.seltazo.core.utilities.ListingPipeParser
import com.seltazo.core.utilities.TextFormatter
import io.reactivex.functions.Function

/**
 * mSearchCriteria is read only when a showcased development is present, to choose the search type
 * passed to DevelopmentSearchResultMapper.
 */
class ListingResultsMapper(private val mSearchCriteria: SearchCriteria) : Function<Any, Any?> {
    /**
     * The override narrows the declared Any? return type to ListingResults. The unchecked cast
     * throws ClassCastException if the stream emits anything other than the REST ListingResults
     * model.
     */
    override fun apply(input: Any): ListingResults {
        return mapListingResults(input as com.seltazo.core.restservice.model.ListingResults)
    }

    /**
     * Public entry point, also reachable without Rx. Most response fields are copied as they are,
     * and the nested parts are converted by the private helpers below.
     */
    fun mapListingResults(listingResults: com.seltazo.core.restservice.model.ListingResults): ListingResults {
        // The non-null assertion makes a response without a sponsored flag fail with a
        // NullPointerException before any mapping starts.
        val isSponsored = listingResults.sponsored!!
        val premiumListingMapper = PremiumListingMapper(isSponsored)
        val premiumDevelopmentMapper = PremiumDevelopmentMapper(isSponsored)
        // Always yields a list, even when the response has no listings, so ListingResults never
        // receives a null listing collection.
        val listings: MutableList<ListingSearchResult> =
            mapListingSummaries(listingResults.listings, isSponsored)
        // Unlike the listings, this stays null when the response has no premium numbers, so
        // callers must tell "absent" apart from "empty".
        val premiumListingIds: List<PremiumListingId>? =
            mapPremiumListingIds(listingResults.premiumListingNumbers)
        val start = listingResults.start
        val total = listingResults.totalListings
        val listingSearchAbsoluteUrl = listingResults.listingSearchAbsoluteUrl
        val mappedShowcasedDevelopment: ShowcasedDevelopmentSearchResult? =
            mapShowcasedDevelopment(listingResults.showcaseDevelopment)
        val totalDevelopments = listingResults.totalDevelopments
        val premiumListingSummary = listingResults.premiumListingSummary
        // Each premium item is mapped only when its summary is present; otherwise the field stays
        // null.
        val premiumListing = premiumListingSummary?.let { premiumListingMapper.map(it) }
        val premiumDevelopmentSummary = listingResults.premiumDevelopmentSummary
        val premiumDevelopment =
            premiumDevelopmentSummary?.let { premiumDevelopmentMapper.map(it) }
        // Surrounding whitespace is trimmed from the response id; a missing id stays null.
        val responseId = listingResults.responseID?.trim()
        val googleAnalytics = listingResults.googleAnalytics
        // A new GoogleAnalyticsMapper is created only when analytics data exists.
        val googleAnalyticsResult = googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        val results = ListingResults(
            listings,
            premiumListingIds,
            start,
            total,
            listingSearchAbsoluteUrl,
            mappedShowcasedDevelopment,
            totalDevelopments,
            premiumListing,
            premiumDevelopment,
            responseId,
            googleAnalyticsResult
        )
        // This must run after ListingResults is built, because the filter reads the finished
        // object and then replaces its listing list.
        removeMatchingListings(results)
        return results
    }

    /**
     * A null entry returns null, and mapPremiumListingIds skips it instead of failing.
     */
    private fun mapPremiumListingId(id: com.seltazo.core.restservice.model.PremiumListingId?): PremiumListingId? {
        if (id == null) {
            return null
        }
        // The id and premiumListingType are asserted non-null, so an entry that has one but not
        // the other throws instead of being dropped.
        return id.id!!.let { PremiumListingId(it, ModelCodeMapper.premiumListingTypeCode(id.premiumListingType!!.value)) }
    }

    private fun mapShowcasedDevelopment(summary: DevelopmentSummary?): ShowcasedDevelopmentSearchResult? {
        if (summary == null) {
            return null
        }
        // The development mapper gets the criteria's search type minus one; for example, a
        // searchType of 3 is passed as 2.
        val mapper = DevelopmentSearchResultMapper(mSearchCriteria.searchType - 1)
        return mapper.toShowcased(summary)
    }

    private fun mapPremiumListingIds(
        premiumListingIds: List<com.seltazo.core.restservice.model.PremiumListingId>?
    ): MutableList<PremiumListingId>? {
        // A null input returns null, while an empty input returns an empty list.
        if (premiumListingIds == null) {
            return null
        }
        val mappedIds = mutableListOf<PremiumListingId>()
        for (id in premiumListingIds) {
            // Entries that map to null are left out, so the output can be shorter than the input
            // but keeps the input order.
            mapPremiumListingId(id)?.let { mappedIds.add(it) }
        }
        return mappedIds
    }

    /**
     * The boosted tile is the only builder that reads agentName, upperCropAgentLogoUrl and the raw
     * textColourRGB, and it requires newFeaturedListingAgencyBranding to be non-null. Only the
     * background colour goes through ColourConverter here, while the text colour is passed
     * unconverted.
     */
    private fun mapBoostedListing(it: ListingSummary, isSponsored: Boolean): BoostedListingSearchResult {
        // propertyType is computed once because both the constructor and the badge conversion need
        // it.
        val propertyType = PropertyType.getFromId(it.propertyTypeId)
        val result = BoostedListingSearchResult(
            it.listingNumber!!,
            ModelCodeMapper.listingTypeCode(it.listingType),
            propertyType,
            ModelCodeMapper.statusCode(it.status.value, it.onShow, it.repossessed, it.auction),
            it.displayPrice,
            it.isPrivateListing,
            it.midSizeImageUrl,
            it.agencyBrandingLogoUrl,
            it.bedrooms,
            it.bathrooms,
            it.garages,
            it.suburbName,
            it.suburbId,
            it.streetAddress,
            (if ((it.hasGroupedDuplicates && !it.duplicateGroupDetails!!.listingNumbers
                    .isNullOrEmpty())
            ) ArrayList(it.duplicateGroupDetails!!.listingNumbers!!)
            else ArrayList()),
            (if (it.hasGroupedDuplicates) it.duplicateGroupDetails!!.agencyCount else null),
            (if (it.hasGroupedDuplicates) it.duplicateGroupDetails!!.groupId else null),
            ModelConverter.toMeasurement(it.propertySize, it.sizeType!!.value),
            ModelConverter.toCoordinates(it.geographicLocation),
            it.cityName,
            ModelConverter.toBannersModel(it.banners),
            ModelConverter.toBadgesModel(it.badges, propertyType),
            it.newFeaturedListingAgencyBranding!!.thumbImageUrls,
            ModelCodeMapper.promotedLogoCode(it.agencyBrandingLogoType!!.value),
            it.rentalTermDescription,
            ColourConverter.toColour(it.newFeaturedListingAgencyBranding!!.backgroundColourRGB),
            it.parkingSpaces,
            it.newFeaturedListingAgencyBranding!!.agentName ?: "",
            it.newFeaturedListingAgencyBranding!!.textColourRGB,
            it.newFeaturedListingAgencyBranding!!.upperCropAgentLogoUrl ?: "",
            it.promotedListingId,
            isSponsored
        )
        // Each of the four tile builders calls setListingDescription on its result before
        // returning it.
        result.setListingDescription()
        return result
    }

    /**
     * The enhanced tile carries the shared listing fields and the promoted logo code, but no
     * agency branding, colours or thumbnail URLs. For that reason it does not read
     * newFeaturedListingAgencyBranding at all.
     */
    private fun mapEnhancedListing(it: ListingSummary, isSponsored: Boolean): EnhancedListingSearchResult {
        // The duplicate arguments below follow the same rule in every builder. When
        // hasGroupedDuplicates is true, duplicateGroupDetails must be non-null, and its listing
        // numbers are copied into a new ArrayList. For example, ["a","b"] becomes a two-item list,
        // while null or empty numbers give an empty list. When the flag is false, the list is
        // empty and agencyCount and groupId are null.
        val propertyType = PropertyType.getFromId(it.propertyTypeId)
        val result = EnhancedListingSearchResult(
            it.listingNumber!!,
            ModelCodeMapper.listingTypeCode(it.listingType),
            propertyType,
            ModelCodeMapper.statusCode(it.status.value, it.onShow, it.repossessed, it.auction),
            it.displayPrice,
            it.isPrivateListing,
            it.midSizeImageUrl,
            it.agencyBrandingLogoUrl,
            it.bedrooms,
            it.bathrooms,
            it.garages,
            it.suburbName,
            it.suburbId,
            it.streetAddress,
            (if ((it.hasGroupedDuplicates && !it.duplicateGroupDetails!!.listingNumbers
                    .isNullOrEmpty())
            ) ArrayList(it.duplicateGroupDetails!!.listingNumbers!!)
            else ArrayList()),
            (if (it.hasGroupedDuplicates) it.duplicateGroupDetails!!.agencyCount else null),
            (if (it.hasGroupedDuplicates) it.duplicateGroupDetails!!.groupId else null),
            ModelConverter.toMeasurement(it.propertySize, it.sizeType!!.value),
            ModelConverter.toCoordinates(it.geographicLocation),
            it.cityName,
            ModelConverter.toBannersModel(it.banners),
            ModelConverter.toBadgesModel(it.badges, propertyType),
            ModelCodeMapper.promotedLogoCode(it.agencyBrandingLogoType!!.value),
            it.rentalTermDescription,
            it.parkingSpaces,
            it.promotedListingId,
            isSponsored
        )
        result.setListingDescription()
        return result
    }

    /**
     * The featured tile converts both the background and text colours through ColourConverter and
     * includes thumbnail URLs. Unlike the boosted tile, it takes no agent name or agent logo.
     */
    private fun mapFeaturedListing(it: ListingSummary, isSponsored: Boolean): FeaturedListingSearchResult {
        val propertyType = PropertyType.getFromId(it.propertyTypeId)
        val featuredListingSearchResult = FeaturedListingSearchResult(
            it.listingNumber!!,
            ModelCodeMapper.listingTypeCode(it.listingType),
            propertyType,
            ModelCodeMapper.statusCode(it.status.value, it.onShow, it.repossessed, it.auction),
            it.displayPrice,
            it.isPrivateListing,
            it.midSizeImageUrl,
            it.agencyBrandingLogoUrl,
            it.bedrooms,
            it.bathrooms,
            it.garages,
            it.suburbName,
            it.suburbId,
            it.streetAddress,
            (if ((it.hasGroupedDuplicates && !it.duplicateGroupDetails!!.listingNumbers
                    .isNullOrEmpty())
            ) ArrayList(it.duplicateGroupDetails!!.listingNumbers!!)
            else ArrayList()),
            (if (it.hasGroupedDuplicates) it.duplicateGroupDetails!!.agencyCount else null),
            (if (it.hasGroupedDuplicates) it.duplicateGroupDetails!!.groupId else null),
            ColourConverter.toColour(it.newFeaturedListingAgencyBranding!!.backgroundColourRGB),
            ColourConverter.toColour(it.newFeaturedListingAgencyBranding!!.textColourRGB),
            ModelConverter.toMeasurement(it.propertySize, it.sizeType!!.value),
            ModelConverter.toCoordinates(it.geographicLocation),
            it.cityName,
            ModelConverter.toBannersModel(it.banners),
            ModelConverter.toBadgesModel(it.badges, propertyType),
            it.newFeaturedListingAgencyBranding!!.thumbImageUrls,
            ModelCodeMapper.promotedLogoCode(it.agencyBrandingLogoType!!.value),
            it.rentalTermDescription,
            it.parkingSpaces,
            it.promotedListingId,
            isSponsored
        )
        featuredListingSearchResult.setListingDescription()
        return featuredListingSearchResult

    }

    /**
     * Each summary's tileType decides which builder runs. The output order matches the input
     * order.
     */
    private fun mapListingSummaries(listings: List<ListingSummary>?, isSponsored: Boolean): MutableList<ListingSearchResult> {
        val mapped = mutableListOf<ListingSearchResult>()
        // A null or empty input returns a fresh empty mutable list rather than null.
        if (listings == null || listings.isEmpty()) {
            return mapped
        }
        for (it in listings) {
            when (it.tileType) {
                TileType.Normal -> mapped.add(mapListing(it, isSponsored))
                TileType.NewFeatured -> mapped.add(mapFeaturedListing(it, isSponsored))
                TileType.Boosted -> mapped.add(mapBoostedListing(it, isSponsored))
                TileType.Enhanced -> mapped.add(mapEnhancedListing(it, isSponsored))
                else -> {}
            }
        }
        return mapped
    }

    /**
     * Public builder for the Normal tile. It is the only one that passes isOffPortal, followed by
     * a constant false in the next constructor slot.
     */
    fun mapListing(listingSummary: ListingSummary, isSponsored: Boolean): ListingSearchResult {
        val propertyType = PropertyType.getFromId(listingSummary.propertyTypeId)
        // sizeType, agencyBrandingLogoType and listingNumber are asserted non-null, so a summary
        // without any of them throws here.
        val result: ListingSearchResult = ListingSearchResult(
            listingSummary.listingNumber!!,
            ModelCodeMapper.listingTypeCode(listingSummary.listingType),
            propertyType,
            ModelCodeMapper.statusCode(
                listingSummary.status.value,
                listingSummary.onShow,
                listingSummary.repossessed,
                listingSummary.auction
            ),
            listingSummary.displayPrice,
            listingSummary.isPrivateListing,
            listingSummary.midSizeImageUrl,
            listingSummary.agencyBrandingLogoUrl,
            listingSummary.bedrooms,
            listingSummary.bathrooms,
            listingSummary.garages,
            listingSummary.suburbName,
            listingSummary.suburbId,
            listingSummary.streetAddress,
            (if ((listingSummary.hasGroupedDuplicates && !listingSummary.duplicateGroupDetails!!.listingNumbers
                    .isNullOrEmpty())
            ) ArrayList(listingSummary.duplicateGroupDetails!!.listingNumbers!!)
            else ArrayList()),
            (if (listingSummary.hasGroupedDuplicates) listingSummary.duplicateGroupDetails!!.agencyCount else null),
            (if (listingSummary.hasGroupedDuplicates) listingSummary.duplicateGroupDetails!!.groupId else null),
            listingSummary.isOffPortal,
            false,
            ModelConverter.toMeasurement(listingSummary.propertySize, listingSummary.sizeType!!.value),
            ModelConverter.toCoordinates(listingSummary.geographicLocation),
            listingSummary.cityName,
            ModelConverter.toBannersModel(listingSummary.banners),
            ModelConverter.toBadgesModel(listingSummary.badges, propertyType),
            ModelCodeMapper.promotedLogoCode(listingSummary.agencyBrandingLogoType!!.value),
            listingSummary.rentalTermDescription,
            listingSummary.parkingSpaces,
            listingSummary.promotedListingId,
            isSponsored
        )
        result.setListingDescription()
        return result
    }

    // Drops every listing whose formatted number equals the value taken from the results.
    private fun removeMatchingListings(mappedListingResults: ListingResults) {

        // The comparison value is computed once from the whole results object, before any listing
        // is removed.
        val firstListing = ListingPipeParser.getFirstPipeSegment(mappedListingResults)

        // A new list is built and then assigned over the old one, which keeps the order of the
        // surviving listings.
        val listingResults = ArrayList<ListingSearchResult>()
        for (it in mappedListingResults.listingResults) {
            // Each listing number goes through removeWebPrefix before the comparison. Every
            // listing that equals the first segment is removed, not just the first match.
            if (TextFormatter.removeWebPrefix(it.listingNumber) != firstListing) {
                listingResults.add(it)
            }
        }
        // Assigning the filtered list back mutates the ListingResults object that
        // mapListingResults then returns.
        mappedListingResults.listingResults = listingResults
    }
}
