/*
 * Wraps a single integer as a Parcelable whose equality, hash and parcel form all depend only on
 * that integer.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

import resources.Defaults

class Dimension(val value: Int):
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Dimension) {
            return false
        }

        if (value == other.value) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this one int is written, and DimensionCreator reads it back with readInt.
        dest.writeInt(value)
    }

    override fun describeContents() = 0

    companion object {
        private val defaultValue: Int = Defaults.VALUE
        @JvmField
        val CREATOR: Parcelable.Creator<Dimension> = DimensionCreator()
    }
}
