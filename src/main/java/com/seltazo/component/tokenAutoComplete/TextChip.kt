/*
 * A Chip for free text: the raw string as title, an empty subtitle, and "Search: " plus the string
 * as text.
 */
package com.seltazo.component.tokenAutoComplete

import android.content.Context

class TextChip(context: Context, private val mText: String): com.seltazo.component.tokenAutoComplete.Chip(context) {
    override val title: String? get() = mText
    override val subtitle: String get() = ""
    override val text: String? get() = "Search: ${mText}"
}
