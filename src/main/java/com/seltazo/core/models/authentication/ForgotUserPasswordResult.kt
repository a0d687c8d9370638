/*
 * Reports whether a forgot-password request succeeded, with a non-null message either way.
 */
package com.seltazo.core.models.authentication

data class ForgotUserPasswordResult(
    val isSuccess: Boolean,
    val message: String
)
