/*
 * Connects the P24Database abstraction to SQLite through Room. It builds an open helper whose
 * callback creates, drops, opens and validates a schema of 31 entity tables plus
 * room_master_table, registers those same 31 tables with an InvalidationTracker, and empties them
 * in clearAllTables. Control enters through createOpenHelper; RoomOpenHelper then decides on each
 * open whether to create, migrate or only validate, and onOpen turns on foreign-key enforcement
 * for the connection. Seven store fields are filled lazily by their getters, each guarded by
 * double-checked locking on this instance, and getRequiredTypeConverters reports which converters
 * each store implementation needs.
 */
package com.seltazo.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.obdatia.dao.BondCostStore;
import app.obdatia.dao.ObdaTiaDaoImpl;
import app.obdatia.dao.CalculationDataDao;
import app.obdatia.dao.FavouriteDaoImpl;
import app.obdatia.dao.InitializationDataDaoImpl;
import app.obdatia.dao.InitializationStore;
import app.obdatia.dao.RecentSearchDaoImpl;
import app.obdatia.dao.RecentSearchStore;
import app.obdatia.dao.SavedSearchDaoImpl;
import app.obdatia.dao.SavedSearchStore;
import app.obdatia.dao.ScheduleDao;
import app.obdatia.dao.TravelDaoImpl;
import app.obdatia.dao.TravelTimeStore;
import app.obdatia.dao.ViewedListingDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that supplies the schema, the change tracker and the store instances behind
 * P24Database. The warning suppression covers, among other things, the raw HashSet returned by
 * getRequiredAutoMigrationSpecs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class P24Database_Impl extends P24Database {
  // Each store field is volatile so that the unsynchronised null check in its getter sees a fully
  // constructed instance published by another thread. The field stays null until the first getter
  // call and then holds one instance for the life of this database object. This one is filled by
  // getFavouriteDao with an InitializationDataDaoImpl.
  private volatile InitializationStore _initializationStore;

  // Filled on first request by getNotificationDao with a ViewedListingDaoImpl, held under its
  // ScheduleDao interface type.
  private volatile ScheduleDao _scheduleDao;

  // Filled on first request by getSearchDao with an ObdaTiaDaoImpl, held under its BondCostStore
  // interface type.
  private volatile BondCostStore _bondCostStore;

  // Filled on first request by getPropertyDao with a FavouriteDaoImpl, held under its
  // CalculationDataDao interface type.
  private volatile CalculationDataDao _calculationDataDao;

  // Filled on first request by getViewedListingDao with a TravelDaoImpl, held under its
  // TravelTimeStore interface type.
  private volatile TravelTimeStore _travelTimeStore;

  // Filled on first request by getSavedSearchDao with a RecentSearchDaoImpl, held under its
  // RecentSearchStore interface type.
  private volatile RecentSearchStore _recentSearchStore;

  // Filled on first request by getTravelTimeDao with a SavedSearchDaoImpl, held under its
  // SavedSearchStore interface type.
  private volatile SavedSearchStore _savedSearchStore;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The anonymous delegate
  // below carries the schema logic, RoomOpenHelper wraps it as the open callback, and the factory
  // from the configuration turns name, context and callback into the concrete helper. Nothing is
  // opened here; the callback methods run later, when the helper first hands out a database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version that Room compares with the version
    // stored in the file to choose between creation, migration and a plain open. The two strings
    // after the delegate are identity hashes that RoomOpenHelper compares with the value stored in
    // room_master_table. The first must be identical to the literal inserted at the end of
    // createAllTables. An existing file whose stored value matches neither hash is reported as
    // having an unexpected schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only when the file has no schema yet, inside the transaction that the helper opens
      // for creation. The join tables come first even though they reference RecentSearchEntity,
      // SavedSearchEntity and lookup tables that are created later. SQLite resolves foreign-key
      // targets when rows are written, not when a table is declared, so this order succeeds. IF
      // NOT EXISTS keeps a rerun from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Links a recent search to a developer with a two-column primary key, so one search can
        // name many developers but never the same one twice. For example, rows (5, 12) and (5, 13)
        // can coexist, while a second (5, 12) is rejected. ON DELETE CASCADE on both keys means
        // that deleting recent search 5 or developer 12 removes the matching link rows, once
        // onOpen has enabled foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchDeveloperEntity` (`recent_search_id` INTEGER NOT NULL, `developer_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `developer_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`developer_id`) REFERENCES `DeveloperEntity`(`developer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each key column of the join table gets its own non-unique index, so lookups and
        // cascading deletes from either side avoid a full table scan. The index names must match
        // those listed in onValidateSchema, or validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchDeveloperEntity_recent_search_id` ON `RecentSearchDeveloperEntity` (`recent_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchDeveloperEntity_developer_id` ON `RecentSearchDeveloperEntity` (`developer_id`)");
        // Same two-key pattern for developments: the primary key is (recent_search_id,
        // development_id), each side cascades on delete, and each side is indexed separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchDevelopmentEntity` (`recent_search_id` INTEGER NOT NULL, `development_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `development_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`development_id`) REFERENCES `DevelopmentEntity`(`development_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchDevelopmentEntity_recent_search_id` ON `RecentSearchDevelopmentEntity` (`recent_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchDevelopmentEntity_development_id` ON `RecentSearchDevelopmentEntity` (`development_id`)");
        // Same pattern linking recent searches to SearchAreaEntity rows. Removing a search area
        // also removes it from every recent search that listed it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchSearchAreaEntity` (`recent_search_id` INTEGER NOT NULL, `search_area_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `search_area_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`search_area_id`) REFERENCES `SearchAreaEntity`(`search_area_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchSearchAreaEntity_recent_search_id` ON `RecentSearchSearchAreaEntity` (`recent_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchSearchAreaEntity_search_area_id` ON `RecentSearchSearchAreaEntity` (`search_area_id`)");
        // Links recent searches to property types. Deleting a PropertyTypeEntity row removes its
        // links here through the cascade instead of being blocked by them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchPropertyTypeEntity` (`recent_search_id` INTEGER NOT NULL, `property_type_id` INTEGER NOT NULL, PRIMARY KEY(`recent_search_id`, `property_type_id`), FOREIGN KEY(`recent_search_id`) REFERENCES `RecentSearchEntity`(`recent_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`property_type_id`) REFERENCES `PropertyTypeEntity`(`property_type_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchPropertyTypeEntity_recent_search_id` ON `RecentSearchPropertyTypeEntity` (`recent_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentSearchPropertyTypeEntity_property_type_id` ON `RecentSearchPropertyTypeEntity` (`property_type_id`)");
        // The saved-search join tables repeat the recent-search layout, with saved_search_id as
        // the first key column. With foreign keys enforced, a link row can only be written once
        // its SavedSearchEntity row exists, since that parent's AUTOINCREMENT id is the value
        // stored here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedSearchDeveloperEntity` (`saved_search_id` INTEGER NOT NULL, `developer_id` INTEGER NOT NULL, PRIMARY KEY(`saved_search_id`, `developer_id`), FOREIGN KEY(`saved_search_id`) REFERENCES `SavedSearchEntity`(`saved_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`developer_id`) REFERENCES `DeveloperEntity`(`developer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchDeveloperEntity_saved_search_id` ON `SavedSearchDeveloperEntity` (`saved_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchDeveloperEntity_developer_id` ON `SavedSearchDeveloperEntity` (`developer_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedSearchDevelopmentEntity` (`saved_search_id` INTEGER NOT NULL, `development_id` INTEGER NOT NULL, PRIMARY KEY(`saved_search_id`, `development_id`), FOREIGN KEY(`saved_search_id`) REFERENCES `SavedSearchEntity`(`saved_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`development_id`) REFERENCES `DevelopmentEntity`(`development_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchDevelopmentEntity_saved_search_id` ON `SavedSearchDevelopmentEntity` (`saved_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchDevelopmentEntity_development_id` ON `SavedSearchDevelopmentEntity` (`development_id`)");
        // Search areas linked to saved searches. Like their recent-search counterparts, these rows
        // cascade away when either the saved search or the area is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedSearchSearchAreaEntity` (`saved_search_id` INTEGER NOT NULL, `search_area_id` INTEGER NOT NULL, PRIMARY KEY(`saved_search_id`, `search_area_id`), FOREIGN KEY(`saved_search_id`) REFERENCES `SavedSearchEntity`(`saved_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`search_area_id`) REFERENCES `SearchAreaEntity`(`search_area_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchSearchAreaEntity_saved_search_id` ON `SavedSearchSearchAreaEntity` (`saved_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchSearchAreaEntity_search_area_id` ON `SavedSearchSearchAreaEntity` (`search_area_id`)");
        // This is the last join table. Like the other seven, it has no columns beyond its two
        // keys, so any extra data about a link would change the schema and therefore the identity
        // hash and version checked on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedSearchPropertyTypeEntity` (`saved_search_id` INTEGER NOT NULL, `property_type_id` INTEGER NOT NULL, PRIMARY KEY(`saved_search_id`, `property_type_id`), FOREIGN KEY(`saved_search_id`) REFERENCES `SavedSearchEntity`(`saved_search_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`property_type_id`) REFERENCES `PropertyTypeEntity`(`property_type_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchPropertyTypeEntity_saved_search_id` ON `SavedSearchPropertyTypeEntity` (`saved_search_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedSearchPropertyTypeEntity_property_type_id` ON `SavedSearchPropertyTypeEntity` (`property_type_id`)");
        // TravelRouteEntity holds only an AUTOINCREMENT id and two nullable text fields. Its
        // destinations live in TravelDestinationEntity and point back at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TravelRouteEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `departure_date` TEXT, `departure_day` TEXT)");
        // travel_route_id is nullable, and SQL does not check a NULL foreign key, so a destination
        // may exist with no route. For a non-null value both actions cascade: changing route 3's
        // id to 7 rewrites its destinations to 7, and deleting route 7 deletes them. latitude and
        // longitude are NOT NULL REAL, so a destination without coordinates cannot be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TravelDestinationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `travel_route_id` INTEGER, FOREIGN KEY(`travel_route_id`) REFERENCES `TravelRouteEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TravelDestinationEntity_travel_route_id` ON `TravelDestinationEntity` (`travel_route_id`)");
        // Parent row for the five bracket tables that follow; each bracket row stores this row's
        // id in bond_calculation_data_id. The three fee totals are NOT NULL REAL, while the
        // effective-from date is nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BondAndTransferCostsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bond_application_fees_total` REAL NOT NULL, `transfer_application_fees_total` REAL NOT NULL, `bank_initiation_fees` REAL NOT NULL, `bond_costs_effective_from` TEXT)");
        // The bracket value columns are NOT NULL TEXT rather than numbers. An ORDER BY on amount
        // therefore compares strings, which places '900' after '1000'. Both actions cascade from
        // the parent cost row, so deleting it removes its brackets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BondFeeBracketEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bond_calculation_data_id` INTEGER NOT NULL, `amount` TEXT NOT NULL, `base_cost` TEXT NOT NULL, `part_cost` TEXT NOT NULL, `part_amount` TEXT NOT NULL, FOREIGN KEY(`bond_calculation_data_id`) REFERENCES `BondAndTransferCostsEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BondFeeBracketEntity_bond_calculation_data_id` ON `BondFeeBracketEntity` (`bond_calculation_data_id`)");
        // Levy brackets carry only an amount and a levy cost, both text, and they cascade on
        // update and delete of their BondAndTransferCostsEntity parent like the other bracket
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BondLevyBracketEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bond_calculation_data_id` INTEGER NOT NULL, `amount` TEXT NOT NULL, `levy_cost` TEXT NOT NULL, FOREIGN KEY(`bond_calculation_data_id`) REFERENCES `BondAndTransferCostsEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BondLevyBracketEntity_bond_calculation_data_id` ON `BondLevyBracketEntity` (`bond_calculation_data_id`)");
        // Transfer duty brackets mix text amounts with a REAL percentage. Among the bracket
        // tables, percentage is the only numeric column apart from the keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BondTransferDutyBracketEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bond_calculation_data_id` INTEGER NOT NULL, `amount` TEXT NOT NULL, `base_cost` TEXT NOT NULL, `percentage` REAL NOT NULL, FOREIGN KEY(`bond_calculation_data_id`) REFERENCES `BondAndTransferCostsEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BondTransferDutyBracketEntity_bond_calculation_data_id` ON `BondTransferDutyBracketEntity` (`bond_calculation_data_id`)");
        // Transfer fee brackets use the same six-column layout as BondFeeBracketEntity but are
        // kept in a separate table under the same parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BondTransferFeeBracketEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bond_calculation_data_id` INTEGER NOT NULL, `amount` TEXT NOT NULL, `base_cost` TEXT NOT NULL, `part_cost` TEXT NOT NULL, `part_amount` TEXT NOT NULL, FOREIGN KEY(`bond_calculation_data_id`) REFERENCES `BondAndTransferCostsEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BondTransferFeeBracketEntity_bond_calculation_data_id` ON `BondTransferFeeBracketEntity` (`bond_calculation_data_id`)");
        // Transfer levy brackets mirror BondLevyBracketEntity and are the fifth child of the cost
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BondTransferLevyBracketEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bond_calculation_data_id` INTEGER NOT NULL, `amount` TEXT NOT NULL, `levy_cost` TEXT NOT NULL, FOREIGN KEY(`bond_calculation_data_id`) REFERENCES `BondAndTransferCostsEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BondTransferLevyBracketEntity_bond_calculation_data_id` ON `BondTransferLevyBracketEntity` (`bond_calculation_data_id`)");
        // Parent for the property type and range tables, each of which refers to it through
        // initialization_data_id. Its id is AUTOINCREMENT, so ids of deleted rows are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InitializationDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` INTEGER NOT NULL, `interest_rate` REAL NOT NULL, `expiry_message` TEXT, `mapping_tile_url` TEXT)");
        // Unlike the range tables, PropertyTypeEntity uses ON DELETE NO ACTION and a nullable
        // initialization_data_id. With foreign keys on, deleting InitializationDataEntity row 1
        // while a property type still points at 1 fails instead of cascading. Setting that
        // reference to NULL first, or deleting the property type, lets the parent row go. Updates
        // to the parent id still cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PropertyTypeEntity` (`property_type_id` INTEGER NOT NULL, `initialization_data_id` INTEGER, `description` TEXT, `short_description` TEXT, `name` TEXT, PRIMARY KEY(`property_type_id`), FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PropertyTypeEntity_initialization_data_id` ON `PropertyTypeEntity` (`initialization_data_id`)");
        // Rental price rows cascade on both update and delete, so deleting an
        // InitializationDataEntity row removes its rental ranges in the same statement. value is a
        // NOT NULL REAL, and display_value is an optional text column beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RentalPriceRangeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initialization_data_id` INTEGER NOT NULL, `value` REAL NOT NULL, `display_value` TEXT, FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RentalPriceRangeEntity_initialization_data_id` ON `RentalPriceRangeEntity` (`initialization_data_id`)");
        // Report reasons follow the range-table pattern: a NOT NULL parent key, cascade on both
        // actions, and an index on the parent column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportListingReasonEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initialization_data_id` INTEGER NOT NULL, `reason_type_id` INTEGER NOT NULL, `description` TEXT, FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReportListingReasonEntity_initialization_data_id` ON `ReportListingReasonEntity` (`initialization_data_id`)");
        // Sale price ranges share the rental layout exactly, so both kinds of range are removed
        // together when their initialisation row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalePriceRangeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initialization_data_id` INTEGER NOT NULL, `value` REAL NOT NULL, `display_value` TEXT, FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SalePriceRangeEntity_initialization_data_id` ON `SalePriceRangeEntity` (`initialization_data_id`)");
        // SizeRangeEntity stores an INTEGER value with the same NOT NULL parent key and cascades.
        // FloorSizeRangeEntity and ErfSizeRangeEntity, created further down, copy this
        // three-column layout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SizeRangeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initialization_data_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SizeRangeEntity_initialization_data_id` ON `SizeRangeEntity` (`initialization_data_id`)");
        // ViewedListingEntity is keyed by the text listing number, so recording the same listing
        // again collides on the primary key unless the insert replaces or ignores the existing
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewedListingEntity` (`listing_number` TEXT NOT NULL, `lead_date` TEXT, PRIMARY KEY(`listing_number`))");
        // FavouriteEntity is also keyed by listing_number. Its id column is NOT NULL but is not
        // part of the key, so two favourites may share an id as long as their listing numbers
        // differ. date_deleted and group_id are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteEntity` (`listing_number` TEXT NOT NULL, `id` INTEGER NOT NULL, `date_added` TEXT, `date_deleted` TEXT, `group_id` INTEGER, `is_primary` INTEGER NOT NULL, `comments` TEXT, PRIMARY KEY(`listing_number`))");
        // SearchAreaEntity has no foreign keys of its own; the join tables point into it. The
        // mixed-case column names Area_type, parent_areaId and parent_Area_name must keep exactly
        // this spelling, because onValidateSchema looks them up under the same names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchAreaEntity` (`search_area_id` INTEGER NOT NULL, `Area_type` INTEGER NOT NULL, `area_id` INTEGER NOT NULL, `area_name` TEXT, `parent_areaId` INTEGER, `parent_Area_name` TEXT, `longitude` REAL, `latitude` REAL, `property_count` INTEGER NOT NULL, `is_extension` INTEGER NOT NULL, PRIMARY KEY(`search_area_id`))");
        // The developer and development tables each hold only a caller-chosen id and an optional
        // name, and they serve as cascade sources for the join tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeveloperEntity` (`developer_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`developer_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DevelopmentEntity` (`development_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`development_id`))");
        // RecentSearchEntity stores one search's filters in 30 columns. Unlike SavedSearchEntity,
        // its key recent_search_id has no AUTOINCREMENT. Bounds such as price_from and bedrooms
        // accept NULL, while flags such as on_show and has_pool are NOT NULL and must always be
        // written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (`recent_search_id` INTEGER NOT NULL, `search_type` INTEGER NOT NULL, `development_type` INTEGER NOT NULL, `price_from` REAL, `price_to` REAL, `size_from` INTEGER, `size_to` INTEGER, `bedrooms` INTEGER, `bathrooms` REAL, `rental_terms` TEXT, `on_show` INTEGER NOT NULL, `on_auction` INTEGER NOT NULL, `repossessed` INTEGER NOT NULL, `include_developments` INTEGER NOT NULL, `search_polygon` TEXT, `search_date` TEXT, `erf_size_from` INTEGER, `erf_size_to` INTEGER, `floor_size_from` INTEGER, `floor_size_to` INTEGER, `parking_spaces` INTEGER, `parking_type` INTEGER, `is_pet_friendly` INTEGER NOT NULL, `has_garden` INTEGER NOT NULL, `has_pool` INTEGER NOT NULL, `has_flatlet` INTEGER NOT NULL, `is_furnished` INTEGER, `is_retirement` INTEGER NOT NULL, `is_security_estate_or_cluster` INTEGER NOT NULL, `availability` INTEGER, PRIMARY KEY(`recent_search_id`))");
        // SavedSearchEntity holds the same filters plus a title, alert_id and three delivery
        // flags, 35 columns in all. Its AUTOINCREMENT key means ids of deleted saved searches are
        // never handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedSearchEntity` (`saved_search_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_type` INTEGER NOT NULL, `development_type` INTEGER NOT NULL, `price_from` REAL, `price_to` REAL, `size_from` INTEGER, `size_to` INTEGER, `erf_size_from` INTEGER, `erf_size_to` INTEGER, `floor_size_from` INTEGER, `floor_size_to` INTEGER, `bedrooms` INTEGER, `bathrooms` REAL, `rental_terms` TEXT, `on_show` INTEGER NOT NULL, `on_auction` INTEGER NOT NULL, `repossessed` INTEGER NOT NULL, `include_developments` INTEGER NOT NULL, `search_polygon` TEXT, `search_title` TEXT, `search_date` TEXT, `alert_id` INTEGER, `push_enabled` INTEGER NOT NULL, `email_enabled` INTEGER NOT NULL, `is_sent_daily` INTEGER NOT NULL, `parking_spaces` INTEGER, `parking_type` INTEGER, `is_pet_friendly` INTEGER NOT NULL, `has_garden` INTEGER NOT NULL, `has_pool` INTEGER NOT NULL, `has_flatlet` INTEGER NOT NULL, `is_furnished` INTEGER, `is_retirement` INTEGER NOT NULL, `is_security_estate_or_cluster` INTEGER NOT NULL, `availability` INTEGER)");
        // Floor size ranges follow the SizeRangeEntity layout: an integer value, a NOT NULL parent
        // key, and cascade on both actions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FloorSizeRangeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initialization_data_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FloorSizeRangeEntity_initialization_data_id` ON `FloorSizeRangeEntity` (`initialization_data_id`)");
        // Erf size ranges are the last entity table created and copy the same layout and index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErfSizeRangeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initialization_data_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, FOREIGN KEY(`initialization_data_id`) REFERENCES `InitializationDataEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ErfSizeRangeEntity_initialization_data_id` ON `ErfSizeRangeEntity` (`initialization_data_id`)");
        // room_master_table is Room's bookkeeping table. It is not one of the 31 entity tables,
        // and dropAllTables leaves it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper reads back on later opens. INSERT OR
        // REPLACE keeps a single row at the fixed id, so rerunning creation overwrites the row
        // rather than adding another. The literal must stay equal to the first hash passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '384fb1a8cd0f268edbb2090e02f29d0c')");
      }

      // Runs on the destructive path, after which RoomOpenHelper recreates the schema with
      // createAllTables. IF EXISTS lets it run against a file that lacks some of the 31 tables.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearchDeveloperEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearchDevelopmentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearchSearchAreaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearchPropertyTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedSearchDeveloperEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedSearchDevelopmentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedSearchSearchAreaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedSearchPropertyTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TravelRouteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TravelDestinationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BondAndTransferCostsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BondFeeBracketEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BondLevyBracketEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BondTransferDutyBracketEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BondTransferFeeBracketEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BondTransferLevyBracketEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `InitializationDataEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PropertyTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RentalPriceRangeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportListingReasonEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SalePriceRangeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SizeRangeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ViewedListingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchAreaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DeveloperEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DevelopmentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearchEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedSearchEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FloorSizeRangeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ErfSizeRangeEntity`");
        // Callbacks are told about the destructive migration only after every drop has finished. A
        // null mCallbacks means no callbacks were registered, and the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to registered
      // callbacks. The list size is read once before the loop, so callbacks added during iteration
      // are not visited.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before anything else, so the tracker set-up and the callbacks below
        // can reach the database through this object.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker on this connection so that the 31 tables named in
        // createInvalidationTracker can report changes to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to run before migrations for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes full-text-search sync triggers after migrations. The shadow-table map in
      // createInvalidationTracker is empty, so this schema itself declares no such tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this after creation and after migrations to check that the file
      // matches the entity definitions. For each of the 31 tables it builds the expected TableInfo
      // and reads the actual one with TableInfo.read. It returns at the first difference, with a
      // message naming the table and printing both descriptions. Only when every table matches
      // does it reach the final success result. A failed result makes the open throw with that
      // message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag, position in the primary key (0
        // when the column is not part of it), default value and origin. Here both columns are NOT
        // NULL, at positions 1 and 2, matching PRIMARY KEY(recent_search_id, developer_id).
        // Swapping the positions would describe the key in the other order and fail validation.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchDeveloperEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearchDeveloperEntity.put("recent_search_id", new TableInfo.Column("recent_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchDeveloperEntity.put("developer_id", new TableInfo.Column("developer_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. So ("RecentSearchEntity",
        // "CASCADE", "NO ACTION", ...) mirrors the ON UPDATE NO ACTION ON DELETE CASCADE clause,
        // even though the SQL text lists the actions in the opposite order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchDeveloperEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRecentSearchDeveloperEntity.add(new TableInfo.ForeignKey("RecentSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("recent_search_id"), Arrays.asList("recent_search_id")));
        _foreignKeysRecentSearchDeveloperEntity.add(new TableInfo.ForeignKey("DeveloperEntity", "CASCADE", "NO ACTION",Arrays.asList("developer_id"), Arrays.asList("developer_id")));
        // The Index arguments are the name, a unique flag, the columns and their sort orders. Both
        // indices here are non-unique, single-column and ascending, as created in createAllTables.
        final HashSet<TableInfo.Index> _indicesRecentSearchDeveloperEntity = new HashSet<TableInfo.Index>(2);
        _indicesRecentSearchDeveloperEntity.add(new TableInfo.Index("index_RecentSearchDeveloperEntity_recent_search_id", false, Arrays.asList("recent_search_id"), Arrays.asList("ASC")));
        _indicesRecentSearchDeveloperEntity.add(new TableInfo.Index("index_RecentSearchDeveloperEntity_developer_id", false, Arrays.asList("developer_id"), Arrays.asList("ASC")));
        final TableInfo _infoRecentSearchDeveloperEntity = new TableInfo("RecentSearchDeveloperEntity", _columnsRecentSearchDeveloperEntity, _foreignKeysRecentSearchDeveloperEntity, _indicesRecentSearchDeveloperEntity);
        // Reads the columns, foreign keys and indices of the table as it exists in the file. A
        // missing table yields an empty description, which fails the comparison below.
        final TableInfo _existingRecentSearchDeveloperEntity = TableInfo.read(_db, "RecentSearchDeveloperEntity");
        // The comparison covers columns by name, foreign keys and indices. A migration that left
        // developer_id nullable or dropped an index makes the two descriptions differ and stops
        // validation here, so later tables go unchecked.
        if (! _infoRecentSearchDeveloperEntity.equals(_existingRecentSearchDeveloperEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchDeveloperEntity(com.seltazo.core.database.entity.relationship.RecentSearchDeveloperEntity).\n"
                  + " Expected:\n" + _infoRecentSearchDeveloperEntity + "\n"
                  + " Found:\n" + _existingRecentSearchDeveloperEntity);
        }
        // Development links are checked the same way, with development_id at key position 2 and a
        // reference to DevelopmentEntity that cascades on delete.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchDevelopmentEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearchDevelopmentEntity.put("recent_search_id", new TableInfo.Column("recent_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchDevelopmentEntity.put("development_id", new TableInfo.Column("development_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchDevelopmentEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRecentSearchDevelopmentEntity.add(new TableInfo.ForeignKey("RecentSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("recent_search_id"), Arrays.asList("recent_search_id")));
        _foreignKeysRecentSearchDevelopmentEntity.add(new TableInfo.ForeignKey("DevelopmentEntity", "CASCADE", "NO ACTION",Arrays.asList("development_id"), Arrays.asList("development_id")));
        final HashSet<TableInfo.Index> _indicesRecentSearchDevelopmentEntity = new HashSet<TableInfo.Index>(2);
        _indicesRecentSearchDevelopmentEntity.add(new TableInfo.Index("index_RecentSearchDevelopmentEntity_recent_search_id", false, Arrays.asList("recent_search_id"), Arrays.asList("ASC")));
        _indicesRecentSearchDevelopmentEntity.add(new TableInfo.Index("index_RecentSearchDevelopmentEntity_development_id", false, Arrays.asList("development_id"), Arrays.asList("ASC")));
        final TableInfo _infoRecentSearchDevelopmentEntity = new TableInfo("RecentSearchDevelopmentEntity", _columnsRecentSearchDevelopmentEntity, _foreignKeysRecentSearchDevelopmentEntity, _indicesRecentSearchDevelopmentEntity);
        final TableInfo _existingRecentSearchDevelopmentEntity = TableInfo.read(_db, "RecentSearchDevelopmentEntity");
        if (! _infoRecentSearchDevelopmentEntity.equals(_existingRecentSearchDevelopmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchDevelopmentEntity(com.seltazo.core.database.entity.relationship.RecentSearchDevelopmentEntity).\n"
                  + " Expected:\n" + _infoRecentSearchDevelopmentEntity + "\n"
                  + " Found:\n" + _existingRecentSearchDevelopmentEntity);
        }
        // Search-area links: key positions 1 and 2, both references cascading on delete, and both
        // indices expected.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchSearchAreaEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearchSearchAreaEntity.put("recent_search_id", new TableInfo.Column("recent_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchSearchAreaEntity.put("search_area_id", new TableInfo.Column("search_area_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchSearchAreaEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRecentSearchSearchAreaEntity.add(new TableInfo.ForeignKey("RecentSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("recent_search_id"), Arrays.asList("recent_search_id")));
        _foreignKeysRecentSearchSearchAreaEntity.add(new TableInfo.ForeignKey("SearchAreaEntity", "CASCADE", "NO ACTION",Arrays.asList("search_area_id"), Arrays.asList("search_area_id")));
        final HashSet<TableInfo.Index> _indicesRecentSearchSearchAreaEntity = new HashSet<TableInfo.Index>(2);
        _indicesRecentSearchSearchAreaEntity.add(new TableInfo.Index("index_RecentSearchSearchAreaEntity_recent_search_id", false, Arrays.asList("recent_search_id"), Arrays.asList("ASC")));
        _indicesRecentSearchSearchAreaEntity.add(new TableInfo.Index("index_RecentSearchSearchAreaEntity_search_area_id", false, Arrays.asList("search_area_id"), Arrays.asList("ASC")));
        final TableInfo _infoRecentSearchSearchAreaEntity = new TableInfo("RecentSearchSearchAreaEntity", _columnsRecentSearchSearchAreaEntity, _foreignKeysRecentSearchSearchAreaEntity, _indicesRecentSearchSearchAreaEntity);
        final TableInfo _existingRecentSearchSearchAreaEntity = TableInfo.read(_db, "RecentSearchSearchAreaEntity");
        if (! _infoRecentSearchSearchAreaEntity.equals(_existingRecentSearchSearchAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchSearchAreaEntity(com.seltazo.core.database.entity.relationship.RecentSearchSearchAreaEntity).\n"
                  + " Expected:\n" + _infoRecentSearchSearchAreaEntity + "\n"
                  + " Found:\n" + _existingRecentSearchSearchAreaEntity);
        }
        // Property-type links close the four recent-search join tables, with the same two-key,
        // two-index description.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchPropertyTypeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearchPropertyTypeEntity.put("recent_search_id", new TableInfo.Column("recent_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchPropertyTypeEntity.put("property_type_id", new TableInfo.Column("property_type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchPropertyTypeEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRecentSearchPropertyTypeEntity.add(new TableInfo.ForeignKey("RecentSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("recent_search_id"), Arrays.asList("recent_search_id")));
        _foreignKeysRecentSearchPropertyTypeEntity.add(new TableInfo.ForeignKey("PropertyTypeEntity", "CASCADE", "NO ACTION",Arrays.asList("property_type_id"), Arrays.asList("property_type_id")));
        final HashSet<TableInfo.Index> _indicesRecentSearchPropertyTypeEntity = new HashSet<TableInfo.Index>(2);
        _indicesRecentSearchPropertyTypeEntity.add(new TableInfo.Index("index_RecentSearchPropertyTypeEntity_recent_search_id", false, Arrays.asList("recent_search_id"), Arrays.asList("ASC")));
        _indicesRecentSearchPropertyTypeEntity.add(new TableInfo.Index("index_RecentSearchPropertyTypeEntity_property_type_id", false, Arrays.asList("property_type_id"), Arrays.asList("ASC")));
        final TableInfo _infoRecentSearchPropertyTypeEntity = new TableInfo("RecentSearchPropertyTypeEntity", _columnsRecentSearchPropertyTypeEntity, _foreignKeysRecentSearchPropertyTypeEntity, _indicesRecentSearchPropertyTypeEntity);
        final TableInfo _existingRecentSearchPropertyTypeEntity = TableInfo.read(_db, "RecentSearchPropertyTypeEntity");
        if (! _infoRecentSearchPropertyTypeEntity.equals(_existingRecentSearchPropertyTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchPropertyTypeEntity(com.seltazo.core.database.entity.relationship.RecentSearchPropertyTypeEntity).\n"
                  + " Expected:\n" + _infoRecentSearchPropertyTypeEntity + "\n"
                  + " Found:\n" + _existingRecentSearchPropertyTypeEntity);
        }
        // The four saved-search join tables repeat the same checks, with saved_search_id at key
        // position 1 referencing SavedSearchEntity.
        final HashMap<String, TableInfo.Column> _columnsSavedSearchDeveloperEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedSearchDeveloperEntity.put("saved_search_id", new TableInfo.Column("saved_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchDeveloperEntity.put("developer_id", new TableInfo.Column("developer_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSearchDeveloperEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSavedSearchDeveloperEntity.add(new TableInfo.ForeignKey("SavedSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("saved_search_id"), Arrays.asList("saved_search_id")));
        _foreignKeysSavedSearchDeveloperEntity.add(new TableInfo.ForeignKey("DeveloperEntity", "CASCADE", "NO ACTION",Arrays.asList("developer_id"), Arrays.asList("developer_id")));
        final HashSet<TableInfo.Index> _indicesSavedSearchDeveloperEntity = new HashSet<TableInfo.Index>(2);
        _indicesSavedSearchDeveloperEntity.add(new TableInfo.Index("index_SavedSearchDeveloperEntity_saved_search_id", false, Arrays.asList("saved_search_id"), Arrays.asList("ASC")));
        _indicesSavedSearchDeveloperEntity.add(new TableInfo.Index("index_SavedSearchDeveloperEntity_developer_id", false, Arrays.asList("developer_id"), Arrays.asList("ASC")));
        final TableInfo _infoSavedSearchDeveloperEntity = new TableInfo("SavedSearchDeveloperEntity", _columnsSavedSearchDeveloperEntity, _foreignKeysSavedSearchDeveloperEntity, _indicesSavedSearchDeveloperEntity);
        final TableInfo _existingSavedSearchDeveloperEntity = TableInfo.read(_db, "SavedSearchDeveloperEntity");
        if (! _infoSavedSearchDeveloperEntity.equals(_existingSavedSearchDeveloperEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedSearchDeveloperEntity(com.seltazo.core.database.entity.relationship.SavedSearchDeveloperEntity).\n"
                  + " Expected:\n" + _infoSavedSearchDeveloperEntity + "\n"
                  + " Found:\n" + _existingSavedSearchDeveloperEntity);
        }
        // Saved-search development links, described exactly like their recent-search counterpart
        // apart from the first key.
        final HashMap<String, TableInfo.Column> _columnsSavedSearchDevelopmentEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedSearchDevelopmentEntity.put("saved_search_id", new TableInfo.Column("saved_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchDevelopmentEntity.put("development_id", new TableInfo.Column("development_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSearchDevelopmentEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSavedSearchDevelopmentEntity.add(new TableInfo.ForeignKey("SavedSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("saved_search_id"), Arrays.asList("saved_search_id")));
        _foreignKeysSavedSearchDevelopmentEntity.add(new TableInfo.ForeignKey("DevelopmentEntity", "CASCADE", "NO ACTION",Arrays.asList("development_id"), Arrays.asList("development_id")));
        final HashSet<TableInfo.Index> _indicesSavedSearchDevelopmentEntity = new HashSet<TableInfo.Index>(2);
        _indicesSavedSearchDevelopmentEntity.add(new TableInfo.Index("index_SavedSearchDevelopmentEntity_saved_search_id", false, Arrays.asList("saved_search_id"), Arrays.asList("ASC")));
        _indicesSavedSearchDevelopmentEntity.add(new TableInfo.Index("index_SavedSearchDevelopmentEntity_development_id", false, Arrays.asList("development_id"), Arrays.asList("ASC")));
        final TableInfo _infoSavedSearchDevelopmentEntity = new TableInfo("SavedSearchDevelopmentEntity", _columnsSavedSearchDevelopmentEntity, _foreignKeysSavedSearchDevelopmentEntity, _indicesSavedSearchDevelopmentEntity);
        final TableInfo _existingSavedSearchDevelopmentEntity = TableInfo.read(_db, "SavedSearchDevelopmentEntity");
        if (! _infoSavedSearchDevelopmentEntity.equals(_existingSavedSearchDevelopmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedSearchDevelopmentEntity(com.seltazo.core.database.entity.relationship.SavedSearchDevelopmentEntity).\n"
                  + " Expected:\n" + _infoSavedSearchDevelopmentEntity + "\n"
                  + " Found:\n" + _existingSavedSearchDevelopmentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSavedSearchSearchAreaEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedSearchSearchAreaEntity.put("saved_search_id", new TableInfo.Column("saved_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchSearchAreaEntity.put("search_area_id", new TableInfo.Column("search_area_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSearchSearchAreaEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSavedSearchSearchAreaEntity.add(new TableInfo.ForeignKey("SavedSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("saved_search_id"), Arrays.asList("saved_search_id")));
        _foreignKeysSavedSearchSearchAreaEntity.add(new TableInfo.ForeignKey("SearchAreaEntity", "CASCADE", "NO ACTION",Arrays.asList("search_area_id"), Arrays.asList("search_area_id")));
        final HashSet<TableInfo.Index> _indicesSavedSearchSearchAreaEntity = new HashSet<TableInfo.Index>(2);
        _indicesSavedSearchSearchAreaEntity.add(new TableInfo.Index("index_SavedSearchSearchAreaEntity_saved_search_id", false, Arrays.asList("saved_search_id"), Arrays.asList("ASC")));
        _indicesSavedSearchSearchAreaEntity.add(new TableInfo.Index("index_SavedSearchSearchAreaEntity_search_area_id", false, Arrays.asList("search_area_id"), Arrays.asList("ASC")));
        final TableInfo _infoSavedSearchSearchAreaEntity = new TableInfo("SavedSearchSearchAreaEntity", _columnsSavedSearchSearchAreaEntity, _foreignKeysSavedSearchSearchAreaEntity, _indicesSavedSearchSearchAreaEntity);
        final TableInfo _existingSavedSearchSearchAreaEntity = TableInfo.read(_db, "SavedSearchSearchAreaEntity");
        if (! _infoSavedSearchSearchAreaEntity.equals(_existingSavedSearchSearchAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedSearchSearchAreaEntity(com.seltazo.core.database.entity.relationship.SavedSearchSearchAreaEntity).\n"
                  + " Expected:\n" + _infoSavedSearchSearchAreaEntity + "\n"
                  + " Found:\n" + _existingSavedSearchSearchAreaEntity);
        }
        // Saved-search property-type links, the last join table checked.
        final HashMap<String, TableInfo.Column> _columnsSavedSearchPropertyTypeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedSearchPropertyTypeEntity.put("saved_search_id", new TableInfo.Column("saved_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchPropertyTypeEntity.put("property_type_id", new TableInfo.Column("property_type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSearchPropertyTypeEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSavedSearchPropertyTypeEntity.add(new TableInfo.ForeignKey("SavedSearchEntity", "CASCADE", "NO ACTION",Arrays.asList("saved_search_id"), Arrays.asList("saved_search_id")));
        _foreignKeysSavedSearchPropertyTypeEntity.add(new TableInfo.ForeignKey("PropertyTypeEntity", "CASCADE", "NO ACTION",Arrays.asList("property_type_id"), Arrays.asList("property_type_id")));
        final HashSet<TableInfo.Index> _indicesSavedSearchPropertyTypeEntity = new HashSet<TableInfo.Index>(2);
        _indicesSavedSearchPropertyTypeEntity.add(new TableInfo.Index("index_SavedSearchPropertyTypeEntity_saved_search_id", false, Arrays.asList("saved_search_id"), Arrays.asList("ASC")));
        _indicesSavedSearchPropertyTypeEntity.add(new TableInfo.Index("index_SavedSearchPropertyTypeEntity_property_type_id", false, Arrays.asList("property_type_id"), Arrays.asList("ASC")));
        final TableInfo _infoSavedSearchPropertyTypeEntity = new TableInfo("SavedSearchPropertyTypeEntity", _columnsSavedSearchPropertyTypeEntity, _foreignKeysSavedSearchPropertyTypeEntity, _indicesSavedSearchPropertyTypeEntity);
        final TableInfo _existingSavedSearchPropertyTypeEntity = TableInfo.read(_db, "SavedSearchPropertyTypeEntity");
        if (! _infoSavedSearchPropertyTypeEntity.equals(_existingSavedSearchPropertyTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedSearchPropertyTypeEntity(com.seltazo.core.database.entity.relationship.SavedSearchPropertyTypeEntity).\n"
                  + " Expected:\n" + _infoSavedSearchPropertyTypeEntity + "\n"
                  + " Found:\n" + _existingSavedSearchPropertyTypeEntity);
        }
        // Single-key tables list their id at key position 1 and every other column at 0.
        // TravelRouteEntity declares no foreign keys or indices, so both expected sets start
        // empty.
        final HashMap<String, TableInfo.Column> _columnsTravelRouteEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsTravelRouteEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelRouteEntity.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelRouteEntity.put("departure_day", new TableInfo.Column("departure_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravelRouteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTravelRouteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTravelRouteEntity = new TableInfo("TravelRouteEntity", _columnsTravelRouteEntity, _foreignKeysTravelRouteEntity, _indicesTravelRouteEntity);
        final TableInfo _existingTravelRouteEntity = TableInfo.read(_db, "TravelRouteEntity");
        if (! _infoTravelRouteEntity.equals(_existingTravelRouteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TravelRouteEntity(com.seltazo.core.database.entity.TravelRouteEntity).\n"
                  + " Expected:\n" + _infoTravelRouteEntity + "\n"
                  + " Found:\n" + _existingTravelRouteEntity);
        }
        // latitude and longitude are checked as NOT NULL, while name and travel_route_id may be
        // null, matching the nullable route link declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTravelDestinationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTravelDestinationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDestinationEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDestinationEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDestinationEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDestinationEntity.put("travel_route_id", new TableInfo.Column("travel_route_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravelDestinationEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are CASCADE here, unlike the join tables, whose updates use NO ACTION.
        _foreignKeysTravelDestinationEntity.add(new TableInfo.ForeignKey("TravelRouteEntity", "CASCADE", "CASCADE",Arrays.asList("travel_route_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTravelDestinationEntity = new HashSet<TableInfo.Index>(1);
        _indicesTravelDestinationEntity.add(new TableInfo.Index("index_TravelDestinationEntity_travel_route_id", false, Arrays.asList("travel_route_id"), Arrays.asList("ASC")));
        final TableInfo _infoTravelDestinationEntity = new TableInfo("TravelDestinationEntity", _columnsTravelDestinationEntity, _foreignKeysTravelDestinationEntity, _indicesTravelDestinationEntity);
        final TableInfo _existingTravelDestinationEntity = TableInfo.read(_db, "TravelDestinationEntity");
        if (! _infoTravelDestinationEntity.equals(_existingTravelDestinationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TravelDestinationEntity(com.seltazo.core.database.entity.TravelDestinationEntity).\n"
                  + " Expected:\n" + _infoTravelDestinationEntity + "\n"
                  + " Found:\n" + _existingTravelDestinationEntity);
        }
        // The cost parent table has three NOT NULL REAL totals, a nullable date text, and no
        // foreign keys or indices of its own.
        final HashMap<String, TableInfo.Column> _columnsBondAndTransferCostsEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBondAndTransferCostsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondAndTransferCostsEntity.put("bond_application_fees_total", new TableInfo.Column("bond_application_fees_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondAndTransferCostsEntity.put("transfer_application_fees_total", new TableInfo.Column("transfer_application_fees_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondAndTransferCostsEntity.put("bank_initiation_fees", new TableInfo.Column("bank_initiation_fees", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondAndTransferCostsEntity.put("bond_costs_effective_from", new TableInfo.Column("bond_costs_effective_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBondAndTransferCostsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBondAndTransferCostsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBondAndTransferCostsEntity = new TableInfo("BondAndTransferCostsEntity", _columnsBondAndTransferCostsEntity, _foreignKeysBondAndTransferCostsEntity, _indicesBondAndTransferCostsEntity);
        final TableInfo _existingBondAndTransferCostsEntity = TableInfo.read(_db, "BondAndTransferCostsEntity");
        if (! _infoBondAndTransferCostsEntity.equals(_existingBondAndTransferCostsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BondAndTransferCostsEntity(com.seltazo.core.database.entity.BondAndTransferCostsEntity).\n"
                  + " Expected:\n" + _infoBondAndTransferCostsEntity + "\n"
                  + " Found:\n" + _existingBondAndTransferCostsEntity);
        }
        // Fee brackets: four NOT NULL TEXT value columns plus the parent key. The parent key is
        // NOT NULL, so every bracket must belong to a cost row.
        final HashMap<String, TableInfo.Column> _columnsBondFeeBracketEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBondFeeBracketEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondFeeBracketEntity.put("bond_calculation_data_id", new TableInfo.Column("bond_calculation_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondFeeBracketEntity.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondFeeBracketEntity.put("base_cost", new TableInfo.Column("base_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondFeeBracketEntity.put("part_cost", new TableInfo.Column("part_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondFeeBracketEntity.put("part_amount", new TableInfo.Column("part_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBondFeeBracketEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBondFeeBracketEntity.add(new TableInfo.ForeignKey("BondAndTransferCostsEntity", "CASCADE", "CASCADE",Arrays.asList("bond_calculation_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBondFeeBracketEntity = new HashSet<TableInfo.Index>(1);
        _indicesBondFeeBracketEntity.add(new TableInfo.Index("index_BondFeeBracketEntity_bond_calculation_data_id", false, Arrays.asList("bond_calculation_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoBondFeeBracketEntity = new TableInfo("BondFeeBracketEntity", _columnsBondFeeBracketEntity, _foreignKeysBondFeeBracketEntity, _indicesBondFeeBracketEntity);
        final TableInfo _existingBondFeeBracketEntity = TableInfo.read(_db, "BondFeeBracketEntity");
        if (! _infoBondFeeBracketEntity.equals(_existingBondFeeBracketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BondFeeBracketEntity(com.seltazo.core.database.entity.BondFeeBracketEntity).\n"
                  + " Expected:\n" + _infoBondFeeBracketEntity + "\n"
                  + " Found:\n" + _existingBondFeeBracketEntity);
        }
        // Levy brackets: four columns, with the same cascading parent reference and index as the
        // fee brackets.
        final HashMap<String, TableInfo.Column> _columnsBondLevyBracketEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBondLevyBracketEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondLevyBracketEntity.put("bond_calculation_data_id", new TableInfo.Column("bond_calculation_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondLevyBracketEntity.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondLevyBracketEntity.put("levy_cost", new TableInfo.Column("levy_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBondLevyBracketEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBondLevyBracketEntity.add(new TableInfo.ForeignKey("BondAndTransferCostsEntity", "CASCADE", "CASCADE",Arrays.asList("bond_calculation_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBondLevyBracketEntity = new HashSet<TableInfo.Index>(1);
        _indicesBondLevyBracketEntity.add(new TableInfo.Index("index_BondLevyBracketEntity_bond_calculation_data_id", false, Arrays.asList("bond_calculation_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoBondLevyBracketEntity = new TableInfo("BondLevyBracketEntity", _columnsBondLevyBracketEntity, _foreignKeysBondLevyBracketEntity, _indicesBondLevyBracketEntity);
        final TableInfo _existingBondLevyBracketEntity = TableInfo.read(_db, "BondLevyBracketEntity");
        if (! _infoBondLevyBracketEntity.equals(_existingBondLevyBracketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BondLevyBracketEntity(com.seltazo.core.database.entity.BondLevyBracketEntity).\n"
                  + " Expected:\n" + _infoBondLevyBracketEntity + "\n"
                  + " Found:\n" + _existingBondLevyBracketEntity);
        }
        // percentage is checked as REAL NOT NULL. A migration that declared it TEXT would fail
        // here, because the declared types are compared.
        final HashMap<String, TableInfo.Column> _columnsBondTransferDutyBracketEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBondTransferDutyBracketEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferDutyBracketEntity.put("bond_calculation_data_id", new TableInfo.Column("bond_calculation_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferDutyBracketEntity.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferDutyBracketEntity.put("base_cost", new TableInfo.Column("base_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferDutyBracketEntity.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBondTransferDutyBracketEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBondTransferDutyBracketEntity.add(new TableInfo.ForeignKey("BondAndTransferCostsEntity", "CASCADE", "CASCADE",Arrays.asList("bond_calculation_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBondTransferDutyBracketEntity = new HashSet<TableInfo.Index>(1);
        _indicesBondTransferDutyBracketEntity.add(new TableInfo.Index("index_BondTransferDutyBracketEntity_bond_calculation_data_id", false, Arrays.asList("bond_calculation_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoBondTransferDutyBracketEntity = new TableInfo("BondTransferDutyBracketEntity", _columnsBondTransferDutyBracketEntity, _foreignKeysBondTransferDutyBracketEntity, _indicesBondTransferDutyBracketEntity);
        final TableInfo _existingBondTransferDutyBracketEntity = TableInfo.read(_db, "BondTransferDutyBracketEntity");
        if (! _infoBondTransferDutyBracketEntity.equals(_existingBondTransferDutyBracketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BondTransferDutyBracketEntity(com.seltazo.core.database.entity.BondTransferDutyBracketEntity).\n"
                  + " Expected:\n" + _infoBondTransferDutyBracketEntity + "\n"
                  + " Found:\n" + _existingBondTransferDutyBracketEntity);
        }
        // Transfer fee brackets are described column for column like the bond fee brackets,
        // differing only in table and index names.
        final HashMap<String, TableInfo.Column> _columnsBondTransferFeeBracketEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBondTransferFeeBracketEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferFeeBracketEntity.put("bond_calculation_data_id", new TableInfo.Column("bond_calculation_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferFeeBracketEntity.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferFeeBracketEntity.put("base_cost", new TableInfo.Column("base_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferFeeBracketEntity.put("part_cost", new TableInfo.Column("part_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferFeeBracketEntity.put("part_amount", new TableInfo.Column("part_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBondTransferFeeBracketEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBondTransferFeeBracketEntity.add(new TableInfo.ForeignKey("BondAndTransferCostsEntity", "CASCADE", "CASCADE",Arrays.asList("bond_calculation_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBondTransferFeeBracketEntity = new HashSet<TableInfo.Index>(1);
        _indicesBondTransferFeeBracketEntity.add(new TableInfo.Index("index_BondTransferFeeBracketEntity_bond_calculation_data_id", false, Arrays.asList("bond_calculation_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoBondTransferFeeBracketEntity = new TableInfo("BondTransferFeeBracketEntity", _columnsBondTransferFeeBracketEntity, _foreignKeysBondTransferFeeBracketEntity, _indicesBondTransferFeeBracketEntity);
        final TableInfo _existingBondTransferFeeBracketEntity = TableInfo.read(_db, "BondTransferFeeBracketEntity");
        if (! _infoBondTransferFeeBracketEntity.equals(_existingBondTransferFeeBracketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BondTransferFeeBracketEntity(com.seltazo.core.database.entity.BondTransferFeeBracketEntity).\n"
                  + " Expected:\n" + _infoBondTransferFeeBracketEntity + "\n"
                  + " Found:\n" + _existingBondTransferFeeBracketEntity);
        }
        // Transfer levy brackets are described like the bond levy brackets.
        final HashMap<String, TableInfo.Column> _columnsBondTransferLevyBracketEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBondTransferLevyBracketEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferLevyBracketEntity.put("bond_calculation_data_id", new TableInfo.Column("bond_calculation_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferLevyBracketEntity.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBondTransferLevyBracketEntity.put("levy_cost", new TableInfo.Column("levy_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBondTransferLevyBracketEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBondTransferLevyBracketEntity.add(new TableInfo.ForeignKey("BondAndTransferCostsEntity", "CASCADE", "CASCADE",Arrays.asList("bond_calculation_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBondTransferLevyBracketEntity = new HashSet<TableInfo.Index>(1);
        _indicesBondTransferLevyBracketEntity.add(new TableInfo.Index("index_BondTransferLevyBracketEntity_bond_calculation_data_id", false, Arrays.asList("bond_calculation_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoBondTransferLevyBracketEntity = new TableInfo("BondTransferLevyBracketEntity", _columnsBondTransferLevyBracketEntity, _foreignKeysBondTransferLevyBracketEntity, _indicesBondTransferLevyBracketEntity);
        final TableInfo _existingBondTransferLevyBracketEntity = TableInfo.read(_db, "BondTransferLevyBracketEntity");
        if (! _infoBondTransferLevyBracketEntity.equals(_existingBondTransferLevyBracketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BondTransferLevyBracketEntity(com.seltazo.core.database.entity.BondTransferLevyBracketEntity).\n"
                  + " Expected:\n" + _infoBondTransferLevyBracketEntity + "\n"
                  + " Found:\n" + _existingBondTransferLevyBracketEntity);
        }
        // The initialisation parent has no foreign keys. country_id and interest_rate are NOT
        // NULL, and the two text fields are nullable.
        final HashMap<String, TableInfo.Column> _columnsInitializationDataEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsInitializationDataEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitializationDataEntity.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitializationDataEntity.put("interest_rate", new TableInfo.Column("interest_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitializationDataEntity.put("expiry_message", new TableInfo.Column("expiry_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitializationDataEntity.put("mapping_tile_url", new TableInfo.Column("mapping_tile_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInitializationDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInitializationDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInitializationDataEntity = new TableInfo("InitializationDataEntity", _columnsInitializationDataEntity, _foreignKeysInitializationDataEntity, _indicesInitializationDataEntity);
        final TableInfo _existingInitializationDataEntity = TableInfo.read(_db, "InitializationDataEntity");
        if (! _infoInitializationDataEntity.equals(_existingInitializationDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "InitializationDataEntity(com.seltazo.core.database.entity.InitializationDataEntity).\n"
                  + " Expected:\n" + _infoInitializationDataEntity + "\n"
                  + " Found:\n" + _existingInitializationDataEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPropertyTypeEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPropertyTypeEntity.put("property_type_id", new TableInfo.Column("property_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeEntity.put("initialization_data_id", new TableInfo.Column("initialization_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeEntity.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyTypeEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments read ON DELETE "NO ACTION" and ON UPDATE "CASCADE", the reverse of the
        // range tables that follow, and initialization_data_id is checked as nullable. A migration
        // must preserve both to pass.
        _foreignKeysPropertyTypeEntity.add(new TableInfo.ForeignKey("InitializationDataEntity", "NO ACTION", "CASCADE",Arrays.asList("initialization_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPropertyTypeEntity = new HashSet<TableInfo.Index>(1);
        _indicesPropertyTypeEntity.add(new TableInfo.Index("index_PropertyTypeEntity_initialization_data_id", false, Arrays.asList("initialization_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoPropertyTypeEntity = new TableInfo("PropertyTypeEntity", _columnsPropertyTypeEntity, _foreignKeysPropertyTypeEntity, _indicesPropertyTypeEntity);
        final TableInfo _existingPropertyTypeEntity = TableInfo.read(_db, "PropertyTypeEntity");
        if (! _infoPropertyTypeEntity.equals(_existingPropertyTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PropertyTypeEntity(com.seltazo.core.database.entity.PropertyTypeEntity).\n"
                  + " Expected:\n" + _infoPropertyTypeEntity + "\n"
                  + " Found:\n" + _existingPropertyTypeEntity);
        }
        // Rental ranges: a NOT NULL parent key with cascade on both actions, a REAL value and a
        // nullable display_value.
        final HashMap<String, TableInfo.Column> _columnsRentalPriceRangeEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRentalPriceRangeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentalPriceRangeEntity.put("initialization_data_id", new TableInfo.Column("initialization_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentalPriceRangeEntity.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentalPriceRangeEntity.put("display_value", new TableInfo.Column("display_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRentalPriceRangeEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRentalPriceRangeEntity.add(new TableInfo.ForeignKey("InitializationDataEntity", "CASCADE", "CASCADE",Arrays.asList("initialization_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRentalPriceRangeEntity = new HashSet<TableInfo.Index>(1);
        _indicesRentalPriceRangeEntity.add(new TableInfo.Index("index_RentalPriceRangeEntity_initialization_data_id", false, Arrays.asList("initialization_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoRentalPriceRangeEntity = new TableInfo("RentalPriceRangeEntity", _columnsRentalPriceRangeEntity, _foreignKeysRentalPriceRangeEntity, _indicesRentalPriceRangeEntity);
        final TableInfo _existingRentalPriceRangeEntity = TableInfo.read(_db, "RentalPriceRangeEntity");
        if (! _infoRentalPriceRangeEntity.equals(_existingRentalPriceRangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RentalPriceRangeEntity(com.seltazo.core.database.entity.RentalPriceRangeEntity).\n"
                  + " Expected:\n" + _infoRentalPriceRangeEntity + "\n"
                  + " Found:\n" + _existingRentalPriceRangeEntity);
        }
        // reason_type_id is a NOT NULL INTEGER, and description is nullable.
        final HashMap<String, TableInfo.Column> _columnsReportListingReasonEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsReportListingReasonEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportListingReasonEntity.put("initialization_data_id", new TableInfo.Column("initialization_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportListingReasonEntity.put("reason_type_id", new TableInfo.Column("reason_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportListingReasonEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportListingReasonEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReportListingReasonEntity.add(new TableInfo.ForeignKey("InitializationDataEntity", "CASCADE", "CASCADE",Arrays.asList("initialization_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReportListingReasonEntity = new HashSet<TableInfo.Index>(1);
        _indicesReportListingReasonEntity.add(new TableInfo.Index("index_ReportListingReasonEntity_initialization_data_id", false, Arrays.asList("initialization_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoReportListingReasonEntity = new TableInfo("ReportListingReasonEntity", _columnsReportListingReasonEntity, _foreignKeysReportListingReasonEntity, _indicesReportListingReasonEntity);
        final TableInfo _existingReportListingReasonEntity = TableInfo.read(_db, "ReportListingReasonEntity");
        if (! _infoReportListingReasonEntity.equals(_existingReportListingReasonEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportListingReasonEntity(com.seltazo.core.database.entity.ReportListingReasonEntity).\n"
                  + " Expected:\n" + _infoReportListingReasonEntity + "\n"
                  + " Found:\n" + _existingReportListingReasonEntity);
        }
        // Sale ranges are described exactly like rental ranges apart from the table and index
        // names.
        final HashMap<String, TableInfo.Column> _columnsSalePriceRangeEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsSalePriceRangeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePriceRangeEntity.put("initialization_data_id", new TableInfo.Column("initialization_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePriceRangeEntity.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePriceRangeEntity.put("display_value", new TableInfo.Column("display_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePriceRangeEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSalePriceRangeEntity.add(new TableInfo.ForeignKey("InitializationDataEntity", "CASCADE", "CASCADE",Arrays.asList("initialization_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSalePriceRangeEntity = new HashSet<TableInfo.Index>(1);
        _indicesSalePriceRangeEntity.add(new TableInfo.Index("index_SalePriceRangeEntity_initialization_data_id", false, Arrays.asList("initialization_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoSalePriceRangeEntity = new TableInfo("SalePriceRangeEntity", _columnsSalePriceRangeEntity, _foreignKeysSalePriceRangeEntity, _indicesSalePriceRangeEntity);
        final TableInfo _existingSalePriceRangeEntity = TableInfo.read(_db, "SalePriceRangeEntity");
        if (! _infoSalePriceRangeEntity.equals(_existingSalePriceRangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SalePriceRangeEntity(com.seltazo.core.database.entity.SalePriceRangeEntity).\n"
                  + " Expected:\n" + _infoSalePriceRangeEntity + "\n"
                  + " Found:\n" + _existingSalePriceRangeEntity);
        }
        // SizeRangeEntity, FloorSizeRangeEntity and ErfSizeRangeEntity are checked against the
        // same three-column description, differing only in table and index names.
        final HashMap<String, TableInfo.Column> _columnsSizeRangeEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSizeRangeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeRangeEntity.put("initialization_data_id", new TableInfo.Column("initialization_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeRangeEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSizeRangeEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSizeRangeEntity.add(new TableInfo.ForeignKey("InitializationDataEntity", "CASCADE", "CASCADE",Arrays.asList("initialization_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSizeRangeEntity = new HashSet<TableInfo.Index>(1);
        _indicesSizeRangeEntity.add(new TableInfo.Index("index_SizeRangeEntity_initialization_data_id", false, Arrays.asList("initialization_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoSizeRangeEntity = new TableInfo("SizeRangeEntity", _columnsSizeRangeEntity, _foreignKeysSizeRangeEntity, _indicesSizeRangeEntity);
        final TableInfo _existingSizeRangeEntity = TableInfo.read(_db, "SizeRangeEntity");
        if (! _infoSizeRangeEntity.equals(_existingSizeRangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SizeRangeEntity(com.seltazo.core.database.entity.SizeRangeEntity).\n"
                  + " Expected:\n" + _infoSizeRangeEntity + "\n"
                  + " Found:\n" + _existingSizeRangeEntity);
        }
        // A text primary key at position 1 with a nullable lead_date and nothing else.
        final HashMap<String, TableInfo.Column> _columnsViewedListingEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsViewedListingEntity.put("listing_number", new TableInfo.Column("listing_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedListingEntity.put("lead_date", new TableInfo.Column("lead_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedListingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedListingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedListingEntity = new TableInfo("ViewedListingEntity", _columnsViewedListingEntity, _foreignKeysViewedListingEntity, _indicesViewedListingEntity);
        final TableInfo _existingViewedListingEntity = TableInfo.read(_db, "ViewedListingEntity");
        if (! _infoViewedListingEntity.equals(_existingViewedListingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ViewedListingEntity(com.seltazo.core.database.entity.ViewedListingEntity).\n"
                  + " Expected:\n" + _infoViewedListingEntity + "\n"
                  + " Found:\n" + _existingViewedListingEntity);
        }
        // Seven columns, with listing_number as the key and id a separate NOT NULL integer outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsFavouriteEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFavouriteEntity.put("listing_number", new TableInfo.Column("listing_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEntity.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEntity.put("date_deleted", new TableInfo.Column("date_deleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEntity.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEntity.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEntity.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteEntity = new TableInfo("FavouriteEntity", _columnsFavouriteEntity, _foreignKeysFavouriteEntity, _indicesFavouriteEntity);
        final TableInfo _existingFavouriteEntity = TableInfo.read(_db, "FavouriteEntity");
        if (! _infoFavouriteEntity.equals(_existingFavouriteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteEntity(com.seltazo.core.database.entity.FavouriteEntity).\n"
                  + " Expected:\n" + _infoFavouriteEntity + "\n"
                  + " Found:\n" + _existingFavouriteEntity);
        }
        // Column names are matched exactly as spelled here, including the capitalised Area_type
        // and parent_Area_name.
        final HashMap<String, TableInfo.Column> _columnsSearchAreaEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsSearchAreaEntity.put("search_area_id", new TableInfo.Column("search_area_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("Area_type", new TableInfo.Column("Area_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("area_id", new TableInfo.Column("area_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("area_name", new TableInfo.Column("area_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("parent_areaId", new TableInfo.Column("parent_areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("parent_Area_name", new TableInfo.Column("parent_Area_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("property_count", new TableInfo.Column("property_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAreaEntity.put("is_extension", new TableInfo.Column("is_extension", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchAreaEntity = new TableInfo("SearchAreaEntity", _columnsSearchAreaEntity, _foreignKeysSearchAreaEntity, _indicesSearchAreaEntity);
        final TableInfo _existingSearchAreaEntity = TableInfo.read(_db, "SearchAreaEntity");
        if (! _infoSearchAreaEntity.equals(_existingSearchAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchAreaEntity(com.seltazo.core.database.entity.SearchAreaEntity).\n"
                  + " Expected:\n" + _infoSearchAreaEntity + "\n"
                  + " Found:\n" + _existingSearchAreaEntity);
        }
        // Developer and development tables are each checked as a key plus an optional name, with
        // no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsDeveloperEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDeveloperEntity.put("developer_id", new TableInfo.Column("developer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeveloperEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeveloperEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeveloperEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeveloperEntity = new TableInfo("DeveloperEntity", _columnsDeveloperEntity, _foreignKeysDeveloperEntity, _indicesDeveloperEntity);
        final TableInfo _existingDeveloperEntity = TableInfo.read(_db, "DeveloperEntity");
        if (! _infoDeveloperEntity.equals(_existingDeveloperEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DeveloperEntity(com.seltazo.core.database.entity.DeveloperEntity).\n"
                  + " Expected:\n" + _infoDeveloperEntity + "\n"
                  + " Found:\n" + _existingDeveloperEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDevelopmentEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDevelopmentEntity.put("development_id", new TableInfo.Column("development_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevelopmentEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevelopmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevelopmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevelopmentEntity = new TableInfo("DevelopmentEntity", _columnsDevelopmentEntity, _foreignKeysDevelopmentEntity, _indicesDevelopmentEntity);
        final TableInfo _existingDevelopmentEntity = TableInfo.read(_db, "DevelopmentEntity");
        if (! _infoDevelopmentEntity.equals(_existingDevelopmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DevelopmentEntity(com.seltazo.core.database.entity.DevelopmentEntity).\n"
                  + " Expected:\n" + _infoDevelopmentEntity + "\n"
                  + " Found:\n" + _existingDevelopmentEntity);
        }
        // Thirty columns, with the key at position 1 and everything else at 0. is_furnished is
        // nullable, while the other is_ and has_ columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchEntity = new HashMap<String, TableInfo.Column>(30);
        _columnsRecentSearchEntity.put("recent_search_id", new TableInfo.Column("recent_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("search_type", new TableInfo.Column("search_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("development_type", new TableInfo.Column("development_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("price_from", new TableInfo.Column("price_from", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("price_to", new TableInfo.Column("price_to", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("size_from", new TableInfo.Column("size_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("size_to", new TableInfo.Column("size_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("bedrooms", new TableInfo.Column("bedrooms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("bathrooms", new TableInfo.Column("bathrooms", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("rental_terms", new TableInfo.Column("rental_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("on_show", new TableInfo.Column("on_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("on_auction", new TableInfo.Column("on_auction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("repossessed", new TableInfo.Column("repossessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("include_developments", new TableInfo.Column("include_developments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("search_polygon", new TableInfo.Column("search_polygon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("search_date", new TableInfo.Column("search_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("erf_size_from", new TableInfo.Column("erf_size_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("erf_size_to", new TableInfo.Column("erf_size_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("floor_size_from", new TableInfo.Column("floor_size_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("floor_size_to", new TableInfo.Column("floor_size_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("parking_spaces", new TableInfo.Column("parking_spaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("parking_type", new TableInfo.Column("parking_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("is_pet_friendly", new TableInfo.Column("is_pet_friendly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("has_garden", new TableInfo.Column("has_garden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("has_pool", new TableInfo.Column("has_pool", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("has_flatlet", new TableInfo.Column("has_flatlet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("is_furnished", new TableInfo.Column("is_furnished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("is_retirement", new TableInfo.Column("is_retirement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("is_security_estate_or_cluster", new TableInfo.Column("is_security_estate_or_cluster", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("availability", new TableInfo.Column("availability", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchEntity = new TableInfo("RecentSearchEntity", _columnsRecentSearchEntity, _foreignKeysRecentSearchEntity, _indicesRecentSearchEntity);
        final TableInfo _existingRecentSearchEntity = TableInfo.read(_db, "RecentSearchEntity");
        if (! _infoRecentSearchEntity.equals(_existingRecentSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchEntity(com.seltazo.core.database.entity.RecentSearchEntity).\n"
                  + " Expected:\n" + _infoRecentSearchEntity + "\n"
                  + " Found:\n" + _existingRecentSearchEntity);
        }
        // Thirty-five columns, listed in a different order from RecentSearchEntity (the erf and
        // floor bounds come earlier). The order does not matter, because columns are compared by
        // name rather than position.
        final HashMap<String, TableInfo.Column> _columnsSavedSearchEntity = new HashMap<String, TableInfo.Column>(35);
        _columnsSavedSearchEntity.put("saved_search_id", new TableInfo.Column("saved_search_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("search_type", new TableInfo.Column("search_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("development_type", new TableInfo.Column("development_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("price_from", new TableInfo.Column("price_from", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("price_to", new TableInfo.Column("price_to", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("size_from", new TableInfo.Column("size_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("size_to", new TableInfo.Column("size_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("erf_size_from", new TableInfo.Column("erf_size_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("erf_size_to", new TableInfo.Column("erf_size_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("floor_size_from", new TableInfo.Column("floor_size_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("floor_size_to", new TableInfo.Column("floor_size_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("bedrooms", new TableInfo.Column("bedrooms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("bathrooms", new TableInfo.Column("bathrooms", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("rental_terms", new TableInfo.Column("rental_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("on_show", new TableInfo.Column("on_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("on_auction", new TableInfo.Column("on_auction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("repossessed", new TableInfo.Column("repossessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("include_developments", new TableInfo.Column("include_developments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("search_polygon", new TableInfo.Column("search_polygon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("search_title", new TableInfo.Column("search_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("search_date", new TableInfo.Column("search_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("alert_id", new TableInfo.Column("alert_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("push_enabled", new TableInfo.Column("push_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("email_enabled", new TableInfo.Column("email_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("is_sent_daily", new TableInfo.Column("is_sent_daily", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("parking_spaces", new TableInfo.Column("parking_spaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("parking_type", new TableInfo.Column("parking_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("is_pet_friendly", new TableInfo.Column("is_pet_friendly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("has_garden", new TableInfo.Column("has_garden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("has_pool", new TableInfo.Column("has_pool", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("has_flatlet", new TableInfo.Column("has_flatlet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("is_furnished", new TableInfo.Column("is_furnished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("is_retirement", new TableInfo.Column("is_retirement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("is_security_estate_or_cluster", new TableInfo.Column("is_security_estate_or_cluster", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("availability", new TableInfo.Column("availability", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedSearchEntity = new TableInfo("SavedSearchEntity", _columnsSavedSearchEntity, _foreignKeysSavedSearchEntity, _indicesSavedSearchEntity);
        final TableInfo _existingSavedSearchEntity = TableInfo.read(_db, "SavedSearchEntity");
        if (! _infoSavedSearchEntity.equals(_existingSavedSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedSearchEntity(com.seltazo.core.database.entity.SavedSearchEntity).\n"
                  + " Expected:\n" + _infoSavedSearchEntity + "\n"
                  + " Found:\n" + _existingSavedSearchEntity);
        }
        // Floor size ranges are checked like SizeRangeEntity.
        final HashMap<String, TableInfo.Column> _columnsFloorSizeRangeEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFloorSizeRangeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloorSizeRangeEntity.put("initialization_data_id", new TableInfo.Column("initialization_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloorSizeRangeEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloorSizeRangeEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFloorSizeRangeEntity.add(new TableInfo.ForeignKey("InitializationDataEntity", "CASCADE", "CASCADE",Arrays.asList("initialization_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFloorSizeRangeEntity = new HashSet<TableInfo.Index>(1);
        _indicesFloorSizeRangeEntity.add(new TableInfo.Index("index_FloorSizeRangeEntity_initialization_data_id", false, Arrays.asList("initialization_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoFloorSizeRangeEntity = new TableInfo("FloorSizeRangeEntity", _columnsFloorSizeRangeEntity, _foreignKeysFloorSizeRangeEntity, _indicesFloorSizeRangeEntity);
        final TableInfo _existingFloorSizeRangeEntity = TableInfo.read(_db, "FloorSizeRangeEntity");
        if (! _infoFloorSizeRangeEntity.equals(_existingFloorSizeRangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FloorSizeRangeEntity(com.seltazo.core.database.entity.FloorSizeRangeEntity).\n"
                  + " Expected:\n" + _infoFloorSizeRangeEntity + "\n"
                  + " Found:\n" + _existingFloorSizeRangeEntity);
        }
        // Erf size ranges are the last table checked before success is reported.
        final HashMap<String, TableInfo.Column> _columnsErfSizeRangeEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsErfSizeRangeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErfSizeRangeEntity.put("initialization_data_id", new TableInfo.Column("initialization_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErfSizeRangeEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErfSizeRangeEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysErfSizeRangeEntity.add(new TableInfo.ForeignKey("InitializationDataEntity", "CASCADE", "CASCADE",Arrays.asList("initialization_data_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesErfSizeRangeEntity = new HashSet<TableInfo.Index>(1);
        _indicesErfSizeRangeEntity.add(new TableInfo.Index("index_ErfSizeRangeEntity_initialization_data_id", false, Arrays.asList("initialization_data_id"), Arrays.asList("ASC")));
        final TableInfo _infoErfSizeRangeEntity = new TableInfo("ErfSizeRangeEntity", _columnsErfSizeRangeEntity, _foreignKeysErfSizeRangeEntity, _indicesErfSizeRangeEntity);
        final TableInfo _existingErfSizeRangeEntity = TableInfo.read(_db, "ErfSizeRangeEntity");
        if (! _infoErfSizeRangeEntity.equals(_existingErfSizeRangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ErfSizeRangeEntity(com.seltazo.core.database.entity.ErfSizeRangeEntity).\n"
                  + " Expected:\n" + _infoErfSizeRangeEntity + "\n"
                  + " Found:\n" + _existingErfSizeRangeEntity);
        }
        // Reached only when all 31 comparisons matched. The null message goes unused, because
        // RoomOpenHelper reads the message only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "384fb1a8cd0f268edbb2090e02f29d0c", "f94f83e2a8996f16fb8b22bec8ba88e6");
    // The helper configuration takes its file name and context from the Room configuration. With
    // the standard framework factory, a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the database builder decides which SQLite
    // implementation backs the helper. This method only supplies the name, context and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the 31 entity tables with Room's change tracker so that observed queries are rerun
  // after writes. The two maps are empty because this schema has no full-text-search shadow tables
  // and no views. A table added to the schema but left out of this list would change without
  // notifying observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the SQL table names exactly, including case, because the tracker
    // watches tables by these strings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentSearchDeveloperEntity","RecentSearchDevelopmentEntity","RecentSearchSearchAreaEntity","RecentSearchPropertyTypeEntity","SavedSearchDeveloperEntity","SavedSearchDevelopmentEntity","SavedSearchSearchAreaEntity","SavedSearchPropertyTypeEntity","TravelRouteEntity","TravelDestinationEntity","BondAndTransferCostsEntity","BondFeeBracketEntity","BondLevyBracketEntity","BondTransferDutyBracketEntity","BondTransferFeeBracketEntity","BondTransferLevyBracketEntity","InitializationDataEntity","PropertyTypeEntity","RentalPriceRangeEntity","ReportListingReasonEntity","SalePriceRangeEntity","SizeRangeEntity","ViewedListingEntity","FavouriteEntity","SearchAreaEntity","DeveloperEntity","DevelopmentEntity","RecentSearchEntity","SavedSearchEntity","FloorSizeRangeEntity","ErfSizeRangeEntity");
  }

  // Deletes every row from the 31 entity tables in one transaction, leaving the schema and
  // room_master_table intact, then checkpoints and compacts the file. It must run off the main
  // thread. Because of the VACUUM at the end, it gives disk space back only when it is not nested
  // inside an outer transaction.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 (LOLLIPOP) and above take the deferred path. Older versions turn foreign keys off
    // entirely while the tables are emptied.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Going through the database class rather than _db keeps Room's own transaction handling in
      // step, so observers are refreshed when the outermost transaction ends.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys postpones constraint checks until commit and switches itself off when
        // the transaction ends, so this path needs no matching reset.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The delete order does not follow parent-child links; for example, TravelRouteEntity is
      // emptied before TravelDestinationEntity. With checks deferred this cannot fail midway, and
      // cascades still act, so deleting routes already removes destinations that had a route. The
      // next delete then clears those with a NULL route. On the older path cascades do not fire,
      // but each table is emptied explicitly, so the end state is the same.
      _db.execSQL("DELETE FROM `RecentSearchDeveloperEntity`");
      _db.execSQL("DELETE FROM `RecentSearchDevelopmentEntity`");
      _db.execSQL("DELETE FROM `RecentSearchSearchAreaEntity`");
      _db.execSQL("DELETE FROM `RecentSearchPropertyTypeEntity`");
      _db.execSQL("DELETE FROM `SavedSearchDeveloperEntity`");
      _db.execSQL("DELETE FROM `SavedSearchDevelopmentEntity`");
      _db.execSQL("DELETE FROM `SavedSearchSearchAreaEntity`");
      _db.execSQL("DELETE FROM `SavedSearchPropertyTypeEntity`");
      _db.execSQL("DELETE FROM `TravelRouteEntity`");
      _db.execSQL("DELETE FROM `TravelDestinationEntity`");
      _db.execSQL("DELETE FROM `BondAndTransferCostsEntity`");
      _db.execSQL("DELETE FROM `BondFeeBracketEntity`");
      _db.execSQL("DELETE FROM `BondLevyBracketEntity`");
      _db.execSQL("DELETE FROM `BondTransferDutyBracketEntity`");
      _db.execSQL("DELETE FROM `BondTransferFeeBracketEntity`");
      _db.execSQL("DELETE FROM `BondTransferLevyBracketEntity`");
      _db.execSQL("DELETE FROM `InitializationDataEntity`");
      _db.execSQL("DELETE FROM `PropertyTypeEntity`");
      _db.execSQL("DELETE FROM `RentalPriceRangeEntity`");
      _db.execSQL("DELETE FROM `ReportListingReasonEntity`");
      _db.execSQL("DELETE FROM `SalePriceRangeEntity`");
      _db.execSQL("DELETE FROM `SizeRangeEntity`");
      _db.execSQL("DELETE FROM `ViewedListingEntity`");
      _db.execSQL("DELETE FROM `FavouriteEntity`");
      _db.execSQL("DELETE FROM `SearchAreaEntity`");
      _db.execSQL("DELETE FROM `DeveloperEntity`");
      _db.execSQL("DELETE FROM `DevelopmentEntity`");
      _db.execSQL("DELETE FROM `RecentSearchEntity`");
      _db.execSQL("DELETE FROM `SavedSearchEntity`");
      _db.execSQL("DELETE FROM `FloorSizeRangeEntity`");
      _db.execSQL("DELETE FROM `ErfSizeRangeEntity`");
      // Success is marked only after all 31 deletes. An exception in any of them skips this call,
      // so endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw, and commits or rolls back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // Restores enforcement on the older path even after a failure, because the connection stays
      // in use afterwards.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies the write-ahead log into the main file so that the VACUUM that follows works on the
      // committed state. The returned cursor is closed at once, because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction above closed only the inner level, so the deletes now depend on the outer
      // transaction and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazy getter with double-checked locking. The first read avoids locking once the store exists,
  // and the second check inside synchronized(this) ensures that two threads racing on the first
  // call still create a single InitializationDataDaoImpl. The implementation is constructed with
  // this database object.
  @Override
  public InitializationStore getFavouriteDao() {
    if (_initializationStore != null) {
      return _initializationStore;
    } else {
      synchronized(this) {
        if(_initializationStore == null) {
          _initializationStore = new InitializationDataDaoImpl(this);
        }
        return _initializationStore;
      }
    }
  }

  // Same pattern, returning one ViewedListingDaoImpl per database instance under the ScheduleDao
  // type. It locks the same monitor as the other getters, so concurrent first calls to different
  // getters briefly wait on each other.
  @Override
  public ScheduleDao getNotificationDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ViewedListingDaoImpl(this);
        }
        return _scheduleDao;
      }
    }
  }

  // Same pattern, creating one ObdaTiaDaoImpl and returning it as a BondCostStore on every later
  // call.
  @Override
  public BondCostStore getSearchDao() {
    if (_bondCostStore != null) {
      return _bondCostStore;
    } else {
      synchronized(this) {
        if(_bondCostStore == null) {
          _bondCostStore = new ObdaTiaDaoImpl(this);
        }
        return _bondCostStore;
      }
    }
  }

  // Same pattern, creating one FavouriteDaoImpl and returning it as a CalculationDataDao.
  @Override
  public CalculationDataDao getPropertyDao() {
    if (_calculationDataDao != null) {
      return _calculationDataDao;
    } else {
      synchronized(this) {
        if(_calculationDataDao == null) {
          _calculationDataDao = new FavouriteDaoImpl(this);
        }
        return _calculationDataDao;
      }
    }
  }

  // Same pattern, creating one TravelDaoImpl and returning it as a TravelTimeStore.
  @Override
  public TravelTimeStore getViewedListingDao() {
    if (_travelTimeStore != null) {
      return _travelTimeStore;
    } else {
      synchronized(this) {
        if(_travelTimeStore == null) {
          _travelTimeStore = new TravelDaoImpl(this);
        }
        return _travelTimeStore;
      }
    }
  }

  // Same pattern, creating one RecentSearchDaoImpl and returning it as a RecentSearchStore.
  @Override
  public RecentSearchStore getSavedSearchDao() {
    if (_recentSearchStore != null) {
      return _recentSearchStore;
    } else {
      synchronized(this) {
        if(_recentSearchStore == null) {
          _recentSearchStore = new RecentSearchDaoImpl(this);
        }
        return _recentSearchStore;
      }
    }
  }

  // Same pattern, creating one SavedSearchDaoImpl and returning it as a SavedSearchStore.
  @Override
  public SavedSearchStore getTravelTimeDao() {
    if (_savedSearchStore != null) {
      return _savedSearchStore;
    } else {
      synchronized(this) {
        if(_savedSearchStore == null) {
          _savedSearchStore = new SavedSearchDaoImpl(this);
        }
        return _savedSearchStore;
      }
    }
  }

  // Returns a fresh empty list because no automatic migrations exist for this schema. Moving from
  // an older version therefore relies on migrations or a destructive fallback given to the
  // database builder; the fallback runs dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Returns an empty set, consistent with having no automatic migrations, so no AutoMigrationSpec
  // classes need to be supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  // Maps each store interface to the converters its implementation reports through
  // getRequiredConverters, with one entry for each of the seven store getters above. Room uses
  // this map to check that the converters those implementations need were supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InitializationStore.class, InitializationDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ViewedListingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BondCostStore.class, ObdaTiaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CalculationDataDao.class, FavouriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TravelTimeStore.class, TravelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchStore.class, RecentSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SavedSearchStore.class, SavedSearchDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
