/*
 * A saved search list row whose button opens the system notification settings. It picks the
 * Android 8.0 (API 26) screen or the legacy one by SDK version.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.os.Build
import hc.PushPermissions
import ic.SavedSearchPushNotificationBinding

class SavedSearchPushNotificationViewHolder(itemView: SavedSearchPushNotificationBinding) : BaseRecyclerViewViewHolder<SavedSearchPushNotificationBinding>(itemView) {

    fun bind(context: Context) {
        binding.notificationSettingsButton.setOnClickListener { requestPermission(context) }
    }

    private fun requestPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushPermissions.openNotificationSettings(context)
        }
        else {
            PushPermissions.openLegacyNotificationSettings(context)
        }

    }
}
