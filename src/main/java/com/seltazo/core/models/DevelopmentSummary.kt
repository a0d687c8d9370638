/*
 * Holds a development's id, name and auto-complete text, and lets it be sorted by name, compared,
 * cloned and sent through an Android Parcel. writeToParcel writes id, name and autoCompleteText in
 * that order, and Creator.createFromParcel reads them back in the same order, so the two must
 * change together. Equality checks id and name, while hashCode uses only id, so equal objects
 * always share a hash.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.Intrinsics

@SuppressLint("ParcelCreator")
class DevelopmentSummary(
    var id: Int = 0,
    var name: String? = null,
    var autoCompleteText: String? = null
) : Parcelable, Comparable<DevelopmentSummary>, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): DevelopmentSummary {
        // Object.clone copies each field into a new instance, so the copy has the same id, name
        // and autoCompleteText.
        return super.clone() as DevelopmentSummary
    }

    /**
     * A null name compares as 0 to everything, while a non-null name is compared with the other's
     * name, using an empty string for null; for example, "Ab" against a null name gives a positive
     * result.
     */
    override fun compareTo(other: DevelopmentSummary): Int {
        return if (name != null) {
            name!!.compareTo(other.name ?: "")
        } else {
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other === this) {
            true
        } else if (other !is DevelopmentSummary) {
            false
        } else {
            val compareObj = other as DevelopmentSummary?
            Intrinsics.areEqual(id.toLong(), compareObj!!.id.toLong()) && Intrinsics.areEqual(name, compareObj.name)
        }
    }

    override fun hashCode(): Int {
        // Id 5 gives 96; leaving name out still keeps equal objects on equal hashes, because equal
        // objects always have the same id.
        return 91 + id
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(autoCompleteText)
    }

    class Creator : Parcelable.Creator<DevelopmentSummary> {

        override fun createFromParcel(parcel: Parcel) = DevelopmentSummary(
            id = parcel.readInt(),
            name = parcel.readString(),
            autoCompleteText = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DevelopmentSummary?>(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DevelopmentSummary> = Creator()
    }
}
