package com.seltazo.core.models.calculators

/**
 * The parts of the bond costs: registration, bank initiation fee, deeds office levy, and postages
 * and petties.
 */
data class ObdaTiaBreakDown constructor(val bondRegistrationCost: Double, val bankInitiationFee: Double, val deedsOfficeLevy: Double, val postagesAndPetties: Double)
