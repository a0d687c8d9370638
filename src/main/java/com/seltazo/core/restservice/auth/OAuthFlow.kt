/*
 * Four OAuth flow kinds, kept as lowercase-named enum constants.
 */
package com.seltazo.core.restservice.auth

enum class OAuthFlow {
    accessCode,
    implicit,
    password,
    application
}
