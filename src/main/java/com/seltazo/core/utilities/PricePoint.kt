/*
 * Immutable data point of size, count and an optional price, with value equality over all three
 * fields.
 */
package com.seltazo.core.utilities

import app.config.FeatureFlags

class PricePoint {
    
    val size: Int
    val count: Float
    val price: Int?

    constructor(size: Int, count: Float) {
        this.size = size
        this.count = count
        this.price = null
    }

    constructor(size: Int, count: Float, price: Int?) {
        this.size = size
        this.count = count
        this.price = price
    }

    /**
     * minPrice is read from FeatureFlags once, when the companion is first initialized, so later
     * flag changes are not seen here.
     */
    val isPriced: Boolean
        get() = count >= minPrice && price != null

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is PricePoint)
            return false

        return this.size == other.size && this.count == other.count && this.price == other.price
    }

    override fun hashCode(): Int {
        // count is truncated to an Int and a null price counts as 0. Points that are equal under
        // equals therefore always hash alike.
        return count.toInt() + this.size + (this.price ?: 0)
    }

    companion object {

        private val minPrice: Float = FeatureFlags.getInstance().minPrice.toFloat()
    }
}
