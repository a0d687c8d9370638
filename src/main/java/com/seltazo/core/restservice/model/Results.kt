package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * page is nullable, so an absent page stays distinct from zero.
 */
data class Results (
    @c_2("criteria")
    var criteria: ListingCriteria? = null,
    @c_2("page")
    var page: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
