/*
 * Describes a remote service by whether it is enabled, its version and its URL.
 */
package com.seltazo.core.restservice

interface ServiceConfig {
    val isEnabled: Boolean
    val version: Int
    val url: String
}
