/*
 * Search-result entry that carries no data of its own and reports the add-favourite type. Its
 * parcel form is a single int marker.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.UserFavouriteDetail
import java.io.Serializable

@SuppressLint("ParcelCreator")
class AddFavouriteSearchResult : UserFavouriteDetail(null, null, false), Parcelable, Serializable {

  override val searchType get() = BaseSearchResult.ADD_FAVOURITE_TYPE

  class Creator : Parcelable.Creator<AddFavouriteSearchResult> {
    override fun createFromParcel(source: Parcel): AddFavouriteSearchResult {
      // Reads the marker int written by writeToParcel so the parcel position moves past this
      // entry. The value itself is ignored.
      source.readInt()
      return AddFavouriteSearchResult()
    }

    override fun newArray(size: Int): Array<AddFavouriteSearchResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<AddFavouriteSearchResult> = Creator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
