package errors

import android.content.Context
import com.seltazo.core.utilities.DialogUtils
import res.StringRes

/**
 * An error of no known type is shown as the app data error alert.
 */
object ErrorHandler {

    @JvmStatic
    fun handleUnknownError(context: Context) = DialogUtils.showErrorAlert(
        context, StringRes.dialog_alert_app_data_error_title, StringRes.dialog_alert_app_data_error
    )
}
