/*
 * Reports an authentication failure as recoverable and shows one shared dialog kept in the
 * companion object. Confirming or cancelling the dialog logs the user out through
 * AccountViewModel, dismisses the dialog and clears the reference, so the next failure builds a
 * new dialog.
 */
package com.seltazo.core.exceptions

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import app.account.AccountViewModel
import app.ids.ResourceIds
import app.ids.StyleRes

/**
 * An exception that describes authentication issues.
 */
class UnauthorizedException
/**
 * Default constructor.
 * @param ex The exception that was thrown
 */
    (ex: Exception?) : ServiceException(ex) {

    override fun isRecoverable(): Boolean {
        return true
    }

    override fun showError(context: Context) {
        // Creation happens under sLock, so concurrent callers build at most one dialog; the show
        // step below runs outside the lock.
        synchronized(sLock) {
            if (authenticationDialog == null) {
                authenticationDialog = AlertDialog.Builder(context, StyleRes.dialog_theme)
                    .setTitle(ResourceIds.unauthorized_title)
                    .setMessage(ResourceIds.unauthorized_message)
                    .setPositiveButton(ResourceIds.generic_dialog_positive_text
                    ) { _: DialogInterface?, _: Int -> dismissAuthenticationDialog() }
                    .setOnCancelListener { _: DialogInterface? -> dismissAuthenticationDialog() }
                    .create()
            }
        }
        if (!authenticationDialog!!.isShowing) {
            authenticationDialog!!.show()
        }
    }

    companion object {
        private var authenticationDialog: AlertDialog? = null

        // Synchronization lock
        private val sLock = Any()
        private fun dismissAuthenticationDialog()
        {
            // Logout runs before the null check, so it still happens when the reference has
            // already been cleared.
            AccountViewModel.logout()
            (authenticationDialog ?: return)
            .dismiss()
            authenticationDialog = null
        }
    }
}
