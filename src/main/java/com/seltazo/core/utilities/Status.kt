/*
 * Seven result status codes. They hold names only, with no data.
 */
package com.seltazo.core.utilities

enum class Status {
    OK,
    ZERO_RESULTS,
    NOT_FOUND,
    REQUEST_DENIED,
    OVER_QUERY_LIMIT,
    INVALID_REQUEST,
    UNKNOWN_ERROR
}
