/*
 * A Chip with no backing model: title and text both read the same placeholder-name string from
 * hostContext, and the subtitle reads a placeholder-type label.
 */
package com.seltazo.component.tokenAutoComplete

import android.content.Context
import app.ids.ResourceIds

class PlaceholderChip(context: Context) : Chip(context) {
    override val title: String? get() = hostContext.getString(ResourceIds.placeholderName)
    override val subtitle: String get() = hostContext.getString(ResourceIds.placeholderTypeLabel)
    override val text: String? get() = hostContext.getString(ResourceIds.placeholderName)
}
