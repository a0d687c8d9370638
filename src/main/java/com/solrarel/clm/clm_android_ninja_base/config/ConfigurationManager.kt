/*
 * Holds tracker configuration data keyed by tracker key, the list of available tracker names, and
 * a version string, all behind a shared instance that can be replaced. addConfiguration hands data
 * to Ninja before storing it locally, while cleanUnusedTrackers drops entries and clears the
 * configuration on the matching live tracker. No method here locks, so callers coordinate any
 * concurrent use.
 */
package com.solrarel.clm.clm_android_ninja_base.config

import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

class ConfigurationManager {

    /**
     * Keys are tracker keys; the Tracker overload looks entries up by Tracker.key, so both lookups
     * share one key space.
     */
    private val configurations = HashMap<String, TrackerConfigurationData>()

    private var availableTrackerNames: MutableList<String> = mutableListOf()

    /**
     * Defaults to "unknown"; no method in this class changes it.
     */
    @JvmField
    var matrixVersion: String = "unknown"

    /**
     * This method gets the TrackerConfigurationData object from the configurations HashMap.
     * @param tracker the tracker
     * @return the configuration or null if none
     */
    fun getConfigurationForTracker(tracker: Tracker?): TrackerConfigurationData? {
        return if (tracker == null) null else {
            Logger.d("ConfigurationManager", "Getting configuration for tracker: ${tracker.key}")
            Logger.d("ConfigurationManager", "Keys: ${configurations.keys}")
            if (configurations.containsKey(tracker.key)) {
                configurations[tracker.key]
            } else null
        }
    }

    fun getConfigurationForTracker(tracker: String?): TrackerConfigurationData? {
        return if (tracker == null) null else {
            Logger.d("ConfigurationManager", "Getting configuration for tracker: $tracker")
            Logger.d("ConfigurationManager", "Keys: ${configurations.keys}")
            if (configurations.containsKey(tracker)) {
                configurations[tracker]
            } else null
        }
    }

    fun addConfiguration(tracker: String, configurationData: TrackerConfigurationData) {
        try {
            Logger.d("ConfigurationManager", "Creating configuration for tracker $tracker")
            // Ninja is updated first, so if it throws, the map is left unchanged and the exception
            // is logged and swallowed rather than passed to the caller.
            Ninja.setConfiguration(tracker, configurationData)
            configurations[tracker] = configurationData
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * A null argument is ignored and the previous list is kept.
     */
    fun availableTrackers(availableTrackersNames: MutableList<String>?) {
        availableTrackersNames?.let {
            // The caller's list itself is stored and then "H" is appended, so the caller sees the
            // change. For example, ["A","B"] becomes ["A","B","H"], and passing the same list
            // twice adds "H" twice.
            this.availableTrackerNames = it
            this.availableTrackerNames.add("H")
        }
    }

    fun cleanUnusedTrackers(unusedTrackers: List<String>) {
        unusedTrackers.forEach { trackerKey ->
            configurations.remove(trackerKey)

            // Keys with no live tracker are only removed from the map.
            val tracker = Ninja.getTrackers()[trackerKey]
            tracker?.let {
                it.configuration = null
            }
        }
    }

    /**
     * Returns the stored mutable list itself, so changes through either reference are shared.
     */
    val availableTrackers: List<String>
        get() = this.availableTrackerNames

    companion object {
        private var instance: ConfigurationManager? = null

        @JvmStatic
        fun getInstance(): ConfigurationManager {
            if (instance == null) {
                instance = ConfigurationManager()
            }
            return instance!!
        }

        /**
         * Passing null makes the next getInstance call build a fresh, empty manager.
         */
        @JvmStatic
        fun setInstance(manager: ConfigurationManager?) {
            instance = manager
        }
    }
}
