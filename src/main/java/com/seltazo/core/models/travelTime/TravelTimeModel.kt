/*
 * Holds the start point, the ordered travel locations and the departure settings for one
 * travel-time calculation, and carries them across Parcel boundaries. All travel locations are
 * stored in wayPoints, and the last entry is treated as the destination. The earlier entries
 * supply the intermediate coordinates. The destination is looked up lazily and cached, and each
 * method that replaces or shortens wayPoints clears that cache so it is recomputed. Empty location
 * lists are stored as null, so hasWayPoints and isValid only need a null-or-empty check.
 */
package com.seltazo.core.models.travelTime

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.Coordinates
import com.seltazo.core.utilities.CollectionUtils
import java.util.Date

/**
 * This class has the parameters that the client app must fill in in order to make a travel time calculation
 * The min required parameters are: startLocation, and travelLocations
 * The remaining parameters can be null
 */
@SuppressLint("ParcelCreator")
class TravelTimeModel(
        var id: Long = 0,
        var startLocation: TravelTimeLocation?,
        var customDepartureTime: Date?,
        var departureDay: String?
) : Parcelable {

    /**
     * This includes the destination as its last item. It holds the same list reference that was
     * passed to setTravelLocations.
     */
    var wayPoints: List<TravelTimeLocation>? = null
        private set
    /**
     * This is only valid for the current wayPoints, so it must be reset whenever the list changes.
     */
    private var mDestinationCache: TravelTimeLocation? = null

    /**
     * Both location-taking constructors go through setTravelLocations, so an empty list becomes
     * null here as well.
     */
    constructor(startLocation: TravelTimeLocation?, destinations: List<TravelTimeLocation>?, departureTime: Date?, departureDay: String?)
            : this(id = 0, startLocation, departureTime, departureDay) {

        setTravelLocations(destinations)
    }

    constructor(id: Long, startLocation: TravelTimeLocation?, destinations: List<TravelTimeLocation>?, departureTime: Date?, departureDay: String?)
            : this(id, startLocation, departureTime, departureDay) {

        setTravelLocations(destinations)
    }

    override fun describeContents(): Int {
        return 0
    }

    val departureTime: Date
        get() {
            // With no custom time, each read returns a new current time, so two reads can differ.
            return customDepartureTime ?: Date()
        }

    val destination: TravelTimeLocation?
        get() {
            if (mDestinationCache == null && hasWayPoints()) {
                // For wayPoints [A, B, C], the destination is C, and it is cached until the list
                // changes.
                mDestinationCache = wayPoints!![wayPoints!!.size - 1]
            }
            return mDestinationCache
        }

    fun hasWayPoints() = !CollectionUtils.isNullOrEmpty(wayPoints)

    fun isValid(): Boolean {
        return startLocation != null && !wayPoints.isNullOrEmpty()
    }

    fun removeLastWayPoint() {
        if (wayPoints.isNullOrEmpty()) return
        //A single way point is kept, only its name and location are cleared
        when {
            // When only one entry remains, the object is kept but its name and location are
            // emptied. Because the list is shared, the caller's TravelTimeLocation object is
            // changed too.
            wayPoints!!.size == 1 -> {
                wayPoints?.last()?.name = null
                wayPoints?.last()?.location = null
            }
            else -> {
                // For [A, B, C] this gives [A, B]. subList returns a view backed by the previous
                // list.
                wayPoints = wayPoints?.subList(0, wayPoints!!.size - 1)
            }
        }
        //Destination might have changed, clear cache
        mDestinationCache = null
    }

    fun setTravelLocations(travelLocations: List<TravelTimeLocation>?) {
        mDestinationCache = null
        wayPoints = if (CollectionUtils.isNullOrEmpty(travelLocations)) null else travelLocations
    }

    fun tryGetWayPointsCoordinates(): MutableList<Coordinates>? {
        // This returns null when there are no entries or only the destination.
        if (CollectionUtils.isNullOrEmpty(wayPoints) || wayPoints?.size == 1) return null
        val wayPointCoordinates = mutableListOf<Coordinates>()
        // The loop skips the last entry (the destination) and any entry without a location. For
        // example, [A, B(no location), C] yields only A's coordinates.
        for (x in 0 until wayPoints!!.size - 1) {
            wayPoints!![x].location?.let {
                wayPointCoordinates.add(it)
            }
        }
        return wayPointCoordinates
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // A 0/1 flag marks whether a start location follows. Creator reads this flag before
        // deciding whether to read a start location.
        if (startLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            startLocation!!.writeToParcel(dest, flags)
        }
        // The field order (id, flag, start location, departure time, day, way points) must match
        // createFromParcel.
        dest.writeSerializable(customDepartureTime)
        dest.writeString(departureDay)
        dest.writeTypedList(wayPoints)
    }

    class Creator : Parcelable.Creator<TravelTimeModel> {
        override fun createFromParcel(parcel: Parcel): TravelTimeModel {
            return TravelTimeModel(
                    id = parcel.readLong(),
                    startLocation = if (parcel.readInt() == 0) null else TravelTimeLocation.CREATOR.createFromParcel(parcel),
                    customDepartureTime = parcel.readSerializable() as Date?,
                    departureDay = parcel.readString()
            ).apply {
                // This goes through setTravelLocations so that an empty list read from the parcel
                // becomes null and the destination cache starts empty.
                setTravelLocations(parcel.createTypedArrayList(TravelTimeLocation.CREATOR))
            }
        }

        override fun newArray(size: Int): Array<TravelTimeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTimeModel> = Creator()
    }
}
