/*
 * Holds one named point of a travel-time query (its id, name and coordinates) and carries it
 * across Parcel boundaries. Equality and hashing use only the name and the location, so two
 * entries that differ only in id compare equal. isCompleted needs both a non-blank name and a
 * location, while isValid needs only a location. Creator reads the fields back in the same order
 * that writeToParcel writes them: id, name, location.
 */
package com.seltazo.core.models.travelTime

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.Coordinates
import com.seltazo.core.utilities.TextFormatter

/*Describes individual locations inside a Travel time query (Start, Destination or WayPoints) */
@SuppressLint("ParcelCreator")
class TravelTimeLocation constructor(
        var id: Long = 0,
        var name: String? = null,
        var location: Coordinates? = null) : Parcelable {
    /**
     * Builds an entry with id 0, for callers that have no stored id.
     */
    constructor(name: String?, location: Coordinates?) : this(0, name, location)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other === this -> true
            other !is TravelTimeLocation -> false
            else -> name == other.name && location == other.location
        }
    }

    override fun hashCode(): Int {
        // The hash starts at 13 for a blank name, otherwise 91 plus the name's hash. For example,
        // a name whose hash is 65 gives 156. Leaving out id keeps the hash in step with equals.
        var hash = if (TextFormatter.isBlank(name)) 13 else 13 * 7 + (name?.hashCode() ?: 0)
        location?.let { hash = hash * 7 + it.hashCode() }
        return hash
    }

    val isCompleted: Boolean
        get() = !TextFormatter.isBlank(name) && location != null

    val isValid: Boolean
        get() {
            return location != null
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // This must stay third, because createFromParcel reads the location after the id and the
        // name.
        dest.writeParcelable(location, flags)
    }

    class Creator : Parcelable.Creator<TravelTimeLocation> {
        override fun createFromParcel(parcel: Parcel): TravelTimeLocation {
            return TravelTimeLocation(
                    id = parcel.readLong(),
                    name = parcel.readString(),
                    location = parcel.readParcelable(TravelTimeLocation::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TravelTimeLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTimeLocation> = Creator()
    }
}
