package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties default to null, so Kotlin also generates a no-argument constructor.
 */
data class FeeBracket(

    @c_2("amount")
    var amount: Double? = null,

    @c_2("baseCost")
    var baseCost: Double? = null,

    @c_2("partCost")
    var partCost: Double? = null,

    @c_2("partAmount")
    var partAmount: Double? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
