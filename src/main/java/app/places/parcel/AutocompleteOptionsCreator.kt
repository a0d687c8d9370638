/*
 * Rebuilds AutocompleteOptions in the exact order writeToParcel used: flag and density, text, flag
 * and dimension, hint, then flag and maxCount.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.widget.model.AutocompleteListDensity

class AutocompleteOptionsCreator: Parcelable.Creator<AutocompleteOptions> {
    override fun createFromParcel(parcel: Parcel) =
        AutocompleteOptions(
            if (parcel.readInt() == 0) {
                null
            } else {
                AutocompleteListDensity.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                Dimension.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
        )
    override fun newArray(size: Int) = arrayOfNulls<AutocompleteOptions?>(size)
}
