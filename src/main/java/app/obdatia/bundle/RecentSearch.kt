/*
 * Pairs a recent-search entity with four nullable, untyped lists of search criteria.
 */
package app.obdatia.bundle

import app.obdatia.model.RecentSearchEntity

data class RecentSearch (

    val recentSearchEntity: RecentSearchEntity,

    val searchAreas: List<*>?,

    val developers: List<*>?,

    val developments: List<*>?,

    val propertyTypes: List<*>?,

)
