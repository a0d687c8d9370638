/*
 * Hosts a development-report form as a child fragment inside a toolbar screen that is shown in a
 * dialog window. onCreate reads the development id from the arguments, and onViewCreated finds the
 * embedded ReportDevelopmentFragment and hands it that id. The submit button only broadcasts a
 * ReportSubmitRequestEvent on the EventBus, so the sending is left to whichever subscriber handles
 * that event. Tapping the title text dismisses the dialog.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.Toolbar
import app.account2.AccountRepository
import app.account2.GeneralRepository
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import app.account2.UserRepository
import app.analytics.Screen
import app.events.ReportSubmitRequestEvent
import app.ui.binding.ReportDevelopmentBinding
import app.ids.ViewIds
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import org.greenrobot.eventbus.EventBus

@SuppressLint("NonConstantResourceId")
open class BaseReportDevelopmentFragment : BaseToolbarFragment<ReportDevelopmentBinding>() {

    private val formModel: GeneralRepository = SearchRepositoryImpl()
    private val submitModel: SearchRepository = ListingRepository()

    private val tracker: SchedulerProvider = AppSchedulerProvider.getInstance()
    private val contactModel: UserRepository = AccountRepository()

    private var developmentId: Int? = null

    private var reportFragment: ReportDevelopmentFragment? = null

    override val toolbar: Toolbar
        get() = binding.toolbar

    /**
     * Posts an event with no data attached; the development id reaches the form only through
     * setDevelopmentId in onViewCreated.
     */
    private fun postDevelopmentEvent(view: View) {
        EventBus.getDefault().post(ReportSubmitRequestEvent())
    }

    private fun onNavigateBackClicked(view: View) {
        dismiss()
    }

    override val screen
        get() = Screen(
            "ReportDevelopment",
            "newdevelopments_newdevelopment_report_development"
        )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportDevelopmentBinding {
        return ReportDevelopmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt yields 0, not null, when "KEY.DevelopmentId" is absent.
        developmentId = requireArguments().getInt("KEY.DevelopmentId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The fragment must be shown as a dialog, or one of the !! throws. The no-title feature is
        // requested here, before the dialog's content is attached, because Android rejects feature
        // requests made after that.
        val window = dialog!!.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener(navigationClickListener)

        // The child is looked up in the inflated layout rather than created here, so the layout
        // must declare it under ViewIds.reportDevelopmentFragment.
        reportFragment = childFragmentManager.findFragmentById(ViewIds.reportDevelopmentFragment) as ReportDevelopmentFragment?

        if (savedInstanceState == null) {
            // This runs only on first creation. After a restore, the fragment manager recreates
            // the child, and it is not given the id again.
            reportFragment!!.setDevelopmentId(developmentId)
        }

        binding.submitButton.setOnClickListener {
            postDevelopmentEvent(it)
        }

        binding.titleText.setOnClickListener {
            onNavigateBackClicked(it)
        }
    }
}
