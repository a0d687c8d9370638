/*
 * Binds one user enquiry to its row by casting itemView to PropertyEnquiryTile and passing the
 * enquiry detail to that tile to display.
 */
package com.seltazo.core.adapters.viewHolders

import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserEnquiryDetail
import app.page.ListingPageState

class PropertyEnquiryViewHolder(view: PropertyEnquiryTile, lifecycleOwner: LifecycleOwner?, pageDetails: ListingPageState, searchCriteria: SearchCriteria) : TileViewHolder(view, lifecycleOwner, pageDetails, searchCriteria) {
    fun bindUserEnquiry(userEnquiryDetail: UserEnquiryDetail) {
        (itemView as PropertyEnquiryTile).bindEnquiry(userEnquiryDetail)
    }
}
