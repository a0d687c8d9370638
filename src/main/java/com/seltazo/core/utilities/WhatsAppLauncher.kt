package com.seltazo.core.utilities

import android.content.Context

/**
 * Shows AppNavigator's toast messages, through ToastUtils.
 */
object WhatsAppLauncher {

    @JvmStatic
    fun launch(context: Context, message: String?) = ToastUtils.showShortToast(context, message)
}
