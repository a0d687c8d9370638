/*
 * Represents an ad slot placed among the search results, identified by ad unit, page and slot
 * index. Equality, hashCode and the key string all use these three values. Only they are written
 * to the parcel, in the order the Creator reads them back. mImpressionLogged is outside both
 * equality and the parcel, so an instance rebuilt from a parcel starts with false.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator") // we implement createFromParcel
class DFPSearchResult : BaseSearchResult, Parcelable {
  constructor(adUnit: String?, currentPage: Int, adSlot: Int) {
    this.adUnit = adUnit
    this.currentPage = currentPage
    this.adSlot = adSlot
  }

  var adUnit: String?
  var currentPage: Int
  var adSlot: Int
  // the mImpressionLogged flag indicates if an impression event has been published for this result
  var mImpressionLogged = false

  override val searchType: Int get() {
    return BaseSearchResult.DFP_AD_SLOT_TYPE
  }

  override fun equals(other: Any?): Boolean {
    return if (other?.javaClass == DFPSearchResult::class.java) {
      val dfpSearchResult = other as? DFPSearchResult
      (dfpSearchResult!= null && currentPage == dfpSearchResult.currentPage) &&
        adSlot == dfpSearchResult.adSlot && adUnit == dfpSearchResult.adUnit
    } else {
      false
    }
  }

  /**
   * For example, adUnit null, page 2 and slot 3 give 0, then 31*0+2 = 2, then 31*2+3 = 65.
   */
  override fun hashCode(): Int {
    var result = adUnit?.hashCode() ?: 0
    result = 31 * result + currentPage
    result = 31 * result + adSlot
    return result
  }

  val key: String
    get() = "Slot=$adSlot unit=$adUnit page=$currentPage"

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(adUnit)
    dest.writeInt(currentPage)
    dest.writeInt(adSlot)
  }

  class Creator : Parcelable.Creator<DFPSearchResult> {
    override fun createFromParcel(source: Parcel): DFPSearchResult {
      // Kotlin evaluates the arguments left to right, which matches the string, int, int order of
      // writeToParcel.
      return DFPSearchResult(source.readString(), source.readInt(), source.readInt())
    }

    override fun newArray(size: Int): Array<DFPSearchResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DFPSearchResult> = Creator()
  }
}
