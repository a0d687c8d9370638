/*
 * Holds one sold-price record from JSON: the sale year and month as separate integers, the price
 * as a Double, a url and the street address parts. Every field may be null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * represents an item for sold price
 */
data class SoldPricesItem(
    @SerializedName("year")
    var year: Int? = null,
    @SerializedName("month")
    var month: Int? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("streetNumber")
    var streetNumber: String? = null,
    @SerializedName("streetName")
    var streetName: String? = null,
    @SerializedName("suburb")
    var suburb: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
