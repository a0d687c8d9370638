/*
 * Flattens an Alias into one untyped list, cities first and then suburbs, by handing each
 * non-empty group to its count mapper; apply casts its input so the class can serve as an RxJava
 * map step.
 */
package app.mapping

import com.seltazo.core.restservice.model.Alias
import io.reactivex.functions.Function

class AliasMapper : Function<Any, Any?> {

    fun mapAlias(alias: Alias): List<Any> {
        val aliases = ArrayList<Any>()

        alias.cities?.apply {
            if(this.isNotEmpty()) {
                aliases.addAll(CitiesWithCountMapper().mapCities(this, null).value!!)
            }
        }

        alias.suburbs?.apply {
            if (this.isNotEmpty()) {
                aliases.addAll(SuburbsWithCountMapper().toResponse(this, null).value!!)
            }
        }

        return aliases
    }

    override fun apply(o: Any): Any {
        return mapAlias(o as Alias)
    }
}
