/*
 * Models a saved favourite for one listing number with an optional server id, group membership,
 * dates and comments, and parcels it field by field. Nullable ints are written as a 0/1 presence
 * flag followed by the value, and CREATOR relies on left-to-right argument evaluation to read them
 * back in the same order. Equality and hashing depend on the listing number, with dateAdded also
 * compared. The companion functions forward favourite changes to FavouritesManager, and clearing
 * all favourites also posts a FavouriteState event on the default EventBus.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.data.FavouritesManager
import app.events.FavouriteState
import kotlin.jvm.internal.Intrinsics
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

@SuppressLint("ParcelCreator")
class UserFavouriteSummary(var id: Int?,
                           val listingNumber: String,
                           val groupId: Int?,
                           var isPrimary: Boolean,
                           val dateAdded: Date?,
                           var dateMarkedForDelete: Date?,
                           var comments: String?) : Parcelable {



    /**
     * Both shorter constructors leave dateMarkedForDelete null; the five-argument one also sets
     * comments to an empty string.
     */
    constructor(id: Int?, listingNumber: String, groupId: Int?, isPrimary: Boolean, dateAdded: Date?, mComments: String?) : this(id, listingNumber, groupId, isPrimary, dateAdded, null, mComments)
    constructor(id: Int?, listingNumber: String, groupId: Int?, isPrimary: Boolean, dateAdded: Date?) : this(id, listingNumber, groupId, isPrimary, dateAdded, null, "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.id!!)
        }
        dest.writeString(this.listingNumber)
        if (this.groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.groupId)
        }

        dest.writeInt((if (this.isPrimary) 1 else 0))
        dest.writeSerializable(dateAdded)
        dest.writeSerializable(dateMarkedForDelete)
        dest.writeString(comments)
    }

    /**
     * Only dateAdded and listingNumber are compared, so summaries that differ in id, group,
     * primary flag or comments are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFavouriteSummary) return false

        return Intrinsics.areEqual(dateAdded, other.dateAdded) && Intrinsics.areEqual(listingNumber, other.listingNumber)
    }

    /**
     * Hashes only listingNumber, so any two equal summaries hash alike regardless of their dates.
     */
    override fun hashCode(): Int {
        var result = listingNumber.hashCode()
        result = 17 xor result
        return result
    }

    /**
     * An id of 0 or below counts as no id, as does null.
     */
    fun hasId(): Boolean {
        return this.id != null && this.id!! > 0
    }

    val isGroupPrimary: Boolean
        get() = groupId != null && this.isPrimary

    /**
     * Stamps the current time; isMarkedForDelete then reports true until dateMarkedForDelete is
     * set back to null.
     */
    fun markForDelete() {
        this.dateMarkedForDelete = Calendar.getInstance().time
    }

    fun isMarkedForDelete(): Boolean {
        return this.dateMarkedForDelete != null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFavouriteSummary> =
            object : Parcelable.Creator<UserFavouriteSummary> {
                override fun createFromParcel(source: Parcel): UserFavouriteSummary {
                    return UserFavouriteSummary(
                            if (source.readInt() == 0) null else source.readInt(),
                            source.readString()!!,
                            if (source.readInt() != 0) source.readInt() else null,
                            source.readInt() != 0,
                            source.readSerializable() as Date?,
                            source.readSerializable() as Date?,
                            source.readString()
                    )
                }

                override fun newArray(size: Int): Array<UserFavouriteSummary?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun deleteAllFavourites() {
            FavouritesManager.instance.clearListings()
            EventBus.getDefault().post(FavouriteState(null, null, false))
        }

        @JvmStatic
        fun toggleFavourite(listingNumber: String, groupedListingNumbers: ArrayList<String>?, shouldFavourite: Boolean, groupId: Int?) {
            if (shouldFavourite)
                FavouritesManager.instance.updateListings(listingNumber, groupedListingNumbers, groupId)
            else
                FavouritesManager.instance.removeListings(listingNumber, groupedListingNumbers, groupId)
        }
    }
}
