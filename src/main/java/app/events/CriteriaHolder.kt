/*
 * Wraps one set of search criteria as a single read-only value.
 */
package app.events

import com.seltazo.core.models.SearchCriteria

class CriteriaHolder(val searchCriteria: SearchCriteria)
