/*
 * Pairs an AuthenticationResultType code with optional user credentials and an optional message.
 */
package com.seltazo.core.models.authentication

data class AuthenticationResult(
    @param:AuthenticationResultType val resultType: Int,
    val userCredentials: UserCredentials? = null,
    val message: String? = null
)
