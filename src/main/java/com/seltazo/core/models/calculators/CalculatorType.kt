/*
 * Defines four integer codes, from 0 to 3, for the calculator kinds. The source-only IntDef
 * annotation lets Android lint flag any other int passed where a CalculatorType is expected.
 */
package com.seltazo.core.models.calculators

import androidx.annotation.IntDef

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@IntDef(CalculatorType.MORTGAGE_CALCULATOR, CalculatorType.AFFORDABILITY_CALCULATOR, CalculatorType.ADDITIONAL_PAYMENT_CALCULATOR, CalculatorType.BAND_AND_TRANSFER_CALCULATOR)
annotation class CalculatorType {
    companion object {

        const val MORTGAGE_CALCULATOR = 0
        const val AFFORDABILITY_CALCULATOR = 1
        const val ADDITIONAL_PAYMENT_CALCULATOR = 2
        const val BAND_AND_TRANSFER_CALCULATOR = 3
    }
}
