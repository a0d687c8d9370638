package com.seltazo.library.viewmodel.resource

/**
 * State of a Resource: loaded with data, failed, still loading, or none (a resource that only
 * carries data).
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    NONE
}
