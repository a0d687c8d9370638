/*
 * An AppCompat button that, at construction, applies the compound drawables described in its XML
 * attributes through CompoundDrawableHelper.
 */
package com.seltazo.component.appCompat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui.CompoundDrawableHelper

class SupportButton(context: Context, attrs: AttributeSet?): AppCompatButton(context, attrs) {
    init {
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        CompoundDrawableHelper.applyCompoundDrawables(context, this, attrs)
    }
}
