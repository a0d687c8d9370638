package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

@Suppress("unused", "UNUSED_PARAMETER")

data class ListingSummariesResponse (


    @c_2("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,

    @c_2("listings")
    var listings: List<ListingSummary>? = null
) : Serializable  {
    companion object {
        /**
         * Keep this unchanged, or previously serialized responses fail to deserialize.
         */
        private const val serialVersionUID: Long = 123

    }
}
