/*
 * Wraps one bond calculation so it can be passed around as a single value.
 */
package app.events

import com.seltazo.core.models.calculators.BondCalculation

class BondCalculationState(val bondCalculation: BondCalculation)
