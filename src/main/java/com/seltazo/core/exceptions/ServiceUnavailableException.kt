/*
 * Reports an unavailable service as recoverable and lets the user send the device's external IP by
 * email. showError shows a dialog whose negative button starts an asynchronous lookup through
 * DeviceInfo.fetchExternalIp. Each of its two callbacks ends in showIpError on the same exception
 * instance. showIpError passes EmailHelper a subject, a body text and a formatted IP line. On
 * failure, the IP argument is replaced by an error text that carries the IOException message.
 */
package com.seltazo.core.exceptions

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.EmailHelper

import app.ids.ResourceIds
import app.ids.StyleRes

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

/**
 * An exception that describes unavailable service issues.
 */
class ServiceUnavailableException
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
            .setTitle(ResourceIds.service_unavailable_title)
            .setMessage(ResourceIds.service_unavailable_message)
            .setPositiveButton(ResourceIds.generic_dialog_positive_text, null)
            .setNegativeButton(ResourceIds.service_unavailable_button)
            { _: DialogInterface?, _: Int -> retryIpLookup(this@ServiceUnavailableException, context) }
        dialog.create().show()
    }

    private fun showIpError(context: Context, ip: String?) {
        val subject = context.getString(ResourceIds.service_unavailable_email_subject)
        // The two null arguments pass straight through to sendEmail. The IP string is substituted
        // into the service_unavailable_email_ip format resource.
        EmailHelper.sendEmail(context,
                subject,
                context.getString(ResourceIds.service_unavailable_email_text),
                null,
                null,
                context.getString(ResourceIds.service_unavailable_email_ip, ip))
    }

    companion object {
        /**
         * Try to lookup IP address.
         */
        private fun retryIpLookup(e: ServiceUnavailableException, context: Context) {
            DeviceInfo.fetchExternalIp(
                    { call: Call, response: Response ->
                        handleIpResponse(e, context, call, response)
                    },
                    { call: Call, error: IOException ->
                        handleIpFailure(e, context, call, error) })
        }

        private fun handleIpResponse(e: ServiceUnavailableException, context: Context, call: Call, response: Response) {
            // A null body leads to a null IP in the email line. string() reads the whole body,
            // which can be consumed only once.
            val body = response.body
            e.showIpError(context, body?.string())
        }

        private fun handleIpFailure(e: ServiceUnavailableException, context: Context, call: Call, error: IOException) {
            // The email then carries this text in place of an address, for example "Error loading
            // ip - timeout" when the message is "timeout".
            e.showIpError(context, "Error loading ip - " + error.message)
        }

    }
}
