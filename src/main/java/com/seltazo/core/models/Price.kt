/*
 * Parcelable price with a numeric value and display text. Equality and hash use only the value,
 * and toString returns the text.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Price(
    var value: Double,
    var displayValue: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false
        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with hashCode.
        return java.lang.Double.compare(value, other.value) == 0
    }
    override fun hashCode() = value.hashCode()
    override fun toString() = displayValue

    companion object {
        val ZERO = Price(0.0, POA)
        const val POA = "POA"
    }
}
