/*
 * Declares how screens are opened and how messages are shown: activities started from a Context,
 * dialogs placed on a FragmentManager, and toasts. Implementations supply the abstract methods.
 * The default methods are aliases that forward to one of those methods, sometimes fixing an
 * argument, as isInFavourites is fixed to false. One default, the row-based
 * navigateToListingsWithFilters, builds a SearchCriteria itself and opens the filter dialog.
 * NavigatorDefaults fills in defaults for omitted trailing arguments, chosen by a bit mask, before
 * calling the real method.
 */
package com.seltazo.core.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.seltazo.core.models.Coordinates;
import com.seltazo.core.models.SavedSearch;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.PropertyType;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.listing.ListingValleTiaModel;
import com.seltazo.view.impl.SearchCriteriaView;

import app.page.ListingPageState;

import java.util.ArrayList;

public interface Navigator {

    void navigateToNearbyMap(Context context, Coordinates coordinates, int kilometers);

    /**
     * showSearchResults forwards here with its arguments unchanged.
     */
    void navigateToSearchResults(Context context, SearchCriteria criteria);

    void navigateToSearchMap(Context context, SearchCriteria criteria);

    /**
     * openSearch forwards here with its arguments unchanged.
     */
    void openSearchResults(Context context, SearchCriteria criteria);

    void openBrowseWithTransition(Context context, SearchCriteria criteria, Fragment callingFragment);

    /**
     * showSaveSearch forwards here with all five arguments unchanged.
     */
    void openBrowseForArea(Context context, SearchCriteria criteria, SearchArea area, View keywordView, Fragment callingFragment);

    /**
     * isInFavourites is set to false when reached through navigateToGroupResults, or through
     * openGroupedListings$default with mask bit 64.
     */
    void openGroupedListings(Context context, ArrayList<String> listingNumbers, int index, boolean isFullGroup, ListingPageState pageDetails, SearchCriteria criteria, boolean isInFavourites);

    /**
     * navigateToPropertyDetails forwards here with its arguments unchanged.
     */
    void navigateToListingDetails(Context context, int listingNumber, ListingPageState pageDetails, SearchCriteria criteria);

    void openAuthentication(Context context);

    /**
     * Four defaults below forward here: handleExpired, onApplicationExpired,
     * openApplicationExpired and showUpgradeRequired.
     */
    void openUpgrade(Context context);

    void openYouTubeVideo(Context context, String videoUrl);

    void openSettings(Context context);

    void openWebReferenceSearch(Context context);

    void openWebPageLink(Context context);

    /**
     * openMap forwards here.
     */
    void openPhoneMap(Context context);

    /**
     * The row-based navigateToListingsWithFilters calls this with showSaveButtons, enableBrowse
     * and showInverse all false, after building the criteria from the row.
     */
    void showFilterDialog(FragmentManager manager, SearchCriteria criteria, boolean showSaveButtons, boolean enableBrowse, boolean showInverse);

    void showFilterDialogWithPolygon(FragmentManager supportFragmentManager, SearchCriteria criteria);

    void showFilterPopup(FragmentManager supportFragmentManager, SearchCriteria criteria, boolean saveButtons);

    void showSearchTitleDialog(Context context, SearchCriteria criteria, SearchCriteriaView searchCriteriaView, View saveSearchBtn);

    void showEnquiryDialog(Context context);

    void showErrorDialog(Context context);

    void navigateToSearchAreaFromFragment(Context context, SearchCriteria criteria, Fragment fragment);

    /**
     * openAboutPage forwards here.
     */
    void navigateToHelp(Context context);

    void navigateToAuthentication(Context context);

    void navigateToSaveSearch(Context context, SearchCriteria searchCriteria);

    void navigateToSavedSearchList(Context context);

    void navigateToSettings(Context context);

    void navigateToEditSavedSearch(FragmentManager manager, SavedSearch savedSearch);

    void navigateToAreaSearch(Context context);

    /**
     * openListing forwards here with all arguments unchanged.
     */
    void navigateToAreaResults(Context context, String urlPath, int resultCount, ListingPageState pageDetails, SearchCriteria criteria, ArrayList<String> areas);

    void navigateToSearchByText(Context context, String text, boolean isDevelopment, boolean isOffMarket, ListingPageState pageDetails, SearchCriteria criteria);

    /**
     * An overload further down takes only a term and a menu row, and opens the filter dialog
     * instead.
     */
    void navigateToListingsWithFilters(Context context, String term, int toPrice, Integer fromPrice, Integer bedrooms, ListingPageState pageDetails, SearchCriteria criteria, ArrayList<String> areas);
    void navigateToListingsByCity(Context context, String term, int cityId, boolean isGroupedMode, ListingPageState pageDetails, SearchCriteria criteria);
    void navigateToListingsPage(Context context, int page, boolean isResultsOnly, ListingPageState pageDetails, SearchCriteria criteria);

    /**
     * Reached through startLauncher with arguments unchanged, and through startIntegrityCheck with
     * every argument except context null.
     */
    void navigateToDeepLink(Context context, String host, Uri deepLinkUri, Uri bookmark, Bundle extras);

    void navigateToPrivacyPolicy(Context context);

    /**
     * showValleTiaDialog forwards here, passing its listingNumber string as notes.
     */
    void navigateToNote(FragmentManager fragmentManager, String notes);

    void navigateToMap(Context context, Coordinates location, String suburb, String metro, String street, int listingNumber, ArrayList<String> coordinates, int coordinate);
    /**
     * trackMapDirections forwards here, passing its address as listingTitle.
     */
    void navigateToNearby(Context context, Coordinates location, String listingTitle);

    void navigateToResultsForResult(ActivityResultLauncher<Intent> resultLauncher, Context context, int listingNumber, ListingPageState pageDetails, SearchCriteria criteria);

    void navigateToMyListings(Context context);

    /**
     * Five defaults forward here: openHome, handleRedirect, handleLauncherResult, navigateToSearch
     * and onErrorDialogConfirmed.
     */
    void navigateToHome(Context context);

    /**
     * openDevelopment and openAllDevelopmentUnits both pass a development id into the
     * listingNumber parameter here.
     */
    void navigateToSearchResultsForResult(Context context, int listingNumber, ListingPageState pageDetails, SearchCriteria criteria);

    void navigateToDialog(Context context, int title, String message, int requestCode);

    /**
     * navigateToValleTia$default can set model to null and keywordSearch to false before calling
     * this.
     */
    void navigateToValleTia(Context context, Long totalPrice, Integer deposit, ListingValleTiaModel vatPercentage, boolean keywordSearch);

    void navigateToFragmentById(FragmentManager supportFragmentManager, int resource);

    void navigateToListingGallery(ActivityResultLauncher<Intent> resultLauncher, Context context, String startIndex, int numberOfImagesCovered, Integer imageIndex, Integer index, ListingPageState pageDetails, SearchCriteria criteria, ArrayList<String> searchResultsCallback);

    void showEditHelp(Context context);

    /**
     * showFeedbackPrompt forwards here.
     */
    void showBlankPopup(Context context);

    void showCustomToast(Context context, String message);

    void showOfflineToast(Context context);

    void showAccountToast(Context context);

    void showAppUrlToast(Context context);

    void showGenericErrorToast(Context context);

    void showLoadErrorToast(Context context);

    void showRetryToast(Context context);

    void showNetworkErrorToast(Context context);

    void showSaveToast(Context context);

    void showSessionToast(Context context);

    void showStringToast(Context context, String string);

    void showTextToast(Context context, String message);

    void showWarningToast(Context context);

    void showLoginToast(Context context);

    void showSignInToast(Context context);

    void showShareToast(Context context);

    void showPremiumInfo(Context context);

    void showPromoPopup(Context context);

    void showRatingAlert(Context context);

    /**
     * showRulePrompt forwards here.
     */
    void showRatingPrompt(Context context);

    void showDefaultDialog(FragmentManager fragmentManager);

    void showSimpleDialog(FragmentManager fragmentManager, String title);

    /*
     * Callers reach some of the methods above under other names; these pass them on.
     */

    default void navigateToGroupResults(Context context, ArrayList<String> listingNumbers, int index, boolean isFullGroup, ListingPageState pageDetails, SearchCriteria criteria) {
        // Always passes isInFavourites as false. A caller that needs true must call
        // openGroupedListings directly.
        openGroupedListings(context, listingNumbers, index, isFullGroup, pageDetails, criteria, false);
    }

    default void navigateToPropertyDetails(Context context, int listingNumber, ListingPageState pageDetails, SearchCriteria criteria) {
        navigateToListingDetails(context, listingNumber, pageDetails, criteria);
    }

    default void openListing(Context context, String urlPath, int resultCount, ListingPageState pageDetails, SearchCriteria criteria, ArrayList<String> areas) {
        navigateToAreaResults(context, urlPath, resultCount, pageDetails, criteria, areas);
    }

    default void openDevelopment(Context context, int developmentId, ListingPageState pageDetails, SearchCriteria criteria) {
        navigateToSearchResultsForResult(context, developmentId, pageDetails, criteria);
    }

    default void openValleTia(Context context, Long totalPrice, Integer deposit, ListingValleTiaModel model, boolean keywordSearch) {
        navigateToValleTia(context, totalPrice, deposit, model, keywordSearch);
    }

    default void openHome(Context context) {
        navigateToHome(context);
    }

    default void openMap(Context context) {
        openPhoneMap(context);
    }

    default void openSearch(Context context, SearchCriteria criteria) {
        openSearchResults(context, criteria);
    }

    default void showSearchResults(Context context, SearchCriteria criteria) {
        navigateToSearchResults(context, criteria);
    }

    default void showSaveSearch(Context context, SearchCriteria criteria, SearchArea area, View keywordView, Fragment callingFragment) {
        openBrowseForArea(context, criteria, area, keywordView, callingFragment);
    }

    default void startLauncher(Context context, String host, Uri deepLinkUri, Uri bookmark, Bundle extras) {
        navigateToDeepLink(context, host, deepLinkUri, bookmark, extras);
    }

    default void handleExpired(Context context) {
        openUpgrade(context);
    }

    default void onApplicationExpired(Context context) {
        openUpgrade(context);
    }

    default void openApplicationExpired(Context context) {
        openUpgrade(context);
    }

    default void showUpgradeRequired(Context context) {
        openUpgrade(context);
    }

    default void showFeedbackPrompt(Context context) {
        showBlankPopup(context);
    }

    default void showRulePrompt(Context context) {
        showRatingPrompt(context);
    }

    default void handleRedirect(Context context) {
        navigateToHome(context);
    }

    default void handleLauncherResult(Context context) {
        navigateToHome(context);
    }

    default void navigateToSearch(Context context) {
        navigateToHome(context);
    }

    default void onErrorDialogConfirmed(Context context) {
        navigateToHome(context);
    }

    default void showPrivacyNotice(Context context) {
        navigateToPrivacyPolicy(context);
    }

    default void openAboutPage(Context context) {
        navigateToHelp(context);
    }

    /** The home menu's Search rows: 0 Rent, 1 Sale, 2 Project (new developments), 3 Commercial (sale, Commercial type). */
    default void navigateToListingsWithFilters(Context context, String term, int row) {
        // Indexes a four-entry array of search types by row, so rows 1 and 3 both start as sale
        // searches. A row outside 0 to 3 throws ArrayIndexOutOfBoundsException before any dialog
        // is shown.
        SearchCriteria criteria = new SearchCriteria(new int[] {SearchCriteria.SEARCH_TYPE_RENTAL, SearchCriteria.SEARCH_TYPE_SALE, SearchCriteria.SEARCH_TYPE_DEVELOPMENT, SearchCriteria.SEARCH_TYPE_SALE}[row]);
        // Only row 3 changes the property types. Rows 0 to 2 keep whatever the SearchCriteria
        // constructor set.
        if (row == 3) {
            // Creates a new repository on every call and keeps the property types whose
            // isCommercial is true. It copies them into an ArrayList because Stream.toList returns
            // an unmodifiable list.
            criteria.setPropertyTypes(new ArrayList<>(new app.account2.SearchRepositoryImpl().getPropertyTypes().stream().filter(PropertyType::isCommercial).toList()));
        }
        // Context must be a FragmentActivity, or the cast throws ClassCastException. The prepared
        // criteria go to the filter dialog rather than straight to a results screen.
        showFilterDialog(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), criteria, false, false, false);
    }

    default void trackMapDirections(Context context, Coordinates coordinates, String address) {
        navigateToNearby(context, coordinates, address);
    }

    default void startIntegrityCheck(Context context) {
        navigateToDeepLink(context, null, null, null, null);
    }

    default void openUrl(Context context, String url) {
        // Calls UrlHelper instead of an abstract method of this interface, so an implementation
        // can change it only by overriding openUrl itself.
        UrlHelper.INSTANCE.openInBrowser(context, url);
    }

    default void showValleTiaDialog(FragmentManager fragmentManager, String listingNumber) {
        navigateToNote(fragmentManager, listingNumber);
    }

    default void openAllDevelopmentUnits(Context context, int developmentId, boolean hidePaging, ListingPageState pageDetails, SearchCriteria criteria) {
        navigateToSearchResultsForResult(context, developmentId, pageDetails, criteria);
    }

    default void restart(Context context) {
        // Like openUrl, goes outside the interface and calls AppHelper.restartApp directly.
        AppHelper.INSTANCE.restartApp(context);
    }

    /**
     * Static helpers for calls that omit trailing arguments. Bit i of defaultMask stands for
     * parameter i, counting context as 0. Each handled bit replaces that argument with its default
     * before the real method runs on navigator.
     */
    abstract class NavigatorDefaults {
        public static void navigateToValleTia$default(Navigator navigator, Context context, Long totalPrice, Integer deposit, ListingValleTiaModel model, boolean keywordSearch, int defaultMask, Object handler) {
            // A non-null handler always throws UnsupportedOperationException. Only a null handler
            // reaches the delegation.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToValleTia");
            } else {
                // Mask 24 (8 | 16) sets model to null and keywordSearch to false. Mask 8 resets
                // only model and keeps the caller's keywordSearch.
                if ((defaultMask & 8) != 0) {
                    model = null;
                }

                if ((defaultMask & 16) != 0) {
                    keywordSearch = false;
                }

                navigator.navigateToValleTia(context, totalPrice, deposit, model, keywordSearch);
            }
        }

        public static void openGroupedListings$default(Navigator navigator, Context context, ArrayList listingNumbers, int index, boolean isFullGroup, ListingPageState pageDetails, SearchCriteria criteria, boolean isInFavourites, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openGroupedListings");
            } else {
                // Only bit 64 is handled. Mask 64 forces isInFavourites to false, and every other
                // argument passes through as given.
                if ((defaultMask & 64) != 0) {
                    isInFavourites = false;
                }

                navigator.openGroupedListings(context, listingNumbers, index, isFullGroup, pageDetails, criteria, isInFavourites);
            }
        }
    }
}
