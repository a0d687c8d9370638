/*
 * Shows one line of text as a row inside FacilityListView, inflating SingleTextBinding into itself
 * in init and writing the value in setValue.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seltazo.view.impl.BaseBindingLayout
import app.ui.binding.SingleTextBinding

class FacilityRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingLayout(context, attrs, defStyleAttr) {

    init {
        val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    /**
     * A null value leaves the text view empty.
     */
    fun setValue(value: String?) {
        (binding as SingleTextBinding).textView.text = value
    }
}
