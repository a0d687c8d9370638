/*
 * Each test opens a fresh in-memory DaoTestDatabase before it runs and closes it afterwards, so no
 * rows carry over from one test to the next. The DAO implementations are built directly on that
 * database and called synchronously. Values read back are compared with the values written, which
 * checks both the column conversions and the link rows that saving a recent search writes.
 */
package app.obdatia.dao

import android.app.Application
import androidx.room.Room
import app.obdatia.bundle.RecentSearch
import app.obdatia.model.DeveloperEntity
import app.obdatia.model.FavouriteEntity
import app.obdatia.model.PropertyTypeEntity
import app.obdatia.model.RecentSearchEntity
import app.obdatia.model.SearchAreaEntity
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Favourites and recent searches go through the app's Room DAO classes into an in-memory
 * database and are read back.
 */
@RunWith(RobolectricTestRunner::class)
// The manifest's com.seltazo.App is not in the build yet; a plain Application hosts the test.
@Config(application = Application::class)
class DaoRoundTripTest {

    private lateinit var db: DaoTestDatabase

    @Before
    fun open() {
        // Robolectric runs the test on the main looper thread, and Room refuses queries there
        // unless this is allowed.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DaoTestDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun favouriteIsStoredFoundAndDeleted() {
        // The variable is typed as CalculationDataDao, so only that interface's methods are
        // exercised.
        val dao: CalculationDataDao = FavouriteDaoImpl(db)
        val added = LocalDateTime.of(2026, 12, 1, 10, 30, 5)
        // The listing number is the table's primary key. The date goes into a TEXT column, so the
        // equality checks below cover the conversion both ways, seconds included.
        dao.insert(FavouriteEntity("T4711", 7, added, null, 2, true, "near the school"))

        assertEquals(listOf("T4711"), dao.getAll().map { it.listingNumber })
        val found = dao.findByName("T4711")!!
        assertEquals(added, found.dateAdded)
        assertEquals("near the school", found.comments)

        // Deleting by listing number means a later lookup finds nothing.
        dao.deleteByName("T4711")
        assertNull(dao.findByName("T4711"))
    }

    @Test
    fun recentSearchIsStoredWithItsLinksAndReadBack() {
        val dao: RecentSearchStore = RecentSearchDaoImpl(db)
        val entity = RecentSearchEntity(
            4711, 1, 0, 500000.0, 1500000.0, null, null, 3, 2.0, listOf(1, 2),
            false, true, false, true, listOf(Coordinates(-33.9, 18.4), Coordinates(-33.8, 18.5)),
            LocalDateTime.of(2026, 12, 1, 10, 0), 400, null, null, 250, 1,
            ParkingType.PARKING_TYPE_GARAGE_ONLY, true, false, true, false, null, false, true, Availability.NOW
        )
        val area = SearchAreaEntity(11, 2, 33, "Gardens", 44, "Cape Town", 18.41, -33.93, 120, false)
        val developer = DeveloperEntity(5, "Harbour Homes")
        val houses = PropertyTypeEntity(1, null, "House", "H", "House")
        // Property types come with the initialization data; a recent search only links to them.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO PropertyTypeEntity (property_type_id, description, short_description, name) VALUES (1, 'House', 'H', 'House')"
        )

        // The bundle holds one area, one developer, no developments and one property type, so the
        // development link table receives no rows.
        dao.saveRecentSearch(RecentSearch(entity, listOf(area), listOf(developer), emptyList<Any>(), listOf(houses)))

        val read = dao.getRecentSearch()
        // The polygon is compared separately, by latitude, so the entity check doesn't depend on
        // how Coordinates defines equality.
        assertEquals(entity.copy(searchPolygon = null), read.recentSearchEntity.copy(searchPolygon = null))
        assertEquals(listOf(-33.9, -33.8), read.recentSearchEntity.searchPolygon!!.map { it.latitude })
        assertEquals(listOf(area), read.searchAreas)
        assertEquals(listOf(developer), read.developers)
        assertEquals(listOf(houses), read.propertyTypes)
        // After a single save, the stored list holds exactly one search.
        assertEquals(1, (dao.getRecentSearchFlow(10).blockingGet() as List<*>).size)
    }
}
