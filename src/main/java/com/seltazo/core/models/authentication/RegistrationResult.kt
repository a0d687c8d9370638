/*
 * Carries a registration outcome, which is a success flag plus a message.
 */
package com.seltazo.core.models.authentication

data class RegistrationResult(
        val isSuccess: Boolean,
        val message: String)
