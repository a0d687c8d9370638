/*
 * Wraps one of five integer rental-period codes as a parcelable, comparable and cloneable value.
 * The companion turns localized display strings or query strings back into terms, and getName
 * turns a term into its display string. Both directions go through App.getStringRes, so they
 * depend on the app's resources being reachable. Any code outside 1 to 5, or any unmatched string,
 * makes these conversions throw RuntimeException. Equality, hashing and ordering all use only the
 * code.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.seltazo.App
import app.ids.ResourceIds
import kotlin.jvm.internal.Intrinsics

@SuppressLint("ParcelCreator")
class RentalTerm : Parcelable, Comparable<RentalTerm>, Cloneable {

    var rentalTerm: Int


    constructor(rentalTerm: Int) {
        this.rentalTerm = rentalTerm
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.rentalTerm)
    }

    /**
     * This is a public method as we need to override the clone()
     * Object's clone() is protected so we need to change the visibility too.
     * @throws CloneNotSupportedException
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): RentalTerm {
        return super.clone() as RentalTerm
    }

    /**
     * Orders by the raw code, so month (1) sorts before week (2), day (3), year (4) and square
     * metre (5).
     */
    override fun compareTo(other: RentalTerm): Int {
        return this.rentalTerm.compareTo(other.rentalTerm)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is RentalTerm) return false

        return Intrinsics.areEqual(this.rentalTerm.toLong(), other.rentalTerm.toLong())
    }

    /**
     * The code itself is the hash, which stays consistent with equals because that compares only
     * the code.
     */
    override fun hashCode(): Int {
        return rentalTerm
    }

    fun getName(): String {
        // Looks up the display string for the code; a term built with 0 or 6 throws instead of
        // returning a fallback.
        return when (rentalTerm) {
            RENTAL_TYPE_MONTH -> App.getStringRes(ResourceIds.rentalTermMonth)
            RENTAL_TYPE_WEEK -> App.getStringRes(ResourceIds.rentalTermWeek)
            RENTAL_TYPE_DAY -> App.getStringRes(ResourceIds.rentalTermDay)
            RENTAL_TYPE_YEAR -> App.getStringRes(ResourceIds.rentalTermYear)
            RENTAL_TYPE_SQUARE_METRE -> App.getStringRes(ResourceIds.rentalTermSquareMetre)
            else -> throw RuntimeException("RentalTerm not mapped $rentalTerm")
        }

    }

    /**
     * This is source-retained, so only lint checks it where the annotation is applied; the
     * constructor parameter is not annotated and accepts any int.
     */
    @IntDef(RENTAL_TYPE_MONTH, RENTAL_TYPE_WEEK, RENTAL_TYPE_DAY, RENTAL_TYPE_YEAR, RENTAL_TYPE_SQUARE_METRE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class RentalType

    companion object {

        const val RENTAL_TYPE_MONTH = 1
        const val RENTAL_TYPE_WEEK = 2
        const val RENTAL_TYPE_DAY = 3
        const val RENTAL_TYPE_YEAR = 4
        const val RENTAL_TYPE_SQUARE_METRE = 5

        @JvmField
        val CREATOR = object : Parcelable.Creator<RentalTerm> {
            override fun createFromParcel(`in`: Parcel): RentalTerm {
                // Reads back the single int written by writeToParcel.
                return RentalTerm(`in`.readInt())
            }

            override fun newArray(size: Int): Array<RentalTerm?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Translates from the specific name to the generic value
         */
        @JvmStatic
        fun getFromQueryString(name: String): RentalTerm {

            // Matches the query-string resources, not the display names used by getFromString.
            // Branches are tried in order, each reading its resource, and the comparison is exact.
            when (name) {
                App.getStringRes(ResourceIds.rentalTermMonthQuery) -> return RentalTerm(
                    RENTAL_TYPE_MONTH
                )
                App.getStringRes(ResourceIds.rentalTermWeekQuery) -> return RentalTerm(
                    RENTAL_TYPE_WEEK
                )
                App.getStringRes(ResourceIds.rentalTermDayQuery) -> return RentalTerm(
                    RENTAL_TYPE_DAY
                )
                App.getStringRes(ResourceIds.rentalTermYearQuery) -> return RentalTerm(
                    RENTAL_TYPE_YEAR
                )
                App.getStringRes(ResourceIds.rentalTermSquareMetreQuery) -> return RentalTerm(
                    RENTAL_TYPE_SQUARE_METRE
                )
                else -> throw RuntimeException("RentalTerm name not mapped $name")
            }

        }

        /**
         * Translates from the specific name to the generic value
         */
        @JvmStatic
        fun getFromString(name: String): RentalTerm {

            // This is the inverse of getName: it matches the display-string resources exactly, so
            // a differently cased string or a query-form string throws.
            when (name) {
                App.getStringRes(ResourceIds.rentalTermMonth) -> return RentalTerm(
                    RENTAL_TYPE_MONTH
                )
                App.getStringRes(ResourceIds.rentalTermWeek) -> return RentalTerm(
                    RENTAL_TYPE_WEEK
                )
                App.getStringRes(ResourceIds.rentalTermDay) -> return RentalTerm(
                    RENTAL_TYPE_DAY
                )
                App.getStringRes(ResourceIds.rentalTermYear) -> return RentalTerm(
                    RENTAL_TYPE_YEAR
                )
                App.getStringRes(ResourceIds.rentalTermSquareMetre) -> return RentalTerm(
                    RENTAL_TYPE_SQUARE_METRE
                )
                else -> throw RuntimeException("RentalTerm name not mapped $name")
            }

        }

        @JvmStatic
        fun getList(): List<RentalTerm> {

            // Builds a new list on each call, in code order 1 to 5, so callers may modify it
            // freely.
            val list = ArrayList<RentalTerm>()

            list.add(RentalTerm(RENTAL_TYPE_MONTH))
            list.add(RentalTerm(RENTAL_TYPE_WEEK))
            list.add(RentalTerm(RENTAL_TYPE_DAY))
            list.add(RentalTerm(RENTAL_TYPE_YEAR))
            list.add(RentalTerm(RENTAL_TYPE_SQUARE_METRE))

            return list
        }
    }
}
