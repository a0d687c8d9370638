/*
 * Lists the delivery channels, Email and MobilePush. Each constant's Gson name is the constant
 * name, and toString returns that same string.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class NotificationType(val value: kotlin.String) {

    @SerializedName("Email")
    Email("Email"),

    @SerializedName("MobilePush")
    MobilePush("MobilePush");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Accepts either a constant or any value whose text equals a name ignoring case, so
         * "EMAIL" gives Email; anything else returns null.
         */
        fun decode(data: Any?): NotificationType? {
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

        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is NotificationType -> data.toString()
                else -> null
            }
        }
    }
}
