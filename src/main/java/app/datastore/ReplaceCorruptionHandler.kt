package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * [CorruptionHandler] that replaces the current data when corruption
 * occurs.
 *
 * @param produceNewData (ex) -> data to be produced. The CorruptionException is passed in.
 *
 */
class ReplaceCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    /**
     * Whatever produceNewData returns becomes the replacement data. The exception is passed to it
     * as is.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
