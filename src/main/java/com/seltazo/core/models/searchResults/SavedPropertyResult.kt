/*
 * Wraps one ListingSearchResult as a saved-property entry. It takes its search type from the
 * wrapped result and goes through a Parcel as a single nested Parcelable. Being a data class, its
 * equals, hashCode and copy are generated from listingSearchResult alone.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SavedPropertyResult(var listingSearchResult: ListingSearchResult)
    : BaseSearchResult(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(listingSearchResult, flags)
    }

    override val searchType: Int
        get() = listingSearchResult.searchType

    class Creator : Parcelable.Creator<SavedPropertyResult> {
        override fun createFromParcel(parcel: Parcel): SavedPropertyResult {
            // Resolves the nested type with this class's class loader; if the parcel holds null
            // there, the non-null cast throws.
            return SavedPropertyResult(
                    parcel.readParcelable<ListingSearchResult>(SavedPropertyResult::class.java.classLoader) as ListingSearchResult
            )
        }
        override fun newArray(size: Int): Array<SavedPropertyResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SavedPropertyResult> = Creator()
    }
}
