/*
 * Marks a maintenance outage as recoverable. Its dialog has an OK button that only closes it and a
 * maintenance button that opens phone search through AppNavigator2.
 */
package com.seltazo.core.exceptions

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.seltazo.core.utilities.AppNavigator2

import app.ids.ResourceIds
import app.ids.StyleRes

class ServiceMaintenanceException
/**
 * Default constructor.
 * @param ex The exception that was thrown
 */
    (ex: Exception?) : ServiceException(ex) {

    override fun isRecoverable(): Boolean {
        return true
    }

    override fun showError(context: Context) {
        val dialog = AlertDialog.Builder(context, StyleRes.dialog_theme)
            .setTitle(ResourceIds.maintenance_title)
            .setMessage(ResourceIds.maintenance_message)
            .setPositiveButton(ResourceIds.generic_dialog_positive_text, null)
            .setNegativeButton(ResourceIds.maintenance_button) {
                    // The listener captures the context passed to showError, so that same context
                    // is used for navigation when the button is pressed later.
                    _: DialogInterface?,
                    _: Int -> onConfirmClicked(context)
            }
            .create()
        dialog.show()
    }

    companion object {
        private fun onConfirmClicked(context: Context) {
            AppNavigator2.openPhoneSearch(context)
        }
    }
}
