/*
 * A map pin for a single development, keyed by a hash of its id and parcelable for passing between
 * components. Construction seeds identifiers with the id and computes key, so both are ready
 * before any other use. Viewed state is recorded in RecentListings, and the enquired state comes
 * from the optional enquiredListing flag.
 */
package com.seltazo.core.models.map

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.data.RecentListings
import com.seltazo.core.models.Coordinates
import com.seltazo.core.utilities.MapMarkerFactory

@SuppressLint("ParcelCreator")
class DevelopmentMapPinDetail(
    override var coordinates: Coordinates?,
    var developmentId: Int,
    private val enquiredListing: Boolean? = null
) : ListingMapPin(coordinates, false) {

    /**
     * After init this holds exactly the development id as text, which the base class uses for its
     * favourite and viewed checks.
     */
    override var identifiers: ArrayList<String> = ArrayList()

    override var key = 0
    /**
     * Records the concrete class name of this pin.
     */
    override var type: String = DevelopmentMapPinDetail::class.java!!.getName()

    init {
        // Runs after identifiers is initialised, because Kotlin runs property initialisers and
        // init blocks in declaration order.
        identifiers.add(developmentId.toString())
        this.setKey()
    }

    private fun setKey() {
        // Hashes the id's text with MapMarkerFactory.hashListingNumber; for example, id 42 hashes
        // the string 42.
        key = MapMarkerFactory.hashListingNumber(developmentId.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both viewed methods record the id in RecentListings: this one passes it as text, while
     * setIsViewed passes it as an Int.
     */
    override fun markAsViewed() {
        RecentListings.instance.add(developmentId.toString())
    }

    override fun setIsViewed() {
        RecentListings.instance.addId(developmentId)
    }

    /**
     * A development pin always stands for a single item.
     */
    override val isMultiple: Boolean
        get() = false

    override fun isEnquiredListing(): Boolean? {
        return enquiredListing
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(coordinates, flags)
        dest.writeInt(developmentId)
        // Null writes a single 0. Otherwise 1 is written first, then 1 for true or 0 for false, so
        // false goes out as 1, 0.
        dest.writeInt(if (enquiredListing == null) 0 else {
            dest.writeInt(1)
            (if (enquiredListing) 1 else 0)
        })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevelopmentMapPinDetail> = Creator()
    }

    class Creator : Parcelable.Creator<DevelopmentMapPinDetail> {
        override fun createFromParcel(parcel: Parcel): DevelopmentMapPinDetail {
            // Reads in write order: coordinates, the id, then the enquired flag, with its value
            // read only when the flag is non-zero.
            return DevelopmentMapPinDetail(
                parcel.readParcelable(DevelopmentMapPinDetail::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<DevelopmentMapPinDetail?> {
            return arrayOfNulls(size)
        }
    }
}
