package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both dates are required; neither has a default nor accepts null.
 */
data class ShowDay(
    @c_2("startDate")
    var startDate: OffsetDateTime,
    @c_2("endDate")
    var endDate: OffsetDateTime
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
