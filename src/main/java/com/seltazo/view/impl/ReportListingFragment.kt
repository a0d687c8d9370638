/*
 * Runs a five-step report form for a listing, using five child fragments found in the layout, of
 * which showTab makes one visible at a time. The children post selection events over the default
 * EventBus, which set reasonCode, reporterType and currentTab. The next button then shows
 * currentTab again, or shows an error when nothing is selected. The back button, or a second touch
 * within a second, clears the selections and returns to tab 0. The tab, listing number and reason
 * survive recreation through the saved state. onCreateView must bind the children before any tab
 * is shown.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.events.ReportSelectionEvent
import app.events.ReportSubmitRequestEvent
import ids.IntegerIds
import app.ids.ViewIds
import bindings.ReportListingBinding
import com.seltazo.core.restservice.model.enums.ReporterTypeEnum
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class ReportListingFragment : BaseBindingFragment<ReportListingBinding>() {

    /** Transition duration. */
    private var transitionDuration: Int = 0

    /** Listing number for which to report. */
    private var listingNumber: String? = null

    /** Reporting model. */
    private var reportModel: SearchRepository? = null

    /** Select user fragment. */
    private var selectUserFragment: ReportListingSelectUserFragment? = null

    /** Select consumer fragment.  */
    private var consumerFragment: ReportListingConsumerFragment? = null

    /** Select agent fragment. */
    private var agentFragment: ReportListingAgentFragment? = null

    /** Select incorrect information fragment. */
    private var incorrectInfoFragment: ReportListingIncorrectInformationFragment? = null

    /** Select more information fragment. */
    private var moreInfoFragment: ReportListingMoreInformationFragment? = null


    /** Time of the last touch-down on the back button. */
    private var lastTapTime : Long = 0

    /** Flag, set when a tab other than the first is shown and cleared on reset or when tab 3
     * is reported. */
    private var tabPending : Boolean = false

    /** The current tab. */
    private var currentTab : Int = 0

    /** The reporter type. */
    private var reporterType: ReporterTypeEnum? = null

    /** The selected reason code. */
    private var reasonCode : Int? = null

    /**
     * Bundle keys shared by newInstance, onCreateView and onSaveInstanceState. listingNumberKey
     * can be read from outside but set only here.
     */
    companion object Factory {

        var listingNumberKey : String = "REPORT_LISTING_NUMBER"
            private set
        private var tabKey : String = "REPORT_LISTING_TAB"
        private var reasonKey : String = "REPORT_LISTING_REASON"

        /**
         * Creates a new instance of an [ReportListingFragment].
         */
        fun newInstance(listingNumber: String?): ReportListingFragment {
            // The listing number goes into the arguments, and onCreateView reads it back when
            // there is no saved state.
            return ReportListingFragment().apply {
                arguments = Bundle().apply {
                    putString(listingNumberKey, listingNumber)
                }
            }
        }
    }

    /**
     * Switches the visible child in a single transaction, then updates the buttons. When the
     * activity is missing, finishing or reports itself unusable, the transaction is skipped and
     * currentTab keeps its old value, yet the buttons below are still set for newTab.
     */
    private fun showTab(newTab : Int) {
        val activity = activity
        if ( activity != null && !requireActivity().isFinishing && !((getActivity() as BaseActivity<*>).isActivityUnusable()) ) {
            currentTab = newTab
            val fTransaction = childFragmentManager.beginTransaction()

            // Apply to every child fragment before the selected one is shown
            fTransaction.hide(selectUserFragment!!)
            fTransaction.hide(consumerFragment!!)
            fTransaction.hide(agentFragment!!)
            fTransaction.hide(incorrectInfoFragment!!)
            fTransaction.hide(moreInfoFragment!!)

            // Cleared again for the first tab
            tabPending = true

            // Example: showTab(2) hides all five children, shows the agent fragment and leaves
            // tabPending true, while showTab(0) shows the select-user fragment and clears
            // tabPending. A value outside 0 to 4 leaves every child hidden.
            when ( newTab ) {
                0 -> {
                    fTransaction.show(selectUserFragment!!)
                    tabPending = false
                }
                1 -> fTransaction.show(consumerFragment!!)
                2 -> fTransaction.show(agentFragment!!)
                3 -> fTransaction.show(incorrectInfoFragment!!)
                // The more-info fragment receives the listing number, reason and reporter type
                // collected so far each time tab 4 is shown. If that child was not found, nothing
                // is shown.
                4 -> moreInfoFragment?.let {
                    it.setupReport(listingNumber, reasonCode, reporterType)
                    fTransaction.show(it)
                }
            }
            // commit schedules the change rather than running it at once.
            fTransaction.commit()
        }

        binding.selectionError.visibility = View.GONE
        // Example: tab 0 shows only next, tabs 1 to 3 show back and next, and tab 4 shows back and
        // submit.
        binding.backButton.visibility = if ( newTab != 0 ) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if ( newTab != 4 ) View.VISIBLE else View.GONE
        binding.submitButton.visibility = if ( newTab != 4 ) View.GONE else View.VISIBLE

    }

    /**
     * Handles the next button by showing currentTab again; selection events have already advanced
     * that value.
     */
    private fun reloadTab() {

        // Still on the first tab
        if ( currentTab == 0 ) {
            binding.selectionError.visibility = View.VISIBLE
            return
        }

        // Tab pending without a reason
        else if ( tabPending && reasonCode == null ) {
            binding.selectionError.visibility = View.VISIBLE
            return
        }

        // Re-load the tab
        showTab(currentTab)
    }

    /**
     * Submission is requested only from the last tab. The event is posted to whichever subscriber
     * handles it.
     */
    private fun requestMoreInfo() {
        if ( currentTab == 4 ) {
            EventBus.getDefault().post(ReportSubmitRequestEvent())
        }
    }

    /**
     * Determines if the user rapidly taps a button.
     */
    private fun isRapidTap(): Boolean {

        // a tap within 1000 ms of the last recorded one returns to the first tab
        if ( lastTapTime + 1000 > System.currentTimeMillis() ) {
            // A second touch-down within 1000 ms resets to tab 0 and returns true. That consumes
            // the touch, so the back button's click listener does not also run.
            resetTabs()
            lastTapTime = System.currentTimeMillis()
            return true
        }

        // Example: touches at t=0 and t=1500 both return false. A touch at t=1800 returns true,
        // because 1500+1000 is greater than 1800.
        lastTapTime = System.currentTimeMillis()
        return false
    }

    private fun bindChildFragments() {
        // Children are looked up by layout id, and a child that is not found is kept as null.
        // showTab applies !! to all five children and resetTabs to the first four.
        selectUserFragment = childFragmentManager.findFragmentById(ViewIds.reportListingSelectUser) as ReportListingSelectUserFragment?
        consumerFragment = childFragmentManager.findFragmentById(ViewIds.reportListingConsumer) as ReportListingConsumerFragment?
        agentFragment = childFragmentManager.findFragmentById(ViewIds.reportListingAgent) as ReportListingAgentFragment?
        incorrectInfoFragment = childFragmentManager.findFragmentById(ViewIds.reportListingIncorrectInformation) as ReportListingIncorrectInformationFragment?
        moreInfoFragment = childFragmentManager.findFragmentById(ViewIds.reportListingMoreInformation) as ReportListingMoreInformationFragment?
    }

    private fun resetTabs() {
        // Clears the stored reason and the selections in the first four children, then shows tab
        // 0. reporterType keeps its earlier value.
        tabPending = false
        reasonCode = null
        selectUserFragment!!.clearSelection()
        consumerFragment!!.resetSelection()
        agentFragment!!.resetSelection()
        incorrectInfoFragment!!.clearSelection()
        showTab(0)
    }

    override fun allowsScreenTracking(): Boolean {
        // Returns true, after resetting to tab 0, only when a later tab is showing. On tab 0 it
        // returns false and changes nothing.
        if (currentTab != 0) {
            resetTabs()
            return true
        }
        return false
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ReportListingBinding {
        return ReportListingBinding.inflate(inflater, container, false)
    }

    /**
     * onCreateView replaces this value whenever saved state or arguments are present.
     */
    fun setListingNumber(listingNumber: String?) {
        this.listingNumber = listingNumber
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        bindChildFragments()

        var tab = 0
        // The tab key marks state written by onSaveInstanceState, and the listing number and
        // reason saved with it take the place of the arguments. The reason is restored only if it
        // was saved, because getInt would otherwise yield 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(tabKey)) {
            // When restoring an instance - reuse data
            listingNumber = savedInstanceState.getString(listingNumberKey)
            tab =  savedInstanceState.getInt(tabKey)
            if (savedInstanceState.containsKey(reasonKey)) {
                reasonCode = savedInstanceState.getInt(reasonKey)
            }
        } else {
            // First time creation - grab args
            arguments?.let {
                listingNumber = it.getString(listingNumberKey)
            }
        }

        // Register for events
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        transitionDuration = resources.getInteger(
            IntegerIds.transitionDuration
        )
        reportModel = ListingRepository()

        // Show the restored tab, or the first one
        showTab(tab)

        return view
    }

    /**
     * Registration happens in onCreateView behind an isRegistered check, so recreating the view
     * never registers the fragment twice. This is the only place where it unregisters.
     */
    override fun onDestroy() {

        // Unregister from events
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Both listeners on the back button are removed, and onResume installs them again.
        binding.backButton.setOnClickListener(null)
        binding.backButton.setOnTouchListener(null)
        binding.submitButton.setOnClickListener(null)
        binding.nextButton.setOnClickListener(null)
        super.onPause()
    }

    @Subscribe
    fun onReportListingViewChangedEvent(viewChangedEvent: ReportSelectionEvent) {
        binding.nextButton.visibility = View.VISIBLE
        binding.selectionError.visibility = View.GONE
        reasonCode = viewChangedEvent.reasonCode

        // Reporter type (optional)
        viewChangedEvent.reporterType?.let { reporterType = it }
        currentTab = viewChangedEvent.tab

        // Tab 3 leaves nothing pending
        if ( viewChangedEvent.tab == 3 ) {
            tabPending = false
        }
    }

    override fun onResume() {
        super.onResume()

        binding.backButton.setOnClickListener { resetTabs() }
        // The touch listener receives ACTION_DOWN before the click fires, so isRapidTap can block
        // that click.
        binding.backButton.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_DOWN && isRapidTap() }
        binding.submitButton.setOnClickListener { requestMoreInfo() }
        binding.nextButton.setOnClickListener { reloadTab() }
    }

    /**
     * currentTab may name a tab that has been selected but not yet shown, and that tab is what
     * gets restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(tabKey, currentTab)
        outState.putString(listingNumberKey, listingNumber)

        // Save selected reason (if any)
        if ( null != reasonCode ) outState.putInt(reasonKey, reasonCode!!)
    }
}
