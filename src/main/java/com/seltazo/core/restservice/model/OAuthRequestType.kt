package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

enum class OAuthRequestType(val value: kotlin.String) {

    @c_2("Google")
     Google("Google"),

    @c_2("Twitter")
     Twitter("Twitter"),

    @c_2("Apple")
     Apple("Apple");

    /**
     * decode compares against this text, so renaming a value changes which strings decode accepts.
     */
    override fun toString(): kotlin.String = value

    companion object {

        fun decode(data: Any?): OAuthRequestType? {
            if (data != null) {
                val stringData = data.toString().lowercase()
                return values().firstOrNull {
                    when {
                        // An entry passed directly matches by equality before any string
                        // comparison.
                        data == it -> true
                        it.toString().lowercase() == stringData -> true
                        else -> false
                    }
                }
            }

            return null
        }

        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is OAuthRequestType -> data.toString()
                else -> null
            }
        }
    }
}
