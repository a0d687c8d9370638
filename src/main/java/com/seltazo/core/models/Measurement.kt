/*
 * Holds one size figure as a number, a unit string and an integer size-type code. It turns that
 * figure into display text and travels as a Parcelable whose write and read orders must match
 * field for field.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.App
import com.seltazo.core.utilities.TextFormatter
import app.ids.ResourceIds

@SuppressLint("ParcelCreator")
class Measurement(
    var value: Double,
    var unit: String?,
    var sizeType: Int
) : Parcelable {

    /**
     * Return the description of the type of measurement.
     */
    fun getSizeDescription(): String {
        // Codes 1, 2 and 3 have labels; any other code, including 0, yields "None".
        return when (sizeType) {

            1 -> "Erf Size"
            2 -> "Floor Size"
            3 -> "Gross Lettable Area"
            else -> "None"
        }
    }

    /**
     * Return the formatted value and unit, using the square metre resource label where it differs from "m²".
     */
    override fun toString(): String {
        // The stored unit is kept unless it is "m²" and the square metre resource text differs
        // from "m²", in which case the resource label is shown instead.
        if ( unit != "m²" || App.requireActivity().resources.getString(ResourceIds.Unit_SquareMetres) == "m²") {
            return "${TextFormatter.formatDecimal(value)} $unit"
        }

        return "${TextFormatter.formatDecimal(value)} ${App.requireActivity().resources.getString(ResourceIds.Unit_SquareMetres)}"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes value, unit and sizeType in that order, and createFromParcel reads them back in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeString(unit)
        dest.writeInt(sizeType)
    }

    class Creator : Parcelable.Creator<Measurement> {
        override fun createFromParcel(parcel: Parcel): Measurement {
            return Measurement(parcel.readDouble(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Measurement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Measurement> = Creator()
    }

}
