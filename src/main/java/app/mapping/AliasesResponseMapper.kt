/*
 * Turns an AliasesResponse into one flat list by running a single AliasMapper over each alias in
 * order and concatenating what it returns. That list is then paired with the converted analytics
 * data, if there is any.
 */
package app.mapping

import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.AliasesResponse
import io.reactivex.functions.Function

class AliasesResponseMapper : Function<Any, Any?> {

    fun mapResponse(aliasResponse: AliasesResponse): ResponseWithGoogleAnalytics<List<Any>> {
        val aliases = ArrayList<Any>()
        val mapper = AliasMapper()

        // A null or empty alias list gives an empty result rather than an error.
        aliasResponse.aliases?.apply {
            if (this.isNotEmpty()) {
                this.forEach {
                    aliases.addAll(mapper.mapAlias(it))
                }
            }
        }

        val googleAnalytics = aliasResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(aliases, googleAnalytics)
    }

    override fun apply(o: Any): Any {
        return mapResponse(o as AliasesResponse)
    }
}
