/*
 * Defines int codes 1 to 7 for a development's sub type. Because of source retention, the
 * annotation serves only lint's @IntDef checks and leaves nothing at runtime.
 */
package com.seltazo.core.models.development

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    DevelopmentSubType.Golf,
    DevelopmentSubType.Retirement,
    DevelopmentSubType.Eco,
    DevelopmentSubType.Agrivillage,
    DevelopmentSubType.Security,
    DevelopmentSubType.Lifestyle,
    DevelopmentSubType.Aero
)
annotation class DevelopmentSubType {
    companion object {
        const val Golf = 1
        const val Retirement = 2
        const val Eco = 3
        const val Agrivillage = 4
        const val Security = 5
        const val Lifestyle = 6
        const val Aero = 7
    }
}
