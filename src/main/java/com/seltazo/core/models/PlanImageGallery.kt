/*
 * Parcelable bundle of an image gallery with an index and a plan id, passed as one value.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PlanImageGallery constructor(
    val imageGallery: ImageGallery,
    val index: Int,
    val planId: Int
) : Parcelable
