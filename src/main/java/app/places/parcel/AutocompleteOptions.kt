/*
 * Holds five optional autocomplete settings and flattens them into a parcel that
 * AutocompleteOptionsCreator reads back field by field. Equality and hashing compare the density
 * by its name and the dimension by its number, so two instances built separately still match. Each
 * nullable non-string field is written as a 0/1 presence flag followed by its value, and the
 * creator must read in exactly this order.
 */
package app.places.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.widget.model.AutocompleteListDensity

class AutocompleteOptions(
    val density: AutocompleteListDensity?,
    val text: String?,
    val dimension: Dimension?,
    val hint: String?,
    val maxCount: Int?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AutocompleteOptions) {
            return false
        }

        if (density?.name == other.density?.name
            && text == other.text
            && dimension?.value == other.dimension?.value
            && hint == other.hint
            && maxCount == other.maxCount
        ) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        // A null part hashes as 0 through Kotlin's nullable hashCode, so an instance with every
        // field null hashes to 0.
        var result = density?.name.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + dimension?.value.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + maxCount.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (density == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            density.writeToParcel(dest, flags)
        }
        dest.writeString(text)
        if (dimension == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dimension.writeToParcel(dest, flags)
        }
        dest.writeString(hint)
        // Example: a maxCount of 5 writes 1 then 5, while null writes only 0.
        if (maxCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxCount)
        }
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteOptions> = AutocompleteOptionsCreator()
    }
}
