/*
 * Three alert outcomes whose JSON names, value strings and toString output are identical, with
 * helpers that map loosely typed data to and from them.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class AddAlertResult(val value: String) {

    @SerializedName("Added")
    Added("Added"),

    @SerializedName("Exists")
    Exists("Exists"),

    @SerializedName("Exception")
    Exception("Exception");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Matches the enum itself or any object whose toString equals a value ignoring case, so
         * "EXISTS" gives Exists; null input or no match gives null.
         */
        fun decode(data: Any?): AddAlertResult? {
            data?.let {
                val normalizedInputData = it.toString().lowercase()
                for (v in values()) {
                    if (it == v) {
                        return v
                    }
                    if (normalizedInputData == v.toString().lowercase()) {
                        return v
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? {
            return when (data) {
                is AddAlertResult -> data.toString()
                else -> null
            }
        }
    }
}
