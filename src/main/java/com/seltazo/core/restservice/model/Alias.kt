/*
 * Describes a named place alias with a required id and name, optional province and city ids, and
 * optional lists of cities and suburbs with counts, mapped by Gson.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Alias(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("provinceId") var provinceId: Int? = null,
    @SerializedName("cityId") var cityId: Int? = null,
    @SerializedName("cities") var cities: List<CityWithCount>? = null,
    @SerializedName("suburbs") var suburbs: List<SuburbWithCount>? = null
) : Serializable {
    companion object { private const val serialVersionUID = 123L }
}
