/*
 * Holds a single Status value, with data-class value equality.
 */
package com.seltazo.core.utilities

data class ResponseStreetView(
        val status: Status
)
