/*
 * Declares the store for initialization data, mostly lookups that return untyped lists, plus a
 * saver that writes one InitializationData bundle. The saver asks nextId for an id and saves the
 * root through saveRoot. It then stamps every item of seven child lists with the id saveRoot
 * returned and saves each through its matching typed method. The child loops run in a fixed order
 * and ignore the ids their save calls return. Of this interface, save calls only nextId, saveRoot
 * and the seven per-type save methods.
 */
package app.obdatia.dao

import app.obdatia.bundle.InitializationData
import app.obdatia.model.AreaEntity
import app.obdatia.model.CountryConfigRecord
import app.obdatia.model.FloorAreaEntity
import app.obdatia.model.PriceEntity
import app.obdatia.model.PriceRangeEntity
import app.obdatia.model.PropertyTypeEntity
import app.obdatia.model.PropertyTypeNameEntity
import app.obdatia.model.SizeRangeEntity

interface InitializationStore
{
    fun nextId(): Long
    fun getInitializationData(): InitializationData?
    fun saveInitialization(initializationData: InitializationData): Long
    fun saveRecord(model: PropertyTypeEntity): Long
    fun saveEntry(model: PropertyTypeNameEntity): Long
    fun getRecordById(typeId: Long): PropertyTypeEntity?
    fun getItems(): List<*>
    fun getPageItems(page: Int): List<*>
    fun listWithinRadius(radiusKm: Double): List<*>
    fun saveRoot(model: CountryConfigRecord): Long
    fun saveTag(model: SizeRangeEntity): Long
    fun saveSummary(model: FloorAreaEntity): Long
    fun saveMeta(model: AreaEntity): Long
    fun saveBoundary(model: PriceEntity): Long
    fun saveSearchItem(model: PriceRangeEntity): Long
    fun getPendingEntries(): List<*>
    fun listByPage(playlistId: Int): List<*>
    fun getAllEntries(): List<*>
    fun getAllItems(): List<*>
    fun getAllSearchResults(): List<*>
    fun getAllSearches(): List<*>
    fun getRecentItems(limit: Int): List<*>
    fun getTopItems(limit: Int): List<*>
    fun getPage(playlistId: Int): List<*>
    fun findWithin(radiusKm: Double): List<*>
    fun getAllRecords(): List<*>
    fun findRegion(price: Double): PriceRangeEntity?
    fun findNear(rentalAmount: Double): List<*>
    fun listBoundary(rentalAmount: Double): List<*>
    fun getSlice(start: Int): List<*>
    fun findBoundary(amount: Double): PriceEntity?

    object InitializationSaver
    {
        fun save(store: InitializationStore, initializationData: InitializationData): Long
        {
            // Only a positive id overrides the root entity's id. With 0 or a negative value, the
            // entity keeps whatever id it already had.
            val newId = store.nextId()
            if (newId > 0)
                initializationData.initializationDataEntity.id = newId
            // Children link to this returned value, not to newId, so whatever id saveRoot reports
            // is the one the child rows receive.
            val initializationId = store.saveRoot(initializationData.initializationDataEntity)

            // Property types are the only children linked through initializationDataId; the other
            // six lists use groupId. A null list is treated as empty.
            for (item in initializationData.propertyTypes ?: listOf<Any?>())
            {
                (item as PropertyTypeEntity).initializationDataId = initializationId
                store.saveRecord(item)
            }
            // The lists map to types as the casts declare: sizeRanges holds FloorAreaEntity rows
            // saved by saveSummary, while erfSizeRanges holds SizeRangeEntity rows saved by
            // saveTag. An item of any other type makes the cast throw ClassCastException.
            for (item in initializationData.sizeRanges ?: listOf<Any?>())
            {
                (item as FloorAreaEntity).groupId = initializationId
                store.saveSummary(item)
            }
            for (item in initializationData.rentalPriceRanges ?: listOf<Any?>())
            {
                (item as PriceEntity).groupId = initializationId
                store.saveBoundary(item)
            }
            for (item in initializationData.salePriceRanges ?: listOf<Any?>())
            {
                (item as PriceRangeEntity).groupId = initializationId
                store.saveSearchItem(item)
            }
            for (item in initializationData.reportListingReasons ?: listOf<Any?>())
            {
                (item as PropertyTypeNameEntity).groupId = initializationId
                store.saveEntry(item)
            }
            for (item in initializationData.floorSizeRanges ?: listOf<Any?>())
            {
                (item as AreaEntity).groupId = initializationId
                store.saveMeta(item)
            }
            for (item in initializationData.erfSizeRanges ?: listOf<Any?>())
            {
                (item as SizeRangeEntity).groupId = initializationId
                store.saveTag(item)
            }
            return initializationId
        }
    }
}
