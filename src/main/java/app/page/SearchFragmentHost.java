package app.page;

import androidx.lifecycle.c0_2;

import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.searchResults.BaseSearchResult;

public interface SearchFragmentHost {

    SearchCriteria getSearchCriteria();

    androidx.activity.result.d_2 getActivityResultLauncher();

    c0_2 getViewModel();

    ListingPageState getPageState();

    /**
     * showListingDetails is a boxed Boolean, so implementations must handle a null argument.
     */
    void onSearchResultClicked(BaseSearchResult searchResult, Boolean showListingDetails);
}
