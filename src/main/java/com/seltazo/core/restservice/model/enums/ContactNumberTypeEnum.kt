/*
 * Names three kinds of contact number; toString gives the stored string, and fromValue turns that
 * string back into the constant.
 */
package com.seltazo.core.restservice.model.enums

enum class ContactNumberTypeEnum(val value: String) {
    MOBILE("Mobile"),
    OFFICE("Office"),
    VOIP("Voip");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(text: String): ContactNumberTypeEnum? {
            for (cnte in ContactNumberTypeEnum.values()) {
                if (cnte.value == text) {
                    return cnte
                }
            }
            return null
        }
    }
}
