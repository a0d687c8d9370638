package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so callers must null-check aliases before iterating.
 */
data class AliasesResponse(
        @c_2("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @c_2("aliases") var aliases: MutableList<Alias>? = null
) : Serializable {
    /**
     * Fixed serialVersionUID; changing it breaks reading previously serialized instances.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
