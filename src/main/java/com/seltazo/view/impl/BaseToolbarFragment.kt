/*
 * Base for binding-backed fragments that own a toolbar. Once the view exists, the toolbar's
 * navigation button is wired to closeIfActive. The same call runs when a ReportCompletedEvent
 * arrives on the default EventBus while the fragment is started. Reporter name and email are read
 * back from a restored bundle in onCreate.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.events.ReportCompletedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
abstract class BaseToolbarFragment<VB : ViewBinding> : BindingFragment<VB>() {
    /**
     * Protected and mutable so a subclass can swap the handler before onViewCreated attaches it;
     * the default routes every click to closeIfActive.
     */
    protected var navigationClickListener: View.OnClickListener =
        View.OnClickListener { onNavigationClick(it) }

    private var reporterName: String? = null
    private var reporterEmailAddress: String? = null

    abstract val toolbar: Toolbar?

    private fun onNavigationClick(v: View) {
        closeIfActive()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            reporterName = savedInstanceState.getString(BUNDLE_REPORTER_NAME)
            reporterEmailAddress = savedInstanceState.getString(BUNDLE_REPORTER_EMAIL_ADDRESS)
        }
    }

    @Subscribe
    fun onReportCompleted(event: ReportCompletedEvent?) {
        closeIfActive()
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only between onStart and onStop, so a ReportCompletedEvent
        // posted while it is stopped never reaches onReportCompleted.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = toolbar
        // Subclasses must return a non-null toolbar by this point, otherwise the !! throws.
        toolbar!!.setNavigationOnClickListener(navigationClickListener)
    }

    companion object {
        private const val BUNDLE_REPORTER_NAME = "REPORTER_NAME"
        private const val BUNDLE_REPORTER_EMAIL_ADDRESS = "REPORTER_EMAIL_ADDRESS"
    }
}
