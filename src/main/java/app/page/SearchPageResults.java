package app.page;

import com.seltazo.core.models.searchResults.PremiumListingSearchResult;

import java.util.List;

public interface SearchPageResults {
    /**
     * Returns a raw List, so element types are not checked at compile time.
     */
    List getSearchResults();

    PremiumListingSearchResult getPremiumListing();

    int getStartIndex();

    int getTotalResults();
}
