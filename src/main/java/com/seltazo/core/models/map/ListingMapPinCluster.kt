/*
 * Models a map pin that groups several child pins into one cluster, and is Parcelable so it can be
 * passed between Android components. The constructor's listings feed two things: the cluster key,
 * an XOR of the child keys computed once at construction, and the identifiers list, built from
 * each child's identifiers on first read and then cached. Marking the cluster as viewed pushes all
 * of those identifiers into RecentListings. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order: coordinates, the listings flag, the count and the pins, inAreas, then the
 * nullable enquired flag.
 */
package com.seltazo.core.models.map

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.data.RecentListings
import com.seltazo.core.models.Coordinates

@SuppressLint("ParcelCreator")
class ListingMapPinCluster(
        override var coordinates: Coordinates?,
        var listings: ArrayList<ListingMapPin>? = null,
        override var inAreas: Boolean,
        private val isEnquiredListingValue: Boolean? = null
) : ListingMapPin(coordinates, inAreas) {

    override var type: String = ListingMapPinCluster::class.java.name
    /**
     * Starts at 0 and is then overwritten by the init block below, which must stay after this
     * declaration because Kotlin runs initializers in source order.
     */
    override var key: Int = 0
    private var listingNumbers: ArrayList<String>? = null

    init {
        setKey()
    }

    private fun setKey() {
        // Null or empty listings give 0. For child keys 5 and 3 the result is 5 xor 3 = 6, and two
        // children with equal keys cancel out to 0.
        key = listings?.fold(0) { acc, listing -> acc xor listing.key } ?: 0
    }

    override fun isEnquiredListing(): Boolean? {
        return isEnquiredListingValue
    }

    override val identifiers: ArrayList<String>? get() {
        // Built only on the first read, so reassigning listings afterwards refreshes neither this
        // cached list nor the key.
        if (listingNumbers == null) {
            listingNumbers = ArrayList()

            listings?.forEach {
                val identifiers = it.identifiers
                if (identifiers != null)
                    listingNumbers?.addAll(identifiers)
            }
        }
        return listingNumbers
    }

    fun getMapPins(): MutableList<ListingMapPin>? {
        return listings
    }

    override val isMultiple: Boolean get() {
        return true
    }

    override fun markAsViewed() {
        RecentListings.instance.addAll(identifiers)
    }

    override fun setIsViewed() {
    }

    fun getFirstisting(): ListingMapPin? {
        return if (listings?.isNotEmpty() == true) listings?.get(0) else null
    }

    fun isAllDevelopments(): Boolean {
        var allDevelopments = true
        listings?.forEach {
            // A null or empty listings list leaves the result true.
            if (it !is DevelopmentMapPinDetail) {
                allDevelopments = false
                return@forEach
            }
        }
        return allDevelopments
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(coordinates, flags)
        // A 0 or 1 presence flag is written before the list so that a null list and an empty list
        // stay distinct after the round trip.
        if (listings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listings!!.size)
            listings!!.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeInt(if (this.inAreas) 1 else 0)

        // The nullable Boolean is written as a presence flag followed by the value, so null, false
        // and true each come back distinct.
        if (isEnquiredListingValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEnquiredListingValue) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListingMapPinCluster> =
                object : Parcelable.Creator<ListingMapPinCluster> {
                    override fun createFromParcel(parcel: Parcel): ListingMapPinCluster {
                        val coordinates: Coordinates? = parcel.readParcelable(ListingMapPinCluster::class.java.classLoader)
                        val tempListings: ArrayList<ListingMapPin>? =
                                if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    val size = parcel.readInt()
                                    val list = ArrayList<ListingMapPin?>(size)
                                    var i = 0
                                    while (i < size) {
                                        // Each pin is read back through the Parcelable creator of
                                        // whichever subclass wrote it.
                                        list.add(parcel.readParcelable(ListingMapPinCluster::class.java.classLoader))
                                        i++
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    (list as ArrayList<ListingMapPin>)
                                }
                        val tempInAreas = parcel.readInt() != 0
                        // Reads the presence flag first and only then the value, in the same order
                        // writeToParcel used.
                        val tempIsEnquired = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

                        return ListingMapPinCluster(
                                coordinates,
                                tempListings,
                                tempInAreas,
                                tempIsEnquired
                        )
                    }

                    override fun newArray(size: Int): Array<ListingMapPinCluster?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
