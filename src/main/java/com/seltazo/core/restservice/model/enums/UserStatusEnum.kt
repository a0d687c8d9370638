/*
 * Represents a user's status as one of three constants carrying the same text as their names;
 * toString emits that text and fromValue parses it back by exact comparison.
 */
package com.seltazo.core.restservice.model.enums

//********************************************************************************************************************
//**	File        : UserStatusEnum.kt
//**	Description : UserStatusEnum enum for user
//********************************************************************************************************************

enum class UserStatusEnum(val value: String)
{
    NotFound("NotFound"),
    Active("Active"),
    Inactive("Inactive");

    override fun toString(): String
    {
        return this.value
    }

    companion object
    {
        // Returns null for unknown text, which differs from the NotFound constant, returned only
        // for the text "NotFound".
        @JvmStatic
        fun fromValue(userStatus: String): UserStatusEnum?
        {
            for (status in UserStatusEnum.values())
            {
                if (status.value == userStatus)
                {
                    return status
                }
            }
            return null
        }
    }
}
