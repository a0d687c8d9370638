/*
 * Builds the domain InitializationData from the REST initialization model. The property types,
 * sale and rental price ranges, and report reasons are each converted item by item through a small
 * helper. The tile URL is URL-decoded, while the country ID, interest rate and the three
 * size-range values are passed through as given. The price-range, property-type and report-reason
 * lists must be present, or convert raises a NullPointerException.
 */
package app.mapping

import com.seltazo.core.models.InitializationData
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.ReportListingReason
import com.seltazo.core.restservice.model.InitializationData as InitializationDataModel
import com.seltazo.core.restservice.model.PriceRange as PriceRangeModel
import com.seltazo.core.restservice.model.PropertyType as PropertyTypeModel
import com.seltazo.core.restservice.model.ReportListingReason as ReportListingReasonModel
import com.seltazo.core.utilities.TextFormatter
import io.reactivex.functions.Function
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class InitializationDataMapper : Function<InitializationDataModel, InitializationData> {

    private fun toPriceRange(priceRangeModel: PriceRangeModel): PriceRange {
        return PriceRange(priceRangeModel.value, priceRangeModel.displayValue)
    }

    private fun toPropertyType(pt: PropertyTypeModel): PropertyType {
        return PropertyType(pt.id, pt.description, pt.shortDescription, pt.name)
    }

    private fun toReportListingReason(rlr: ReportListingReasonModel): ReportListingReason {
        // The numeric reason type is turned into a reason code by ModelConverter; the description
        // is kept as is.
        return ReportListingReason(ModelConverter.toReportReasonCode(rlr.reasonTypeValue), rlr.description)
    }

    /**
     * Returns null when TextFormatter.isBlank reports the URL blank, else percent-decodes it as
     * UTF-8, so "a%2Fb" becomes "a/b"; URLDecoder also turns '+' into a space.
     */
    private fun decodeUrl(url: String?): String? {
        if (TextFormatter.isBlank(url)) return null
        return URLDecoder.decode(url, StandardCharsets.UTF_8.name())
    }

    private fun toPriceRanges(models: List<PriceRangeModel>): ArrayList<PriceRange> {
        val ranges = ArrayList<PriceRange>()
        for (model in models) {
            ranges.add(toPriceRange(model))
        }
        return ranges
    }

    /**
     * Unlike its siblings this takes a nullable list but asserts it non-null, so a missing
     * property-type list throws here rather than at the call site.
     */
    private fun toPropertyTypes(models: List<PropertyTypeModel>?): ArrayList<PropertyType> {
        val types = ArrayList<PropertyType>()
        for (model in models!!) {
            types.add(toPropertyType(model))
        }
        return types
    }

    private fun toReportListingReasons(models: List<ReportListingReasonModel>): ArrayList<ReportListingReason> {
        val reasons = ArrayList<ReportListingReason>()
        for (model in models) {
            reasons.add(toReportListingReason(model))
        }
        return reasons
    }

    /**
     * The lists are converted in the order written, so when several are missing the exception
     * comes from the first, property types.
     */
    fun convert(initializationData: InitializationDataModel): InitializationData {
        val countryID = initializationData.countryID
        val interestRate = initializationData.interestRate
        val propertyTypes = toPropertyTypes(initializationData.propertyTypes)
        val salePriceRanges = toPriceRanges(initializationData.salePriceRanges!!)
        val rentalPriceRanges = toPriceRanges(initializationData.rentalPriceRanges!!)
        val reportListingReasons = toReportListingReasons(initializationData.reportListingReasons!!)

        val sizeRanges = initializationData.sizeRanges
        val mappingTileUrl = decodeUrl(initializationData.mappingTileUrl)
        val floorSizeRanges = initializationData.floorSizeRanges
        val erfSizeRanges = initializationData.erfSizeRanges

        return InitializationData(countryID,
            interestRate,
            propertyTypes,
            salePriceRanges,
            rentalPriceRanges,
            reportListingReasons,
            sizeRanges,
            mappingTileUrl,
            floorSizeRanges,
            erfSizeRanges)
    }

    override fun apply(initializationData: InitializationDataModel) = convert(initializationData)
}
