package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only reasonTypeValue is required; the validity flags stay null, not false, when not given.
 */
data class ReportListingReason(
        @c_2("reasonTypeValue")
        var reasonTypeValue: ReportListingReasonType,

        @c_2("description")
        var description: String? = null,

        @c_2("validForConsumer")
        var validForConsumer: Boolean? = null,

        @c_2("validForAgent")
        var validForAgent: Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
