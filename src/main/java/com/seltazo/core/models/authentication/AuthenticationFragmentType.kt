/*
 * Restricts Int values marked with this annotation to six authentication fragment codes, 0 through
 * 5, so lint can flag other values.
 */
package com.seltazo.core.models.authentication

import androidx.annotation.IntDef

@IntDef(AuthenticationFragmentType.SIGN_IN,
        AuthenticationFragmentType.REGISTER,
        AuthenticationFragmentType.RESET,
        AuthenticationFragmentType.FORGOT,
        AuthenticationFragmentType.ACTIVATE,
        AuthenticationFragmentType.CREATE
)
/**
 * SOURCE retention keeps the annotation out of compiled code, so at runtime these values are plain
 * Ints.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AuthenticationFragmentType {
    companion object {
        const val SIGN_IN = 0
        const val REGISTER = 1
        const val RESET = 2
        const val FORGOT = 3
        const val ACTIVATE = 4
        const val CREATE = 5
    }
}
