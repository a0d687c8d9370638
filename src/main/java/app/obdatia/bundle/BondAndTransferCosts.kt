/*
 * Groups a bond-and-transfer costs entity with five nullable, untyped bracket lists so they travel
 * together as one value.
 */
package app.obdatia.bundle

import app.obdatia.model.BondAndTransferCostsEntity

data class BondAndTransferCosts (

    val bondAndTransferCostsEntity: BondAndTransferCostsEntity,

    val bondFeeBrackets: List<*>?,

    val bondLevyBrackets: List<*>?,

    val bondTransferDutyBrackets: List<*>?,

    val bondTransferFeeBrackets: List<*>?,

    val bondTransferLevyBrackets: List<*>?
)
