package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * What a development-search suggestion stands for: an area, a developer or a development.
 */
enum class DevelopmentSearchSuggestionType(val value: kotlin.String) {

    @SerializedName("Province")
    Province("Province"),

    @SerializedName("City")
    City("City"),

    @SerializedName("Suburb")
    Suburb("Suburb"),

    @SerializedName("Alias")
    Alias("Alias"),

    @SerializedName("Developer")
    Developer("Developer"),

    @SerializedName("Development")
    Development("Development");

    override fun toString(): kotlin.String = value
}
