package errors

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ids.StyleRes
import com.seltazo.R

/**
 * The dialog a service failure shows when it has none of its own.
 */
object ErrorDialogs {

    @JvmStatic
    fun showGenericError(context: Context) {
        AlertDialog.Builder(context, StyleRes.dialog_theme)
            .setTitle(R.string.dialog_generic_service_error_title)
            .setMessage(R.string.dialog_generic_service_error_message)
            .setPositiveButton(R.string.action_dismiss, null)
            .show()
    }
}
