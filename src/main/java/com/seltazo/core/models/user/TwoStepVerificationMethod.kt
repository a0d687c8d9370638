/*
 * Defines the allowed integer codes for a user's two-step verification setting, checked by lint on
 * annotated Int fields and parameters.
 */
package com.seltazo.core.models.user

import androidx.annotation.IntDef

@IntDef(
    TwoStepVerificationMethod.Unconfigured,
    TwoStepVerificationMethod.Disabled,
    TwoStepVerificationMethod.SMS,
    TwoStepVerificationMethod.Email
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class TwoStepVerificationMethod {
    companion object {
        const val Unconfigured = 0
        const val Disabled = 1
        const val SMS = 2
        const val Email = 3
    }
}
