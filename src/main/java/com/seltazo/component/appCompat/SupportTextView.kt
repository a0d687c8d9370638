/*
 * The text view counterpart of SupportButton: an AppCompat text view whose compound drawables are
 * applied from its XML attributes at construction.
 */
package com.seltazo.component.appCompat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.CompoundDrawableHelper

class SupportTextView(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs) {
    init {
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        CompoundDrawableHelper.applyCompoundDrawables(context, this, attrs)
    }
}
