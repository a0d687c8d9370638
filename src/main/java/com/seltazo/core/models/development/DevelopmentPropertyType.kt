/*
 * Defines int codes 0 to 2 for a development's property type, which @IntDef lets lint check
 * wherever the annotation is used.
 */
package com.seltazo.core.models.development

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(DevelopmentPropertyType.COMMERCIAL, DevelopmentPropertyType.RESIDENTIAL, DevelopmentPropertyType.MIXED)
annotation class DevelopmentPropertyType {
    companion object {
        const val COMMERCIAL = 0
        const val RESIDENTIAL = 1
        const val MIXED = 2
    }
}
