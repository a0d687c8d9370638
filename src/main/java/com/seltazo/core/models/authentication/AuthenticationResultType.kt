/*
 * Restricts annotated Ints to authentication outcome codes; the annotation is kept only in source,
 * so lint checks it and runtime sees plain Ints.
 */
package com.seltazo.core.models.authentication

import androidx.annotation.IntDef

@IntDef(AuthenticationResultType.SUCCESS,
    AuthenticationResultType.FAILED,
    AuthenticationResultType.ERROR_USER_INACTIVE,
    AuthenticationResultType.ERROR_USER_NOT_FOUND,
    AuthenticationResultType.BAD_REQUEST,
    AuthenticationResultType.FORBIDDEN
)
@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class AuthenticationResultType {
    companion object {
        const val SUCCESS = 0
        const val FAILED = 1
        const val ERROR_USER_INACTIVE = 2
        const val ERROR_USER_NOT_FOUND = 3
        const val BAD_REQUEST = 4
        const val FORBIDDEN = 5
        const val UNKNOWN_ERROR = 99
    }
}
