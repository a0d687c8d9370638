/*
 * Converts a premium development summary into a PremiumDevelopmentSearchResult, and is usable as
 * an RxJava Function. map delegates to buildSearchResult. That method counts units per known
 * property type, picks the rental or the sale price range, maps coordinates, units and sub-type
 * codes, and copies the constructor's enabled flag into every result. The companion helpers are
 * stateless and public, so other code can call them without an instance. Several fields are
 * force-unwrapped, so a summary that lacks them fails with NullPointerException.
 */
package app.mapping

import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.Price
import com.seltazo.core.models.searchResults.PremiumDevelopmentSearchResult
import com.seltazo.core.restservice.model.DevelopmentKnownPropertyType
import com.seltazo.core.restservice.model.DevelopmentSubType
import com.seltazo.core.restservice.model.DevelopmentType
import com.seltazo.core.restservice.model.DevelopmentUnitModel
import com.seltazo.core.restservice.model.PremiumDevelopmentSummary
import io.reactivex.functions.Function

/**
 * enabled is fixed once through init and is stamped unchanged on every result this instance
 * builds.
 */
internal class PremiumDevelopmentMapper(enabled: Boolean) : Function<Any, Any?> {
    private val enabled: Boolean

    override fun apply(premiumDevSummary: Any): Any {
        return map(premiumDevSummary as PremiumDevelopmentSummary)
    }

    private fun buildSearchResult(premiumDevSummary: PremiumDevelopmentSummary): PremiumDevelopmentSearchResult {
        var apartments = 0
        var houses = 0
        var plots = 0
        var townHouses = 0

        // Each matching option overwrites its counter, so if a type repeats, the last count wins.
        // Types other than the four known ones are ignored. A null or empty option list leaves all
        // four counts at 0. A known type with a null count throws.
        if (premiumDevSummary.developmentPropertyOptions.isNullOrEmpty() == false) {
            premiumDevSummary.developmentPropertyOptions!!.forEach { (propertyType, count) ->
                when {
                    DevelopmentKnownPropertyType.Apartment == propertyType -> {
                        apartments = count!!
                    }
                    DevelopmentKnownPropertyType.House == propertyType -> {
                        houses = count!!
                    }
                    DevelopmentKnownPropertyType.Plot == propertyType -> {
                        plots = count!!
                    }
                    DevelopmentKnownPropertyType.TownHouse == propertyType -> {
                        townHouses = count!!
                    }
                }
            }
        }

        val minPrice: Price
        val maxPrice: Price
        // Only Rental selects the rental price fields; any other development type, including null,
        // uses the sale prices. A missing amount becomes 0.0 and a missing description becomes an
        // empty string, so a null salePriceTo gives a max Price of 0.0.
        if (premiumDevSummary.developmentType == DevelopmentType.Rental) {
            minPrice = Price(
                premiumDevSummary.rentalPriceFrom?.toDouble() ?: 0.0,
                premiumDevSummary.rentalPriceFromDescription ?: ""
            )
            maxPrice = Price(
                premiumDevSummary.rentalPriceTo?.toDouble() ?: 0.0,
                premiumDevSummary.rentalPriceToDescription ?: ""
            )
        } else {
            minPrice = Price(
                premiumDevSummary.salePriceFrom?.toDouble() ?: 0.0,
                premiumDevSummary.salePriceFromDescription ?: ""
            )
            maxPrice = Price(
                premiumDevSummary.salePriceTo?.toDouble() ?: 0.0,
                premiumDevSummary.salePriceToDescription ?: ""
            )
        }

        // Coordinates stay null when the summary has no geographic location.
        val coordinates: Coordinates? = premiumDevSummary
            .geographicLocation
            ?.let { GeoLatLongMapper().mapCoordinates(it) }

        // totalListings, backgroundColourHex, promotionText and textColourHex must be present, or
        // building the result throws.
        return PremiumDevelopmentSearchResult(
            premiumDevSummary.developmentId,
            premiumDevSummary.developmentName,
            premiumDevSummary.thumbnailUrl,
            apartments,
            houses,
            plots,
            townHouses,
            minPrice,
            maxPrice,
            premiumDevSummary.noTransferCost,
            mapSubTypes(premiumDevSummary.subTypes),
            buildSubTypeCodes(premiumDevSummary.subTypes, premiumDevSummary.noTransferCost),
            premiumDevSummary.suburbName,
            coordinates,
            null,
            mapUnits(premiumDevSummary.developmentUnits),
            premiumDevSummary.totalListings!!,
            premiumDevSummary.developerBrandingLogoUrl,
            premiumDevSummary.developmentLogoUrl,
            premiumDevSummary.backgroundColourHex!!,
            premiumDevSummary.promotionText!!,
            premiumDevSummary.textColourHex!!,
            enabled
        )
    }

    /**
     * Units are destructured by position, using components 1, 3, 4, 5, 8, 9 and 10 and skipping
     * the rest. Reordering the properties of DevelopmentUnitModel would silently move values into
     * the wrong fields. Each unit's sizeType must be non-null. A null list yields an empty list.
     */
    private fun mapUnits(list: List<DevelopmentUnitModel>?): MutableList<DevelopmentUnit> {
        val list1: MutableList<DevelopmentUnit> = ArrayList<DevelopmentUnit>()
        list?.forEach{ (unitName, _, minPrice, maxPrice, minSize, _, _, maxSize, size, sizeType) ->
            list1.add(DevelopmentUnit(
                minPrice,
                maxPrice,
                minSize,
                maxSize,
                unitName,
                ModelConverter.toMeasurement(size, sizeType!!.value)))
        }

        return list1
    }

    fun map(apiModel: PremiumDevelopmentSummary): PremiumDevelopmentSearchResult {
        return buildSearchResult(apiModel)
    }

    companion object {
        /**
         * A null input returns null, unlike buildSubTypeCodes, which always returns a list.
         * Sub-types that ModelCodeMapper.subTypeCode maps to null are dropped, so the output can
         * be shorter than the input, while the input order is kept.
         */
        fun mapSubTypes(types: List<DevelopmentSubType>?): MutableList<Int>? {
            if (types == null) return null

            val codes = mutableListOf<Int>()
            types.forEach {
                ModelCodeMapper.subTypeCode(it.value)?.let {
                    codes.add(it)
                }
            }

            return codes
        }

        /**
         * Adds 3 when Retirement is among the sub-types, then 4 when noTransferCost is exactly
         * true; a null flag counts as false. For example, [Retirement] with true gives [3, 4], and
         * null with null gives an empty list.
         */
        fun buildSubTypeCodes(
            subTypes: List<DevelopmentSubType>?,
            noTransferCost: Boolean?
        ): MutableList<Int> {
            val subTypeCodes: MutableList<Int> = mutableListOf<Int>()
            if (!subTypes.isNullOrEmpty() && subTypes.contains(DevelopmentSubType.Retirement)) {
                subTypeCodes.add(3)
            }

            if (noTransferCost == true) {
                subTypeCodes.add(4)
            }

            return subTypeCodes
        }
    }

    init {
        this.enabled = enabled
    }
}
