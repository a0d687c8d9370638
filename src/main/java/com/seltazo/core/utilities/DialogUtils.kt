package com.seltazo.core.utilities

import app.account.AccountViewModel
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.seltazo.library.viewmodel.resource.exception.ExceptionType
import com.seltazo.view.impl.PromptCardView
import com.seltazo.view.impl.ReconnectProgressDialog
import com.seltazo.view.impl.UpgradeAppPromptView
import errors.ErrorHandler
import res.StringRes
import app.ids.StyleRes
import resources.ErrorResource

object DialogUtils {
    /**
     * Displays a confirmation dialog with a cancel and an OK button.
     *
     * @param context
     * @param okButtonClickListener
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        okButtonClickListener: DialogInterface.OnClickListener?
    ) {
        // Cancel cancels the dialog, so any cancel listener fires. OK runs the given listener; a
        // null listener just closes the dialog.
        AlertDialog
            .Builder(context, StyleRes.dialog_theme)
            .setTitle(StringRes.dialog_confirm_title)
            .setMessage(StringRes.dialog_confirm_message)
            .setNegativeButton(StringRes.dialog_button_cancel) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .setPositiveButton(StringRes.dialog_button_ok, okButtonClickListener)
            .create()
            .show()
    }

    /**
     * Displays a dialog with a title and a custom view.
     *
     * @param context
     * @param title
     * @param customView
     * @param okButtonClickListener
     */
    @JvmStatic
    fun showCustomViewDialog(
        context: Context,
        title: Int,
        customView: View?,
        okButtonClickListener: DialogInterface.OnClickListener?
    ) {
        AlertDialog
            .Builder(context, StyleRes.dialog_theme)
            .setTitle(title)
            .setView(customView)
            .setNegativeButton(StringRes.dialog_button_cancel) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .setPositiveButton(StringRes.dialog_button_ok, okButtonClickListener)
            .create()
            .show()
    }

    /**
     * Displays a dialog with a title and message.
     *
     * @param context
     * @param title
     * @param message
     */
    @JvmStatic
    fun showErrorAlert(
        context: Context,
        title: Int,
        message: Int
    ) {
        // The empty OK handler relies on AlertDialog closing itself after any button click.
        AlertDialog
            .Builder(context, StyleRes.dialog_theme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringRes.dialog_button_ok) { _: DialogInterface, _: Int -> }
            .create()
            .show()
    }

    /**
     * Displays a dialog with a callback mechanism.
     *
     * @param context
     * @param title
     * @param message
     * @param negativeButtonText
     * @param okButtonText
     * @param onCancelClick
     * @param onClick
     */
    @JvmStatic
    fun showDialogWithCallbacks(
        context: Context,
        title: Int,
        message: Int,
        negativeButtonText: Int,
        okButtonText: Int,
        onCancelClick: (DialogInterface) -> Unit,
        onClick: (DialogInterface) -> Unit
    ) {
        // Both buttons keep their text's own case instead of all caps.
        val dialog: AlertDialog = AlertDialog
            .Builder(context, StyleRes.dialog_theme)
            .setTitle(title)
            .setMessage(message)
            .setNeutralButton(negativeButtonText) { dialog: DialogInterface, _: Int -> onCancelClick.invoke(dialog) }
            .setPositiveButton(okButtonText) { dialog: DialogInterface, _: Int -> onClick.invoke(dialog) }
            .create()
        // getButton returns the buttons only after show() has built the dialog's views, so this
        // restyling must stay after show(). Called before it, the lookup gives null and the next
        // line throws.
        dialog.show()
        // The neutral button carries negativeButtonText and onCancelClick, so it is looked up as
        // BUTTON_NEUTRAL.
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        negativeButton.isAllCaps = false
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.isAllCaps = false
    }

    /**
     * Displays a dialog with a callback mechanism.
     *
     * @param context
     * @param title
     * @param message
     * @param onClick
     */
    fun showCallbackDialog(
        context: Context,
        title: Int,
        message: Int,
        onClick: (DialogInterface, Int) -> Unit
    ) {
        // Unlike the other helpers this is not @JvmStatic, so Java callers reach it through
        // DialogUtils.INSTANCE.
        AlertDialog
            .Builder(context, StyleRes.dialog_theme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringRes.dialog_button_ok) { dialog: DialogInterface, option: Int -> onClick.invoke(dialog, option) }
            .create()
            .show()
    }

    /**
     * Displays a dialog with a given title and message.
     *
     * @param context
     * @param title
     * @param message
     */
    @JvmStatic
    fun showTextDialog(
        context: Context,
        title: String?,
        message: String?
    ) {
        // A null title or message simply leaves that part out.
        AlertDialog
            .Builder(context, StyleRes.dialog_theme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringRes.dialog_button_ok) { _: DialogInterface, _: Int -> }
            .create()
            .show()
    }

    /**
     * A message-only dialog: the area search shows its expiry warning with this.
     */
    @JvmStatic
    fun showMessage(context: Context, message: Int) = showTextDialog(context, null, context.getString(message))

    /**
     * Displays an alert dialog when location services are disabled.
     *
     * @param context
     */
    @JvmStatic
    fun showLocationPrompt(context: Context?) {
        // Nothing is shown when location is already enabled or the context is null.
        if (!DeviceInfo.isLocationEnabled && context != null) {
            // Callers must pass an Activity. The null check above does not cover other Context
            // types, and for those this cast throws.
            val activity = context as Activity
            val currActivity = activity.isFinishing
            // Showing a dialog on a finishing activity can fail for want of a valid window, so the
            // prompt is skipped then.
            if (!currActivity) {
                val alertDialog = AlertDialog.Builder(context, StyleRes.dialog_theme)
                alertDialog.setMessage(activity.getString(StringRes.dialog_alert_location_no_longer_available))
                alertDialog.setNegativeButton(activity.getString(StringRes.dialog_button_cancel)) {
                        dialog: DialogInterface, _: Int -> dialog.cancel() }
                alertDialog.setPositiveButton(activity.getString(StringRes.dialog_alert_location_button_settings)
                ) { _: DialogInterface?, _: Int ->

                    /*Navigate to the system location settings page*/
                    val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    activity.startActivity(settings)
                }
                alertDialog.create().show()
            }
        }
    }

    /**
     * Shows an error dialog to the user with an option to take the user to the settings page if the
     * permission has been permanently denied.
     *
     * @param activity
     * @param title
     * @param message
     * @param settingsAction
     */
    fun showSettingsDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        settingsAction: String?
    ) {
        // Nothing is shown for a null or finishing activity.
        if (activity != null && !activity.isFinishing) {
            val alertDialog = AlertDialog.Builder(activity, StyleRes.dialog_theme)
            alertDialog.setTitle(title)
            alertDialog.setMessage(message)
            alertDialog.setNegativeButton(
                activity.getString(StringRes.dialog_button_cancel)
            ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            alertDialog.setPositiveButton(activity.getString(StringRes.dialog_alert_apply_settings)
            ) { _: DialogInterface?, _: Int ->
                if (!settingsAction.isNullOrEmpty()) {
                    val intent = Intent(settingsAction)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } else {
                    // Fall back to this app's details page in the system settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The "package" URI with this app's package name picks which app's details
                    // page the settings screen opens.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }
            }
            alertDialog.create().show()
        }
    }

    @JvmStatic
    fun newInfoView(context: Context?, title: String?, message: String?): ReconnectProgressDialog {
        // This only builds the view and does not show it.
        return ReconnectProgressDialog(context, title, message)
    }

    @JvmStatic
    fun showProgressDialog(context: Context, title: String?, message: String?): ProgressDialog {
        // The dialog is already shown when returned, and the caller must dismiss it.
        return ProgressDialog.show(context, title, message)
    }

    /**
     * Displays update prompt
     *
     * @param context
     * @param daysLeft
     */
    @JvmStatic
    fun showUpgradePrompt(context: Context, daysLeft: Int) {
        val upgradeView: PromptCardView = UpgradeAppPromptView(context, false, daysLeft)
        val dialogBuilder = android.app.AlertDialog.Builder(context, StyleRes.dialog_theme)
        dialogBuilder.setView(upgradeView)
        val alertDialog = dialogBuilder.create()
        // The listener needs the created dialog, so it is attached after create(). A dismiss from
        // the card closes the dialog.
        upgradeView.feedbackListener = object : PromptCardView.FeedbackListener {
            override fun onFinished() {
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    /**
     * Displays dialog with yes and no option.
     *
     * @param context
     * @param title
     * @param message
     * @param onYesClickListener
     */
    @JvmStatic
    fun showConfirmWithRunnable(
        context: Context, title: String?,
        message: String?, onYesClickListener: Runnable?
    ) {
        // A null runnable makes Yes only close the dialog.
        AlertDialog.Builder(context, StyleRes.dialog_theme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringRes.dialog_button_yes) { _: DialogInterface?, _: Int -> if (onYesClickListener != null) onYesClickListener.run() }
            .setNegativeButton(StringRes.dialog_button_no) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    /**
     * Display app data error to the user.
     *
     * @param context
     */
    fun showRetryDialog(context: Context) {
        // The dialog is not cancelable, so back presses and outside taps are ignored. The user
        // must pick No, which only dismisses, or OK, which restarts the app.
        val dialog = AlertDialog.Builder(context, StyleRes.dialog_theme)
            .setTitle(StringRes.dialog_alert_app_data_error_title)
            .setMessage(StringRes.dialog_alert_app_data_error)
            .setNegativeButton(StringRes.dialog_button_no) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setPositiveButton(StringRes.dialog_button_ok) { _: DialogInterface?, _: Int ->

                //Re-start the application.
                AppHelper.restartApp(context)
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .create()
        dialog.show()
    }

    /**
     * Shows an error dialog to the user.
     *
     * @param context
     */
    fun showPermissionDialog(context: Context) {
        // The dialog is not cancelable. The neutral button opens this app's details page in the
        // system settings, and OK only dismisses.
        val dialog = AlertDialog.Builder(context, StyleRes.dialog_theme)
            .setTitle(StringRes.dialog_permission_denied_title)
            .setMessage(StringRes.dialog_permission_denied_message)
            .setNeutralButton(StringRes.dialog_permission_settings) { _: DialogInterface?, _: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            .setPositiveButton(StringRes.dialog_button_ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    /**
     * Displays a corresponding error dialog to the user based on the given error resource.
     *
     * @param context
     * @param errorResource
     */
    fun showErrorResourceDialog(context: Context, errorResource: ErrorResource) {
        showExceptionDialog(context, errorResource.message, errorResource.exceptionType)
    }

    /**
     * Displays a corresponding error dialog to the user based on the exception code.
     *
     * @param context
     * @param resource
     * @param exceptionType
     */
    fun showExceptionDialog(
        context: Context, resource: String?,
        exceptionType: ExceptionType?
    ) {
        // A null exceptionType, like any type without its own branch, goes to
        // ErrorHandler.handleUnknownError.
        when (exceptionType) {
            ExceptionType.TIME_OUT -> showErrorAlert(
                context, StringRes.dialog_alert_time_out_title,
                StringRes.dialog_alert_time_out
            )
            // Only these two types show the caller's text (resource). The other branches use fixed
            // string resources and ignore it.
            ExceptionType.HTTP_BAD_REQUEST, ExceptionType.NOT_SUPPORTED -> showTextDialog(
                context,
                context.getString(StringRes.dialog_alert_not_supported), resource
            )
            ExceptionType.HTTP_UNAVAILABLE -> showErrorAlert(
                context, StringRes.dialog_alert_unavailable_title,
                StringRes.dialog_alert_unavailable
            )
            ExceptionType.HTTP_UNAUTHORIZED -> showErrorAlert(
                context, StringRes.dialog_alert_unauthorized_title,
                StringRes.dialog_alert_unauthorized
            )
            ExceptionType.HTTP_NOT_FOUND -> showErrorAlert(
                context, StringRes.dialog_alert_not_found_title,
                StringRes.dialog_alert_not_found
            )
            // logout runs only when OK is pressed. No other button is offered.
            ExceptionType.HTTP_FORBIDDEN -> showCallbackDialog(
                context,
                StringRes.dialog_alert_app_data_forbidden_title, StringRes.dialog_alert_app_data_forbidden
            ) { _: DialogInterface, _: Int -> AccountViewModel.logout() }
            // In showDialogWithCallbacks the first lambda is bound to the neutral button and the
            // trailing lambda to the positive one. This holds for this branch and the two below.
            ExceptionType.HTTP_GONE -> showDialogWithCallbacks(
                context,
                StringRes.error_title_update_offer, StringRes.error_message_update_offer,
                StringRes.button_title_skip, StringRes.dialog_button_ok,
                { _: DialogInterface -> AppNavigator2.openPlayStore(context) }
            ) { di: DialogInterface -> di.dismiss() }
            ExceptionType.UNKNOWN_HOST, ExceptionType.SERVICE_CONNECTION -> showDialogWithCallbacks(
                context,
                StringRes.dialog_alert_connection_issue_title, StringRes.dialog_alert_connection_issue,
                StringRes.dialog_alert_connection_issue_skip, StringRes.dialog_button_ok,
                { AppNavigator2.openSystemSettings(context) }
            ) { dialogInterface: DialogInterface -> dialogInterface.dismiss() }
            ExceptionType.DATABASE -> showDialogWithCallbacks(
                context,
                StringRes.dialog_permission_denied_title,
                StringRes.dialog_permission_denied_message,
                StringRes.dialog_button_clear_data,
                StringRes.dialog_button_ok,
                { AppHelper.clearAppData(context) }
            ) { obj: DialogInterface -> obj.dismiss() }
            else -> ErrorHandler.handleUnknownError(context)
        }
    }
}
