/*
 * Turns REST development summaries into DevelopmentSearchResult models for search listings.
 * toSearchResult does the work: it tallies property-type counts, picks rental or sale prices by
 * rentalMode, derives sub-type and extra type codes, and maps units, coordinates and analytics.
 * map and apply unwrap a DevelopmentSummaryResponse before delegating, while toShowcased wraps a
 * result built without analytics. rentalMode is fixed at construction, so one instance always
 * prices in a single mode.
 */
package app.mapping

import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.Price
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ShowcasedDevelopmentSearchResult
import com.seltazo.core.restservice.model.DevelopmentKnownPropertyType
import com.seltazo.core.restservice.model.DevelopmentSubType
import com.seltazo.core.restservice.model.DevelopmentSummary
import com.seltazo.core.restservice.model.DevelopmentSummaryResponse
import com.seltazo.core.restservice.model.DevelopmentUnitModel
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import io.reactivex.functions.Function

class DevelopmentSearchResultMapper(private val rentalMode: Int) : Function<Any, Any?> {

    /**
     * A null unit list yields an empty list, and units keep their input order.
     */
    private fun mapUnits(units: List<DevelopmentUnitModel>?): List<DevelopmentUnit> {
        val builtUnits: MutableList<DevelopmentUnit> = mutableListOf()
        if (units != null) {
            // Positional destructuring relies on DevelopmentUnitModel's component order: the
            // first, third to fifth, and eighth to tenth components are used. Reordering that
            // class's properties would misassign fields without any compile error.
            for ((totalListings, _, bedroomCount, bathroomCount, garageCount, _, _, maxPrice, size, sizeType) in units) {
                // The size type is passed as its raw string value, or null when absent.
                builtUnits.add(DevelopmentUnit(bedroomCount, bathroomCount, garageCount, maxPrice, totalListings, ModelConverter.toMeasurement(size, sizeType?.value)))
            }
        }
        return builtUnits
    }

    private fun showcased(summary: DevelopmentSummary): ShowcasedDevelopmentSearchResult {
        return ShowcasedDevelopmentSearchResult(toSearchResult(summary, null))
    }

    fun map(developmentSummary: DevelopmentSummaryResponse): DevelopmentSearchResult {
        // The !! throws when the response has no summary. The response's analytics data is passed
        // on, unlike in showcased.
        return toSearchResult(developmentSummary.developmentSummary!!, developmentSummary.googleAnalytics)
    }

    override fun apply(t: Any): Any {
        // The input must be a DevelopmentSummaryResponse, or the cast throws a ClassCastException.
        return map(t as DevelopmentSummaryResponse)
    }

    fun toShowcased(developmentSummary: DevelopmentSummary): ShowcasedDevelopmentSearchResult {
        return showcased(developmentSummary)
    }

    /**
     * A null input gives null rather than an empty list. Sub types for which ModelCodeMapper
     * returns no code are dropped, so [A, B] with no code for B gives [codeA].
     */
    fun subTypeCodes(subTypes: List<DevelopmentSubType>?): List<Int>? {
        if (subTypes == null) {
            return null
        }

        val intCodes: MutableList<Int> = mutableListOf()
        for (subType in subTypes) {
            val code = ModelCodeMapper.subTypeCode(subType.value)
            if (code != null) {
                intCodes.add(code.toInt())
            }
        }

        return intCodes
    }

    /**
     * Output order is fixed, and each value is added at most once. A Retirement sub type plus a
     * true flag gives [3, 4]; null sub types with a null flag give [].
     */
    fun extraTypeCodes(subTypes: List<DevelopmentSubType>?, retirementAndTownHouse: Boolean?): List<Int> {
        val extraTypes: MutableList<Int> = mutableListOf()

        if (subTypes != null && !subTypes.isEmpty() && subTypes.contains(DevelopmentSubType.Retirement)) {
            extraTypes.add(3)
        }

        // Comparing with true treats a null flag as false.
        if (retirementAndTownHouse == true) {
            extraTypes.add(4)
        }

        return extraTypes
    }

    fun toSearchResult(developmentSummary: DevelopmentSummary, googleAnalytics: GoogleAnalyticsV4?): DevelopmentSearchResult {
        var apartmentCount = 0
        var houseCount = 0
        var plotCount = 0
        var townHouseCount = 0
        // Counts default to 0. Entries with a null count, or with a type outside the four handled
        // here, are ignored. If a type appears twice, the last count wins.
        if (!developmentSummary.developmentPropertyOptions.isNullOrEmpty()) {
            for ((propertyType, count) in developmentSummary.developmentPropertyOptions!!) {
                if (count != null) {
                    if (DevelopmentKnownPropertyType.Apartment == propertyType) {
                        apartmentCount = count
                    } else if (DevelopmentKnownPropertyType.House == propertyType) {
                        houseCount = count
                    } else if (DevelopmentKnownPropertyType.Plot == propertyType) {
                        plotCount = count
                    } else if (DevelopmentKnownPropertyType.TownHouse == propertyType) {
                        townHouseCount = count
                    }
                }
            }
        }

        val minPrice: Price
        val maxPrice: Price
        // Mode 1 shows rental prices, any other mode shows sale prices
        if (rentalMode == 1) {
            // A missing amount becomes 0.0 and a missing description an empty string, so Price
            // never receives null.
            minPrice = Price(developmentSummary.rentalPriceFrom ?: 0.0, developmentSummary.rentalPriceFromDescription ?: "")
            maxPrice = Price(developmentSummary.rentalPriceTo ?: 0.0, developmentSummary.rentalPriceToDescription ?: "")
        } else {
            minPrice = Price(developmentSummary.salePriceFrom ?: 0.0, developmentSummary.salePriceFromDescription ?: "")
            maxPrice = Price(developmentSummary.salePriceTo ?: 0.0, developmentSummary.salePriceToDescription ?: "")
        }

        // Coordinates and analytics are mapped only when present. totalListings defaults to 0, and
        // the argument after the coordinates is always null.
        return DevelopmentSearchResult(developmentSummary.developmentId, developmentSummary.developmentName, developmentSummary.thumbnailUrl, apartmentCount, houseCount, plotCount, townHouseCount, minPrice, maxPrice, developmentSummary.noTransferCost, subTypeCodes(developmentSummary.subTypes), extraTypeCodes(developmentSummary.subTypes, developmentSummary.noTransferCost), developmentSummary.suburbName, developmentSummary.geographicLocation?.let { GeoLatLongMapper().mapCoordinates(it) }, null, mapUnits(developmentSummary.developmentUnits), developmentSummary.totalListings ?: 0, developmentSummary.developerBrandingLogoUrl, developmentSummary.developmentLogoUrl, if (googleAnalytics != null) GoogleAnalyticsMapper().convert(googleAnalytics) else null)
    }
}
