/*
 * Runs an action once a set of Android runtime permissions is held, using one shared instance
 * exposed as PermissionHelper. requestPermission and checkPermission act at once when all
 * permissions are held and step back when the system would show a rationale. Otherwise they call
 * requestPermissionsNow, which records the request and action before asking the system.
 * onPermissionResult must receive the activity's results, so it can match the recorded request
 * code, run the stored action on a grant and clear the state. Only one request is tracked, and a
 * new request replaces any earlier pending one.
 */
package app.network

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import com.seltazo.core.services.PermissionResponse
import com.seltazo.core.utilities.DialogUtils
import androidx.core.content.ContextCompat

class PermissionManager private constructor() : PermissionHelper {
    companion object {
        private val TAG = PermissionManager::class.java.simpleName
        private val lazyInstance = lazy { PermissionManager() }

        @get:Synchronized
        val instance: PermissionHelper
            get() = lazyInstance.value
    }

    /**
     * Together with currentRequest, holds the one outstanding request. Only requestPermissionsNow
     * sets it.
     */
    private var pendingAction: Runnable? = null
    private var currentRequest: PermissionRequest? = null

    private fun clearPending() {
        pendingAction = null
        currentRequest = null
    }

    /**
     * An empty array counts as all granted.
     */
    private fun hasAllPermissions(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.all { ContextCompat.checkSelfPermission(activity, it) == PERMISSION_GRANTED }
    }

    /**
     * Returns false for an empty array. A rationale shows only after an earlier denial, so true
     * here means the user was asked before.
     */
    private fun hasAnyRationale(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }

    /**
     * State is stored before the system call so onPermissionResult can match it. A null action
     * means a grant runs nothing.
     */
    private fun requestPermissionsNow(activity: Activity, request: PermissionRequest, action: Runnable?) {
        currentRequest = request
        pendingAction = action
        ActivityCompat.requestPermissions(activity, request.permissions, request.requestCode)
    }

    private fun showRationaleOrRequest(activity: Activity, request: SettingsPermissionRequest, action: Runnable) {
        // After an earlier denial, the user is sent to the settings screen instead. On this path
        // the action is neither stored nor run.
        if (hasAnyRationale(activity, request.permissions)) {
            DialogUtils.showSettingsDialog(
                activity,
                activity.getString(request.titleResId),
                activity.getString(request.messageResId),
                request.settingsAction
            )
        } else {
            requestPermissionsNow(activity, request, action)
        }
    }

    override fun requestPermission(activity: Activity, permissionRequest: SettingsPermissionRequest, action: Runnable) {
        if (!hasAllPermissions(activity, permissionRequest.permissions)) {
            showRationaleOrRequest(activity, permissionRequest, action)
        } else {
            // Runs synchronously on the caller's thread when everything is already granted.
            action.run()
        }
    }

    /**
     * State is cleared when the result for the tracked request arrives. Results with other codes
     * leave the pending action in place.
     */
    override fun onPermissionResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Check if this response matches our current request
        if (currentRequest != null && requestCode == currentRequest!!.requestCode) {
            // Check if permission was granted
            val granted = grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED
            
            // Only the first grant result decides, so results of [GRANTED, DENIED] still run the
            // action. A request with showRationale set runs it even when denied.
            if (granted || currentRequest!!.showRationale) {
                pendingAction?.run()
            }
        }
        
        // Clear pending state
        if (currentRequest != null && requestCode == currentRequest!!.requestCode) clearPending()
    }

    override fun checkPermission(
        activity: Activity,
        permissionRequest: PermissionRequest,
        runnable: Runnable?
    ): PermissionResponse {
        return when {
            // Branch order matters: held permissions win over a rationale, and only when neither
            // applies is a system request made and the runnable stored.
            hasAllPermissions(activity, permissionRequest.permissions) -> {
                PermissionResponse.Granted
            }
            hasAnyRationale(activity, permissionRequest.permissions) -> {
                // Denied here means no prompt was shown and the runnable is dropped.
                PermissionResponse.Denied
            }
            else -> {
                requestPermissionsNow(activity, permissionRequest, runnable)
                PermissionResponse.Requested
            }
        }
    }

    override fun hasPermissions(activity: Activity, permissions: Array<String>): Boolean {
        // Also true when a rationale would show: the user was asked before, so its one caller
        // (the notification prompt after sign-in) does not ask again.
        return hasAllPermissions(activity, permissions) || hasAnyRationale(activity, permissions)
    }
}
