package com.seltazo.library.viewmodel.resource

/**
 * State of a Resource: loaded with data, failed, or still loading.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
