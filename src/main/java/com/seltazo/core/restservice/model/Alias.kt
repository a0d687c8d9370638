package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * id and name are required arguments; the location ids and lists default to null.
 */
data class Alias(
    @c_2("id") var id: Int,
    @c_2("name") var name: String,
    @c_2("provinceId") var provinceId: Int? = null,
    @c_2("cityId") var cityId: Int? = null,
    @c_2("cities") var cities: List<CityWithCount>? = null,
    @c_2("suburbs") var suburbs: List<SuburbWithCount>? = null
) : Serializable {
    companion object { private const val serialVersionUID = 123L }
}
