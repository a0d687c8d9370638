/*
 * Base service failure: non-recoverable by default, and it shows the generic error dialog unless a
 * subclass overrides showError.
 */
package com.seltazo.core.exceptions

import android.content.Context

import errors.ErrorDialogs

open class ServiceException(ex: Exception?) : Exception(ex) {

    open fun isRecoverable(): Boolean {
        return false
    }

    open fun showError(context: Context) {
        ErrorDialogs.showGenericError(context)
    }

}
