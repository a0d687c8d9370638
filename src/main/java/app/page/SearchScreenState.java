/*
 * Exposes map visibility, the current search criteria and whether search is enabled.
 */
package app.page;

import com.seltazo.core.models.SearchCriteria;

public interface SearchScreenState {
    boolean isMapVisible();

    SearchCriteria getSearchCriteria();

    boolean isSearchEnabled();
}
