package com.seltazo.core.exceptions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface

import com.seltazo.view.impl.BaseActivity
import com.seltazo.view.impl.ReconnectDialog

import app.ids.ResourceIds

/**
 * An exception that describes network failures.
 */
class ServiceConnectionException(
    ex: Exception?
) : ServiceException(ex) {

    override fun isRecoverable(): Boolean {
        return true
    }

    override fun showError(context: Context) {
        // The dialog is built with the caller's context and reused until its activity finishes.
        // Dialog.getContext() is a ContextThemeWrapper around that activity, so it is unwrapped.
        var owner = dialog?.context
        while (owner is ContextWrapper && owner !is Activity) owner = owner.baseContext
        if (owner is Activity && (owner.isFinishing || owner.isDestroyed)) {
            dialog = null
        }
        if (dialog == null) {
            dialog = ReconnectDialog(context)
            dialog!!.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.
                    getString(ResourceIds.generic_dialog_positive_text)
            ) { di: DialogInterface, _: Int -> dismissDialog(di) }
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    /**
     * Clearing the field lets the next failure build a new dialog.
     */
    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
        dialog = null
    }

    companion object {
        /**
         * This field is shared by all instances, so repeated network failures reuse one reconnect
         * dialog instead of stacking several.
         */
        private var dialog: ReconnectDialog? = null

        /**
         * Dismisses the dialog, if it is safe to do so.
         */
        fun dismissDialogIfSafe() {
            if (dialog != null) {
                // Returns without dismissing while the owning activity is unusable, so the field
                // stays set.
                if(dialog!!.context  is BaseActivity<*>) {
                    val activity = dialog!!.context as BaseActivity<*>
                    if (activity.isActivityUnusable) {
                        return
                    }
                }
                // If dismiss throws IllegalArgumentException, the field is not cleared.
                try {
                    dialog!!.dismiss()
                    dialog = null
                } catch (e: IllegalArgumentException) {
                    // Ignore error and do nothing
                }

            }
        }
    }
}
