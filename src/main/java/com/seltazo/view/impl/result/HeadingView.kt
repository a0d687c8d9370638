/*
 * Shows a single label: the layout is inflated into the view itself, and setHeading writes the
 * given text, so a null heading leaves the label empty.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.TextLayoutBinding

class HeadingView(context: Context, attrs: AttributeSet? = null,
                  defStyleAttr: Int = 0) : BindingLinearLayout<TextLayoutBinding>(context, attrs, defStyleAttr) {

    init {
        val viewBinding = TextLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setBinding(viewBinding)
    }

    fun setHeading(heading: String?) {
         binding.labelText.text = heading
    }
}
