/*
 * Holds the bracket tables and flat fees for bond and transfer costs. The fee and levy bracket
 * types serve both sides, each kept in its own bond or transfer list.
 */
package com.seltazo.core.models.bond

data class BondAndTransferCosts(
    var id : Long = 0L,
    var bondFeeBrackets: MutableList<FeeBracket> = ArrayList(),
    var bondLevyBrackets: MutableList<LevyBracket> = ArrayList(),
    var transferDutyBrackets: MutableList<TransferDutyBracket> = ArrayList(),
    var transferFeeBrackets: MutableList<FeeBracket> = ArrayList(),
    var transferLevyBrackets: MutableList<LevyBracket> = ArrayList(),
    var bondApplicationFeesTotal: Double = 0.0,
    var transferApplicationFeesTotal: Double = 0.0,
    var bankInitiationFees: Double = 0.0,
    var obdaTiaEffectiveFrom: String? = null
)
