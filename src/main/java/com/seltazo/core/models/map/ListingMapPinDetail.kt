/*
 * Models a single map pin that stands for either one listing number or a group of them, and is
 * Parcelable for passing between components. isMultiple decides which source feeds identifiers,
 * identifiers is cached on first read, and the init block uses it to derive the key through
 * MapMarkerFactory. writeToParcel and createFromParcel must keep the same field order.
 */
package com.seltazo.core.models.map

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.data.RecentListings
import com.seltazo.core.models.Coordinates
import com.seltazo.core.utilities.MapMarkerFactory

@SuppressLint("ParcelCreator")
class ListingMapPinDetail(
        override var coordinates: Coordinates?,
        var listingNumber: String?,
        private val mGroupListingNumbers: ArrayList<String>?,
        override var inAreas: Boolean,
        private val isEnquiredListingValue: Boolean? = null
) : ListingMapPin(coordinates, inAreas) {

    override var type: String = ListingMapPinDetail::class.java.name
    /**
     * Placed before the init block so its 0 default is set first and then replaced by setKey.
     */
    override var key: Int = 0
    /**
     * Declared before init so the list cached during setKey is not reset to null afterwards.
     */
    private var listingNumbers: ArrayList<String>? = null

    init {
        setKey()
    }

    private fun setKey() {
        key = MapMarkerFactory.hashGroupedListingNumbers(identifiers)
    }

    override fun isEnquiredListing(): Boolean? {
        return isEnquiredListingValue
    }

    override val identifiers: ArrayList<String> get() {
        if (listingNumbers == null) {
            // Without a non-empty group, the single listingNumber forms a one-item list, or an
            // empty list when listingNumber is null.
            if (!isMultiple) {
                listingNumbers = ArrayList()
                listingNumber?.let { listingNumbers!!.add(it) }
                return listingNumbers ?: ArrayList()
            }
            // For a group, the constructor's list is stored by reference, so identifiers returns
            // that same list.
            listingNumbers = mGroupListingNumbers
        }
        return listingNumbers ?: ArrayList()
    }

    override val isMultiple: Boolean get() {
        // Null and empty group lists both count as a single pin.
        return mGroupListingNumbers?.isNotEmpty() ?: false
    }

    override fun markAsViewed() {
        RecentListings.instance.add(listingNumber)
    }

    override fun setIsViewed() {
        RecentListings.instance.add(listingNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(coordinates, flags)
        dest.writeString(listingNumber)
        // A null group list is written as a null marker and read back as null by
        // createStringArrayList.
        dest.writeStringList(mGroupListingNumbers)
        dest.writeInt(if (this.inAreas) 1 else 0)

        if (isEnquiredListingValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEnquiredListingValue) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListingMapPinDetail> =
                object : Parcelable.Creator<ListingMapPinDetail> {
                    override fun createFromParcel(parcel: Parcel): ListingMapPinDetail {
                        val coordinates: Coordinates? = parcel.readParcelable(ListingMapPinDetail::class.java.classLoader)
                        val listingNumber = parcel.readString()
                        val groupListingNumbers = parcel.createStringArrayList()
                        val inAreas = parcel.readInt() != 0
                        val isEnquired = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                        return ListingMapPinDetail(
                                coordinates,
                                listingNumber,
                                groupListingNumbers,
                                inAreas,
                                isEnquired)
                    }

                    override fun newArray(size: Int): Array<ListingMapPinDetail?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
