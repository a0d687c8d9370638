/*
 * Pairs each sub type with the text in value; toString gives that text and fromValue maps it back,
 * so the two round-trip for every constant.
 */
package com.seltazo.core.restservice.model.enums

//********************************************************************************************************************
//**	File        : SubTypesEnum.kt
//**	Description : SubTypesEnum enum for property.
//********************************************************************************************************************

enum class SubTypesEnum(val value: String)
{
    GOLF("Golf"),
    RETIREMENT("Retirement"),
    ECO("Eco"),
    AGRIVILLAGE("Agrivillage"),
    SECURITY("Security"),
    LIFESTYLE("Lifestyle"),
    AERO("Aero");

    override fun toString(): String
    {
        return this.value
    }

    companion object
    {
        // Accepts null: no value equals null, so the scan finds nothing and returns null, as it
        // does for unmatched or differently cased text.
        @JvmStatic
        fun fromValue(text: String?): SubTypesEnum?
        {
            for (category in SubTypesEnum.values())
            {
                if (category.value == text)
                {
                    return category
                }
            }
            return null
        }
    }

}
