/*
 * Reads a MediaSize back from a parcel by its constant name; a null string fails the !! check.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.widget.model.MediaSize

class MediaSizeCreator: Parcelable.Creator<MediaSize> {
    override fun createFromParcel(parcel: Parcel) =
        MediaSize.valueOf(parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<MediaSize?>(size)
}
