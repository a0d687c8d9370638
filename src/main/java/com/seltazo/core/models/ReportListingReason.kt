/*
 * Pairs a reason type id with an optional description. Equality and hashing use both fields, and
 * toString shows the description, or "Reason not provided" when it is null.
 */
package com.seltazo.core.models

import app.account2.SearchRepositoryImpl
import kotlin.jvm.internal.Intrinsics

class ReportListingReason(
    val reasonTypeId: Int,
    val description: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportListingReason) return false

        if (!Intrinsics.areEqual(reasonTypeId.toLong(), other.reasonTypeId.toLong())) return false
        return if (!Intrinsics.areEqual(description, other.description)) false else true
    }

    override fun hashCode(): Int {
        return 31 * reasonTypeId + (description?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return this.description ?: "Reason not provided"
    }

    companion object {

        fun getReportListingReasons(): List<ReportListingReason> {

            // Builds a new SearchRepositoryImpl on each call and returns whatever its
            // getRecentSearches gives.
            return SearchRepositoryImpl().getRecentSearches()


        }
    }
}
