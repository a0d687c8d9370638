/*
 * Names the two kinds of party that can report a listing. Its decode and encode work the same way
 * as the listing-reason enum's: decode matches the whole value ignoring case, and unmatched input
 * gives null.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

enum class ReportListingReporterType(val value: String) {
    @SerializedName("Consumer")
    Consumer("Consumer"),
    @SerializedName("EstateAgent")
    EstateAgent("EstateAgent"),
    ;

    override fun toString(): String = value

    companion object {
        /**
         * decode("estateagent") returns EstateAgent, while "Agent" returns null because only whole
         * values match.
         */
        fun decode(data: Any?): ReportListingReporterType? {
            data?.let {
                val lowercase = data.toString().lowercase(Locale.ROOT)
                for (type in values()) {
                    if (data == type) {
                        return type
                    }

                    if (lowercase == type.toString().lowercase(Locale.ROOT)) {
                        return type
                    }
                }
            }
            return null
        }

        /**
         * A String such as "Consumer" encodes to null; only null or a constant passes the type
         * check.
         */
        fun encode(data: Any?): String? {
            return if (data is ReportListingReporterType?) data?.toString() else null
        }
    }
}
