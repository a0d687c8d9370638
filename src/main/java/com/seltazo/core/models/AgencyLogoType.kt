/*
 * Source-only IntDef restricting agency logo Ints to Default as 1 or Wide as 2.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(AgencyLogoType.Default, AgencyLogoType.Wide)
annotation class AgencyLogoType {
    companion object {
        const val Default = 1
        const val Wide = 2
    }
}
