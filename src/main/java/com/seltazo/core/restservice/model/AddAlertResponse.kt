/*
 * Gson model for an add-alert reply holding an outcome, an alert id, an exception message and an
 * analytics payload. Each field is nullable and defaults to null, so JSON keys that are absent
 * stay null.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddAlertResponse(

        @SerializedName("googleAnalytics")
        var googleAnalytics: GoogleAnalyticsV4? = null,

        @SerializedName("result")
        var result: AddAlertResult? = null,

        @SerializedName("alertId")
        var alertId: Int? = null,

        @SerializedName("exceptionMessage")
        var exceptionMessage: String? = null) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }

}
