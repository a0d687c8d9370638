/*
 * Holds the four optional numbers of a fee bracket, mapped to and from JSON by Gson under the keys
 * named in each annotation; every field defaults to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FeeBracket(

    @SerializedName("amount")
    var amount: Double? = null,

    @SerializedName("baseCost")
    var baseCost: Double? = null,

    @SerializedName("partCost")
    var partCost: Double? = null,

    @SerializedName("partAmount")
    var partAmount: Double? = null

) : Serializable {

    companion object {
        /**
         * Java serialization compares this value with the one stored alongside a serialized
         * instance, and a mismatch makes reading it back fail.
         */
        private const val serialVersionUID: Long = 123
    }

}
