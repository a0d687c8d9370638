/*
 * Progress dialog that subscribes itself to the default event bus when it is built and cancels
 * itself when a ReconnectEvent arrives. The isRegistered guard keeps it to one registration per
 * instance, and onStop removes that registration.
 */
package com.seltazo.view.impl;

import android.app.ProgressDialog;
import android.content.Context;

import events.ReconnectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReconnectProgressDialog extends ProgressDialog {
    /**
     * MAIN thread mode delivers the event on the main thread, where cancelling the dialog is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReconnect(final ReconnectEvent event) {
        this.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here drops the bus's reference to the dialog, so later ReconnectEvents no
        // longer reach it.
        EventBus.getDefault().unregister(this);
    }

    public ReconnectProgressDialog(final Context base, final String title, final String message) {
        super(base);
        this.setTitle(title);
        this.setMessage(message);

        if (!EventBus.getDefault().isRegistered(this)) {
            /* register this dialog with the event bus */
            EventBus.getDefault().register(this);
        }
    }
}
