/*
 * Shows a label and value on ImageTextBinding and is left open so ShowContactButtonView can extend
 * it. Besides setting text, it can tint the container with the highlight colour, show the icon and
 * apply the label text appearance. Each of these is a one-way change with no undo here.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.ImageTextBinding
import app.ids.ColorRes
import app.ids.StyleRes

open class NameValueView(context: Context, attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0) : BindingLinearLayout<ImageTextBinding>(context, attrs, defStyleAttr) {

    init {
        val viewBinding = ImageTextBinding.inflate(LayoutInflater.from(context),
                this, true)
        setBinding(viewBinding)
    }

    fun setValue(values: Collection<String?>?) {
        // values must not be null, since !! throws otherwise; the joined string is shown through
        // the String overload.
        setValue(TextFormatter.join(values!!))
    }

    fun setValue(value: String?) {
        binding.valueText.text = value
    }

    /**
     * The colour is resolved against the context's current theme.
     */
    fun applyHighlight() {
        (binding as ImageTextBinding?)!!.container.setBackgroundColor(
                ResourcesCompat.getColor(resources, ColorRes.highlight_background,
                        context.theme))
    }

    /**
     * The image reference is accessed with a safe call, so nothing happens when the binding has no
     * image view.
     */
    fun showIcon() {
       (binding as ImageTextBinding?)!!.image?.visibility = View.VISIBLE
    }

    fun applyTextStyle() {
        // TextViewCompat applies the style resource in the same way on every API level.
        TextViewCompat.setTextAppearance((binding as ImageTextBinding?)!!.labelText, StyleRes.label_text_appearance)
    }

    fun setName(name: String?) {
        (binding as ImageTextBinding?)!!.labelText.text = name
    }
}
