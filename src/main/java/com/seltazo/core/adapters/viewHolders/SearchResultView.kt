package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria

/**
 * A development result tile: it is handed the lifecycle owner, the page details and the search
 * criteria it shows.
 */
interface SearchResultView {
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner)

    fun setPageDetails(pageDetails: PageDetails)

    fun setSearchCriteria(searchCriteria: SearchCriteria)
}
