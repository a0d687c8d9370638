/*
 * Models one named geographic area used in searches, identified by area type plus area id, with
 * optional parent, province, location and property count. Several constructors leave id at 0 and
 * then set it from hashCode, so id, hashCode and generateKey all rest on the same type-and-id
 * pair. Parcel writing and the Creator walk the fields in the primary constructor's argument
 * order, so the two must change together. Helpers derive display text, map type and selection
 * rules from the stored fields.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.internal.Intrinsics

/**
 * Describes a search area
 */
@SuppressLint("ParcelCreator")

open class SearchArea : Parcelable, Comparable<SearchArea>, Cloneable {
    /**
     * Either passed in directly or, in the derived constructors, computed from areaType and areaId
     * via hashCode.
     */
    var id: Int
    open var areaType: Int = 0
    open var areaId: Int = 0
    open var areaName: String? = null
    open var parentName: String? = null
    var isExtension: Boolean
    open var location: Coordinates? = null

    open var parentId : Int = 0
    var propertyCount: Int
    /**
     * Read-only after construction; every constructor that derives the id passes null for it.
     */
    val provinceName: String?

    constructor() : this(0, 0, 0, null, null, 0, false, 0, null, null)

    constructor(
        id: Int = 0,
        @AreaType
        areaType: Int = 0,
        areaId: Int = 0,
        areaName: String? = null,
        provinceName: String? = null,
        propertyCount: Int = 0,
        isExtension: Boolean = false,
        parentId: Int = 0,
        parentName: String? = null,
        location: Coordinates? = null
    ) {
        this.id = id
        this.areaType = areaType
        this.areaId = areaId
        this.areaName = areaName
        this.provinceName = provinceName
        this.propertyCount = propertyCount
        this.isExtension = isExtension
        this.parentId = parentId
        this.parentName = parentName
        this.location = location
    }

    /**
     * Example: a suburb of type 1 with areaId 100 gets id (91 + 1) * 7 + 100 = 744.
     */
    constructor(
        @AreaType
        areaType: Int,
        areaId: Int,
        areaName: String?,
        propertyCount: Int,
        isExtension: Boolean
    ) : this(
        0,
        areaType,
        areaId,
        areaName,
        null,
        propertyCount,
        isExtension,
        0,
        null,
        null
    ) {
        // the id is derived from the area type and area id
        id = hashCode()
    }

    constructor(
        areaType: Int, areaId: Int,
        areaName: String?, parentId: Int,
        parentName: String?, location: Coordinates?,
        propertyCount: Int,
        isExtension: Boolean
    ) : this(
        0, areaType, areaId,
        areaName, null, propertyCount,
        isExtension, parentId,
        parentName, location
    ) {
        // the id is derived from the area type and area id
        id = hashCode()
    }

    /**
     * Here the first argument becomes areaId, not id; id is then derived from it and the type.
     */
    constructor(id: Int, name: String?, @AreaType type: Int) : this(
        0,
        type,
        id, name, null, 0, false, 0, null, null
    ) {
        // the id is derived from the area type and area id
        this.id = hashCode()
    }


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SearchArea {
        return super.clone() as SearchArea
    }

    override fun compareTo(other: SearchArea): Int {
        // A null own name compares equal to everything, while a null name on the other side counts
        // as an empty string, so a named area sorts after it.
        return if (areaName != null) {
            areaName!!.compareTo(other.areaName ?: "")
        } else 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is SearchArea) {
            return false
        }
        // Matches on areaId, areaType and areaName only; since hashCode uses type and id, equal
        // areas always hash alike.
        return Intrinsics.areEqual(
            areaId.toLong(),
            other.areaId.toLong()
        )
                && Intrinsics.areEqual(areaType, other.areaType) &&
                Intrinsics.areEqual(areaName, other.areaName)
    }

    fun fullName(): String? {
        // Example: areaName Foo with parentName Bar gives "Foo, Bar"; a null or empty parent gives
        // just the area name.
        return if(parentName.isNullOrEmpty()) areaName
        else "$areaName, $parentName"
    }

    fun generateKey(): String {
        // Example: type 1 with areaId 100 gives "1_100".
        return "${areaType}_$areaId"
    }

    val isAlias: Boolean
        /**
         * Fixes the JVM getter name to getIsAlias.
         */
        @JvmName("getIsAlias")
        get() = areaType == AREA_TYPE_ALIAS

    fun getIsExtension(): Boolean {
        return isExtension
    }

     fun getMapAreaType(): Int {
        // Extensions report type 9 whatever their stored areaType is.
        return if (isExtension) AREA_TYPE_EXTENSION else areaType
    }

    val isValidForAreaSelect: Boolean
        get() = areaType != AREA_TYPE_PLACE && areaType != AREA_TYPE_COUNTRY

    override fun hashCode(): Int {
        // Example: type 3 with areaId 20 gives 94 * 7 + 20 = 678.
        return ((91 + areaType) * 7) + areaId
    }

    override fun toString(): String {
        // A null name prints as an empty string.
        return areaName ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the Creator's read order and the primary constructor's
        // parameters; isExtension goes out as 1 or 0.
        dest.writeInt(id)
        dest.writeInt(areaType)
        dest.writeInt(areaId)
        dest.writeString(areaName)
        dest.writeString(provinceName)
        dest.writeInt(propertyCount)
        dest.writeInt(if (isExtension) 1 else 0)
        dest.writeInt(parentId)
        dest.writeString(parentName)
        dest.writeParcelable(location, flags)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AreaType

    class Creator : Parcelable.Creator<SearchArea> {
        override fun createFromParcel(parcel: Parcel): SearchArea {
            // Reads in writeToParcel order; any nonzero int restores isExtension as true.
            return SearchArea(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(SearchArea::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SearchArea?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val AREA_TYPE_SUBURB = 1
        const val AREA_TYPE_CITY = 3
        const val AREA_TYPE_PROVINCE = 5
        const val AREA_TYPE_COUNTRY = 6
        const val AREA_TYPE_ALIAS = 7
        const val AREA_TYPE_PLACE = 8
        const val AREA_TYPE_EXTENSION = 9

        /**
         * JvmField makes CREATOR a real static field, which Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArea> = Creator()
    }
}
