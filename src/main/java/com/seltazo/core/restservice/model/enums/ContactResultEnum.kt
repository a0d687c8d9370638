/*
 * Names the outcomes of a contact check; each string equals its constant's name, so toString and
 * name agree.
 */
package com.seltazo.core.restservice.model.enums

enum class ContactResultEnum(val value: String) {
    Ok("Ok"),
    MobileInvalid("MobileInvalid"),
    EmailInvalid("EmailInvalid");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(result: String): ContactResultEnum? {
            for (cre in values()) {
                if (cre.value == result) {
                    return cre
                }
            }
            return null
        }
    }
}
