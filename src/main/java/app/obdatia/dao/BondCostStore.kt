/*
 * Declares a store for bond and transfer cost data, plus a saver that writes one
 * BondAndTransferCosts bundle through it. The saver writes the header entity first. It then stamps
 * each of five bracket lists with the header's id and writes them row by row. The header must be
 * saved first, because each child row takes its groupId from the value saveHeader returns.
 */
package app.obdatia.dao

import app.obdatia.bundle.BondAndTransferCosts
import app.obdatia.model.BondAndTransferCostsEntity
import app.obdatia.model.LevyLine
import app.obdatia.model.QuoteLine
import app.obdatia.model.QuotePartLine
import app.obdatia.model.RateLine
import app.obdatia.model.SimpleLevyLine

interface BondCostStore
{
    fun newId(): Long
    fun getCosts(): BondAndTransferCosts
    fun saveCosts(bondAndTransferCosts: BondAndTransferCosts): Long
    fun saveBond(model: QuoteLine): Long
    fun saveTransfer(model: LevyLine): Long
    fun saveFee(model: QuotePartLine): Long
    fun saveBondCost(model: SimpleLevyLine): Long
    fun saveCostItem(model: RateLine): Long
    fun saveHeader(model: BondAndTransferCostsEntity): Long

    object BondCostSaver
    {
        fun save(store: BondCostStore, bondAndTransferCosts: BondAndTransferCosts): Long
        {
            // Only a positive result replaces the entity's id. For example, 0 skips the
            // assignment, while 12 sets id to 12 before the header is saved.
            val newId = store.newId()
            if (newId > 0)
                bondAndTransferCosts.bondAndTransferCostsEntity.id = newId
            val headerId = store.saveHeader(bondAndTransferCosts.bondAndTransferCostsEntity)

            // A null list falls back to an empty one and writes nothing. Each item must be a
            // QuoteLine, or the cast throws ClassCastException. The four loops below follow the
            // same rule with their own types.
            for (item in bondAndTransferCosts.bondFeeBrackets ?: listOf<Any?>())
            {
                (item as QuoteLine).groupId = headerId
                store.saveBond(item)
            }
            for (item in bondAndTransferCosts.bondLevyBrackets ?: listOf<Any?>())
            {
                (item as LevyLine).groupId = headerId
                store.saveTransfer(item)
            }
            for (item in bondAndTransferCosts.bondTransferDutyBrackets ?: listOf<Any?>())
            {
                (item as RateLine).groupId = headerId
                store.saveCostItem(item)
            }
            for (item in bondAndTransferCosts.bondTransferFeeBrackets ?: listOf<Any?>())
            {
                (item as QuotePartLine).groupId = headerId
                store.saveFee(item)
            }
            for (item in bondAndTransferCosts.bondTransferLevyBrackets ?: listOf<Any?>())
            {
                (item as SimpleLevyLine).groupId = headerId
                store.saveBondCost(item)
            }
            return headerId
        }
    }
}
