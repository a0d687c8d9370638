/*
 * Rebuilds an AutocompleteListDensity from a parcel by looking up the string read there as a
 * constant name.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.widget.model.AutocompleteListDensity

class AutocompleteListDensityCreator: Parcelable.Creator<AutocompleteListDensity> {
    /**
     * A null string fails the !! check.
     */
    override fun createFromParcel(parcel: Parcel) =
        AutocompleteListDensity.valueOf(parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<AutocompleteListDensity?>(size)
}
