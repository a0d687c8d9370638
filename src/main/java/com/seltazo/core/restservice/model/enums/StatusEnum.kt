/*
 * Lists listing statuses, each paired with a fixed text form; toString returns that text, and
 * fromValue turns text back into a constant by exact, case-sensitive comparison, returning null
 * when nothing matches.
 */
package com.seltazo.core.restservice.model.enums

//********************************************************************************************************************
//**	File        : StatusEnum.kt
//**	Description : StatusEnum enum for property.
//********************************************************************************************************************

enum class StatusEnum(val value: String)
{
    NEWLISTING("NewListing"),
    ACTIVE("Active"),
    RENTED("Rented"),
    WITHDRAWN("Withdrawn"),
    BACKONMARKET("BackonMarket"),
    CHANGELISTING("ChangeListing"),
    EXPIRED("Expired"),
    EXTENDED("Extended"),
    RAISED("Raised"),
    REDUCED("Reduced"),
    CANCELLED("Cancelled"),
    PENDING("Pending"),
    SOLD("Sold"),
    CANCELSALE("CancelSale");

    override fun toString(): String
    {
        return this.value
    }

    companion object
    {
        // Scans all fourteen constants in order; "BackOnMarket" returns null because the stored
        // text is "BackonMarket".
        @JvmStatic
        fun fromValue(text: String): StatusEnum?
        {
            for (category in StatusEnum.values())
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
