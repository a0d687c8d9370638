/*
 * Converts a bond-calculation REST response into the core BondCalculationData model, and works as
 * an RxJava Function so it can sit in a map step of an Observable chain. apply casts the untyped
 * input and hands it to map. map unwraps the response data, converts the cost tables through
 * mapBondAndTransferCosts and the per-kind list helpers, converts the date through ModelConverter,
 * and converts the analytics data through GoogleAnalyticsMapper. The class holds no state, so
 * calls are independent of each other. Required fields are force-unwrapped, so a single null among
 * them throws NullPointerException; inside an Rx map step this reaches the subscriber as an error
 * instead of a partial result.
 */
package app.mapping

import com.seltazo.core.models.bond.BondAndTransferCosts
import com.seltazo.core.models.bond.BondCalculationData
import com.seltazo.core.models.bond.FeeBracket
import com.seltazo.core.models.bond.LevyBracket
import com.seltazo.core.models.bond.TransferDutyBracket
import com.seltazo.core.restservice.model.BondCalculationResponse
import io.reactivex.functions.Function

internal class BondCalculationMapper : Function<Any, Any?> {

    /**
     * The input must be a BondCalculationResponse; any other type throws ClassCastException before
     * any mapping starts.
     */
    override fun apply(bondCalculationData: Any): Any {
        return map(bondCalculationData as BondCalculationResponse)
    }

    /**
     * amount, baseCost and partCost are required and throw if null. Only partAmount is optional: a
     * missing partAmount becomes 0.0 in the resulting bracket.
     */
    private fun mapFeeBracket(bracket: com.seltazo.core.restservice.model.FeeBracket): FeeBracket {
        return FeeBracket(
            bracket.amount!!,
            bracket.baseCost!!,
            bracket.partCost!!,
            bracket.partAmount?.toDouble() ?: 0.0
        )
    }

    /**
     * Both amount and levyCost are required; a null in either throws NullPointerException.
     */
    private fun mapLevyBracket(bracket: com.seltazo.core.restservice.model.LevyBracket): LevyBracket {
        return LevyBracket(
            bracket.amount!!,
            bracket.levyCost!!
        )
    }

    /**
     * amount, baseCost and percentage are all required, with no defaults.
     */
    private fun mapTransferDutyBracket(bracket: com.seltazo.core.restservice.model.TransferDutyBracket): TransferDutyBracket {
        return TransferDutyBracket(
            bracket.amount!!,
            bracket.baseCost!!,
            bracket.percentage!!
        )
    }

    /**
     * Every bracket list and every total is required, so one missing field fails the whole
     * mapping. obdaTiaEffectiveFrom is passed through as is and may be null.
     */
    private fun mapBondAndTransferCosts(costs: com.seltazo.core.restservice.model.BondAndTransferCosts): BondAndTransferCosts {
        return BondAndTransferCosts(
            bondFeeBrackets = mapFeeBrackets(costs.bondFeeBrackets!!),
            bondLevyBrackets = mapLevyBrackets(costs.bondLevyBrackets!!),
            transferDutyBrackets = mapTransferDutyBrackets(costs.transferDutyBrackets!!),
            transferFeeBrackets = mapFeeBrackets(costs.transferFeeBrackets!!),
            transferLevyBrackets = mapLevyBrackets(costs.transferLevyBrackets!!),
            bondApplicationFeesTotal = costs.bondApplicationFeesTotal!!,
            transferApplicationFeesTotal = costs.transferApplicationFeesTotal!!,
            bankInitiationFees = costs.bankInitiationFee!!,
            obdaTiaEffectiveFrom = costs.obdaTiaEffectiveFrom
        )
    }

    /**
     * Builds a new list with one bracket per input, in input order, and an empty input gives an
     * empty list. Bond fee brackets and transfer fee brackets both go through this helper.
     */
    private fun mapFeeBrackets(list: List<com.seltazo.core.restservice.model.FeeBracket>): ArrayList<FeeBracket> {
        val list1 = ArrayList<FeeBracket>()
        for (bracket in list) {
            list1.add(mapFeeBracket(bracket))
        }
        return list1
    }

    /**
     * Same one-to-one, order-keeping conversion as mapFeeBrackets, applied to levy brackets for
     * both bond and transfer.
     */
    private fun mapLevyBrackets(list: List<com.seltazo.core.restservice.model.LevyBracket>): ArrayList<LevyBracket> {
        val list1 = ArrayList<LevyBracket>()
        for (bracket in list) {
            list1.add(mapLevyBracket(bracket))
        }
        return list1
    }

    /**
     * Same one-to-one, order-keeping conversion, here for transfer duty brackets.
     */
    private fun mapTransferDutyBrackets(list: List<com.seltazo.core.restservice.model.TransferDutyBracket>): ArrayList<TransferDutyBracket> {
        val list1 = ArrayList<TransferDutyBracket>()
        for (bracket in list) {
            list1.add(mapTransferDutyBracket(bracket))
        }
        return list1
    }

    /**
     * data and bondAndTransferCosts must be present. bondDataDate goes through ModelConverter,
     * while primeRate and vatPercentage are passed on with no check here. Analytics are converted
     * only when present and are null otherwise.
     */
    fun map(bondCalculationData: BondCalculationResponse): BondCalculationData {
        // A response with no data payload throws here, before anything else is mapped.
        val data = bondCalculationData.data!!
        return BondCalculationData(
            data.bondAndTransferCosts!!.let {
                mapBondAndTransferCosts(it)
            },
            ModelConverter.toDate(data.bondDataDate),
            data.primeRate,
            data.vatPercentage,
            bondCalculationData.googleAnalytics?.let {GoogleAnalyticsMapper().convert(it)}
        )
    }
}
