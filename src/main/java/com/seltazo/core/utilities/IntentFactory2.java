/*
 * Declares how the launch Intent for each main screen is built from a Context plus that screen's
 * inputs, so callers receive an Intent to start. Several factories carry the current
 * ListingPageState and SearchCriteria forward. The search-results factory also takes paging values
 * (page and goTo) and flags for showing results only or opening the filters.
 */
package com.seltazo.core.utilities;

import android.content.Context;
import android.content.Intent;

import com.seltazo.core.models.SearchCriteria;

import app.page.ListingPageState;

public interface IntentFactory2 {
    Intent createSplashIntent(Context context);
    Intent createHomeIntent(Context context);
    Intent createSearchIntent(Context context, SearchCriteria criteria, boolean showMap);
    Intent createListingIntent(Context context, int listingNumber, boolean isGroupedMode, ListingPageState pageDetails, SearchCriteria criteria);
    Intent createSearchResultsIntent(
            Context context,
            String title,
            int page,
            int goTo,
            boolean isResultOnly,
            boolean openFilters,
            ListingPageState pageDetails,
            SearchCriteria criteria
    );
    Intent createUrlIntent(Context context, String url);
    Intent createMapIntent(Context context, SearchCriteria filters, boolean isWithAnimation);
    Intent createDetailsIntent(Context context, int listingNumber);
}
