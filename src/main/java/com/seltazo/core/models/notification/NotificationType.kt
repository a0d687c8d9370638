/*
 * Integer codes for the five notification kinds the rules return; @IntDef with source retention
 * lets lint check annotated Int values against these constants, with no runtime cost.
 */
package com.seltazo.core.models.notification

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(NotificationType.NONE, NotificationType.FEEDBACK_POPUP, NotificationType.FEEDBACK_EMBEDDED, NotificationType.REPORT_LISTING_TUTORIAL__EMBEDDED, NotificationType.ALERTS_UPDATED)
annotation class NotificationType {

    companion object {
        const val NONE = 0
        const val FEEDBACK_POPUP = 1
        const val FEEDBACK_EMBEDDED = 2
        const val REPORT_LISTING_TUTORIAL__EMBEDDED = 3
        const val ALERTS_UPDATED = 4
    }
}
