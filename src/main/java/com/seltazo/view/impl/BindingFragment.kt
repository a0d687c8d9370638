/*
 * DialogFragment base that builds its view from the binding returned by createBinding, keeps that
 * binding for the view's lifetime and reports the screen to analytics on each resume. Subclasses
 * override createBinding to inflate their layout and screen to be tracked.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import app.analytics.EventTrackerGroup
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding> : DialogFragment() {
    private var viewBinding: VB? = null

    protected open val screen: Screen
        get() = Screen.unspecified

    /**
     * Valid from onCreateView until onDestroyView. Access outside that window throws.
     */
    protected val binding: VB
        get() = viewBinding!!

    // Callers reach the binding in the call form too.
    protected fun requireBinding(): VB = binding

    protected fun closeIfActive() {
        // Dismisses only while attached to an activity that is not finishing.
        if (activity != null && !requireActivity().isFinishing) {
            dismiss()
        }
    }

    // Callers use these names too.
    protected fun closeFragment() = closeIfActive()

    fun isActivityUnavailable(activity: Activity?): Boolean = isFinishedOrDestroyed(activity)

    fun isFinishedOrDestroyed(activity: Activity?): Boolean {
        // A null activity counts as unavailable.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDestroy() {
        viewBinding = null
        super.onDestroy()
    }

    open fun trackScreen(screenName: Screen, listingType: Int? = null) {
        // Screens whose analyticsScreenName is "Unspecified" are not sent to the tracker.
        if (screenName.analyticsScreenName == "Unspecified") return
        EventTrackerGroup.instance.trackScreen(screenName, listingType)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen tracks it again.
        trackScreen(screen)
    }
}
