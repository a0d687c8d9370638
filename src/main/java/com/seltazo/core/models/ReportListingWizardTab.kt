/*
 * Source-retained int annotation that lets lint limit a value to the five wizard tab constants, 0
 * to 4; it has no runtime effect.
 */
package com.seltazo.core.models

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(ReportListingWizardTab.SELECT_USER_CATEGORY, ReportListingWizardTab.CONSUMER, ReportListingWizardTab.ESTATE_AGENT, ReportListingWizardTab.INCORRECT_INFORMATION, ReportListingWizardTab.MORE_DETAILS)
annotation class ReportListingWizardTab {
    companion object {

        const val SELECT_USER_CATEGORY = 0
        const val CONSUMER = 1
        const val ESTATE_AGENT = 2
        const val INCORRECT_INFORMATION = 3
        const val MORE_DETAILS = 4
    }
}
