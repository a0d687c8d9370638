/*
 * Immutable pair of a required uuid and a nullable uid.
 */
package com.seltazo.core.models.helpers

data class JWTBody(
        val uuid: String,
        val uid: String?)
