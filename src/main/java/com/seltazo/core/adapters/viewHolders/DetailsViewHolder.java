/*
 * Contract for a holder that is both a lifecycle observer and a search tile. It receives its
 * lifecycle owner, page state and search criteria through setters.
 */
package com.seltazo.core.adapters.viewHolders;

import com.seltazo.core.models.SearchCriteria;

import app.page.ListingPageState;

public interface DetailsViewHolder extends androidx.lifecycle.LifecycleObserver, SearchTileContract {
    void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner);

    void setPageDetails(ListingPageState details);

    void setSearchCriteria(SearchCriteria criteria);
}
