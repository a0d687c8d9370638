/*
 * Models one home-feed notification about a listing, and can be sorted, compared and passed
 * through an Android Parcel. On construction the listing number gets a "P24-" prefix. Identity and
 * ordering both rest on id. writeToParcel and the private Parcel constructor share one field
 * layout: each nullable Int or Boolean is written as a 1/0 presence flag and then its value. So
 * the two must change in step. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.seltazo.core.models.homeFeed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.searchResults.BaseSearchResult
import java.util.Date
import java.util.Objects

@SuppressLint("ParcelCreator")
class NotificationSearchResult(var id: Long,
                               var listingNumber: String?,
                               var alertId: Int?,
                               var read: Boolean?,
                               var delivered: Boolean?,
                               var url: String?,
                               var imageUrl: String?,
                               var beds: Double,
                               var bathrooms: Double,
                               var price: String?,
                               var area: String?,
                               var notifyText: String?,
                               var created: Date?,
                               private val mReason: Int) : BaseSearchResult(), Parcelable, Comparable<NotificationSearchResult> {

    init{
        // Adds the prefix only when it is missing, so "123" becomes "P24-123" while "P24-123"
        // stays the same. Unparcelling runs this block again, and the existing prefix stops it
        // from being doubled. A null listing number stays null.
        if (this.listingNumber != null && this.listingNumber?.startsWith("P24-") != true) this.listingNumber = "P24-${this.listingNumber}"
    }

    val notificationReason: Int
        get() = mReason

    fun clearImage(){
        imageUrl = null
    }
    /**
     * Orders notifications by ascending id, so id 5 sorts before id 9 and equal ids compare as 0.
     */
    override fun compareTo(other: NotificationSearchResult): Int {
        return if (this.id > other.id) {
            1
        } else if (this.id < other.id) {
            -1
        } else {
            0
        }
    }

    /**
     * Two objects are equal only if they have the same runtime class, BaseSearchResult's equals
     * accepts them, and their ids match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        return if (other == null || javaClass != other.javaClass) {
            false
        } else super.equals(other) && id == (other as NotificationSearchResult).id
    }

    /**
     * Joins listing number and reason, for example "P24-123 - 2". A null listing number yields
     * "null - 2".
     */
    val key: String
        get() = "${this.listingNumber} - $notificationReason"

    override val searchType: Int
        get() = 0

    /**
     * Hashes only id, so objects that are equal, and so share an id, always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order of the private Parcel constructor exactly.
     * alertId, read and delivered each write 1 and then the value, or just 0 when null. Booleans
     * are stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.listingNumber)
        if (this.alertId != null) {
            dest.writeInt(1)
            dest.writeInt(this.alertId!!)
        } else {
            dest.writeInt(0)
        }

        if (this.read != null) {
            dest.writeInt(1)
            dest.writeInt(if (read!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (this.delivered != null) {
            dest.writeInt(1)
            dest.writeInt(if (delivered!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.url)
        dest.writeString(this.imageUrl)
        dest.writeDouble(this.beds)
        dest.writeDouble(this.bathrooms)
        dest.writeString(this.price)
        dest.writeString(this.area)
        dest.writeString(this.notifyText)
        // created is written as a Serializable, so a null Date is written and read back as null.
        dest.writeSerializable(this.created)
        dest.writeInt(this.mReason)
    }

    /**
     * Kotlin evaluates arguments left to right, so each presence flag is read before its value. A
     * flag of 0 skips the value read, which matches the single int written for null.
     */
    private constructor(`in`: Parcel) : this(
            `in`.readLong(),
            `in`.readString(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt() != 0,
            if (`in`.readInt() == 0) null else `in`.readInt() != 0,
            `in`.readString(),
            `in`.readString(),
            `in`.readDouble(),
            `in`.readDouble(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readSerializable() as Date?,
            `in`.readInt())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSearchResult> = object : Parcelable.Creator<NotificationSearchResult> {

            override fun createFromParcel(source: Parcel): NotificationSearchResult {
                return NotificationSearchResult(source)
            }

            override fun newArray(size: Int): Array<NotificationSearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion
}
