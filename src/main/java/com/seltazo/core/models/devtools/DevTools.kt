/*
 * Keeps developer search settings in shared preferences: a free-text search host and the chosen
 * search environment number. Environment changes go through changeSearchServiceEnvironment, which
 * drops repeats and OTHER before persistSearchServiceEnvironment writes the value and logs the
 * account out.
 */
package com.seltazo.core.models.devtools

import app.account.AccountViewModel
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager

class DevTools {

    private val sharedPrefs: SharedPreferencesManager = PreferenceSettings()

    fun setOtherSearchHOST(text: CharSequence?) {
        // A null host is stored as an empty string, so the preference is still written with a
        // value.
        if (text != null) {
            sharedPrefs.setSearchHost(text.toString())
        } else {
            sharedPrefs.setSearchHost("")
        }
    }

    /**
     * Reads the stored host back through getSearchHost.
     */
    fun setOtherSearchHOST(): CharSequence {
        return sharedPrefs.getSearchHost()
    }

    fun changeSearchServiceEnvironment(@SearchServiceEnvironment environment: Int) {
        // Don't save if no need
        if (environment == getSearchServiceEnvironment()) {
            return
        }

        // Choosing OTHER stops here, so nothing is written and no logout happens.
        if (isEnvironmentOther(environment)) {

            return
        }

        persistSearchServiceEnvironment(environment)
    }

    @SearchServiceEnvironment
    fun getSearchServiceEnvironment(): Int {
        return sharedPrefs.getSearchEnvironment()
    }

    fun isEnvironmentOther(@SearchServiceEnvironment environment: Int): Boolean {
        return environment == SearchServiceEnvironment.OTHER
    }

    /**
     * Every persisted change also logs out through AccountViewModel.logout.
     */
    fun persistSearchServiceEnvironment(@SearchServiceEnvironment environment: Int) {
        sharedPrefs.setSearchEnvironment(environment)
        AccountViewModel.logout()
    }
}
