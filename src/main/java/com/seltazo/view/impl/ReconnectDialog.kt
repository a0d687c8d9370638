/*
 * Builds an alert that the user cannot cancel, asking them to reconnect. Its single neutral button
 * opens the system settings. An EventBus handler cancels the dialog when a ReconnectEvent arrives,
 * and onStop unregisters it. The class never registers itself.
 */
package com.seltazo.view.impl

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import events.ReconnectEvent
import app.ids.ResourceIds
import com.seltazo.core.exceptions.ServiceConnectionException
import com.seltazo.core.utilities.AppNavigator2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReconnectDialog
/**
 * Creates a reconnect dialog.
 *
 */
(context: Context) : AlertDialog(context) {
    init {
        setTitle(ResourceIds.reconnectTitle)
        setMessage(context.getString(ResourceIds.reconnectMessage))
        setButton(BUTTON_NEUTRAL, context.getString(ResourceIds.settings)) { di: DialogInterface, i: Int ->
            onNegativeClick(
                context,
                di,
                i
            )
        }
        // Back presses and outside touches do not close it; it closes through the settings button,
        // as AlertDialog buttons dismiss, or through onReconnect.
        setCancelable(false)
    }

    /**
     * Neutral button listener that opens the system settings.
     *
     * @param di          the DialogInterface
     * @param whichButton The button clicked
     */
    private fun onNegativeClick(context: Context, di: DialogInterface, whichButton: Int) {
        AppNavigator2.openSystemSettings(context)
    }

    /**
     * Event when reconnecting.
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReconnect(event: ReconnectEvent?) {
        // cancel() also dismisses the dialog, which triggers onStop and so the EventBus
        // unregister.
        cancel()
        ServiceConnectionException.dismissDialogIfSafe()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
