/*
 * Outcomes of adding a favourite, including an invalid listing number or an exception.
 */
package com.seltazo.core.models

enum class AddFavouriteResult {
    Added,
    Exists,
    InvalidListingNumber,
    Exception
}
