package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sub-type of a development as the API sends it; value is the wire text.
 */
enum class DevelopmentSubType(val value: kotlin.String) {

    @c_2("Golf")
    Golf("Golf"),

    @c_2("Retirement")
    Retirement("Retirement"),

    @c_2("Eco")
    Eco("Eco"),

    @c_2("Agrivillage")
    Agrivillage("Agrivillage"),

    @c_2("Security")
    Security("Security"),

    @c_2("Lifestyle")
    Lifestyle("Lifestyle"),

    @c_2("Aero")
    Aero("Aero");

    override fun toString(): kotlin.String = value
}
