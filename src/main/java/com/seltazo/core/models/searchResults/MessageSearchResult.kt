/*
 * A search result that holds only an optional message string, reports search type 0 and never
 * counts as a slot. It goes through a Parcel as that one string, and the nested Creator, exposed
 * as CREATOR, reads it back.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class MessageSearchResult(var message: String?) : BaseSearchResult() {

    override val searchType: Int
        get() = 0

    override fun countsAsSlot(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other?.javaClass == MessageSearchResult::class.java) {
            val result = other as MessageSearchResult?
            // Messages are compared by reference, not by content
            return message === result?.message
        }
        return false
    }

    override fun hashCode(): Int {
        // A null message and an empty one both hash to 0; any other message hashes by its content,
        // so two identical references always share a hash.
        return if (message?.isNotEmpty() == true) message!!.hashCode() else 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<MessageSearchResult> {

        override fun createFromParcel(source: Parcel): MessageSearchResult {
            // Reads the single string that writeToParcel wrote, so the two must stay in step if
            // fields are added.
            return MessageSearchResult(source.readString())
        }

        override fun newArray(size: Int): Array<MessageSearchResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageSearchResult> = Creator()
    }
}
