/*
 * Reports a timeout as recoverable and shows one shared dialog held in the companion object, so
 * repeated timeouts reuse it instead of stacking dialogs. The reference is cleared by the OK
 * button or by any dismissal, and the next showError builds a fresh dialog with that caller's
 * context.
 */
package com.seltazo.core.exceptions

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.seltazo.App

import app.ids.ResourceIds
import app.ids.StyleRes

class TimeOutException
/**
 * Default constructor.
 * @param ex The exception that was thrown
 */
    (ex: Exception?) : ServiceException(ex) {

    override fun isRecoverable(): Boolean {
        return true
    }

    override fun showError(context: Context) {
        // Built with the first caller's context and kept until dismissed. The message is resolved through
        // App.instance.
        if (timeOutDialog == null) {
            timeOutDialog = AlertDialog.Builder(context, StyleRes.dialog_theme)
                .setTitle(ResourceIds.timeout_title)
                .setMessage(
                    App.getInstance().getString(ResourceIds.timeout_message)
                )
                .setPositiveButton(ResourceIds.generic_dialog_positive_text
                ) { _: DialogInterface?, _: Int -> dismissTimeOutDialog() }
                .setOnDismissListener { d: DialogInterface? ->
                    if (timeOutDialog === d) {
                        timeOutDialog = null
                    }
                }
                .create()
        }
        if (!timeOutDialog!!.isShowing) {
            timeOutDialog!!.show()
        }
    }

    companion object {
        private var timeOutDialog: AlertDialog? = null
        private fun dismissTimeOutDialog()
        {
            timeOutDialog?.dismiss()
            timeOutDialog = null
        }
    }
}
