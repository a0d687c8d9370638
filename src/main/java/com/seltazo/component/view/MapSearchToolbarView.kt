/*
 * A map toolbar with a refresh button that posts MapRefreshEvent, a help button that opens an
 * alert, and a count line redrawn from MapMarkerState events on the default EventBus. The view
 * registers in onFinishInflate and, if it is not yet registered, again on attach. Detaching
 * unregisters it. A valid marker result enables refresh and shows the unmapped count, and an
 * invalid one disables refresh and shows an error message.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.MapSearchToolbarBinding
import app.events.MapMarkerState
import app.events.MapRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ids.ColorRes
import app.ids.ResourceIds
import androidx.core.content.ContextCompat

@SuppressLint("NonConstantResourceId")
class MapSearchToolbarView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<MapSearchToolbarBinding>(context, attrs) {

    fun showMapHelp() {
        DialogUtils.showErrorAlert(context, ResourceIds.mapHelpTitle, ResourceIds.mapHelpMessage)
    }

    fun requestMapRefresh() {
        EventBus.getDefault()
            .post(MapRefreshEvent())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws when a subscriber registers twice, and onFinishInflate may already have
        // registered this view.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the register call made in onFinishInflate and again in onAttachedToWindow.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding is set before registering, so an event delivered right away can use it.
        binding = MapSearchToolbarBinding.bind(this)

        if (!EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .register(this)
        }

        binding.refreshButton.setOnClickListener { _ -> requestMapRefresh() }
        binding.helpButton.setOnClickListener { _ -> showMapHelp() }
    }

    @Subscribe
    fun onUpdateMapToolbar(markerState: MapMarkerState) {
        val context = this.context
        val result = markerState.mapMarkerResult
        val count = result.unmappedListingsCount

        // A valid result enables refresh and shows the unmapped count in the primary color. An
        // invalid one disables refresh and shows the unavailable message in the error color.
        if (result.isValid) {
            binding.refreshButton.isEnabled = true
            binding.refreshButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.buttonEnabled
                )
            )
            // %,d groups digits using the default locale, so 1234 may appear as "1,234" followed
            // by the label.
            binding.countText.text =
                String.format("%,d %s", count, context.getString(ResourceIds.unmappedListingsLabel))
            binding.countText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.textPrimary
                )
            )
        } else {
            binding.refreshButton.isEnabled = false
            binding.refreshButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.buttonDisabled
                )
            )
            binding.countText.setText(ResourceIds.mapResultsUnavailable)
            binding.countText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.error
                )
            )
        }
    }
}
