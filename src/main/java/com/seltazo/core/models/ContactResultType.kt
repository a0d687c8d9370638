/*
 * Integer result codes: zero for OK, and nonzero codes for an invalid mobile number or email, a
 * required login or a failed validation.
 */
package com.seltazo.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class ContactResultType {
    companion object {
        const val OK = 0
        const val MOBILE_INVALID = 1
        const val EMAIL_INVALID = 2
        const val LOGIN_REQUIRED = 3
        const val VALIDATION_FAILURE = 4
    }
}
