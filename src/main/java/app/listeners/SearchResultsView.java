/*
 * Declares a search results view: tab switching, top and bottom checks on a NestedScrollView,
 * title and styled summary text, reading and replacing the SearchCriteria, an emptiness check and
 * filter clearing.
 */
package app.listeners;

import android.text.Spanned;

import androidx.core.widget.NestedScrollView;

import com.seltazo.core.models.SearchCriteria;

public interface SearchResultsView {
    void showTab(int index);

    boolean isAtTop(NestedScrollView nestedScrollView);

    String getSearchTitle();

    Spanned getSpannedSummary();

    SearchCriteria getCurrentSearchCriteria();

    void updateSearchCriteria(SearchCriteria searchCriteria);

    boolean isAtBottom(NestedScrollView nestedScroll);

    boolean isEmpty();

    void clearFilters();
}
