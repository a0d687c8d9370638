/*
 * Data holder for expiry status, days remaining and an OS support flag.
 */
package com.seltazo.core.models

data class ApplicationExpired(
        val expire: Boolean,
        val message: String?,
        val isExpired: Boolean,
        val daysToExpire: Int,
        val isOsSupported: Boolean
)
