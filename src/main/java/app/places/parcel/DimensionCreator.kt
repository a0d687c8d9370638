/*
 * Reads one int from a parcel and wraps it as a Dimension.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

class DimensionCreator: Parcelable.Creator<Dimension> {
    override fun createFromParcel(parcel: Parcel) =
        Dimension(parcel.readInt())
    override fun newArray(size: Int) = arrayOfNulls<Dimension?>(size)
}
