/*
 * Holds an optional lower and upper size bound, compares instances by both bounds, and passes them
 * between components as a Parcelable. writeToParcel writes each bound as a presence flag, then the
 * value if it is present. CREATOR reads the same flag-then-value sequence in the same order, so
 * the two must change together. hasFilters reports whether either bound is positive.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class SizeRangeCriteria(var sizeFrom: Int? = null, var sizeTo: Int? = null) : Parcelable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SizeRangeCriteria {
        return super.clone() as SizeRangeCriteria
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (javaClass != obj?.javaClass) {
            return false
        }
        val other = obj as SizeRangeCriteria
        if (this.sizeFrom != other.sizeFrom) {
            return false
        }
        if (this.sizeTo != other.sizeTo) {
            return false
        }
        return true
    }

    /**
     * Null and non-positive bounds count as unset. For example, sizeFrom=0 with sizeTo=null gives
     * false, while sizeFrom=null with sizeTo=50 gives true.
     */
    val hasFilters: Boolean get() {
        if ((sizeFrom ?: 0) <= 0) {
            if ((sizeTo ?: 0) <= 0) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = if (sizeFrom != null) sizeFrom!!.hashCode() else 0
        // For example, from=2 and to=3 hash to 2*7+3=17. When sizeTo is null the hash is just
        // sizeFrom's, so equal objects still hash equally.
        hash = if (sizeTo != null) hash * 7 + sizeTo!!.hashCode() else hash
        return hash
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means absent and 1 means the value follows. Bounds go in from-then-to order,
        // matching createFromParcel.
        if (sizeFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sizeFrom!!)
        }
        if (sizeTo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(sizeTo!!)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SizeRangeCriteria> = object : Parcelable.Creator<SizeRangeCriteria> {
            override fun createFromParcel(source: Parcel): SizeRangeCriteria {
                var from: Int? = null
                var to: Int? = null;
                // Any nonzero flag is read as "a value follows".
                if (source.readInt() != 0) {
                    from = source.readInt()
                }
                if (source.readInt() != 0) {
                    to = source.readInt()
                }
                return SizeRangeCriteria(from, to)
            }

            override fun newArray(size: Int): Array<SizeRangeCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }

}
