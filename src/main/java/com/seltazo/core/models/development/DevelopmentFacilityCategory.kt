/*
 * Holds a named group of facility names, with Parcel code generated by @Parcelize.
 */
package com.seltazo.core.models.development

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DevelopmentFacilityCategory(var categoryName: String?, var facilities: ArrayList<String>) :
    Parcelable
