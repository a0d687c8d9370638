/*
 * A permission request carrying dialog text and a settings action, whose action never runs on
 * denial.
 */
package app.network

/**
 * titleResId and messageResId are string resources for the settings dialog shown after an earlier
 * denial.
 */
class SettingsPermissionRequest(
    override val permissions: Array<String>,
    override val requestCode: Int,
    val titleResId: Int,
    val messageResId: Int,
    val settingsAction: String? = null
) : PermissionRequest(permissions, requestCode, false)
