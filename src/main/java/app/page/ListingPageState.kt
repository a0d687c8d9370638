/*
 * Parcelable paging state for stepping between listings across search result pages. It exposes the
 * page position and totals and the listing number held at each index. Before moving past the
 * loaded page, callers check mustDoPageSearchForNext or mustDoPageSearchForPrevious, then feed the
 * new page in through updatePageDetails.
 */
package app.page

import android.os.Parcelable

interface ListingPageState : Parcelable {

    fun hideNextPreviousListingButtons(): Boolean

    /**
     * The result is a nullable Boolean, so callers must handle null as well as enabled and
     * disabled.
     */
    fun isPreviousListingButtonEnabled(): Boolean?

    fun isNextListingButtonEnabled(): Boolean?

    val promotedListingType: Int

    val currentPage: Int

    val startIndex: Int

    val totalPages: Int

    val totalResults: Int

    val lastListingIndex: Int

    val totalShowcasedDevelopments: Int?

    fun tryGetPreviousListingNumber(): String?

    var listingNumber: String?

    fun tryGetNextListingNumber(): String?

    fun setListingNumber(index: Int, listingNumber: String?)

    val firstListingNumber: String

    val lastListingNumber: String

    fun mustDoPageSearchForNext(): Boolean

    fun mustDoPageSearchForPrevious(): Boolean

        fun updatePageDetails(result: SearchPageResults?)
}
