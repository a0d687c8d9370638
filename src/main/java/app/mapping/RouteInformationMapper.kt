/*
 * Converts a REST route-information response into the core RouteInformation model for use as an
 * RxJava mapping function. toRouteInformation maps each optional section on its own, so a null
 * section becomes null in the result. The results section rebuilds SearchCriteria from
 * ListingCriteria. It first sets the listing type and search areas and copies the range and flag
 * fields, then runs a fixed sequence of apply helpers that each change the same SearchCriteria in
 * place.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.routeInformation.ListingResult
import com.seltazo.core.models.routeInformation.RedirectToListing
import com.seltazo.core.models.routeInformation.Results
import com.seltazo.core.models.routeInformation.RouteInformation
import com.seltazo.core.models.routeInformation.Utm
import com.seltazo.core.restservice.model.ListingCriteria
import com.seltazo.core.restservice.model.ListingResult as RestListingResult
import com.seltazo.core.restservice.model.RedirectToListing as RestRedirectToListing
import com.seltazo.core.restservice.model.Results as RestResults
import com.seltazo.core.restservice.model.RouteInformationResponse
import com.seltazo.core.restservice.model.Utm as RestUtm
import com.seltazo.core.utilities.NumberFormatUtils
import io.reactivex.functions.Function

class RouteInformationMapper : Function<Any?, Any?> {

    /**
     * Only the first agency and developer id is used. A null or empty list leaves the existing
     * value on searchCriteria untouched.
     */
    private fun applyAgencyAndDeveloperIds(criteria: ListingCriteria, searchCriteria: SearchCriteria) {
        criteria.agencyIds?.firstOrNull()?.let { searchCriteria.agencyId = it }
        criteria.developerIds?.firstOrNull()?.let { searchCriteria.developerId = it }
    }

    /**
     * Bedrooms are written only when present, but bathrooms are always copied, so a null in the
     * criteria overwrites any earlier value.
     */
    private fun applyBedroomsAndBathrooms(criteria: ListingCriteria, searchCriteria: SearchCriteria) {
        criteria.bedrooms?.let { searchCriteria.bedrooms = it.toInt() }
        searchCriteria.bathrooms = criteria.bathrooms
    }

    /**
     * The REST order value is turned back into a numeric order code through ModelConverter; a null
     * order leaves the default on searchCriteria.
     */
    private fun applyOrder(criteria: ListingCriteria, searchCriteria: SearchCriteria) {
        criteria.order?.let { searchCriteria.orderType = ModelConverter.toOrderTypeCode(it) }
    }

    private fun applyParkingSpaces(criteria: ListingCriteria, searchCriteria: SearchCriteria) {
        criteria.parkingSpaces?.let { searchCriteria.parkingSpaces = it.toInt() }
    }

    private fun applyPropertyTypes(criteria: ListingCriteria, searchCriteria: SearchCriteria) {
        criteria.propertyCategories?.let { searchCriteria.propertyTypes = ModelConverter.toPropertyCategories(it) }
    }

    /**
     * Each REST rental term is converted one by one, keeping list order. A null list leaves
     * rentalTypes unchanged, while an empty list sets it to an empty list.
     */
    private fun applyRentalTerms(criteria: ListingCriteria, searchCriteria: SearchCriteria) {
        criteria.rentalTerms?.let {
            searchCriteria.rentalTypes = it.map { type -> ModelConverter.toRentalTerm(type) }.toList()
        }
    }

    /**
     * A present listing must have a listing number, or `!!` throws NullPointerException; its utm
     * is mapped separately and may be null.
     */
    private fun mapListingResult(result: RestListingResult?): ListingResult? {
        if (result == null) {
            return null
        }
        return ListingResult(
            listingNumber = result.listingNumber!!,
            utm = mapUtm(result.utm)
        )
    }

    /**
     * This returns null for a missing redirect; a present redirect must carry a listing number,
     * while id and source are passed through as they are.
     */
    private fun mapRedirectToListing(listing: RestRedirectToListing?) =
            if (listing == null) {
                null
            } else {
                RedirectToListing(
                        id = listing.id,
                        listingNumber = listing.listingNumber!!,
                        source = listing.source
                )
            }

    /**
     * Once results exist, their criteria are required, because `!!` throws if mapCriteria returned
     * null. A missing page defaults to 0.
     */
    private fun mapResults(results: RestResults?): Results? {
        if (results == null) {
            return null
        }
        return Results(mapCriteria(results.criteria)!!, results.page?.toInt() ?: 0)
    }

    /**
     * A present utm needs all three of campaign, medium and source to be non-null, or construction
     * throws.
     */
    private fun mapUtm(utm: RestUtm?): Utm? {
        return if (utm == null) null else Utm(utm.campaign!!, utm.medium!!, utm.source!!)
    }

    // Area codes: 1 suburb, 3 city, 5 province, 6 country, 7 alias
    private fun buildSearchAreas(criteria: ListingCriteria): MutableList<SearchArea> {
        // Areas are appended in a fixed order of alias, city, country, province, then suburb, each
        // with an empty name. For example, cityIds [4] and suburbIds [9, 2] give three areas: city
        // 4, then suburbs 9 and 2.
        val searchAreas = mutableListOf<SearchArea>()

        criteria.aliasIds?.forEach {
            searchAreas.add(SearchArea(it, "", 7))
        }
        criteria.cityIds?.forEach {
            searchAreas.add(SearchArea(it, "", 3))
        }
        criteria.countryIds?.forEach {
            searchAreas.add(SearchArea(it, "", 6))
        }
        criteria.provinceIds?.forEach {
            searchAreas.add(SearchArea(it, "", 5))
        }
        criteria.suburbIds?.forEach {
            searchAreas.add(SearchArea(it, "", 1))
        }

        return searchAreas
    }

    private fun mapCriteria(criteria: ListingCriteria?): SearchCriteria? {
        if (criteria == null) {
            return null
        }
        // Searches that include developments use listing type code 3
        val listingType =
                if (criteria.includeDevelopments == true) {
                    3
                } else {
                    ModelConverter.toListingTypeCode(criteria.listingType)
                }

        // The listing-type code chosen above is fixed through the constructor; all other fields
        // are set afterward on the new instance.
        val searchCriteria = SearchCriteria(listingType)
        searchCriteria.searchAreas = buildSearchAreas(criteria)
        searchCriteria.priceFrom = criteria.priceFrom
        searchCriteria.priceTo = criteria.priceTo
        searchCriteria.sizeFrom = criteria.sizeFrom
        searchCriteria.sizeTo = criteria.sizeTo
        searchCriteria.erfSizeFrom = criteria.erfSizeFrom
        searchCriteria.erfSizeTo = criteria.erfSizeTo
        searchCriteria.floorSizeFrom = criteria.floorSizeFrom
        searchCriteria.floorSizeTo = criteria.floorSizeTo
        // Each optional REST flag goes through NumberFormatUtils.isTrue before it is stored on the
        // core criteria.
        searchCriteria.hasPool = NumberFormatUtils.isTrue(criteria.hasPool)
        searchCriteria.hasGarden = NumberFormatUtils.isTrue(criteria.hasGarden)
        searchCriteria.isPetFriendly = NumberFormatUtils.isTrue(criteria.isPetFriendly)
        searchCriteria.hasFlatlet = NumberFormatUtils.isTrue(criteria.hasFlatlet)
        searchCriteria.isRetirement = NumberFormatUtils.isTrue(criteria.isRetirement)
        searchCriteria.repossessed = NumberFormatUtils.isTrue(criteria.isRepossessed)
        searchCriteria.onShow = NumberFormatUtils.isTrue(criteria.isOnShow)
        searchCriteria.onAuction = NumberFormatUtils.isTrue(criteria.isOnAuction)
        searchCriteria.isSecurityEstateOrCluster = NumberFormatUtils.isTrue(criteria.isInSecurityEstate)

        // The helpers each touch separate fields, and several write only when the source value is
        // present, leaving SearchCriteria defaults otherwise.
        applyBedroomsAndBathrooms(criteria, searchCriteria)
        applyPropertyTypes(criteria, searchCriteria)
        applyRentalTerms(criteria, searchCriteria)
        applyOrder(criteria, searchCriteria)
        applyParkingSpaces(criteria, searchCriteria)
        applyAgencyAndDeveloperIds(criteria, searchCriteria)

        return searchCriteria
    }

    fun toRouteInformation(routeInformation: RouteInformationResponse): RouteInformation {
        val listingResult = mapListingResult(routeInformation.listing)
        val redirectToListing = mapRedirectToListing(routeInformation.redirectToListing)
        val results = mapResults(routeInformation.results)
        val routeDescriptorCode = ModelConverter.toRouteDescriptorCode(routeInformation.routeDescriptor)
        val listingCategoryCode = ModelConverter.toListingCategoryCode(routeInformation.listingCategory)
        // Analytics are converted only when present, with a new GoogleAnalyticsMapper for each
        // call.
        val analytics = routeInformation.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        val token = routeInformation.token
        val agencyName = routeInformation.agencyName
        val developerName = routeInformation.developerName
        return RouteInformation(
                listing = listingResult,
                redirectToListing = redirectToListing,
                results = results,
                routeDescriptor = routeDescriptorCode,
                listingCategory = listingCategoryCode,
                googleAnalyticsV4 = analytics,
                token = token,
                agencyName = agencyName,
                developerName = developerName
        )
    }

    /**
     * This is an unchecked cast of the untyped RxJava input; anything other than a
     * RouteInformationResponse throws ClassCastException.
     */
    override fun apply(source: Any?) = toRouteInformation(source as RouteInformationResponse)
}
