/*
 * Holds a latitude/longitude pair that defaults to zeros, converts it to and from the Maps LatLng
 * type, and round-trips it through a Parcel as two doubles. Equality compares both values exactly,
 * and clone gives a field-for-field copy through Cloneable.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

@SuppressLint("ParcelCreator")
open class Coordinates(var latitude: Double = 0.00, var longitude: Double = 0.00) : Parcelable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Coordinates {
        return super.clone() as Coordinates
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // Requires the exact Coordinates class, so an instance of a subclass never equals a plain
        // Coordinates, even with identical values.
        if (other.javaClass != Coordinates::class.java) {
            return false
        }

        val coordinates = other as Coordinates
        return (coordinates.latitude == latitude && coordinates.longitude == longitude)
    }

    /**
     * Zero in either coordinate counts as unset, matching the constructor defaults; e.g. (0.0,
     * 18.4) is not valid.
     */
    fun hasValidLatLong() = latitude != 0.0 && longitude != 0.0

    override fun hashCode(): Int {
        // The two coordinate hashes are added, so swapped pairs such as (1.0, 2.0) and (2.0, 1.0)
        // get the same hash.
        return latitude.hashCode() + longitude.hashCode()
    }

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    fun toLatLngV3(): LatLng {
        return LatLng(latitude, longitude)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(source: Parcel): Coordinates = with(source) {
                Coordinates(
                    latitude = readDouble(),
                    longitude = readDouble()
                )
            }

            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromLatLng(latLng: LatLng): Coordinates {
            return Coordinates(latLng.latitude, latLng.longitude)
        }
    }
}
