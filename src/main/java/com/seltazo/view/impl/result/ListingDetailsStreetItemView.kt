/*
 * A details row whose value text is coloured as a link. When tapped while attached, it posts a
 * StreetMapRequestedEvent on the default EventBus for any subscriber to handle. The listener is
 * removed in doCleanup.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import events.StreetMapRequestedEvent
import org.greenrobot.eventbus.EventBus
import res.R

class ListingDetailsStreetItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListingDetailsItemView(context, attrs, defStyleAttr) {

    init {
        // This runs after the parent's init has inflated the binding, so binding.e already exists.
        binding.e
            .setTextColor(ContextCompat.getColor(context, R.color.listingStreetLink))
    }

    override fun doCleanup() {
        binding.e.setOnClickListener(null)
        super.doCleanup()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.e.setOnClickListener { onStreetClicked() }
    }

    fun onStreetClicked() {
        EventBus.getDefault().post(StreetMapRequestedEvent())
    }
}
