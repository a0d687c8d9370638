/*
 * Wraps an optional favourite summary and an optional listing as one search result, with an
 * expanded flag. Most derived values read through to the summary or the listing and fall back when
 * either is null. Parcelling writes the summary inline behind a presence flag, then the listing
 * and the flag, and CREATOR reads them back in that same order.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import java.io.Serializable

@SuppressLint("ParcelCreator")
open class UserFavouriteDetail (var favourite: UserFavouriteSummary? = null, var listing: ListingSearchResult? = null, var isExpanded : Boolean = false) : BaseSearchResult(), Parcelable, Serializable {

    /**
     * Throws when favourite is null, so call favouriteExists first.
     */
    val id: Int?
        get() = this.favourite!!.id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.favourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than as a Parcelable, so CREATOR must read it through
            // UserFavouriteSummary.CREATOR after the presence flag.
            this.favourite!!.writeToParcel(dest, flags)
        }

        dest.writeParcelable(this.listing, flags)
        dest.writeInt((if (this.isExpanded) 1 else 0))
    }

    fun favouriteExists(): Boolean {
        return this.favourite != null
    }

    /**
     * Setting does nothing while favourite is null.
     */
    var comments: String?
        get() = this.favourite?.comments
        set(value) { this.favourite?.comments = value }

    /**
     * Yields 1 only for a listing whose listingType is 1; a null listing or any other type yields
     * 2.
     */
    override val searchType: Int get() {
        if(listing != null && listing!!.listingType == 1)
            return 1
        return 2
    }

    fun isOffPortal(): Boolean{
        return listing != null && listing!!.isOffPortal
    }

    val listingNumber: String
        get() {
            val pNum = this.favourite?.listingNumber
            return if (pNum != null) pNum else ""
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFavouriteDetail> =
            object : Parcelable.Creator<UserFavouriteDetail> {
                override fun createFromParcel(`in`: Parcel): UserFavouriteDetail? {
                    return UserFavouriteDetail(
                        if (`in`.readInt() == 0) null else UserFavouriteSummary.CREATOR.createFromParcel(
                            `in`
                        ),
                        `in`.readParcelable(UserFavouriteDetail::class.java.getClassLoader()),
                        `in`.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<UserFavouriteDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
