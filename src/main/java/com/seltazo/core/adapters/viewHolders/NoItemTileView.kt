/*
 * Supplies an empty tile: a FrameLayout that accepts the SearchTileContract calls and its own bind
 * and reset but does nothing in any of them, so it keeps no state.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import app.page.ListingPageState

class NoItemTileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), SearchTileContract {

    override fun setLifecycleOwner(owner: LifecycleOwner) {
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
    }

    fun bind() {
    }

    fun reset() {
    }
}
