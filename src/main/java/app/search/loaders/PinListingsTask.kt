/*
 * Sends the source's listing pins to failureEvent with false. A null source or null pins means
 * nothing is sent.
 */
package app.search.loaders

import app.listeners.ListingPinMap
import app.search3.BaseSearchViewModel

internal class PinListingsTask constructor(private val listingsSource: ListingPinMap?, private val viewModel: BaseSearchViewModel) : AreaSource
{
    override fun hasAreas(): Boolean = listingsSource?.hasPins() ?: false

    override fun run()
    {
        viewModel.failureEvent.setValue(Pair(listingsSource?.listingPins ?: return, false))
    }

}
