package com.seltazo.core.models

import androidx.core.util.Pair

/**
 * Outcome of a favourites sync: the pairs updated locally, or the error raised.
 */
data class SyncFavouritesResult(var favouritesUpdatedLocally: List<Pair<String, Boolean>>? = null, var error: Throwable? = null)
