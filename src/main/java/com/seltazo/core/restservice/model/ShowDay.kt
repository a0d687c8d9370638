/*
 * Holds one show day as a required start and end OffsetDateTime, read from the JSON keys startDate
 * and endDate.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

data class ShowDay(
    @SerializedName("startDate")
    var startDate: OffsetDateTime,
    @SerializedName("endDate")
    var endDate: OffsetDateTime
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
