/*
 * Declares three integer user states. @IntDef lets lint restrict annotated values to these three,
 * and SOURCE retention drops the annotation after compiling.
 */
package com.seltazo.core.models.authentication

import androidx.annotation.IntDef

@IntDef(value = [
    UserStatus.NOT_FOUND,
    UserStatus.ACTIVE,
    UserStatus.INACTIVE
])
@Retention(value = AnnotationRetention.SOURCE)
annotation class UserStatus {
    companion object {
        const val NOT_FOUND = 0
        const val ACTIVE = 1
        const val INACTIVE = 2
    }
}
