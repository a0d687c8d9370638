/*
 * Records one sold-price entry (year, month, optional price, link and street) and passes it
 * between components as a Parcelable. The fields are written in a fixed order that
 * createFromParcel reads back in the same order.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class SoldPricesItem(var year: Int, var month: Int, var price: Double? = null, var url: String?, var street: String?): Parcelable {

    /**
     * Joins the street number and name with a single space, so "12" and "Oak Road" give "12 Oak
     * Road".
     */
    constructor(year: Int, month: Int, price: Double?, url: String?, streetNumber: String?, streetName: String?):
            this(year, month, price, url, "$streetNumber $streetName")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(year)
            writeInt(month)

            // A missing price writes only the flag 0, while a price of 1500000.0 writes 1 and then
            // the double.
            if (price == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(price!!)
            }

            writeString(url)
            writeString(street)
        }
    }

    companion object CREATOR : Parcelable.Creator<SoldPricesItem> {
        override fun createFromParcel(parcel: Parcel): SoldPricesItem {
            return SoldPricesItem(parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SoldPricesItem?> {
            return arrayOfNulls(size)
        }
    }
}
