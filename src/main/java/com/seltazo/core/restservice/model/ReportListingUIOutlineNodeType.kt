/*
 * Lists the two outline node kinds, Branch and Leaf, and converts between them and their string
 * values; decode and encode both rely on toString returning value.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * Values: Branch,Leaf
 */
enum class ReportListingUIOutlineNodeType(val value: String) {

    @SerializedName("Branch")
    Branch("Branch"),

    @SerializedName("Leaf")
    Leaf("Leaf");

    companion object {
        /**
         * Returns null for null input and returns a constant passed in unchanged. Otherwise it
         * matches the input's toString against each value ignoring case, so "leaf" gives Leaf,
         * while " Leaf" gives null because nothing is trimmed.
         */
        fun decode(data: Any?): ReportListingUIOutlineNodeType? {

            if(data != null)
            {
                val value = data.toString().lowercase(Locale.ROOT)

                for(item in ReportListingUIOutlineNodeType.values()) {

                    if(data === item)
                    {
                        return item
                    }

                    val enumValue = item.toString().lowercase(Locale.ROOT)

                    if(value == enumValue)
                    {
                        return item
                    }
                }
            }

            return null
        }

        fun encode(data: Any?): String? {
            // Only an instance of this enum encodes; a plain string such as "Leaf" gives null.
            return if (data is ReportListingUIOutlineNodeType) data.toString() else null
        }
    }

    override fun toString(): String = value
}
