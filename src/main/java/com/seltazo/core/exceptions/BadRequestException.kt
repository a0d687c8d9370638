/*
 * Represents a rejected request as a non-recoverable ServiceException. Its error dialog shows the
 * raw response body as the message. The OK button has no listener, so it only closes the dialog.
 */
package com.seltazo.core.exceptions

import android.content.Context

import androidx.appcompat.app.AlertDialog

import app.ids.ResourceIds
import app.ids.StyleRes

class BadRequestException(
    ex: Exception?,
    private val mResponseBody: String?
) : ServiceException(ex) {

    override fun isRecoverable(): Boolean {
        return false
    }

    override fun showError(context: Context) {
        val dialog = AlertDialog.Builder(context, StyleRes.dialog_theme)
            .setTitle(ResourceIds.bad_request_title)
            .setMessage(mResponseBody)
            .setPositiveButton(ResourceIds.generic_dialog_positive_text, null)
            .create()
        dialog.show()
    }
}
