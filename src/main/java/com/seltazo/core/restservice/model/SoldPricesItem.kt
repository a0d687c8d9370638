package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * represents an item for sold price
 */
data class SoldPricesItem(
    @c_2("year")
    var year: Int? = null,
    @c_2("month")
    var month: Int? = null,
    @c_2("price")
    var price: Double? = null,
    @c_2("url")
    var url: String? = null,
    @c_2("streetNumber")
    var streetNumber: String? = null,
    @c_2("streetName")
    var streetName: String? = null,
    @c_2("suburb")
    var suburb: String? = null
) : Serializable {
    /**
     * Every field defaults to null, so Kotlin also generates a no-argument constructor; callers
     * must handle each missing value.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
