/*
 * Supplies a search fragment with the host's SearchCriteria, activity-result launcher, lifecycle
 * owner and ListingPageState. It also receives result clicks, with a nullable flag on whether to
 * show listing details.
 */
package app.page;

import androidx.lifecycle.LifecycleOwner;

import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.searchResults.BaseSearchResult;

public interface SearchFragmentHost {

    SearchCriteria getSearchCriteria();

    androidx.activity.result.ActivityResultLauncher<android.content.Intent> getActivityResultLauncher();

    LifecycleOwner getLifecycleOwner();

    ListingPageState getPageState();

    void onSearchResultClicked(BaseSearchResult searchResult, Boolean showListingDetails);
}
