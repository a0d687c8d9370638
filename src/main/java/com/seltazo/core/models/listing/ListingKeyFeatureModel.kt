/*
 * Turns an API key feature into a parcelable model and moves it across a Parcel as three strings
 * and an Int flag. writeToParcel and createFromParcel both keep the order icon, label, quantity,
 * flag.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.restservice.model.ListingKeyFeature

/**
 * A key feature shown beside a listing: an icon, a label and a quantity; iconOnly hides the
 * label's value.
 */
@SuppressLint("ParcelCreator")
class ListingKeyFeatureModel(var icon: String?, var label: String?, var quantity: String?, var iconOnly: Boolean) : Parcelable {

    /**
     * A missing iconOnly counts as false.
     */
    constructor(keyFeature: ListingKeyFeature) :
            this(keyFeature.icon, keyFeature.label, keyFeature.quantity, keyFeature.iconOnly == true)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(label)
        dest.writeString(quantity)
        // Parcel has no boolean write here, so true goes out as 1 and false as 0; the reader
        // treats any non-zero value as true.
        dest.writeInt(if (iconOnly) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ListingKeyFeatureModel> {
        override fun createFromParcel(parcel: Parcel): ListingKeyFeatureModel {
            // The three readString calls must follow the write order. Swapping two of them would
            // silently put values in the wrong fields, because a Parcel holds no field names.
            return ListingKeyFeatureModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ListingKeyFeatureModel?> {
            return arrayOfNulls(size)
        }
    }
}
