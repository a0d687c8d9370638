/*
 * Models a property type as a mutable, parcelable and cloneable value keyed by a numeric id, with
 * an optional description, short description and name. The category getters classify a type only
 * by comparing id with the private constants in the companion, so the text fields play no part in
 * them. writeToParcel and the CREATOR handle the same four fields in the same order, the int first
 * and then three strings, and must stay in step. The companion lookups build a fresh
 * SearchRepositoryImpl on each call and return null when nothing matches.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.account2.SearchRepositoryImpl
import kotlin.jvm.internal.Intrinsics

@SuppressLint("ParcelCreator")
class PropertyType : Parcelable, Cloneable {

    var id: Int
    var description: String?
    var shortDescription: String?
    var name: String?

    constructor(id: Int, description: String?, shortDescription: String?, name: String? = null) {

        this.id = id
        this.description = description
        this.shortDescription = shortDescription
        this.name = name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
        dest.writeString(shortDescription)
        dest.writeString(name)
    }

    /**
     * This is a public method as we need to override the clone()
     * Object's clone() is protected so we need to change the visibility too.
     * @throws CloneNotSupportedException
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): PropertyType {
        // Object.clone gives a shallow field copy, and because the String fields are immutable,
        // sharing them between copies has no visible effect.
        return super.clone() as PropertyType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyType) return false

        // Equality uses id, description and shortDescription only, matching hashCode below, so two
        // types that differ only in name are equal.
        if (!Intrinsics.areEqual(id.toLong(), other.id.toLong())) return false
        if (!Intrinsics.areEqual(description, other.description)) return false
        return if (!Intrinsics.areEqual(shortDescription, other.shortDescription)) false else true

    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        return result
    }

    val isApartmenOrFlat: Boolean get() {
        return id == LegacyPropertyTypeApartmentOrFlat
    }

    val isApartment: Boolean get() {
        // Both apartment ids, 23 and 5, count here, whereas isApartmenOrFlat matches only 5.
        return id == LegacyPropertyTypeApartment || id == LegacyPropertyTypeApartmentOrFlat
    }

    val isCommercial: Boolean get() {
        return id == LegacyPropertyTypeCommercial
    }

    val isFarm: Boolean get() {
        return id == LegacyPropertyTypeFarm
    }

    val isHouse: Boolean get() {
        return id == LegacyPropertyTypeHouse
    }

    val isIndustrial: Boolean get() {
        return id == LegacyPropertyTypeIndustrial || id == LegacyPropertyTypeIndustrialPH
    }

    /**
     * Counts only ids 4, 5 and 6, so an id of 23 passes isApartment but is not residential here.
     */
    fun isResidential(): Boolean {
        return isHouse || isApartmenOrFlat || isTownhouse
    }

    val isTownhouse: Boolean get() {
        return id == LegacyPropertyTypeTownhouse
    }

    val isVacantLand: Boolean get() {
        return id == LegacyPropertyTypeVacantLandOrPlot
    }

    override fun toString(): String {
        // Id 0 prints as "Any", and so does any type whose shortDescription is null; for example,
        // id 4 with a null shortDescription also yields "Any".
        if (id == 0) return "Any"
        return if(shortDescription != null) shortDescription!! else "Any"
    }

    companion object {

        private const val LegacyPropertyTypeApartment = 23
        private const val LegacyPropertyTypeApartmentOrFlat = 5
        private const val LegacyPropertyTypeCommercial = 11
        private const val LegacyPropertyTypeFarm = 10
        private const val LegacyPropertyTypeHouse = 4
        private const val LegacyPropertyTypeIndustrial = 12
        private const val LegacyPropertyTypeIndustrialPH = 24
        private const val LegacyPropertyTypeTownhouse = 6
        private const val LegacyPropertyTypeVacantLandOrPlot = 8

        @JvmField
        val CREATOR = object : Parcelable.Creator<PropertyType> {
            override fun createFromParcel(parcel: Parcel): PropertyType {
                return PropertyType(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PropertyType?> {
                return arrayOfNulls(size)
            }
        }

        fun getFromId(id: Int): PropertyType? {
            return SearchRepositoryImpl().getPropertyType(id)
        }

        fun getFromString(shortDescription: String): PropertyType? {
            val propertyTypes = SearchRepositoryImpl().getPropertyTypes()
            // Returns the first type whose shortDescription equals the argument exactly, with a
            // case-sensitive comparison.
            for (type in propertyTypes) {
                if (type.shortDescription == shortDescription) return type
            }
            return null
        }

    }
}
