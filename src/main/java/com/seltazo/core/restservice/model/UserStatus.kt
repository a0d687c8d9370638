package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

enum class UserStatus(val value: String) {

    @c_2(value = "NotFound")
    NotFound("NotFound"),

    @c_2(value = "Active")
    Active("Active"),

    @c_2(value = "Inactive")
    Inactive("Inactive");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Case-insensitive match on the string form, e.g. "ACTIVE" gives Active; null or no match
         * returns null.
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
         * Only UserStatus constants encode; any other input returns null.
         */
        fun encode(data: Any?): String? {
            return if (data is com.seltazo.core.restservice.model.UserStatus) data.toString() else null
        }
    }
}
