/*
 * Implements phone navigation by turning each request into an explicit Intent, a static start
 * helper on the target activity, or a dialog fragment shown on a given FragmentManager. Several
 * methods only forward to another method: authentication goes to the deep link path, area search
 * goes to home, search map goes to save search, and area results go to listings with filters.
 * Methods that take an ActivityResultLauncher use it when it is non-null and otherwise fall back
 * to a plain start with no result. The only shared state touched is the recent-search record
 * written by navigateToSaveSearch.
 */
package com.seltazo.core.utilities

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ids.PluralsRes
import app.ids.ResourceIds
import app.page.ListingPageState
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.view.impl.AgencySearchResultsActivity
import com.seltazo.view.impl.BaseListingFragment
import com.seltazo.view.impl.ValleTiaActivity
import com.seltazo.view.impl.FilterDialogFragment
import com.seltazo.view.impl.GroupedListingsActivity
import com.seltazo.view.impl.LauncherActivityPhone
import com.seltazo.view.impl.LocationActivity
import com.seltazo.view.impl.PhoneAlertsActivity
import com.seltazo.view.impl.PhoneAreaSearchActivity
import com.seltazo.view.impl.PhoneListingActivity
import com.seltazo.view.impl.PhoneMappedResultsActivity
import com.seltazo.view.impl.PhoneSearchActivity
import com.seltazo.view.impl.PhoneSearchResultsActivity
import com.seltazo.view.impl.ProfileActivity
import com.seltazo.view.impl.ReportDevelopmentDialogFragment
import com.seltazo.view.impl.StreetViewActivity
import com.seltazo.view.impl.StyledDialogFragment
import com.seltazo.view.impl.savedScreen.SavedScreenActivity

class PhoneNavigator : AppNavigator(), Navigator {

    override fun navigateToAuthentication(context: Context) {
        // All-null action, data, referrer and extras make this a plain launch of the launcher
        // activity with no deep-link payload.
        navigateToDeepLink(context, null, null, null, null)
    }

    override fun navigateToHelp(context: Context) {
    }

    override fun navigateToPrivacyPolicy(context: Context) {
        // Starts the alerts activity with no transition animation and a boolean extra
        // START_ON_ALERT set to true.
        val i = Intent(context, PhoneAlertsActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        i.putExtra("START_ON_ALERT", true)
        context.startActivity(i)
    }

    override fun navigateToMyListings(context: Context) {
        // Custom animation resources of 0 mean no enter or exit animation for this transition.
        context.startActivity(
                Intent(context, SavedScreenActivity::class.java),
                ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle()
        )
    }

    override fun navigateToAreaSearch(context: Context) {
        // Area search and home open the same screen.
        navigateToHome(context)
    }

    override fun navigateToSettings(context: Context) {
        context.startActivity(
                Intent(context, PhoneAlertsActivity::class.java),
                ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle()
        )
    }

    override fun navigateToSearchResults(context: Context, searchCriteria: SearchCriteria) {
        PhoneMappedResultsActivity.start(context, searchCriteria)
    }

    override fun navigateToSavedSearchList(context: Context) {
        ProfileActivity.start(context)
    }

    override fun navigateToSearchMap(context: Context, criteria: SearchCriteria) {
        // Search map goes through save search, so it also records the criteria as a recent search.
        navigateToSaveSearch(context, criteria)
    }

    override fun navigateToSaveSearch(context: Context, criteria: SearchCriteria) {
        // The criteria are recorded before the activity starts, so the recent search is stored
        // even if the launch is abandoned.
        SavedSearchRepository.getInstance().saveRecentSearch(criteria, true)
        val i = Intent(context, PhoneSearchResultsActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing results instance and brings it
        // forward, and NEW_TASK allows starting from a non-activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("SearchCriteria", criteria)
        context.startActivity(i)
    }

    override fun navigateToDialog(context: Context, id: Int, name: String?, searchType: Int) {
        val i = Intent(context, AgencySearchResultsActivity::class.java)
        // Only searchType 1 gives SearchCriteria(1); any other value, for example 2 or 3, gives
        // SearchCriteria(2).
        val criteria = if (searchType == 1) SearchCriteria(1) else SearchCriteria(2)

        criteria.setAgencyInfo(id, name)

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("SearchCriteria", criteria)
        context.startActivity(i)
    }

    override fun navigateToFragmentById(fragmentManager: FragmentManager, id: Int) {
        // The report dialog gets the id in its arguments under "KEY.DevelopmentId" and is tagged
        // with its simple class name in the FragmentManager.
        val newReport = ReportDevelopmentDialogFragment()
        val bundle = Bundle()
        bundle.putInt("KEY.DevelopmentId", id)
        newReport.arguments = bundle
        newReport.show(fragmentManager, ReportDevelopmentDialogFragment::class.java.simpleName)
    }

    override fun navigateToResultsForResult(
            eventResource: ActivityResultLauncher<Intent>?,
            context: Context,
            position: Int,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
    ) {
        // With a launcher the result comes back to the launcher's callback; with null,
        // navigateToSearchResultsForResult starts the listing without a result and passes position
        // as its id.
        eventResource?.let {
            PhoneListingActivity.launchDevelopment(
                    it,
                    context,
                    position,
                    pageDetails,
                    searchCriteria
            )
        } ?: run { navigateToSearchResultsForResult(context, position, pageDetails, searchCriteria) }
    }

    override fun navigateToListingsPage(
            context: Context,
            id: Int,
            fromResults: Boolean,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
    ) {
        // The fourth argument is true unless searchType is 3, so searchType 1 gives true and 3
        // gives false.
        PhoneListingActivity.startDevelopmentOptions(
                context,
                id,
                fromResults,
                searchCriteria.searchType != 3,
                pageDetails,
                searchCriteria
        )
    }

    override fun navigateToListingDetails(
            context: Context,
            position: Int,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
    ) {
        // Unlike navigateToListingsPage, this always passes false and true for the two flag
        // arguments whatever the criteria.
        PhoneListingActivity.startDevelopmentOptions(
                context,
                position,
                false,
                true,
                pageDetails,
                searchCriteria
        )
    }

    override fun navigateToValleTia(
            context: Context,
            id: Long?,
            price: Int?,
            model: ListingValleTiaModel?,
            shouldExcludeTransferDuty: Boolean
    ) {
        ValleTiaActivity.start(
                context,
                id,
                price,
                model,
                shouldExcludeTransferDuty
        )
    }

    override fun navigateToAreaResults(
            context: Context,
            areaTitle: String?,
            id: Int,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria,
            listingNumbers: ArrayList<String>?
    ) {
        // Area results reuse the filtered listings path with both price bounds null, which that
        // path turns into a max price of 0.
        navigateToListingsWithFilters(
                context,
                areaTitle,
                id,
                null,
                null,
                pageDetails,
                searchCriteria,
                listingNumbers
        )
    }

    override fun navigateToListingGallery(
            eventResource: ActivityResultLauncher<Intent>?,
            context: Context,
            areaTitle: String?,
            id: Int,
            minPrice: Int?,
            maxPrice: Int?,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria,
            listingNumbers: ArrayList<String>?
    ) {
        eventResource?.let {
            // The flag is true only when the context's runtime class is exactly
            // GroupedListingsActivity, so a subclass does not match; a null maxPrice becomes 0
            // while minPrice stays nullable.
            PhoneListingActivity.launchGroupedListing(
                    it,
                    context,
                    areaTitle,
                    id,
                    context.javaClass == GroupedListingsActivity::class.java,
                    minPrice,
                    maxPrice ?: 0,
                    pageDetails,
                    searchCriteria,
                    listingNumbers
            )
        } ?: run {
            // Without a launcher the same arguments go to the plain start, so no result is
            // returned.
            navigateToListingsWithFilters(
                    context,
                    areaTitle,
                    id,
                    minPrice,
                    maxPrice,
                    pageDetails,
                    searchCriteria,
                    listingNumbers
            )
        }
    }

    override fun navigateToListingsWithFilters(
            context: Context,
            areaTitle: String?,
            id: Int,
            minPrice: Int?,
            maxPrice: Int?,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria,
            listingNumbers: ArrayList<String>?
    ) {
        // Same class check and maxPrice default as the launcher branch of
        // navigateToListingGallery.
        PhoneListingActivity.startGroupedListing(
                context,
                areaTitle,
                id,
                context.javaClass == GroupedListingsActivity::class.java,
                minPrice,
                maxPrice ?: 0,
                pageDetails,
                searchCriteria,
                listingNumbers
        )
    }

    override fun openGroupedListings(
            context: Context,
            listingNumbers: ArrayList<String>?,
            index: Int,
            displaySponsored: Boolean,
            pageDetails: ListingPageState,
            criteria: SearchCriteria,
            shouldDisplayListingPin: Boolean
    ) {
        GroupedListingsActivity.start(
                context,
                listingNumbers,
                index,
                displaySponsored,
                pageDetails,
                criteria,
                shouldDisplayListingPin
        )
    }

    override fun navigateToSearchResultsForResult(
            context: Context,
            id: Int,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
    ) {
        PhoneListingActivity.startDevelopment(context, id, pageDetails, searchCriteria)
    }

    override fun navigateToDeepLink(context: Context, action: String?, data: Uri?, referrer: Uri?, extraArgs: Bundle?) {
        // NEW_TASK is needed because the caller's context may not be an activity.
        val i = Intent(context, LauncherActivityPhone::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Data, referrer and action are copied even when null; extras are merged only when a
        // bundle is supplied.
        i.data = data
        i.putExtra(Intent.EXTRA_REFERRER, referrer)
        i.action = action
        if (extraArgs != null) {
            i.putExtras(extraArgs)
        }
        context.startActivity(i)
    }

    override fun navigateToMap(
            context: Context,
            latLng: Coordinates?,
            areaTitle: String?,
            address: String?,
            price: String?,
            byteCount: Int,
            listings: ArrayList<String>?,
            listingDrawableResource: Int
    ) {
        // The count text comes from listingDrawableResource through formatCount and becomes the
        // format argument of the header string.
        val listingCount = BaseListingFragment.formatCount(context, listingDrawableResource)
        val title = context.getString(ResourceIds.contact_enquiry_header_1, listingCount)
        context.startActivity(
                LocationActivity.createIntentWithFullAddress(
                        context,
                        latLng,
                        areaTitle,
                        address,
                        title
                )
        )
    }

    override fun navigateToNearbyMap(context: Context, latLng: Coordinates?, distance: Int) {
        // Asks for the plural form for a quantity of exactly 1, so the header always uses the
        // singular listing count.
        val listingCount = QuantityStrings.getQuantityString(
                context,
                PluralsRes.agency_details_listing_count,
                1
        )
        val title = context.getString(ResourceIds.contact_enquiry_header_1, listingCount)
        // The area title is passed as an empty string.
        context.startActivity(LocationActivity.createIntent(context, latLng, "", title))
    }

    override fun navigateToHome(context: Context) {
        PhoneSearchActivity.launch(context)
    }

    override fun navigateToNearby(context: Context, latLng: Coordinates?, address: String?) {
        // Location and address travel as extras under StreetViewActivity-prefixed keys, and either
        // may be null.
        val i = Intent(context, StreetViewActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("StreetViewActivity.Location", latLng)
        i.putExtra("StreetViewActivity.Address", address)
        context.startActivity(i)
    }

    override fun navigateToSearchAreaFromFragment(context: Context, criteria: SearchCriteria, fragment: Fragment) {
        val intent = Intent(context, PhoneAreaSearchActivity::class.java)

        intent.putExtra("SearchCriteria", criteria)

        // Records the calling context's fully qualified class name under "SOURCE".
        intent.putExtra("SOURCE", context.javaClass.name)

        // The fragment receives the result through its own result callback under request code 101,
        // so the handler there must check that code.
        fragment.startActivityForResult(intent, 101)
    }

    override fun navigateToEditSavedSearch(fragmentManager: FragmentManager, savedSearch: SavedSearch) {
        val dialog = FilterDialogFragment()
        val args = Bundle()
        // The area selector flag is true exactly when the saved search has a polygon.
        args.putBoolean("FilterDialogFragment.HIDE_AREA_SELECT", savedSearch.hasSearchPolygon())
        // The saved search is both put into the arguments as a Parcelable under "SearchCriteria"
        // and set directly on the dialog before it is shown.
        args.putParcelable("SearchCriteria", savedSearch)
        dialog.arguments = args
        dialog.setSavedSearchCriteria(savedSearch)
        dialog.show(fragmentManager, "dialog")
    }

    override fun navigateToListingsByCity(
            context: Context,
            listingNumber: String,
            id: Int,
            fromResults: Boolean,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
    ) {
        PhoneListingActivity.startListing(
                context,
                listingNumber,
                id,
                fromResults,
                pageDetails,
                searchCriteria
        )
    }

    override fun navigateToSearchByText(
            context: Context,
            listingNumber: String,
            fromResults: Boolean,
            fromSearch: Boolean,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
    ) {
        // Text search reuses startListing with 0 in the id position.
        PhoneListingActivity.startListing(
                context,
                listingNumber,
                0,
                fromResults,
                pageDetails,
                searchCriteria
        )
    }

    override fun navigateToNote(fragmentManager: FragmentManager, result: String?) {
        val fragment = StyledDialogFragment()
        val args = Bundle()
        // The string goes into the arguments under "KEY.ListingNumber" even when it is null.
        args.putString("KEY.ListingNumber", result)
        fragment.arguments = args
        fragment.show(fragmentManager, StyledDialogFragment::class.java.simpleName)
    }
}
