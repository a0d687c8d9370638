/*
 * Gives a travel time request one of two outcomes whose text is the same as the constant name;
 * toString returns that text and fromValue reverses it by exact comparison.
 */
package com.seltazo.core.restservice.model.enums

//********************************************************************************************************************
//**	File        : TravelTimeStatusEnum.kt
//**	Description : TravelTimeStatusEnum enum for travel time request
//********************************************************************************************************************


enum class TravelTimeStatusEnum(val value: String)
{
    Success("Success"),
    Failed("Failed");

    override fun toString(): String
    {
        return this.value
    }

    companion object
    {
        // Exact match only, so "success" yields null rather than Success.
        @JvmStatic
        fun fromValue(travelTimeStatus: String): TravelTimeStatusEnum?
        {
            for (status in TravelTimeStatusEnum.values())
            {
                if (status.value == travelTimeStatus)
                {
                    return status
                }
            }
            return null
        }
    }

}
