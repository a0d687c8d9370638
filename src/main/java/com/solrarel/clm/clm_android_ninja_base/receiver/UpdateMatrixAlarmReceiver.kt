/*
 * Receives the scheduled broadcast and rebuilds the configuration matrix through Ninja, passing a
 * Secure instance shared by the class.
 */
package com.solrarel.clm.clm_android_ninja_base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

class UpdateMatrixAlarmReceiver : BroadcastReceiver() {
    class Secure

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("UpdateMatrix", "UPDATING MATRIX CONFIGURATION. TS: " + System.currentTimeMillis())
        // Runs before setUpConfigurationMatrix, so PreferencesManager already has a context when
        // that call runs.
        PreferencesManager.setContext(context)
        Ninja.setUpConfigurationMatrix(context, secure)
    }

    companion object {
        /**
         * Created once per process and reused on every broadcast.
         */
        private val secure = Secure()
    }
}
