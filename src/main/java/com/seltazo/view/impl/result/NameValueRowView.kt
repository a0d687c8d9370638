/*
 * Shows a name and a value on one row: the layout is inflated into the view itself, and the
 * collection overload joins its values with TextFormatter.join before showing them.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.NameValueRowBinding

class NameValueRowView(context: Context, attrs: AttributeSet? = null,
                       defStyleAttr: Int = 0) : BindingLinearLayout<NameValueRowBinding>(context, attrs, defStyleAttr) {

    init {
        val viewBinding = NameValueRowBinding.inflate(LayoutInflater.from(context),
                this, true)
        setBinding(viewBinding)
    }

    fun setValue(values: Collection<String?>?) {
        // values must not be null: the !! assertion throws despite the nullable parameter type.
        setValue(TextFormatter.join(values!!))
    }

    fun setValue(value: String?) {
        binding.valueText.text = value
    }

    fun setName(name: String?) {
        binding.nameText.text = name
    }
}
