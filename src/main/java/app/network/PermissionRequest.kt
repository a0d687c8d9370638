/*
 * Describes one runtime permission request: the permissions to ask for, the code matched in result
 * callbacks, and whether the pending action runs even on denial.
 */
package app.network

import java.util.Arrays

open class PermissionRequest(
    open val permissions: Array<String>,
    open val requestCode: Int,
    val showRationale: Boolean = false
) {
    
    /**
     * Compares permission contents and request code only, so showRationale is ignored. The
     * javaClass check means a SettingsPermissionRequest never equals a plain PermissionRequest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PermissionRequest
        return permissions.contentEquals(that.permissions) && requestCode == that.requestCode
    }

    override fun hashCode(): Int {
        // Content-based like equals, so two separate arrays holding the same strings hash alike.
        return Arrays.hashCode(permissions) * 31 + requestCode
    }
}
