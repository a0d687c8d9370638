/*
 * Lists the result codes a user call can return. Gson maps each constant to and from its JSON
 * string through @SerializedName. decode and encode convert loosely typed values by comparing them
 * with the constant's string value.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class UserResultType(val value: String) {

    @SerializedName(value = "Ok")
    Ok("Ok"),

    @SerializedName(value = "MobileInvalid")
    MobileInvalid("MobileInvalid"),

    @SerializedName(value = "EmailInvalid")
    EmailInvalid("EmailInvalid"),

    @SerializedName(value = "LoginRequired")
    LoginRequired("LoginRequired"),

    @SerializedName(value = "ValidationFailure")
    ValidationFailure("ValidationFailure");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Returns the argument unchanged if it is already a constant. Otherwise it compares its
         * lowercased toString with each constant's value, so "mobileinvalid" gives MobileInvalid.
         * Null or an unmatched string such as "Unknown" gives null.
         */
        fun decode(data: Any?): UserResultType? {
            data?.let {
                val d = data.toString().lowercase()
                com.seltazo.core.restservice.model.UserResultType.values().forEach {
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
         * Only an actual constant is encoded; a plain String "Ok" returns null.
         */
        fun encode(data: Any?): String? {
            return if (data is com.seltazo.core.restservice.model.UserResultType) data.toString() else null
        }
    }
}
