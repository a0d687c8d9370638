/*
 * Pairs a required reporter type with an optional free-text description, mapped by Gson under the
 * given field names and Java-serializable.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ReportListingReporter(
    @SerializedName("reporterTypeValue") var reporterTypeValue: ReportListingReporterType,
    @SerializedName("description") var description: String? = null
): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
