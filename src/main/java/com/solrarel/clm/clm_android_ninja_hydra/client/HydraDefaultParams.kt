/*
 * Adds the device token and the advertising ID to the base tracker parameters. trackerExtra stores
 * the ID and then calls shouldInjectGAID, which adds or removes "gaid" according to the stored
 * preference.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client

import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.params.DefaultParams
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager

class HydraDefaultParams(clientConfig: ClientConfig) : DefaultParams(clientConfig) {

    var googleAdvertisingId: String? = null
        private set

    override fun trackerExtra(clientConfig: ClientConfig) {
        val deviceToken = clientConfig.deviceToken
        if (deviceToken != null) {
            _params["dt"] = deviceToken
        }
        googleAdvertisingId = clientConfig.googleAdvertisingId
        shouldInjectGAID()
    }

    fun shouldInjectGAID() {
        val context = clientConfig.context
        // A null context is treated the same as tracking being turned off, so any earlier "gaid"
        // is dropped.
        if (context == null || !PreferencesManager.getShouldTrackAdvertisingIdEnabled(context)) {
            _params.remove("gaid")
            return
        }

        googleAdvertisingId?.let {
            _params["gaid"] = it
        }
    }
}
