/*
 * Carries purchase and deposit amounts, a term in years, an interest rate, three optional computed
 * doubles and a transfer-duty flag across an Android Parcel. As a data class, its equals and copy
 * include the mutable result fields. writeToParcel writes the fixed values first, then each
 * optional double as a 0/1 flag with the value only when present, then the flag as an int. CREATOR
 * reads back in exactly that sequence.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ListingValleTiaModel(
    val purchaseAmount: Long,
    val depositAmount: Long,
    val years: Int,
    val customInterestRate: Double,
    var monthlyPayment: Double? = null,
    var minGrossMonthlyIncome: Double? = null,
    var totalOnceOffCost: Double? = null,
    var excludeTransferDuty: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(purchaseAmount)
        dest.writeLong(depositAmount)
        dest.writeInt(years)
        dest.writeDouble(customInterestRate)

        // A null monthlyPayment writes only 0, and a set one writes 1 followed by the double.
        monthlyPayment?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        minGrossMonthlyIncome?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        totalOnceOffCost?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        // The boolean is stored as 1 or 0, and CREATOR treats any nonzero value as true.
        dest.writeInt((if (excludeTransferDuty) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingValleTiaModel> =
            object : Parcelable.Creator<ListingValleTiaModel> {
                override fun createFromParcel(source: Parcel): ListingValleTiaModel {
                    return ListingValleTiaModel(
                        source.readLong(),
                        source.readLong(),
                        source.readInt(),
                        source.readDouble(),
                        if (source.readInt() == 0) null else source.readDouble(),
                        if (source.readInt() == 0) null else source.readDouble(),
                        if (source.readInt() == 0) null else source.readDouble(),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ListingValleTiaModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
