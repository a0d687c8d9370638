/*
 * Extends NameValueView with a coloured, tappable value text. Once the view is attached, a tap on
 * the value posts a ShowContactEvent on the default EventBus, and doCleanup removes that listener.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ImageTextBinding
import events.ShowContactEvent
import app.ids.ColorRes
import org.greenrobot.eventbus.EventBus

class ShowContactButtonView(context: Context, attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0) : NameValueView(context, attrs, defStyleAttr) {

    init {
        // The parent's init has already inflated the binding, so the cast and colour change work
        // here.
        val layout = binding as ImageTextBinding
        layout.valueText.setTextColor(ContextCompat.getColor(context, ColorRes.show_contact_text))
    }

    override fun doCleanup() {
        val layout = binding as ImageTextBinding
        layout.valueText.setOnClickListener(null)
        super.doCleanup()
    }

    fun postShowContactEvent() {
        EventBus.getDefault().post(ShowContactEvent())
    }

    private fun onShowContactClick(view: View) {
        postShowContactEvent()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layout = binding as ImageTextBinding?
        layout!!.valueText.setOnClickListener { onShowContactClick(it) }
    }
}
