/*
 * Reads an Orientation back from a parcel by its constant name; valueOf throws for a name it does
 * not know.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.widget.model.Orientation

class OrientationCreator: Parcelable.Creator<Orientation> {
    override fun createFromParcel(parcel: Parcel) =
        Orientation.valueOf(parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<Orientation?>(size)
}
