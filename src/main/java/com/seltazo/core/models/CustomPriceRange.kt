/*
 * A PriceRange whose display text defaults to TextFormatter.formatPrice(value, true) when not
 * given.
 */
package com.seltazo.core.models

import com.seltazo.core.utilities.TextFormatter

class CustomPriceRange @JvmOverloads constructor(
    value: Double,
    displayValue: String = TextFormatter.formatPrice(
        value,
        true
    )
) :
    PriceRange(value, displayValue)
