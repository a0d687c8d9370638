/*
 * Pairs listing criteria with a page number for a results request; both are nullable, default to
 * null and are mapped by Gson.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Results (
    @SerializedName("criteria")
    var criteria: ListingCriteria? = null,
    @SerializedName("page")
    var page: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
