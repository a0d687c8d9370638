package com.solrarel.clm.clm_android_ninja_base.trackers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.solrarel.clm.clm_android_ninja_base.config.Configuration
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import org.json.JSONException

/**
 * Tracker interface with all primary method accesible.
 */
abstract class Tracker {
    /**
     * Stays false until a subclass calls setInitialized(true).
     */
    private var initialized: Boolean = false
    /**
     * Starts true and stays so until a non-null configuration sets it.
     */
    private var debug: Boolean = true
    open var configuration: TrackerConfigurationData? = null
        set(configurationData) {
            field = configurationData
            // Setting the configuration to null keeps the previous debug value.
            if (configurationData != null)
                debug = configurationData.shouldUseLogs()
        }

    /**
     * Flushes the tracker.
     */
    abstract fun flush()

    /**
     * Create [Configuration] for the tracker.
     *
     * @return [Configuration] generated.
     */
    @Throws(JSONException::class)
    protected open fun getConfigurationFromDefinition(configurationData: TrackerConfigurationData): Configuration {
        // Only the extra field of the configuration data is used.
        return Configuration(configurationData.extra)
    }


    /**
     * Defaults to key; override it when mapping should use a different value.
     */
    open val keyForMapping: String
        get() = key

    /**
     * Called when the application is launched.
     */
    open fun onAppLaunch(application: Application) {}

    /**
     * Handles a received install referrer.
     *
     * @param context of execution.
     * @param intent information.
     */
    open fun onInstallReferrerReceived(context: Context, intent: Intent?) {}

    /**
     * Sends deep link data.
     */
    open fun sendDeepLinkData(activity: Activity) {}

    /**
     * Sets the GCM sender ID; has no effect.
     */
    fun setGCMSenderId(gcmSenderId: String?) {}

    /**
     * Sets the tracker as `initialized`.
     */
    protected fun setInitialized(value: Boolean) {
        initialized = value
    }

    /**
     * Indicates if it should add the parameters by default.
     *
     *
     * True be default.
     *
     * @return boolean.
     */
    open fun shouldAddParamByDefault(): Boolean {
        // Defaults to true with no configuration; otherwise the configuration decides.
        return if(this.configuration != null) this.configuration!!.shouldByDefaultUseParameter() else true
    }

    /**
     * Indicates if tracks the advertising ID.
     *
     * @param status indicating if it should track.
     */
    open fun shouldTrackAdvertisingId(status: Boolean) {}

    /**
     * Indicates if it should track the events by default.
     *
     *
     * True be default.
     *
     * @return boolean.
     */
    open fun shouldTrackEventByDefault(): Boolean {
        // Like shouldAddParamByDefault, this is true when there is no configuration.
        return if(this.configuration != null) this.configuration!!.shouldByDefaultTrackEvent() else true
    }

    /**
     * Indicates the tracker if events can be sent.
     *
     * @param value
     */
    open fun shouldTrackEvents(value: Boolean) {
    }

    /**
     * Sets the tracker as not to track by default. This can be
     * overridden having the specific param or event active.
     */
    protected open fun doNotTrackByDefault() {}

    /**
     * Starts the tracker.
     */
    open fun start() {}

    /**
     * Stops the tracker.
     */
    open fun stop() {}

    /**
     * Tracks an specific event.
     *
     * @param name common event name.
     * @param event being tracked.
     */
    @Throws(Exception::class)
    abstract fun track(name: String, event: NinjaEvent)

    /**
     * Returns the tracker identifier.
     *
     * @return String of the tracker ID
     */
    abstract val trackerIdentifier: String

    /**
     * Returns the tracker key.
     *
     * @return String of the key.
     */
    abstract val key: String

    /**
     * Returns the name of the tracker.
     *
     * @return String id.
     */
    open fun getTrackerName(): String {
        // GeneralTracker builds error names and sources from this, so renaming the class changes
        // them.
        return this.javaClass.simpleName
    }

    /**
     * Returns if the tracker is initialized.
     */
    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Returns the debug state.
     */
    fun isDebug(): Boolean {
        return debug
    }
}
