/*
 * Enumerates user account states. Gson binds them through @SerializedName, while decode and encode
 * convert loose values through each constant's string value.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class UserStatus(val value: String) {

    @SerializedName(value = "NotFound")
    NotFound("NotFound"),

    @SerializedName(value = "Active")
    Active("Active"),

    @SerializedName(value = "Inactive")
    Inactive("Inactive");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matches the argument's text against each constant case-insensitively, so "ACTIVE" yields
         * Active. An unknown string or null yields null, and an existing constant is returned as
         * is.
         */
        fun decode(data: Any?): UserStatus? {
            data?.let {
                val d = data.toString().lowercase()
                com.seltazo.core.restservice.model.UserStatus.values().forEach {
                    if (data === it) {
                        return it
                    }
                    val value = it.toString().lowercase()
                    if (d == value) {
                        return it
                    }
                }
            }
            return null
        }

        /**
         * Anything other than a UserStatus constant, including its name as a String, yields null.
         */
        fun encode(data: Any?): String? {
            return if (data is com.seltazo.core.restservice.model.UserStatus) data.toString() else null
        }
    }
}
