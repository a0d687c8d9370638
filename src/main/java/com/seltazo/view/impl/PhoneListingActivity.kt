/*
 * Hosts a single listing or development screen on a phone by turning launch extras into a
 * ListingContainerFragment. The companion object builds the launch intents: listing launches start
 * from an intent made by a shared helper and then gain extra keys, while development launches are
 * built directly with model type 2. onCreate reads the search criteria first, then
 * showListingFromIntent reads every extra, falls back to defaults for the missing ones, and swaps
 * the fragment into the container. Filter and sort events from the event bus leave this screen and
 * open a new search results activity.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import app.events.SearchCriteriaCarrier
import app.events.SearchCriteriaWrapper
import app.ids.ViewIds
import app.page.ListingPageState
import app.page.SearchScreenState
import app.ui.binding.AppBarContentBinding
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.utilities.LoggerProvider
import com.seltazo.core.utilities.TaskStackStarter
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class PhoneListingActivity : BaseActivity<AppBarContentBinding>(),
    ListingContainerFragment.IListingContainerFragmentInteractionListener, SearchScreenState {
    /**
     * Null until onCreate reads it from the launch intent. It is handed to the fragment and
     * returned by getSearchCriteria.
     */
    private var searchCriteria: SearchCriteria? = null

    /**
     * Each builder writes search criteria and page details under the literal keys "SearchCriteria"
     * and "PageDetails", which onCreate and showListingFromIntent read back.
     */
    companion object Navigator {
        private const val EXTRA_MODEL_TYPE = "PhoneListingActivity.modelType"
        private const val EXTRA_LISTING_MODEL = "PhoneListingActivity.listingModel"
        private const val EXTRA_LISTING_NUMBER = "PhoneListingActivity.listingNumber"
        private const val EXTRA_DEVELOPMENT_ID = "PhoneListingActivity.developmentId"
        private const val EXTRA_USER_ID = "PhoneListingActivity.userID"
        private const val EXTRA_PROMOTED_LISTING_TYPE = "PhoneListingActivity.promotedListingType"
        private const val EXTRA_REPORT_TYPE = "PhoneListingActivity.reportType"
        private const val EXTRA_LIST_GROUPED_LISTINGS = "PhoneListingActivity.GroupedListings"
        private const val EXTRA_MOVE_TO_UNITS = "PhoneListingActivity.moveToUnits"
        private const val EXTRA_HIDE_PAGING = "PhoneListingActivity.HidePaging"
        private const val EXTRA_INDEX_TO_SCROLL_TO = "PhoneListingActivity.StartImageIndex"

        /**
         * Starts from the intent returned by createSearchResultsIntent and passes report type 0,
         * false and the caller's flags through unchanged. It then adds only the optional extras
         * that carry a value.
         */
        private fun buildIntent(context: Context, listingNumber: String?, promotedType: Int, moveToUnits: Boolean, startImageIndex: Int?,
                                reportType: Int, pageDetails: ListingPageState?, searchCriteria: SearchCriteria?, groupedListings: ArrayList<String>?): Intent {
            val listingIntent = LoggerProvider.getLogger().createSearchResultsIntent(context, listingNumber, reportType, 0, false, moveToUnits, pageDetails, searchCriteria)
            // A promoted type of 0 is not written, and the reader's default is also 0, so both
            // paths give the fragment the same value.
            if (promotedType != 0)
                listingIntent.putExtra(EXTRA_PROMOTED_LISTING_TYPE, promotedType)
            // When this is left out, getStringArrayListExtra returns null and the fragment
            // receives null grouped listings.
            if (groupedListings != null) {
                listingIntent.putStringArrayListExtra(EXTRA_LIST_GROUPED_LISTINGS, groupedListings)
            }
            // With a null index the extra is omitted and the reader falls back to 0. For example,
            // startListing always shows the first image.
            if(startImageIndex != null)
                listingIntent.putExtra(EXTRA_INDEX_TO_SCROLL_TO, startImageIndex)
            return listingIntent
        }

        /**
         * Writes neither move-to-units nor hide-paging. The fragment therefore gets moveToUnits
         * false and a visible paging button.
         */
        fun createIntent(context: Context?, developmentId: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria): Intent {
            val developmentIntent = Intent(context, PhoneListingActivity::class.java)
            developmentIntent.putExtra(EXTRA_MODEL_TYPE, 2)
            developmentIntent.putExtra(EXTRA_DEVELOPMENT_ID, developmentId)
            developmentIntent.putExtra("SearchCriteria", searchCriteria)
            developmentIntent.putExtra("PageDetails", pageDetails)
            return developmentIntent
        }

        fun startDevelopment(context: Context, developmentId: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
            context.startActivity(createIntent(context, developmentId, pageDetails, searchCriteria))
        }

        /**
         * This is the only builder that writes EXTRA_HIDE_PAGING. It starts the activity directly
         * instead of returning the intent.
         */
        fun startDevelopmentOptions(context: Context, developmentId: Int, moveToUnits: Boolean, hidePaging: Boolean, pageDetails: ListingPageState,
                                    searchCriteria: SearchCriteria) {
            val developmentIntent = Intent(context, PhoneListingActivity::class.java)
            developmentIntent.putExtra(EXTRA_MODEL_TYPE, 2)
            developmentIntent.putExtra(EXTRA_DEVELOPMENT_ID, developmentId)
            developmentIntent.putExtra(EXTRA_MOVE_TO_UNITS, moveToUnits)
            developmentIntent.putExtra(EXTRA_HIDE_PAGING, hidePaging)
            developmentIntent.putExtra("SearchCriteria", searchCriteria)
            developmentIntent.putExtra("PageDetails", pageDetails)
            context.startActivity(developmentIntent)
        }

        /**
         * Passes a null image index, report type 0 and no grouped listings, so the helper writes
         * none of those extras.
         */
        fun startListing(context: Context, listingNumber: String?, promotedType: Int, moveToUnits: Boolean, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
            context.startActivity(buildIntent(context, listingNumber, promotedType, moveToUnits, null, 0, pageDetails, searchCriteria, null))
        }

        fun startGroupedListing(context: Context, listingNumber: String?, promotedType: Int, moveToUnits: Boolean, startImageIndex: Int?,
                                reportType: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria, groupedListings: ArrayList<String>?) {
            context.startActivity(buildIntent(context, listingNumber, promotedType, moveToUnits, startImageIndex, reportType, pageDetails, searchCriteria, groupedListings))
        }

        /**
         * Builds the same intent as startGroupedListing, but hands it to the result launcher
         * instead of starting it.
         */
        fun launchGroupedListing(launcher: ActivityResultLauncher<Intent>, context: Context, listingNumber: String?, promotedType: Int, moveToUnits: Boolean,
                                 startImageIndex: Int?, reportType: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria, groupedListings: ArrayList<String>?) {
            val intent = buildIntent(context, listingNumber, promotedType, moveToUnits, startImageIndex, reportType, pageDetails, searchCriteria, groupedListings)
            // Started for a result, so it must not open in a new task
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launcher.launch(intent)
        }

        fun launchDevelopment(launcher: ActivityResultLauncher<Intent>, context: Context, developmentId: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
            val intent = createIntent(context, developmentId, pageDetails, searchCriteria)
            // Started for a result, so it must not open in a new task
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launcher.launch(intent)
        }

    }

    /**
     * Fixed answers for this screen: search is off, search results count as visible, and the map
     * is hidden.
     */
    override fun isSearchEnabled(): Boolean {
        return false
    }

    override fun onContentReset() {
        super.onContentReset()
    }

    /**
     * The order matters. searchCriteria must be read before showListingFromIntent runs, because
     * that method passes the field into the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        searchCriteria = intent.getParcelableExtra("SearchCriteria")

        showListingFromIntent()
    }

    /**
     * After super sets the title, this clears the toolbar's own title. The binding check lets the
     * call pass through safely when it happens before the binding exists.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if(isBindingInitialized)
            binding.toolbar.title = null
    }

    private fun showListingFromIntent() {
        val intent = intent
        if (intent != null) {
            // A missing model type defaults to 1. Only the development builders in this class
            // write the key, and they always write 2.
            val modelType = intent.getIntExtra(EXTRA_MODEL_TYPE, 1)
            val listingNumber = intent.getStringExtra(EXTRA_LISTING_NUMBER)
            val developmentId = intent.getIntExtra(EXTRA_DEVELOPMENT_ID, 0)
            val listingModel = intent.getParcelableExtra<Parcelable>(EXTRA_LISTING_MODEL)
            val promotedType = intent.getIntExtra(EXTRA_PROMOTED_LISTING_TYPE, 0)
            val reportType = intent.getIntExtra(EXTRA_REPORT_TYPE, 0)
            val userId = intent.getIntExtra(EXTRA_USER_ID, 0)
            val indexToScrollTo = intent.getIntExtra(EXTRA_INDEX_TO_SCROLL_TO, 0)
            val moveToUnits = intent.getBooleanExtra(EXTRA_MOVE_TO_UNITS, false)
            // The extra is inverted into a show flag. For example, startDevelopmentOptions with
            // hidePaging true gives showPagingButton false, and every other launch gives true.
            val showPagingButton = !intent.getBooleanExtra(EXTRA_HIDE_PAGING, false)
            val pageDetails = if ("PageDetails".isNotEmpty()) intent.getParcelableExtra<Parcelable>("PageDetails")!! as PageDetails else PageDetails()
            val groupedListings = intent.getStringArrayListExtra(EXTRA_LIST_GROUPED_LISTINGS)
            val fragment = ListingContainerFragment.newInstance(modelType, listingNumber, developmentId, listingModel, promotedType, reportType, userId, indexToScrollTo, moveToUnits, showPagingButton, pageDetails, searchCriteria, groupedListings)
            // The fragment is tagged with its class name, so it can be found again by that tag.
            replaceFragment(ViewIds.container, fragment, 2, ListingContainerFragment::class.java.name, false)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = AppBarContentBinding.inflate(inflater)

    /**
     * Returns whatever the launch intent carried. The value is null if called before onCreate or
     * if no criteria were sent.
     */
    override fun getSearchCriteria() = searchCriteria

    /**
     * A back request from the fragment goes through the normal back handling.
     */
    override fun onBackRequested() {
        onBackPressed()
    }

    override val isSearchResultsVisible get() = true

    /**
     * Both event-bus handlers ignore any difference between filter and sort events. Each one
     * passes only the new criteria to launchSearchResults.
     */
    @Subscribe
    fun dialogFiltersChanged(apply: SearchCriteriaWrapper) = launchSearchResults(apply.searchCriteria)

    @Subscribe
    fun sortOrderChanged(sortOrderChanged: SearchCriteriaCarrier) = launchSearchResults(sortOrderChanged.searchCriteria)

    /**
     * Opens PhoneSearchResultsActivity with the new criteria under the same "SearchCriteria" key.
     * The intent is started through TaskStackStarter with this activity's class name, not with
     * startActivity.
     */
    private fun launchSearchResults(searchCriteria: SearchCriteria?) {
        val intent = Intent(this, PhoneSearchResultsActivity::class.java)
        intent.putExtra("SearchCriteria", searchCriteria)
        TaskStackStarter.startIntentWithBackStack(this, intent, PhoneListingActivity::class.java.name)
    }

    override fun isMapVisible() = false

    /**
     * The container callbacks need no action here. Listing-unavailable always reports false.
     */
    override fun onListingReady(listing: Listing) {}

    override fun onDevelopmentReady(development: Development) {}

    override fun onListingUnavailable(model: ListingNotAvailable) = false
}
