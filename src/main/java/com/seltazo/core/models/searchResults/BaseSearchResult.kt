/*
 * Abstract base for search-result entries. Subclasses supply a type code from the companion
 * constants, and countsAsSlot returns true unless overridden.
 */
package com.seltazo.core.models.searchResults

import android.os.Parcelable

abstract class BaseSearchResult : Parcelable {
  abstract val searchType: Int

  open fun countsAsSlot(): Boolean {
    return true
  }

  override fun equals(other: Any?): Boolean {
    return if(other?.javaClass == BaseSearchResult::class.java) {
      other == this
    } else {
      false
    }
  }

  companion object {
    const val DEVELOPMENT_TYPE = 3
    const val ADD_FAVOURITE_TYPE = 1
    const val DFP_AD_SLOT_TYPE = 0
  }
}
