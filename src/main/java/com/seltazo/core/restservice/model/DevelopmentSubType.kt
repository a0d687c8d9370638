package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Sub-type of a development as the API sends it; value is the wire text.
 */
enum class DevelopmentSubType(val value: kotlin.String) {

    @SerializedName("Golf")
    Golf("Golf"),

    @SerializedName("Retirement")
    Retirement("Retirement"),

    @SerializedName("Eco")
    Eco("Eco"),

    @SerializedName("Agrivillage")
    Agrivillage("Agrivillage"),

    @SerializedName("Security")
    Security("Security"),

    @SerializedName("Lifestyle")
    Lifestyle("Lifestyle"),

    @SerializedName("Aero")
    Aero("Aero");

    override fun toString(): kotlin.String = value
}
