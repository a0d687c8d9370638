/*
 * A pair of listing id and premium listing type that can be cloned and passed through a Parcel.
 * Equality and the hash both use both fields. writeToParcel and Creator must keep the same order:
 * the long id first, then the int type.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.Intrinsics

@SuppressLint("ParcelCreator")
class PremiumListingId(var id: Long, var premiumListingType: Int) : Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): PremiumListingId {
        // Object.clone makes a field-by-field copy. Both fields are primitives, so changing the
        // copy's id or type leaves the original untouched.
        return super.clone() as PremiumListingId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is PremiumListingId) return false
        // Both fields must match. The same id with a different premiumListingType counts as a
        // different key.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(premiumListingType, other.premiumListingType)
    }

    override fun hashCode(): Int {
        var value = 91
        value += premiumListingType
        // Worked example: with type 2 and id 5, the value is 91 + 2 = 93, then 7 * 93 + 5 = 656,
        // since Long.hashCode of 5 is 5.
        value = 7 * value + id.hashCode()
        return value
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(premiumListingType)
    }

    class Creator : Parcelable.Creator<PremiumListingId> {

        override fun createFromParcel(source: Parcel): PremiumListingId {
            return PremiumListingId(source.readLong(), source.readInt())
        }

        override fun newArray(size: Int): Array<PremiumListingId?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumListingId> = Creator()
    }
}
