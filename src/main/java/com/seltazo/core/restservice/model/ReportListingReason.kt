/*
 * Describes a reason for reporting a listing: a required reason type, an optional description, and
 * two nullable flags telling consumer and agent validity.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ReportListingReason(
        @SerializedName("reasonTypeValue")
        var reasonTypeValue: ReportListingReasonType,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("validForConsumer")
        var validForConsumer: Boolean? = null,

        @SerializedName("validForAgent")
        var validForAgent: Boolean? = null
) : Serializable {
    companion object {
        /**
         * Java serialization compares this id on reading, so data written under another id fails.
         */
        private const val serialVersionUID = 123L
    }
}
