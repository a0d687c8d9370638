/*
 * Describes one plan of a development, with room counts, size and price ranges and images, and
 * moves it across a Parcel. The has checks treat null and 0 alike as "not set", and the same-size
 * checks need both bounds set and equal. writeToParcel writes each nullable field after a 0/1
 * flag, and Creator.createFromParcel reads the fields back in exactly that order, so the two must
 * change together.
 */
package com.seltazo.core.models.development

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.Price
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
class DevelopmentPlan(
    var bathrooms: Float,
    var bedrooms: Int,
    var description: String?,
    var floors: Int?,
    var garages: Int,
    var id: Int,
    var images: ImageGallery?,
    var name: String?,
    var planSizeFrom: Int?,
    var planSizeTo: Int?,
    var plotSizeFrom: Int?,
    var plotSizeTo: Int?,
    var priceFrom: Price?,
    var priceTo: Price?,
    var propertyType: String?
) : Parcelable {

    /**
     * True only for a value that is neither null nor 0, so a 0 from the data counts as unset.
     */
    fun hasPlanSizeFrom(): Boolean =
        planSizeFrom != null && planSizeFrom != 0
    fun hasPlanSizeTo(): Boolean =
        planSizeTo != null && planSizeTo != 0
    /**
     * From 120 and to 120 gives true. From 120 and to 0 gives false, because 0 counts as an unset
     * bound.
     */
    fun hasSamePlanSize(): Boolean =
        hasPlanSizeFrom() && hasPlanSizeTo() && planSizeFrom == planSizeTo
    fun hasPlotSizeFrom(): Boolean =
        plotSizeFrom != null && plotSizeFrom != 0
    fun hasPlotSizeTo(): Boolean =
        plotSizeTo != null && plotSizeTo != 0
    /** As hasSamePlanSize, for the plot size. */
    fun hasSamePlotSize(): Boolean =
        hasPlotSizeFrom() && hasPlotSizeTo() && plotSizeFrom == plotSizeTo

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(bathrooms)
        dest.writeInt(bedrooms)
        dest.writeString(description)
        // A 0 flag stands for null, and a 1 flag is followed by the value, so each Int? takes one
        // or two ints in the parcel.
        if (floors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(floors!!)
        }
        dest.writeInt(garages)
        dest.writeInt(id)
        // The gallery writes itself inline after its flag, and the reader hands the same parcel to
        // ImageGallery.CREATOR at this position.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images!!.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        if (planSizeFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(planSizeFrom!!)
        }
        if (planSizeTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(planSizeTo!!)
        }
        if (plotSizeFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(plotSizeFrom!!)
        }
        if (plotSizeTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(plotSizeTo!!)
        }
        // Prices follow the same flag scheme. The reader obtains their creator through
        // parcelableCreator.
        if (priceFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceFrom!!.writeToParcel(dest, flags)
        }
        if (priceTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceTo!!.writeToParcel(dest, flags)
        }
        dest.writeString(propertyType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DevelopmentPlan> {
        override fun createFromParcel(parcel: Parcel): DevelopmentPlan {
            // Each "if (parcel.readInt() == 0)" consumes the flag before the optional value is
            // read. The arguments run left to right in the write order, so adding or moving a
            // field needs matching changes on both sides.
            return DevelopmentPlan(
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ImageGallery.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DevelopmentPlan?> {
            return arrayOfNulls<DevelopmentPlan>(size)
        }
    }

    companion object {

        /**
         * Exposed as a static field so Android's Parcel can find the creator for this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DevelopmentPlan> = Creator()
    }
}
