/*
 * Sets limitEvent to false when run; hasAreas always reports true.
 */
package app.search.loaders

import app.search3.BaseSearchViewModel

internal class HideLoadingTask constructor(private val viewModel: BaseSearchViewModel) : AreaSource
{
    override fun hasAreas(): Boolean = true

    override fun run()
    {
        viewModel.limitEvent.setValue(false)
    }

}
