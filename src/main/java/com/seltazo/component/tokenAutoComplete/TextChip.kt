package com.seltazo.component.tokenAutoComplete

import android.content.Context

class TextChip(context: Context, private val mText: String): com.seltazo.component.tokenAutoComplete.Chip(context) {
    override fun name(): String = mText
    override fun typeLabel(): String = ""
    /**
     * For example, "flat" gives "Search: flat".
     */
    override fun autoCompleteText(): String = "Search: ${mText}"
}
