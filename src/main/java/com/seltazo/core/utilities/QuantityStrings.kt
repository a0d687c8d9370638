/*
 * Picks plural resource strings, treating only a quantity of exactly one as singular.
 */
package com.seltazo.core.utilities

import android.content.Context

object QuantityStrings {

    @JvmStatic
    fun getPluralString(context: Context, id: Int, quantity: Double): String {
        // 1.0 maps to 1, and anything else, such as 0.0, 0.5 or 3.0, maps to 2.
        return getQuantityString(context, id, if (quantity == 1.0) 1 else 2)
    }

    @JvmStatic
    fun getQuantityString(context: Context, id: Int, quantity: Int): String {
        return context.resources.getQuantityString(id, quantity)
    }
}
