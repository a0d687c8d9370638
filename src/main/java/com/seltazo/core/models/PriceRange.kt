/*
 * Price bound for a range filter. Equality covers both value and display text, and a zero value or
 * missing text displays as Any.
 */
package com.seltazo.core.models

import kotlin.jvm.internal.Intrinsics

open class PriceRange(val value: Double, val displayValue: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceRange) return false
        return java.lang.Double.compare(value, other.value) == 0 &&
            Intrinsics.areEqual(displayValue, other.displayValue)
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (displayValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A value of 0.0 shows Any whatever the text. isAny checks only the text, so value 0.0
        // with text 100k prints Any, yet isAny returns false.
        if (value == 0.0) return ANY
        return displayValue ?: ANY
    }

    fun isAny(): Boolean {
        return this.displayValue == ANY
    }

    companion object {
        const val ANY = "Any"
    }
}
