package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * What a development-search suggestion stands for: an area, a developer or a development.
 */
enum class DevelopmentSearchSuggestionType(val value: kotlin.String) {

    @c_2("Province")
    Province("Province"),

    @c_2("City")
    City("City"),

    @c_2("Suburb")
    Suburb("Suburb"),

    @c_2("Alias")
    Alias("Alias"),

    @c_2("Developer")
    Developer("Developer"),

    @c_2("Development")
    Development("Development");

    override fun toString(): kotlin.String = value
}
