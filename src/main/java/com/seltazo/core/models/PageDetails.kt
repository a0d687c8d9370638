/*
 * Tracks paging over search results and the selected listing, so a detail screen can step to the
 * next or previous listing and know when to fetch another page. updatePageDetails takes a page of
 * results and rebuilds the ordered list of listing numbers, with the premium listing first. The
 * try-get methods move the selection within that list. The mustDoPageSearch checks move startIndex
 * by one page when the selection is at an edge of the list. The selected number and promoted type
 * live in the companion object, so every instance shares them and they are not written to the
 * parcel.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.collection.ArraySet
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.models.searchResults.PremiumListingSearchResult
import kotlinx.parcelize.Parcelize
import app.page.ListingPageState
import app.page.SearchPageResults

@SuppressLint("ParcelCreator")
@Parcelize
class PageDetails(
    var listingNumbers: MutableList<String> = mutableListOf(),
    override var startIndex: Int = 0,
    override var totalResults: Int = 0,
    override var totalShowcasedDevelopments: Int? = null,
    var premiumInsertCountChange: Boolean = false,
    override var lastListingIndex: Int = 0,
    val pageSize: Int = PAGE_SIZE
) : ListingPageState, Parcelable {

    override var listingNumber: String?
        get() = mListingNumber
        set(value) = setListingNumber(0, value)

    /**
     * Pages count from one: startIndex 40 with pageSize 20 gives page 3.
     */
    override val currentPage: Int
        get() = startIndex / pageSize + 1

    /**
     * Rounds up so a partial last page counts: 45 results at 20 per page give 3 pages.
     */
    override val totalPages: Int
        get() = Math.ceil(totalResults.toDouble() / pageSize).toInt()

    /**
     * Puts the premium listing first, then listings by listing number and developments by
     * development id. Any other result type is skipped.
     */
    private fun setListingNumbers(results: List<BaseSearchResult>?, premiumListing: PremiumListingSearchResult?) {
        val listingNumbers: MutableList<String> = mutableListOf()

        premiumListing?.let {
            listingNumbers.add(it.listingNumber)
        }

        results?.forEach {
            if (it is ListingSearchResult) {
                listingNumbers.add(it.listingNumber)
            }
            else if (it is DevelopmentSearchResult) {
                listingNumbers.add(it.developmentId.toString())
            }
        }

        premiumInsertCountChange = false

        // The flag marks that the premium entry added an extra slot to the page. If the premium
        // number also appears among the regular results, that copy is removed and the flag is
        // cleared: A, B, A becomes A, B with the flag false.
        if (listingNumbers.size > 0 && premiumListing != null) {
            premiumInsertCountChange = true
            // Drop the premium listing's duplicate from the regular results
            (1 until listingNumbers.size).firstOrNull { listingNumbers[it] == listingNumbers[0] }?.let {
                listingNumbers.removeAt(it)
                premiumInsertCountChange = false
            }

        }

        this.listingNumbers = listingNumbers
    }

    override fun setListingNumber(promotedListingType: Int, listingNumber: String?) {
        mListingNumber = listingNumber
        Companion.promotedListingType = promotedListingType
    }

    fun decreaseStartIndex(): Boolean {
        if (startIndex > 0) {
            startIndex -= pageSize
            return true
        }

        return false
    }

    fun increaseStartIndex(): Boolean {
        // Equality passes: startIndex 20 with 40 results moves to 40.
        if (startIndex + pageSize <= totalResults) {
            startIndex += pageSize
            return true
        }

        return false
    }

    override fun mustDoPageSearchForNext(): Boolean {

        // The && short-circuits, so startIndex advances only when the page is full and its last
        // entry is selected. A true result means the next page must be loaded.
        return (listingNumbers.size >= pageSize && listingNumbers[listingNumbers.size - 1] == mListingNumber && increaseStartIndex())
    }

    override fun mustDoPageSearchForPrevious(): Boolean {
        // decreaseStartIndex runs only when the first entry is selected.
        return listingNumbers[0] == mListingNumber && decreaseStartIndex()
    }

    fun resetPager() {
        startIndex = 0
        totalResults = 0
    }

    fun resetPagerOnRemoveFavourite(lastPage: Int) {
        totalResults = lastPage
    }

    fun setIndexOfSelectedListing(listingIndex: Int) {
        lastListingIndex = listingIndex
    }

    fun setResults(listings: ArraySet<String>, totalListings: Int? = null) {
        // The list order follows the set's iteration order. totalListings defaults to the set
        // size.
        this.listingNumbers = mutableListOf<String>().apply { addAll(listings) }
        this.totalResults = totalListings ?: listings.size
    }

    override fun tryGetNextListingNumber(): String? {
        var index = this.listingNumbers.indexOf(mListingNumber)

        if (index == -1) {
            return null
        }

        // At the last entry the selection stays put and the same number is returned. The method
        // returns null when the selection is not in this page's list.
        if (index < this.listingNumbers.size - 1) index++

        mListingNumber = this.listingNumbers[index]

        return mListingNumber
    }

    override fun tryGetPreviousListingNumber(): String? {
        var index = this.listingNumbers.indexOf(mListingNumber)

        if (index == -1) {
            return null
        }

        // At the first entry the selection stays put rather than going below zero.
        if (index > 0) index--

        mListingNumber = this.listingNumbers[index]

        return mListingNumber
    }

    override fun updatePageDetails(pageResults: SearchPageResults?) {
        // A null page resets both counts to zero and leaves an empty list with the flag false.
        startIndex = pageResults?.startIndex ?: 0
        totalResults = pageResults?.totalResults ?: 0
        setListingNumbers(pageResults?.searchResults, pageResults?.premiumListing)
    }

    /**
     * Compares the selection's absolute position, startIndex plus its index, against totalResults.
     * The +1 is dropped when the premium entry added a slot. Example: startIndex 20, index 5, no
     * premium gives 26 < 30, which is true. The contains check rejects the -1 index of a missing
     * selection.
     */
    override fun isNextListingButtonEnabled(): Boolean? =
        startIndex + listingNumbers.indexOf(mListingNumber) + (if(!premiumInsertCountChange) 1 else 0) < totalResults && listingNumbers.contains(
            mListingNumber
        )

    override val firstListingNumber: String
        get() {
            if (listingNumbers.size > 0) return listingNumbers[0]
            return ""
        }

    override val lastListingNumber: String
        get() = listingNumbers.lastOrNull() ?: ""

    override fun isPreviousListingButtonEnabled(): Boolean? =
        startIndex + listingNumbers.indexOf(mListingNumber) > 0 && listingNumbers.contains(
            mListingNumber
        )

    override val promotedListingType: Int
        get() = Companion.promotedListingType

    override fun hideNextPreviousListingButtons(): Boolean {
        // The buttons hide for a single result or when the selection is not on this page.
        return this.totalResults == 1 || !this.listingNumbers.contains(mListingNumber)
    }

    companion object {
        const val ARG = "PageDetails"
        const val PAGE_SIZE = 20
        private var mListingNumber: String? = null
        var promotedListingType: Int = 0
            private set

        @JvmStatic
        fun clearListingNumber() {
            mListingNumber = null
            promotedListingType = 0
        }
    }

}
