/*
 * Lists the external sign-in providers as enum constants whose Gson names, value and toString all
 * use the same string.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class OAuthRequestType(val value: kotlin.String) {

    @SerializedName("Google")
     Google("Google"),

    @SerializedName("Twitter")
     Twitter("Twitter"),

    @SerializedName("Apple")
     Apple("Apple");

    override fun toString(): kotlin.String = value

    companion object {

        /**
         * The lowercased text is compared, so "apple" and "APPLE" both resolve to Apple, while a
         * passed constant matches by equality first.
         */
        fun decode(data: Any?): OAuthRequestType? {
            if (data != null) {
                val stringData = data.toString().lowercase()
                return values().firstOrNull {
                    when {
                        data == it -> true
                        it.toString().lowercase() == stringData -> true
                        else -> false
                    }
                }
            }

            return null
        }

        /**
         * Any argument that is not an OAuthRequestType encodes to null, even a string that matches
         * a name.
         */
        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is OAuthRequestType -> data.toString()
                else -> null
            }
        }
    }
}
