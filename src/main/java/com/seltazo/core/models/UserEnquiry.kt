/*
 * A mutable enquiry record with all fields optional. setComment assigns comments directly.
 */
package com.seltazo.core.models

import java.util.Date

data class UserEnquiry(
        var id: Int? = null,
        var date: Date? = null,
        var listingNumber: String? = null,
        var groupId: Int? = null,
        var comments: String? = null)
{
    fun setComment(string: String) {
        this.comments = string;
    }
}
