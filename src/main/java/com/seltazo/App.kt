/*
 * Sets up the process on start. onCreate builds the Dagger AppComponent, injects this object and
 * publishes it as the static instance. It then starts, in order, the Maps renderer, TrackerGroup,
 * Ninja, vector drawables, the push-token request, the launch-status check and the session
 * observer. The companion object is a static facade over that instance for context, resources, the
 * current activity and the start status. Its resource getters fall back to false, 0 or an empty
 * string while the instance is unset, so steps that read resources or preferences must run after
 * the instance is assigned.
 */
package com.seltazo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue

import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.solrarel.clm.clm_android_ninja_base.Ninja

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.analytics.ClientConfigImpl
import app.analytics.TrackerGroup
import app.config.RemoteConfigProvider
import app.data.AppSessionObserver
import app.ids.BooleanResourceIds
import app.ids.ResourceIds
import app.injection.AppComponent
import injection.DaggerAppComponent
import app.logging.AppLogger
import app.prefs.PreferenceSettings

import javax.inject.Inject

class App : MultiDexApplication(), OnMapsSdkInitializedCallback, HasAndroidInjector {

    /**
     * Null until onCreate builds it; getAppComponent throws if it is read earlier or if the
     * builder came back null.
     */
    private var component: AppComponent? = null

    /**
     * Filled by component.inject in onCreate; androidInjector() throws NullPointerException before
     * that.
     */
    @Inject
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    /**
     * Handed to Ninja as the settings behind ClientConfigImpl when Ninja is set up.
     */
    private val ninjaSettings = PreferenceSettings()

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector!!
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    fun getAppComponent(): AppComponent {
        return component!!
    }

    override fun onCreate() {
        super.onCreate()

        // The builder is nullable here, so a null builder leaves component null and skips
        // injection instead of failing at this point.
        val appComponentBuilder: AppComponent.Builder? = DaggerAppComponent.builder().create(this)
        component = appComponentBuilder?.build()
        component?.inject(this)

        // Must come before initNinja and updateStartStatus: getBoolean would otherwise return
        // false, and AppPrefs would have no context to read from.
        instance = this

        // Asks for the latest renderer and registers this object as the callback that is told
        // which renderer was chosen.
        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST,
            this)

        TrackerGroup.instance.trackAppStart(this)

        initNinja()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        refreshPushToken()
        updateStartStatus()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppSessionObserver.getInstance())
    }

    /**
     * Ninja is set up only when remote config does not report isFeatureE. Advertising-id tracking
     * is switched off before start. Debug mode and live-view deep links follow only when the
     * ninjaDebugEnabled boolean resource is true.
     */
    private fun initNinja() {
        //Check feature E
        if(!RemoteConfigProvider.obtain().isFeatureE) {
            Ninja.init(ClientConfigImpl(ninjaSettings))
            Ninja.setShouldTrackAdvertisingIdEnabled(false)
            Ninja.start()
            if (getBoolean(BooleanResourceIds.ninjaDebugEnabled)) {
                Ninja.setDebug(true)
                Ninja.trackLiveviewDeepLinks()
            }
        }
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when(renderer) {
            MapsInitializer.Renderer.LATEST -> {
            }
            MapsInitializer.Renderer.LEGACY -> {
            }
        }
    }

    fun refreshPushToken() {
        requestPushToken()
    }

    private fun requestPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            handlePushTokenResult(this, task)
        }
    }

    /**
     * A failed task is logged with its exception when there is one, and handling stops there; on
     * success the token is formatted into the pushTokenFormat string.
     */
    private fun handlePushTokenResult(app: App, task: Task<String>) {
        if(!task.isSuccessful){
            val exception = task.exception
            if(exception != null){
                AppLogger.instance.logError(App::class.java.name, exception)
            }
            return
        }

        val token = task.result
        app.applicationContext.getString(ResourceIds.pushTokenFormat, token)
    }

    // Callers read string resources on the instance under these names.
    fun localizedString(@StringRes id: Int): String = getString(id)

    fun getResourceString(@StringRes id: Int): String = getString(id)

    enum class AppStartStatus {
        FirstLaunch,
        NewVersion,
        Normal
    }

    /**
     * Compares the version code stored by the previous run with the installed one. A stored 0 (or
     * an absent key) gives FirstLaunch. Stored 41 with installed 42 gives NewVersion. Stored 42
     * with installed 42, or any higher stored value, gives Normal.
     */
    private fun updateStartStatus() {
        try
        {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            val lastRunVersion = AppPrefs.getPreference("lastRunVersionCode", 0, Int::class.java)
            // The long version code is narrowed to Int to match the int preference it is compared
            // with and saved as.
            val currentVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

            startStatus = if (lastRunVersion == 0) {
                AppStartStatus.FirstLaunch
            }
            else if(lastRunVersion < currentVersionCode) {
                AppStartStatus.NewVersion
            }
            else {
                AppStartStatus.Normal
            }

            // Saving the current code right away means a later start of the same version reports
            // Normal.
            val editor = AppPrefs.sharedPreferences.edit()
            editor.putInt("lastRunVersionCode", currentVersionCode)
            editor.apply()
            Log.d("Property24 App", "Startup status is " + startStatus)
        }
        catch(ex: PackageManager.NameNotFoundException) {
            Log.e("Property24 App", "Error reading versionCode")
        }
    }

    companion object {

        fun getInstance(): App {
            return instance
        }

        fun getContext(): Context {
            return getInstance()
        }

        /**
         * Throws NullPointerException when no activity has been recorded yet.
         */
        fun requireActivity(): Activity {
            return currentActivity!!
        }

        // Callers ask for the current activity under this name too; it throws like requireActivity.
        fun getCurrentActivity(): Activity = requireActivity()

        fun currentFragmentManager(): FragmentManager? = getFragmentManager()

        /**
         * Returns null instead of throwing when no activity is recorded.
         */
        fun getFragmentManager(): FragmentManager? {
            return if(currentActivity != null) {
                currentActivity?.supportFragmentManager
            }
            else {
                null
            }
        }

        /**
         * Null is ignored, so currentActivity keeps the last non-null activity passed in.
         */
        fun setCurrentActivity(activity: AppCompatActivity?) {
            if(activity != null) {
                currentActivity = activity
            }
        }

        fun getStartStatus(): AppStartStatus {
            return startStatus
        }

        /**
         * Each resource getter checks isInitialized, so calls made before onCreate return a
         * default instead of throwing on the lateinit instance.
         */
        fun getBoolean(@BoolRes id:Int): Boolean {
            return if (::instance.isInitialized) {
                getResources().getBoolean(id)
            }
            else {
                false
            }
        }

        /**
         * Reads the raw float of a resource stored as a float value, not a dimension scaled to
         * pixels; resolveRefs true follows references to the final value.
         */
        fun getFloatDimension(@DimenRes id:Int): Float {
            return if (::instance.isInitialized) {
                val typedValue = TypedValue()
                getContext().resources.getValue(id, typedValue, true);
                typedValue.float;
            }
            else {
                0f
            }
        }

        /**
         * Unlike getFloatDimension, this returns the dimension converted to pixels for the current
         * display metrics.
         */
        fun getDimension(id:Int): Float {
            return if (::instance.isInitialized) {
                getResources().getDimension(id)
            }
            else {
                0f
            }
        }

        fun getIntegerRes(@IntegerRes id:Int): Int {
            return if (::instance.isInitialized) {
                getResources().getInteger(id)
            }
            else {
                0
            }
        }

        fun getStringRes(@StringRes id: Int): String {
            return if (::instance.isInitialized) {
                getResources().getString(id)
            }
            else {
                ""
            }
        }

        // Callers read string resources under these names too.
        fun getString(@StringRes id: Int): String = getStringRes(id)

        fun getStringResource(@StringRes id: Int): String = getStringRes(id)

        fun getResourceString(@StringRes id: Int): String = getStringRes(id)

        fun string(@StringRes id: Int): String = getStringRes(id)

        // ... and integer resources under these.
        fun getInt(@IntegerRes id: Int): Int = getIntegerRes(id)

        fun getInteger(@IntegerRes id: Int): Int = getIntegerRes(id)

        fun getAppContext(): Context = getContext()

        /**
         * The JvmName keeps this getter from clashing on the JVM with the getAppContext function;
         * context, instance and currentActivity are renamed for the same reason against
         * getContext, getInstance and getCurrentActivity.
         */
        @get:JvmName("appContext")
        val appContext: Context
            get() = getContext()

        @get:JvmName("context")
        val context: Context
            get() = getContext()

        fun getResources(): Resources {
            return getContext().resources
        }

        /**
         * Set by updateStartStatus during onCreate; reads Normal until then.
         */
        private var startStatus: AppStartStatus = AppStartStatus.Normal

        /**
         * Assigned in onCreate; reading it directly before that throws, which the helpers avoid
         * through isInitialized.
         */
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("getAppInstance")
        lateinit var instance: App
            private set

        @SuppressLint("StaticFieldLeak")
        @get:JvmName("currentActivityOrNull")
        var currentActivity: AppCompatActivity? = null
            private set
    }
}
