/*
 * Turns the string read from a parcel back into the AttributionPosition constant of that name.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.widget.model.AttributionPosition

class AttributionPositionCreator: Parcelable.Creator<AttributionPosition> {
    /**
     * An unknown name makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel) =
        AttributionPosition.valueOf(parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<AttributionPosition?>(size)
}
