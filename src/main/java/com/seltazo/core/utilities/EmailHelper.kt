/*
 * Validates e-mail addresses and opens a chooser for a send intent addressed to one recipient.
 * sendEmail fills the intent with a subject, text from AppHelper.buildDeviceInfo, an optional file
 * attachment and an optional body. It then starts the chooser and reports the outcome through its
 * Boolean result and short toasts.
 */
package com.seltazo.core.utilities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.FileUriExposedException
import android.util.Patterns
import app.logging.AppLogger
import app.prefs.PreferenceSettings
import java.io.File

object EmailHelper {

    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextFormatter.isBlank(target)) {
            false
        } else {
            // Non-blank text must match the whole address pattern; containing an address somewhere
            // is not enough.
            Patterns.EMAIL_ADDRESS.matcher(target!!).matches()
        }
    }

    @SuppressLint("IntentReset")
    fun sendEmail(
        context: Context,
        emailAddress: String,
        subject: String?,
        body: String?,
        filePathToAttach: File?,
        exception: String?
    ): Boolean {
        val pfs = PreferenceSettings()
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        // The second assignment wins, so the intent goes out as message/rfc822.
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            AppHelper.buildDeviceInfo(context, pfs, exception)
        )

        if (filePathToAttach != null) {
            try {
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filePathToAttach))
            } catch (e: Throwable) {
                ToastUtils.showShortToast(context, "An error occurred while attaching error log")
                AppLogger.getInstance().logException(e)
            }
        }
        // A non-null body replaces the buildDeviceInfo text under the same key, so only one of the
        // two is sent.
        if (body != null) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            // True only means the chooser opened, not that a mail was sent; false when no
            // activity can handle it or the attachment cannot be shared.
            context.startActivity(Intent.createChooser(emailIntent, "Send e-mail using..."))
        } catch (ex: ActivityNotFoundException) {
            ToastUtils.showShortToast(context, "There are no e-mail clients installed.")
            return false
        } catch (ex: FileUriExposedException) {
            ToastUtils.showShortToast(context, "An error occurred while attaching error log")
            AppLogger.getInstance().logException(ex)
            return false
        }

        return true
    }
}
