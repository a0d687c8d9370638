/*
 * A card view that shows one listing as a tutorial tile and collects the user's feedback on
 * reporting listings. A listing arrives either through setListingNumber, which fetches it in the
 * background and binds it into an inner listing tile, or through restoreState from a saved Bundle.
 * The great, ok and no buttons and an EventBus ReportCompletedEvent all pass an event string to
 * handleFeedback, which picks a tab; setCurrentTab then shows the thank-you view for tab 2 or the
 * report fragment for tab 3. The host must call setChildFragmentManager before tab 3 is reached,
 * and click listeners and bus registration exist only between attach and detach.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.account2.ListingRepository
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.data.NotificationRuleManager
import app.events.ReportCompletedEvent
import app.ids.R
import app.prefs.PreferenceSettings
import app.ui.binding.GalleryItemBinding2
import app.util.scheduler.AppSchedulerProvider
import com.seltazo.core.adapters.viewHolders.ListingTileView
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.ListingSearchResult
import io.reactivex.disposables.Disposable
import android.widget.Button
import android.widget.LinearLayout
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class ReportListingTutorialTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): BindingCardView<GalleryItemBinding2>(context, attrs, defStyle) {


    /**
     * Inflated without attaching, then added to listingContainer; the same tile is rebound on
     * every setListing.
     */
    private val listingTile: ListingTileView

    /**
     * Null until setListing runs; showReportFragment asserts it non-null, so reaching tab 3 before
     * a listing is set throws.
     */
    private var listing:ListingSearchResult? = null
    private val presenter: PreferenceSettings
    init {
        val inflater = LayoutInflater.from(context)
        // Attached to this card so the extension getters below can find the views through root.
        binding = GalleryItemBinding2.inflate(inflater, this, true)

        listingTile = inflater.inflate(R.layout.tile_listing, this, false) as ListingTileView
        binding.listingContainer.addView(listingTile)

        presenter = PreferenceSettings()

        // Tab 0 has no branch in setCurrentTab, so this only records the value; the property
        // initializers declared below run after this block and reset mCurrentTab to the same 0.
        setCurrentTab(0)
    }


    private var reportFragment: ReportListingFragment? = null

    /**
     * Set by the host; tab 2 skips hiding the fragment while this is null, but tab 3 asserts it
     * non-null.
     */
    private var childFragmentManager: FragmentManager? = null


    /**
     * Reached only from the close button; it persists the same preference flag that showThankYou
     * does.
     */
    private fun hideTile() {
        presenter.disableReportListingsTutorial()
        visibility = View.GONE
    }

    /**
     * Every string is forwarded to NotificationRuleManager before mapping; great, received and ok
     * lead to tab 2, no leads to tab 3, and any other string changes nothing here.
     */
    private fun handleFeedback(feedbackEvent:String) {
        NotificationRuleManager.getInstance().handleRatingEvent(feedbackEvent)

        when (feedbackEvent) {
            "report_listings_feedback_greatClicked"-> {
                setCurrentTab(2)
            }
            "report_listings_feedback_recieved"-> {
                setCurrentTab(2)
            }
            "report_listings_feedback_okClicked"-> {
                setCurrentTab(2)
            }
            "report_listings_feedback_noClicked" -> {
                setCurrentTab(3)
            }

        }

    }

    private fun showReportFragment() {
        // Looking up by tag first reuses a fragment that already exists, for example after
        // restoreState, instead of adding a second one.
        reportFragment = childFragmentManager!!.findFragmentByTag(REPORT_LISTING_TAG) as ReportListingFragment?
        if (reportFragment== null) {
            // Needs both the listing and its listingNumber to be non-null, or this throws.
            reportFragment = ReportListingFragment.newInstance(listing!!.listingNumber!!)
            // Kept off the back stack, so a back press does not undo the replace.
            childFragmentManager!!.beginTransaction()
                .replace(R.id.report_listing_fragment_container, reportFragment!!, REPORT_LISTING_TAG)
                .disallowAddToBackStack()
                .commit()
        }

        // Hides both the feedback buttons and the thank-you view.
        binding.feedbackLayout.visibility = View.GONE
        binding.thankYouLayout.visibility = View.GONE
    }


    private fun showThankYou() {

        binding.feedbackLayout.visibility = View.GONE
        binding.thankYouLayout.visibility = View.VISIBLE
        presenter.disableReportListingsTutorial()

    }
    private fun onGreatClicked() {
        handleFeedback("report_listings_feedback_greatClicked")
    }

    private fun setListing(listing: ListingSearchResult){

        if (context is BaseActivity<*>) {
            val activity = (context as BaseActivity<*>)
            // Returns before storing the listing or showing the tile, so a fetch that completes
            // after the activity closes is dropped.
            if (activity.isFinishing || activity.isDestroyed) return

            // Resizes the window when the soft keyboard opens and starts with the keyboard hidden.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        this.listing = listing

        listingTile.setSearchCriteria(SearchCriteria(listing.searchType))
        listingTile.setPageDetails(PageDetails())

        if (this.listing != null) {
            listingTile.bindListing(this.listing!!, null)
        }
        // The tile becomes visible only once a listing has been bound.
        visibility = View.VISIBLE
    }

    fun getListing(): ListingSearchResult? = listing

    private fun onNoClicked() {
        handleFeedback("report_listings_feedback_noClicked")
    }

    private fun onOkClicked() {
        handleFeedback("report_listings_feedback_okClicked")
    }

    /**
     * The listing may be null here; restoreState skips restoring when it reads back no listing.
     */
    fun saveState(outState: Bundle) {
        outState.putParcelable(LISTING, listing)
        outState.putInt(LISTING_CURRENT_TAB, getCurrentTab())
    }

    /**
     * Cancels any pending fetch and detaches the button listeners before the base cleanup.
     */
    override fun doCleanup() {
        disposable?.dispose()
        disposable = null

        binding.greatButton.setOnClickListener(null)
        binding.okButton.setOnClickListener(null)
        binding.noButton.setOnClickListener(null)
        binding.closeButton.setOnClickListener(null)
        super.doCleanup()
    }

    private var mCurrentTab: Int = 0
    private var disposable: Disposable? = null

    fun getCurrentTab(): Int = mCurrentTab

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        EventBus.getDefault().register(this)
        binding.greatButton.setOnClickListener { onGreatClicked() }
        binding.okButton.setOnClickListener { onOkClicked() }
        binding.noButton.setOnClickListener { onNoClicked() }
        binding.closeButton.setOnClickListener { hideTile() }
    }

    /**
     * Disposing first keeps an in-flight fetch from binding after detach.
     */
    override fun onDetachedFromWindow() {
        disposable?.dispose()
        disposable = null
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }


    @Subscribe
    fun onReportListingCompleted(event : ReportCompletedEvent) {
        handleFeedback("report_listings_feedback_recieved")
    }


    /**
     * Throws while reportFragment is still null, that is, until showReportFragment has run.
     */
    val isReportAdded: Boolean
        get() = reportFragment!!.isAdded

    fun setChildFragmentManager(childFragmentManager: FragmentManager?) {
        this.childFragmentManager = childFragmentManager
    }

    /**
     * The value is stored before branching, so getCurrentTab and saveState reflect tabs that have
     * no branch.
     */
    fun setCurrentTab(currentTab: Int) {
        mCurrentTab = currentTab
        when (currentTab) {
            // Feedback given: drop the report form and show the thank-you view
            2 -> {
                // Hides the report fragment only if both the manager and the fragment exist;
                // otherwise only the thank-you view changes.
                childFragmentManager?.let { fragmentManager ->
                    reportFragment?.let { fragment ->
                        fragmentManager.beginTransaction().hide(fragment).commit()
                    }
                }
                showThankYou()
            }
            // Negative feedback: show the report form
            3 -> {
                showReportFragment()
            }
        }
    }

    /**
     * Disposing the previous request means only the latest number's result binds: calling with A
     * and then B cancels A's subscription.
     */
    fun setListingNumber(listingNumber: String) {
        disposable?.dispose()

        val listings: MutableList<String> = ArrayList()
        listings.add(listingNumber)

        val listingRequest = ListingRepository().fetchListings(listings)

        // Fetches on the io scheduler and delivers on the main thread, where setListing touches
        // views.
        disposable = listingRequest.subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribe({ r: Any? -> val response = r as ResponseWithGoogleAnalytics<*>
                // Every successful response is tracked, whatever it contains.
                EventTrackerGroup.getInstance().trackEvent(
                    response, null,
                    Screen("ReportListing",
                        "listing_report_listing")
                )
                // Binds only when exactly one result comes back; empty or multi-result responses,
                // and errors (the handler is empty), leave the tile as it was.
                val item = response.value as List<*>?
                if (item != null && item.size == 1) {
                    val item1 = response.value as List<ListingSearchResult>?
                    this@ReportListingTutorialTile.setListing(item1!![0])
                }
            }, { _ ->
            })
    }

    /**
     * Binds the listing before restoring the tab, because tab 3 needs the listing to create the
     * fragment; a missing tab key reads as 0.
     */
    fun restoreState(saveInstanceState: Bundle?) {
        if (saveInstanceState != null && saveInstanceState.containsKey(LISTING)) {
            val listing = saveInstanceState.getParcelable<ListingSearchResult>(LISTING)
            if (listing != null) {
                setListing(listing)
                setCurrentTab(saveInstanceState.getInt(LISTING_CURRENT_TAB))
            }
        }
    }
    companion object {
        private const val LISTING = "REPORT_LISTING_LISTING"
        private const val LISTING_CURRENT_TAB = "REPORT_LISTING_LISTING_CURRENT_TAB"
        private const val REPORT_LISTING_TAG = "REPORT_LISTING_TAG"
    }

}

// The tile's views under the names this card reads them by (looked up in the card's layout).
private val GalleryItemBinding2.listingContainer: LinearLayout get() = root.findViewById(R.id.listingContainer)
/**
 * Each access runs findViewById on the binding's root again.
 */
private val GalleryItemBinding2.feedbackLayout: LinearLayout get() = root.findViewById(R.id.feedbackLayout)
private val GalleryItemBinding2.thankYouLayout: LinearLayout get() = root.findViewById(R.id.thankYouLayout)
private val GalleryItemBinding2.greatButton: Button get() = root.findViewById(R.id.greatButton)
private val GalleryItemBinding2.okButton: Button get() = root.findViewById(R.id.okButton)
private val GalleryItemBinding2.noButton: Button get() = root.findViewById(R.id.noButton)
private val GalleryItemBinding2.closeButton: Button get() = root.findViewById(R.id.closeButton)
