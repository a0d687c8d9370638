/*
 * Wraps a size value where 0 means any, and prints it with space-grouped digits and a unit suffix
 * taken from the app resources.
 */
package com.seltazo.core.models

import com.seltazo.App

import kotlin.jvm.internal.Intrinsics

import app.ids.ResourceIds

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

open class SizeRange(val value: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizeRange) {
            return false
        }
        return Intrinsics.areEqual(value, other.value) &&
            Intrinsics.areEqual(value, other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    val isAny: Boolean
        get() = value == 0

    override fun toString(): String {
        // Example: 1500 prints as "1 500" followed by a space and the unit; 0, or a missing
        // formatter, prints Any.
        return if (value == 0) ANY else decimalFormat?.format(value) ?: ANY
    }

    companion object {
        private var _decimalFormat: DecimalFormat? = null
        private val decimalFormat: DecimalFormat?
            get() {
                // Built once on first use and cached for all instances, so App.instance must be
                // ready by the first nonzero toString.
                if (_decimalFormat == null) {
                    val sym = DecimalFormatSymbols()
                    sym.groupingSeparator = ' '
                    _decimalFormat = DecimalFormat(
                        "###,### " + App.instance.resources.getString(ResourceIds.sizeUnit),
                        sym
                    )
                }
                return _decimalFormat
            }
        const val ANY = "Any"
    }
}
