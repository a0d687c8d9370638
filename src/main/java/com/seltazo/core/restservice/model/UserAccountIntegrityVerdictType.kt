/*
 * Names the licensing verdicts for a user account: not evaluated, licensed or unlicensed. Each
 * value equals the constant's JSON name and its toString.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class UserAccountIntegrityVerdictType (val value: String) {

    /* User not evaluated */
    @SerializedName("UNEVALUATED") UNEVALUATED("UNEVALUATED"),

    /* User is licensed */
    @SerializedName("LICENSED") LICENSED("LICENSED"),

    /* User is not currently licensed */
    @SerializedName("UNLICENSED") UNLICENSED("UNLICENSED");

    override fun toString(): String = value

    companion object {

        /**
         * Compares whole strings ignoring case, so "unlicensed" gives UNLICENSED and never
         * LICENSED. Null or unknown input gives null.
         */
        fun decode(data: Any?): UserAccountIntegrityVerdictType? {
            data ?: return null
            val normalizedData = data.toString().lowercase()
            return values().find { enumValue ->
                data == enumValue || normalizedData == enumValue.toString().lowercase()
            }
        }

        fun encode(data: Any?): String? = if (data is UserAccountIntegrityVerdictType) "$data" else null
    }

}
