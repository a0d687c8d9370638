/*
 * A base fragment for subclasses that build their view through a ViewBinding. The subclass's
 * createBinding runs in onCreateView, and onDestroy releases the result; binding and its aliases
 * throw when none is held. onCreate and onStart register the host activity with App, and onCreate
 * also creates a Debouncer(100). A saved-state flag is set in onSaveInstanceState and cleared in
 * onResume, so isFinishingOrSaved reports true between a save and the next resume. onResume also
 * sends getScreenName to EventTrackerGroup through trackScreen.
 */
package com.seltazo.view.impl

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import debounce.Debouncer
import com.seltazo.App
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {
    /**
     * This is null before onCreateView and after onDestroy; hasBinding tells which case applies.
     */
    private var viewBinding: VB? = null
    protected var throttle: Debouncer? = null
    private var stateSaved = false

    /**
     * Takes the activity as an argument, so it works for any activity, not only the host; null
     * counts as gone.
     */
    fun isActivityGone(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    open fun allowsScreenTracking(): Boolean {
        return false
    }

    /**
     * Screens whose analytics name is "Unspecified" are skipped; listingType defaults to null,
     * which is how onResume calls it.
     */
    open fun trackScreen(screenName: Screen, listingType: Int? = null) {
        if (screenName.analyticsScreenName == "Unspecified") {
            return
        }
        EventTrackerGroup.instance.trackScreen(screenName, listingType)
    }

    open fun getScreenName(): Screen {
        return Screen.unspecified
    }

    open fun getScreenTitle(): String {
        return ""
    }

    // Hosts read the title in the property form too.
    @get:JvmName("screenTitleText")
    val screenTitle: String
        get() = getScreenTitle()

    fun isFinishingOrSaved(): Boolean {
        // stateSaved is checked first; otherwise requireActivity throws IllegalStateException when
        // the fragment is not attached.
        return stateSaved || requireActivity().isFinishing || requireActivity().isDestroyed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the host is not an AppCompatActivity; a null
        // activity passes through as null.
        App.setCurrentActivity(activity as AppCompatActivity?)

        throttle = Debouncer(100)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each new view gets a fresh binding, which replaces the one held before.
        viewBinding = this.createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        // From here on, binding and its aliases throw and hasBinding returns false.
        viewBinding = null
        super.onDestroy()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getBinding function declared
     * below; the !! throws NullPointerException when no binding is held.
     */
    @get:JvmName("requireViewBinding")
    protected val binding: VB
        get() = viewBinding!!

    // Callers reach the binding under these names too; they throw like binding.
    protected fun getBinding(): VB = binding

    protected fun requireBinding(): VB = binding

    protected fun hasBinding(): Boolean {
        return viewBinding != null
    }

    protected val isBindingAvailable: Boolean
        get() = hasBinding()

    /**
     * The fragment's root view, which work is posted to; null once the view is gone.
     */
    protected val coordinator: View?
        get() = view

    protected val wasStateSaved: Boolean
        get() = stateSaved

    override fun onResume() {
        super.onResume()

        trackScreen(getScreenName())
        // The flag is cleared only after tracking, so a resume is what ends the saved state.
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        stateSaved = true
    }

    override fun onStart() {
        super.onStart()

        App.setCurrentActivity(activity as AppCompatActivity?)
    }
    /**
     * Forwards to putGsonValue only when the host is a BaseActivity; in any other case, including
     * when detached, nothing happens.
     */
    fun notifyActivity(key: String?, value: Any?) {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).putGsonValue(key, value)
        }
    }
}
