package hc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.seltazo.core.utilities.AppNavigator2

/**
 * Opens the system screen where the user allows this app's push notifications: the app's
 * notification settings from API 26, the app's details screen before that.
 */
object PushPermissions {

    fun openNotificationSettings(context: Context) = AppNavigator2.openAppNotificationSettings(context)

    fun openLegacyNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
