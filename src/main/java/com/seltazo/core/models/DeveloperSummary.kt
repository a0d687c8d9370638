/*
 * Holds a developer's id, name and auto-complete text. The object can be parcelled, sorted by name
 * and cloned. Equality and hashing use only id and name, so two summaries that differ only in
 * autoCompleteText are equal.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

@SuppressLint("ParcelCreator")
class DeveloperSummary(
    var id: Int = 0,
    var name: String? = null,
    var autoCompleteText: String? = null
) : Parcelable, Comparable<DeveloperSummary>, Cloneable {

    /**
     * super.clone copies the field values, so the copy refers to the same String objects as the
     * original.
     */
    public override fun clone() = super.clone() as DeveloperSummary

    /**
     * If this name is null, the result is 0 (equal) whatever the other is. A null other name is
     * compared as "", so "Acme" sorts after it.
     */
    override fun compareTo(other: DeveloperSummary) = name?.compareTo(other.name ?: "") ?: 0

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Because this is an exact class check, an instance of a subclass is never equal to a
        // DeveloperSummary.
        if (other == null || DeveloperSummary::class.java != other.javaClass) return false

        val that = other as DeveloperSummary

        return id == that.id &&
                name == that.name
    }

    override fun hashCode() = Objects.hash(id, name)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(autoCompleteText)
    }

    companion object CREATOR : Parcelable.Creator<DeveloperSummary> {
        override fun createFromParcel(parcel: Parcel) =
            DeveloperSummary(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DeveloperSummary?> {
            return arrayOfNulls(size)
        }
    }
}
