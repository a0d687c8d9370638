/*
 * Maps each size type to the text in value, which toString returns and fromValue matches exactly
 * and case-sensitively, scanning constants in declaration order and returning null for text that
 * matches none, such as "floor".
 */
package com.seltazo.core.restservice.model.enums

//********************************************************************************************************************
//**	File        : SizeTypeEnum.kt
//**	Description : SizeTypeEnum enum for property.
//********************************************************************************************************************

enum class SizeTypeEnum(val value: String)
{
    NONE("None"),
    ERF("Erf"),
    FLOOR("Floor"),
    GROSSLETTABLESQM("GrossLettableSqM");

    override fun toString(): String
    {
        return this.value
    }

    companion object
    {
        @JvmStatic
        fun fromValue(text: String): SizeTypeEnum?
        {
            for (category in SizeTypeEnum.values())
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
