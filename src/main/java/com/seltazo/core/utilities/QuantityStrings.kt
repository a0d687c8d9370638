package com.seltazo.core.utilities

import android.content.Context

object QuantityStrings {

    @JvmStatic
    fun getPluralString(context: Context, id: Int, quantity: Double): String {
        return getQuantityString2(context, id, if (quantity == 1.0) 1 else 2)
    }

    @JvmStatic
    fun getQuantityString2(context: Context, id: Int, quantity: Int): String {
        return context.resources.getQuantityString(id, quantity)
    }
}
