/*
 * Mutable pair of an error code and message, both non-null strings.
 */
package com.seltazo.core.models.exceptions

data class Error(
        var code: String,
        var message: String) {
}
