/*
 * One page of listing results with its page number, search criteria and whether it is the last
 * page.
 */
package app.events

import com.seltazo.core.models.SearchCriteria
import java.util.ArrayList

class ListingsResultState(
    val listings: ArrayList<*>,
    val page: Int,
    val searchCriteria: SearchCriteria,
    val lastPage: Boolean
)
