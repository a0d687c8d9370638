package com.seltazo.component.tokenAutoComplete

import android.content.Context
import app.ids.ResourceIds

/**
 * Name and autocomplete text both use the same placeholder string.
 */
class PlaceholderChip(context: Context) : Chip(context) {
    override fun name(): String = context.getString(ResourceIds.placeholderName)
    override fun typeLabel(): String = context.getString(ResourceIds.placeholderTypeLabel)
    override fun autoCompleteText(): String = context.getString(ResourceIds.placeholderName)
}
