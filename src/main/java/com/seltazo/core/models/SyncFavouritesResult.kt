package com.seltazo.core.models

import androidx.core.util.Pair as c_2

/**
 * Holds favourites changed locally by a sync and any error raised. Both fields may be null.
 */
data class SyncFavouritesResult(var favouritesUpdatedLocally: List<c_2<String, Boolean>>? = null, var error: Throwable? = null)
