/*
 * Holds an alerts response decoded from JSON by its SerializedName keys: an analytics block and a
 * list of alerts, both null when absent.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserAlertsResponse(
        @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @SerializedName("userAlerts") var userAlerts: List<UserAlert>? = null) : Serializable {

    companion object {
        /**
         * Fixed so that Java-serialized instances stay readable while the fields keep a compatible
         * shape.
         */
        private const val serialVersionUID: Long = 123
    }
}
