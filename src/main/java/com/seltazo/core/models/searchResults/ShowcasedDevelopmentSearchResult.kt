/*
 * A DevelopmentSearchResult subtype built from an existing one, adding no members.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ShowcasedDevelopmentSearchResult(developmentSearchResult: DevelopmentSearchResult)
    : DevelopmentSearchResult(developmentSearchResult)
