/*
 * Supplies Room's open helper, invalidation tracker and table clearing by hand. The helper is
 * built from the configuration that Room's builder passes in, at schema version 1, and it creates
 * the tables from TABLES when the database is first opened. DaoRoundTripTest then constructs the
 * DAO implementations directly on an instance. The schema exists only in TABLES, so a DAO whose
 * SQL names a table or column missing there fails at run time with an SQLite error.
 */
package app.obdatia.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Test database for the app's generated DAO classes. P24Database itself needs com.seltazo.App and
 * DAOs that are not in the build yet, so this one creates only the favourite and recent-search
 * tables, with P24Database_Impl's CREATE statements. Room finds DaoTestDatabase_Impl by name.
 */
abstract class DaoTestDatabase : RoomDatabase()

/**
 * No DAO accessors are declared, because the tests construct FavouriteDaoImpl and
 * RecentSearchDaoImpl on this instance themselves.
 */
class DaoTestDatabase_Impl : DaoTestDatabase() {

    /**
     * With Room.inMemoryDatabaseBuilder the configuration's name is null, so the helper opens an
     * unnamed in-memory SQLite database that is gone once it is closed.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // Runs only when the database is first created and executes the statements in
                    // list order. SQLite accepts a foreign key that names a table not yet created,
                    // so the link tables can come before the tables they point to.
                    override fun onCreate(db: SupportSQLiteDatabase) = TABLES.forEach { db.execSQL(it) }
                    // A fresh in-memory database starts at the callback's version 1, so an upgrade
                    // is never asked for.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    /**
     * The tracker is given only the favourite and recent-search table names, so these are the only
     * tables it knows.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "FavouriteEntity", "RecentSearchEntity")

    /**
     * Left empty because each test gets a new in-memory database that is closed afterwards,
     * leaving nothing to clear.
     */
    override fun clearAllTables() {}

    companion object {
        /**
         * Holds ten statements: the favourite table, the recent-search table, its four link tables
         * and the tables those links point to. Each link table's primary key is the pair of ids,
         * so a search can link a given area, developer, development or property type at most once.
         * The link rows declare ON DELETE CASCADE from the search. Column names and NOT NULL
         * markers must match the DAOs' SQL and the entities' fields.
         */
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `FavouriteEntity` (`listing_number` TEXT NOT NULL, `id` INTEGER NOT NULL, `date_added` TEXT, `date_deleted` TEXT, `group_id` INTEGER, `is_primary` INTEGER NOT NULL, `comments` TEXT, PRIMARY KEY(`listing_number`))",
            "CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (`recent_search_id` INTEGER NOT NULL, `search_type` INTEGER NOT NULL, `development_type` INTEGER NOT NULL, `price_from` REAL, `price_to` REAL, `size_from` INTEGER, `size_to` INTEGER, `bedrooms` INTEGER, `bathrooms` REAL, `rental_terms` TEXT, `on_show` INTEGER NOT NULL, `on_auction` INTEGER NOT NULL, `repossessed` INTEGER NOT NULL, `include_developments` INTEGER NOT NULL, `search_polygon` TEXT, `search_date` TEXT, `erf_size_from` INTEGER, `erf_size_to` INTEGER, `floor_size_from` INTEGER, `floor_size_to` INTEGER, `parking_spaces` INTEGER, `parking_type` INTEGER, `is_pet_friendly` INTEGER NOT NULL, `has_garden` INTEGER NOT NULL, `has_pool` INTEGER NOT NULL, `has_flatlet` INTEGER NOT NULL, `is_furnished` INTEGER, `is_retirement` INTEGER NOT NULL, `is_security_estate_or_cluster` INTEGER NOT NULL, `availability` INTEGER, PRIMARY KEY(`recent_search_id`))",
            "CREATE TABLE IF NOT EXISTS `RecentSearchDeveloperEntity` (`recent_search_id` INTEGER NOT NULL, `developer_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `developer_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`developer_id`) REFERENCES `DeveloperEntity`(`developer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `RecentSearchDevelopmentEntity` (`recent_search_id` INTEGER NOT NULL, `development_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `development_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`development_id`) REFERENCES `DevelopmentEntity`(`development_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `RecentSearchSearchAreaEntity` (`recent_search_id` INTEGER NOT NULL, `search_area_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `search_area_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`search_area_id`) REFERENCES `SearchAreaEntity`(`search_area_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `RecentSearchPropertyTypeEntity` (`recent_search_id` INTEGER NOT NULL, `property_type_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `property_type_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`property_type_id`) REFERENCES `PropertyTypeEntity`(`property_type_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `SearchAreaEntity` (`search_area_id` INTEGER NOT NULL, `Area_type` INTEGER NOT NULL, `area_id` INTEGER NOT NULL, `area_name` TEXT, `parent_areaId` INTEGER, `parent_Area_name` TEXT, `longitude` REAL, `latitude` REAL, `property_count` INTEGER NOT NULL, `is_extension` INTEGER NOT NULL, PRIMARY KEY(`search_area_id`))",
            "CREATE TABLE IF NOT EXISTS `DeveloperEntity` (`developer_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`developer_id`))",
            "CREATE TABLE IF NOT EXISTS `DevelopmentEntity` (`development_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`development_id`))",
            "CREATE TABLE IF NOT EXISTS `PropertyTypeEntity` (`property_type_id` INTEGER NOT NULL, `initialization_data_id` INTEGER, `description` TEXT, `short_description` TEXT, `name` TEXT, PRIMARY KEY(`property_type_id`), FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )",
        )
    }
}
