/*
 * Holds the email address and password for a login, both non-null.
 */
package com.seltazo.core.models.authentication

data class LoginCredentials(
    val emailAddress: String,
    val password: String
)
