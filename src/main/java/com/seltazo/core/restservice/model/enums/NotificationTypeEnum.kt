/*
 * Names the two ways a notification is sent, Email and MobilePush; each string equals its constant
 * name.
 */
package com.seltazo.core.restservice.model.enums

enum class NotificationTypeEnum(val value: String) {
    Email("Email"),
    MobilePush("MobilePush");

    override fun toString(): String {
        return value
    }

    companion object {

        fun fromValue(text: String): NotificationTypeEnum? {
            for (nte in values()) {
                if (nte.value == text) {
                    return nte
                }
            }
            return null
        }
    }
}
