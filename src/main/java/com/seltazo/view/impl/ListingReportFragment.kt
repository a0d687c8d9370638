/*
 * Shows a listing report in a fragment that runs as a dialog with a toolbar, and embeds a
 * ReportListingFragment in its container. That child gets the listing number read from the
 * arguments. On first creation the child is created and committed; after recreation the restored
 * child is found again by its class-name tag. Back presses in the dialog defer to the child: while
 * its allowsScreenTracking returns true the press is ignored, otherwise the dialog closes.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.app.Dialog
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
import app.ids.ViewIds
import binding.FragmentListingReportBinding
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider

@SuppressLint("NonConstantResourceId")
open class ListingReportFragment : BaseToolbarFragment<FragmentListingReportBinding>() {
    /**
     * Null until onViewCreated; after recreation it stays null if no child carries the tag.
     */
    protected var listingFragment: ReportListingFragment? = null
        private set
    private val generalRepository: GeneralRepository = SearchRepositoryImpl()
    private val schedulerProvider: SchedulerProvider = AppSchedulerProvider.getInstance()
    private val searchRepository: SearchRepository = ListingRepository()
    private val userRepository: UserRepository = AccountRepository()
    private var listingNumber: String? = null

    override val toolbar: Toolbar?
        get() = binding.toolbar

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListingReportBinding {
        return FragmentListingReportBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; a missing key
        // just leaves the number null.
        listingNumber = requireArguments().getString("KEY.ListingNumber")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Removes the dialog's title bar; the double-bang calls require the fragment to be shown
        // as a dialog, so when it is embedded as a plain fragment these calls throw.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = this.toolbar!!
        toolbar.setNavigationOnClickListener(navigationClickListener)
        if (savedInstanceState == null) {
            listingFragment = ReportListingFragment()
            childFragmentManager.beginTransaction()
                .replace(ViewIds.container, listingFragment!!, ReportListingFragment::class.java.name)
                .commit()
            // commit() only schedules the transaction, so the number is set on the child before
            // the transaction executes.
            listingFragment!!.setListingNumber(listingNumber)
        } else {
            // After recreation the child manager has restored the child, so it is looked up by the
            // same tag instead of being created again; the number is not set again here.
            listingFragment =
                childFragmentManager.findFragmentByTag(ReportListingFragment::class.java.name) as ReportListingFragment?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // While the child reports allowsScreenTracking as true, the back press is ignored
                // and the dialog stays open.
                if (listingFragment != null && listingFragment!!.allowsScreenTracking()) return
                dismiss()
            }
        }
    }

    override val screen: Screen get() {
        return Screen("ReportListing", "listing_report_listing")
    }
}
