/*
 * Routes tablet navigation requests in one of three ways: it starts activities with extras such as
 * "SearchCriteria", it shows dialog fragments on a given FragmentManager, or it posts listing, map
 * and filter state objects to the default EventBus for whichever screen subscribes. Several
 * overloads only repackage their arguments and delegate, with navigateToListingsWithFilters and
 * startAreaSearchActivity as the common sinks. State held outside the class also steers routes:
 * the repository supplies the last search, the SearchManager singleton supplies the current
 * criteria, and PageDetails is cleared by navigateToAreaSearch.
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
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import app.events.ListingCriteriaState
import app.events.ListingSearchState
import app.events.ListingsResultState
import app.events.MapPinState
import app.events.CriteriaHolder
import app.events.SearchFilterState
import app.page.ListingPageState
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.models.map.DevelopmentMapPinDetail
import com.seltazo.core.models.map.ListingMapPinDetail
import com.seltazo.view.impl.BaseReportDevelopmentFragment
import com.seltazo.view.impl.FilterDialogFragment
import com.seltazo.view.impl.LauncherActivityTab
import com.seltazo.view.impl.ListingReportFragment
import com.seltazo.view.impl.StreetViewActivity
import com.seltazo.view.impl.TabAlertsActivity
import com.seltazo.view.impl.TabAreaSearchActivity
import com.seltazo.view.impl.TabAreaSearchDialogActivity
import com.seltazo.view.impl.TabValleTiaActivity
import com.seltazo.view.impl.TabExploreActivity
import com.seltazo.view.impl.TabProfileActivity
import com.seltazo.view.impl.savedScreen.TabSavedActivity
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * Starts activities for some routes and passes state objects to EventBus.getDefault().post(...) for others. Each
 * instance gets its own SearchRepositoryImpl unless a repository is passed in.
 */
class TabletNavigator(
    private val repository: GeneralRepository = SearchRepositoryImpl()
) : AppNavigator(), Navigator {

    /**
     * With a search polygon, the criteria is stored in SearchManager, and navigateToHelp then
     * builds its intent from SearchManager's currentCriteria rather than from this argument.
     * Without a polygon, the criteria is recorded as a recent search and the area search screen
     * opens.
     */
    override fun navigateToSearchMap(context: Context, criteria: SearchCriteria) {
        if (criteria.hasSearchPolygon()) {
            SearchManager.getInstance().storeCriteria(criteria, false)
            navigateToHelp(context)
        } else {
            navigateToSaveSearch(context, criteria)
        }
    }

    /**
     * Passes null for userId, so the posted ListingSearchState gets a null selectedIndex.
     */
    override fun navigateToAreaResults(context: Context, listingNumber: String?, pageSource: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria, listings: ArrayList<String>?) {
        navigateToListingsWithFilters(context, listingNumber, pageSource, null, null, pageDetails, searchCriteria, listings)
    }

    override fun openGroupedListings(context: Context, listings: ArrayList<String>?, count: Int, isAd: Boolean, pageDetails: ListingPageState, searchCriteria: SearchCriteria, showResults: Boolean) {
        // A null list posts nothing, so no subscriber hears of the request.
        if (listings != null) {
            EventBus.getDefault().post(ListingsResultState(listings, count, searchCriteria, showResults))
        }
    }

    /**
     * Unlike navigateToAreaResults, this forwards userId, which ends up as the posted
     * selectedIndex.
     */
    override fun navigateToListingGallery(fragment: ActivityResultLauncher<Intent>?, context: Context, listingNumber: String?, pageSource: Int, userId: Int?, listingNo: Int?, pageDetails: ListingPageState, searchCriteria: SearchCriteria, listings: ArrayList<String>?) {
        navigateToListingsWithFilters(context, listingNumber, pageSource, userId, listingNo, pageDetails, searchCriteria, listings)
    }

    /**
     * Opens the same activity as navigateToSettings, but with the no-animation flag and
     * START_ON_ALERT set to true.
     */
    override fun navigateToPrivacyPolicy(context: Context) {
        val intent = Intent(context, TabAlertsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("START_ON_ALERT", true)
        context.startActivity(intent)
    }

    override fun navigateToSaveSearch(context: Context, criteria: SearchCriteria) {
        SearchManager.getInstance().saveRecentSearch(criteria, true)
        startAreaSearchActivity(context, criteria)
    }

    override fun navigateToDialog(context: Context, agencyId: Int, agencyName: String?, searchType: Int) {
        // searchType 1 maps to SearchCriteria(1), and any other value, for example 0 or 3, maps to
        // SearchCriteria(2). The criteria is posted wrapped in a CriteriaHolder rather than used
        // to start a screen.
        val criteria = SearchCriteria(if (searchType != 1) 2 else 1)
        criteria.setAgencyInfo(agencyId, agencyName)
        EventBus.getDefault().post(CriteriaHolder(criteria))
    }



    override fun navigateToResultsForResult(fragment: ActivityResultLauncher<Intent>?, context: Context, listingId: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {

        // Delegates to navigateToSearchResultsForResult, which posts a SearchFilterState instead
        // of launching anything.
        navigateToSearchResultsForResult(context, listingId, pageDetails, searchCriteria)
    }

    override fun navigateToHome(context: Context) {

            val lastSearch = repository.getLastSearch()

            // A null last search falls back to a fresh SearchCriteria(1), so the area search
            // screen always receives criteria.
            if (lastSearch != null) {
                startAreaSearchActivity(context, lastSearch)
            } else {
                startAreaSearchActivity(
                    context,
                    SearchCriteria(1)
                )
            }
    }

    override fun navigateToAreaSearch(context: Context) {

        PageDetails.clearListingNumber()

        navigateToHome(context)
    }

    override fun navigateToSettings(context: Context) {
        val intent = Intent(context, TabAlertsActivity::class.java)
        // makeCustomAnimation is given 0 for both the enter and exit animation resources. The
        // other routes here that build this options bundle pass the same values.
        val bundle = ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle()
        context.startActivity(intent, bundle)
    }

    override fun navigateToSavedSearchList(context: Context) {

        TabProfileActivity.start(context)
    }

    /**
     * The development id reaches the dialog only through its arguments bundle, under
     * KEY.DevelopmentId. The class's simple name is used as the fragment tag.
     */
    override fun navigateToFragmentById(fm: FragmentManager, developmentId: Int) {
        val fragment = BaseReportDevelopmentFragment()
        val bundle = Bundle()
        bundle.putInt("KEY.DevelopmentId", developmentId)
        fragment.arguments = bundle
        fragment.show(fm, BaseReportDevelopmentFragment::class.java.simpleName)
    }

    override fun navigateToMap(context: Context, coordinates: Coordinates?, pinLabel: String?,
                               pinUrl: String?, listingNumber: String?, listingType: Int,
                               devconCount: ArrayList<String>?, openPinMarker: Int) {
        // Posts map pin state instead of opening a screen. openPinMarker is stored as pinCount,
        // alongside the label and URL.
        val m = MapPinState(ListingMapPinDetail(coordinates, listingNumber, devconCount, false))
        m.pinLabel = pinLabel
        m.pinUrl = pinUrl
        m.pinCount = openPinMarker
        EventBus.getDefault().post(m)
    }

    override fun navigateToNearbyMap(context: Context, coordinates: Coordinates?, pinCount: Int) {
        // Uses DevelopmentMapPinDetail with pinCount, unlike the listing pin in navigateToMap, and
        // sets no label or URL.
        val m = MapPinState(DevelopmentMapPinDetail(coordinates, pinCount))
        EventBus.getDefault().post(m)
    }



    override fun navigateToHelp(context: Context) {
        // Reads the criteria from SearchManager, not from any argument, so callers must store the
        // criteria first, as navigateToSearchMap does. gotoResults is explicitly false.
        val criteria = SearchManager.getInstance().currentCriteria
        val intent = Intent(context, TabExploreActivity::class.java)
        val bundle = ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle()
        intent.putExtra("TabExploreActivity.gotoResults", false)
        intent.putExtra("SearchCriteria", criteria)
        context.startActivity(intent, bundle)
    }

    override fun navigateToAuthentication(context: Context) {
        // With every argument null, the launcher activity starts with no data, no action, a null
        // referrer and no extras.
        navigateToDeepLink(context, null, null, null, null)
    }

    override fun navigateToListingDetails(context: Context, listingId: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
        // Posts the same state as navigateToListingsPage, with isShowAll fixed to false.
        EventBus.getDefault().post(SearchFilterState(listingId, false, searchCriteria))
    }

    override fun navigateToListingsWithFilters(context: Context, listingNumber: String?,
                                               pageSource: Int, userId: Int?,
                                               listingNo: Int?, pageDetails: ListingPageState,
                                               searchCriteria: SearchCriteria, listings: ArrayList<String>?) {

        // A null listingNumber makes this a no-op. userId, not listingNo, becomes selectedIndex.
        if (listingNumber != null) {
            val m = ListingSearchState(listingNumber, pageSource, searchCriteria)
            m.selectedIndex = userId
            EventBus.getDefault().post(m)
        }
    }

    override fun navigateToDeepLink(context: Context, action: String?, data: Uri?, referrer: Uri?,
                                    extras: Bundle?) {

        val i = Intent(context, LauncherActivityTab::class.java)
        // NEW_TASK allows this to start from an application or service context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        i.data = data
        i.putExtra(Intent.EXTRA_REFERRER, referrer)
        i.action = action
        // Extras are copied after EXTRA_REFERRER is set, so an EXTRA_REFERRER key inside extras
        // replaces the referrer argument.
        if (extras != null) {
            i.putExtras(extras)
        }

        context.startActivity(i)
    }

    override fun navigateToNearby(context: Context, coordinates: Coordinates?, address: String?) {
        val intent = Intent(context, StreetViewActivity::class.java)
        // Uses CLEAR_TOP plus NEW_TASK, with the location and address stored under
        // StreetViewActivity-prefixed keys. putExtra accepts coordinates only because its type is
        // Parcelable or Serializable.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("StreetViewActivity.Location", coordinates)
        intent.putExtra("StreetViewActivity.Address", address)
        context.startActivity(intent)
    }

    override fun navigateToSearchResults(context: Context, searchCriteria: SearchCriteria) {
    }

    override fun navigateToListingsPage(context: Context, listingId: Int, isShowAll: Boolean, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
        EventBus.getDefault().post(SearchFilterState(listingId, isShowAll, searchCriteria))
    }

    override fun navigateToSearchResultsForResult(context: Context, listingId: Int, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
        // Uses the two-argument SearchFilterState constructor, with no show-all flag, unlike
        // navigateToListingsPage.
        EventBus.getDefault().post(SearchFilterState(listingId, searchCriteria))

    }

    override fun navigateToNote(fm: FragmentManager, listingNumber: String?) {
        // The listing number travels in the arguments bundle under KEY.ListingNumber; a null
        // number is stored as null.
        val fragment = ListingReportFragment()
        val bundle = Bundle()
        bundle.putString("KEY.ListingNumber", listingNumber)
        fragment.arguments = bundle
        fragment.show(fm, ListingReportFragment::class.java.simpleName)
    }

    override fun navigateToValleTia(context: Context, bondAmount: Long?, term: Int?, model: ListingValleTiaModel?, isFixed: Boolean) {
        // bondAmount decides the route. When it is null, the calculator starts plainly and term,
        // model and isFixed are not passed. Otherwise all four values go to startWithParams.
        if (bondAmount == null) {
            TabValleTiaActivity.start(context)
        } else {
            TabValleTiaActivity.startWithParams(context, bondAmount, term, model, isFixed)
        }
    }

    override fun navigateToSearchAreaFromFragment(context: Context, searchCriteria: SearchCriteria, source: Fragment) {
        val intent = Intent(context, TabAreaSearchDialogActivity::class.java)
        intent.putExtra("SearchCriteria", searchCriteria)
        // SOURCE holds the calling context's class name. The result returns to source through
        // startActivityForResult with request code 101, which that fragment must check for.
        intent.putExtra("SOURCE", context.javaClass.name)
        source.startActivityForResult(intent, 101)
    }

    override fun navigateToEditSavedSearch(fragmentManager: FragmentManager, savedSearch: SavedSearch) {
        val fragment = FilterDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("FilterDialogFragment.AS_POPUP", true)
        // The saved search is handed over twice: as a Parcelable argument under SearchCriteria and
        // through setSavedSearchCriteria. The dialog is shown with the tag "dialog".
        bundle.putParcelable("SearchCriteria", savedSearch)
        fragment.arguments = bundle
        fragment.setSavedSearchCriteria(savedSearch)
        fragment.show(fragmentManager, "dialog")
    }

    override fun navigateToMyListings(context: Context) {
        val intent = Intent(context, TabSavedActivity::class.java)
        val bundle = ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle()
        // Starts with a fresh SearchCriteria(1) rather than the current search.
        intent.putExtra("SearchCriteria", SearchCriteria(1))
        context.startActivity(intent, bundle)
    }

    override fun navigateToListingsByCity(context: Context, listingNumber: String, pageSource: Int, isAd: Boolean, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
        // Passes null for userId, listingNo and listings, so only listingNumber, pageSource and
        // searchCriteria reach the posted state.
        navigateToListingsWithFilters(context, listingNumber, pageSource, null, null, pageDetails, searchCriteria, null)
    }

    override fun navigateToSearchByText(context: Context, listingNumber: String, isMedia: Boolean, showResults: Boolean, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
        EventBus.getDefault().post(ListingCriteriaState(listingNumber, showResults, searchCriteria))
    }

    private fun startAreaSearchActivity(context: Context, searchCriteria: SearchCriteria) {
        val intent = Intent(context, TabAreaSearchActivity::class.java)
        // SINGLE_TOP reuses a TabAreaSearchActivity that is already on top and delivers the intent
        // through onNewIntent. REORDER_TO_FRONT brings an existing instance in the task forward
        // instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val bundle = ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle()

        intent.putExtra("SearchCriteria", searchCriteria)
        context.startActivity(intent, bundle)
    }
}
