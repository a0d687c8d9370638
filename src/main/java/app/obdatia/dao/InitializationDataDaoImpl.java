/*
 * Stores and reads the initialization data through hand-written Room insert adapters and a single
 * query helper. A full save goes through saveInitialization, which opens a transaction and lets
 * InitializationSaver call back into the saveX methods; each of those opens its own transaction
 * through insert, which on Android's SQLite nests inside the outer one, so nothing is committed
 * until the outer one ends successfully. Reads go through query, which binds at most one argument
 * and turns each row into a model with one of the RowReader constants. The only state is the
 * database and the adapters, all set once in the constructor.
 */
package app.obdatia.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.obdatia.bundle.InitializationData;
import app.obdatia.model.AreaEntity;
import app.obdatia.model.CountryConfigRecord;
import app.obdatia.model.FloorAreaEntity;
import app.obdatia.model.PriceEntity;
import app.obdatia.model.PriceRangeEntity;
import app.obdatia.model.PropertyTypeEntity;
import app.obdatia.model.PropertyTypeNameEntity;
import app.obdatia.model.SizeRangeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the initialization data: one InitializationDataEntity row and the property
 * types, size, price and report-reason rows that point to it. The size and price lists are read in
 * ascending value order; a list "from" a value starts at that value, a list for a minimum under a
 * chosen maximum (getRecentItems, getSlice, listBoundary, listWithinRadius) holds the steps below it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InitializationDataDaoImpl implements InitializationStore {

    // Each adapter is tied to one table and reused for every insert into it; several entity
    // classes go into tables with other names, e.g. SizeRangeEntity rows into ErfSizeRangeEntity
    // and FloorAreaEntity rows into SizeRangeEntity.
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CountryConfigRecord> rootInsertAdapter;
    private final EntityInsertionAdapter<PropertyTypeEntity> propertyTypeInsertAdapter;
    private final EntityInsertionAdapter<PropertyTypeNameEntity> reasonInsertAdapter;
    private final EntityInsertionAdapter<FloorAreaEntity> sizeInsertAdapter;
    private final EntityInsertionAdapter<AreaEntity> floorSizeInsertAdapter;
    private final EntityInsertionAdapter<SizeRangeEntity> erfSizeInsertAdapter;
    private final EntityInsertionAdapter<PriceEntity> rentalPriceInsertAdapter;
    private final EntityInsertionAdapter<PriceRangeEntity> salePriceInsertAdapter;

    public InitializationDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // nullif(?, 0) turns an id of 0, the models' default, into NULL, so 0 is never stored as
        // an id; a non-zero id is written as given and, through OR REPLACE, overwrites the row
        // that already has it. The same holds for every adapter below that uses nullif.
        this.rootInsertAdapter = new EntityInsertionAdapter<CountryConfigRecord>(roomDatabase) {
            protected String createQuery() {
                // Replacing the row with the same id deletes its child rows (ON DELETE CASCADE).
                return "INSERT OR REPLACE INTO `InitializationDataEntity` (`id`,`country_id`,`interest_rate`,`expiry_message`,`mapping_tile_url`) VALUES (nullif(?, 0),?,?,NULL,?)";
            }

            // Binds by 1-based position: id, country_id, interest_rate, mapping_tile_url;
            // expiry_message has no placeholder and is written as NULL on every save, so a
            // replaced root row never keeps a stored message.
            public void bind(SupportSQLiteStatement statement, CountryConfigRecord entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getCountryId());
                statement.bindDouble(3, entity.getInterestRate());
                bindText(statement, 4, entity.getMapTileUrl());
            }
        };
        this.propertyTypeInsertAdapter = new EntityInsertionAdapter<PropertyTypeEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `PropertyTypeEntity` (`property_type_id`,`initialization_data_id`,`description`,`short_description`,`name`) VALUES (?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, PropertyTypeEntity entity) {
                statement.bindLong(1, entity.getPropertyTypeId());
                // property_type_id has no nullif, so it is written as given, 0 included; a null
                // initializationDataId goes to bindNull because passing it to bindLong would unbox
                // null and throw.
                if (entity.getInitializationDataId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getInitializationDataId());
                }
                bindText(statement, 3, entity.getDescription());
                bindText(statement, 4, entity.getShortDescription());
                bindText(statement, 5, entity.getName());
            }
        };
        this.reasonInsertAdapter = new EntityInsertionAdapter<PropertyTypeNameEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `ReportListingReasonEntity` (`id`,`initialization_data_id`,`reason_type_id`,`description`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, PropertyTypeNameEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                statement.bindLong(3, entity.getReasonTypeId());
                bindText(statement, 4, entity.getDescription());
            }
        };
        // The three size adapters share one shape and differ only in table; the Int value is
        // widened to the long that bindLong takes.
        this.sizeInsertAdapter = new EntityInsertionAdapter<FloorAreaEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SizeRangeEntity` (`id`,`initialization_data_id`,`value`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement statement, FloorAreaEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                statement.bindLong(3, entity.getValue());
            }
        };
        this.floorSizeInsertAdapter = new EntityInsertionAdapter<AreaEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `FloorSizeRangeEntity` (`id`,`initialization_data_id`,`value`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement statement, AreaEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                statement.bindLong(3, entity.getValue());
            }
        };
        this.erfSizeInsertAdapter = new EntityInsertionAdapter<SizeRangeEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `ErfSizeRangeEntity` (`id`,`initialization_data_id`,`value`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement statement, SizeRangeEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                statement.bindLong(3, entity.getValue());
            }
        };
        this.rentalPriceInsertAdapter = new EntityInsertionAdapter<PriceEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RentalPriceRangeEntity` (`id`,`initialization_data_id`,`value`,`display_value`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, PriceEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                // The model's Long value is widened to a double here, matching the double
                // arguments that listBoundary, findNear and findBoundary compare it with.
                statement.bindDouble(3, entity.getValue());
                bindText(statement, 4, entity.getDisplayValue());
            }
        };
        this.salePriceInsertAdapter = new EntityInsertionAdapter<PriceRangeEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SalePriceRangeEntity` (`id`,`initialization_data_id`,`value`,`display_value`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, PriceRangeEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                statement.bindDouble(3, entity.getValue());
                bindText(statement, 4, entity.getDisplayValue());
            }
        };
    }

    // Routes null to bindNull so a missing text is stored as SQL NULL; every nullable text column
    // in the adapters goes through here.
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Runs one adapter insert in a transaction and returns the row id from insertAndReturnId. If
    // the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the transaction
    // back and the exception reaches the caller. The assert rejects a call made from inside a Room
    // suspending transaction.
    private <T> long insert(EntityInsertionAdapter<T> adapter, T entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = adapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /** Reads the row of each cursor position into an entity. */
    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    // Binds argument as the single parameter: null means the SQL has no placeholder, a Double goes
    // through bindDouble and any other Number through bindLong, so getPageItems(3) binds 3L; a
    // non-Number argument fails the cast. The cursor is closed and the pooled statement released
    // in finally, even when a RowReader throws.
    private <T> List<T> query(String sql, Object argument, RowReader<T> reader) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argument == null ? 0 : 1);
        if (argument instanceof Double) {
            statement.bindDouble(1, (Double) argument);
        } else if (argument != null) {
            statement.bindLong(1, ((Number) argument).longValue());
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(reader.read(cursor));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // getColumnIndexOrThrow throws when the column is not in the result, so a reader naming a
    // wrong column fails at once.
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // The readers cast this long to int where the model field is an Int, which keeps only the low
    // 32 bits of larger values.
    private static long number(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    // expiry_message is not read, so the record carries only id, country_id, interest_rate and
    // mapping_tile_url.
    private static final RowReader<CountryConfigRecord> ROOT = c -> new CountryConfigRecord(
            number(c, "id"), (int) number(c, "country_id"),
            c.getDouble(CursorUtil.getColumnIndexOrThrow(c, "interest_rate")), text(c, "mapping_tile_url"));

    // initialization_data_id is checked for NULL first, since number gives a plain long that
    // cannot express null and the model field is a nullable Long.
    private static final RowReader<PropertyTypeEntity> PROPERTY_TYPE = c -> {
        int groupIndex = CursorUtil.getColumnIndexOrThrow(c, "initialization_data_id");
        return new PropertyTypeEntity((int) number(c, "property_type_id"),
                c.isNull(groupIndex) ? null : c.getLong(groupIndex),
                text(c, "description"), text(c, "short_description"), text(c, "name"));
    };

    private static final RowReader<PropertyTypeNameEntity> REASON = c -> new PropertyTypeNameEntity(
            number(c, "id"), number(c, "initialization_data_id"), (int) number(c, "reason_type_id"), text(c, "description"));

    private static final RowReader<FloorAreaEntity> SIZE = c -> new FloorAreaEntity(
            number(c, "id"), number(c, "initialization_data_id"), (int) number(c, "value"));

    private static final RowReader<AreaEntity> FLOOR_SIZE = c -> new AreaEntity(
            number(c, "id"), number(c, "initialization_data_id"), (int) number(c, "value"));

    private static final RowReader<SizeRangeEntity> ERF_SIZE = c -> new SizeRangeEntity(
            number(c, "id"), number(c, "initialization_data_id"), (int) number(c, "value"));

    private static final RowReader<PriceEntity> RENTAL_PRICE = c -> new PriceEntity(
            number(c, "id"), number(c, "initialization_data_id"), number(c, "value"), text(c, "display_value"));

    private static final RowReader<PriceRangeEntity> SALE_PRICE = c -> new PriceRangeEntity(
            number(c, "id"), number(c, "initialization_data_id"), number(c, "value"), text(c, "display_value"));

    // Null on an empty list, which the single-row lookups pass on to their callers as no match.
    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The id of the stored initialization row, so that a new save replaces it; 0 when none is stored. */
    @Override
    public long nextId() {
        // COALESCE makes the aggregate return one row even on an empty table, so first gets a
        // value here; with ids 3 and 7 stored the result is 7.
        Long id = first(query("SELECT COALESCE(MAX(id), 0) FROM InitializationDataEntity", null, c -> c.getLong(0)));
        return id == null ? 0 : id;
    }

    // Takes the row with the highest id, or returns null when the table is empty. The child lists
    // are then read from their whole tables, not filtered by this row's id. Constructor arguments
    // in order: property types, sale prices, rental prices, report reasons, then SizeRangeEntity,
    // FloorSizeRangeEntity and ErfSizeRangeEntity rows.
    @Override
    public InitializationData getInitializationData() {
        CountryConfigRecord root = first(query("SELECT * FROM InitializationDataEntity ORDER BY id DESC LIMIT 1", null, ROOT));
        if (root == null) {
            return null;
        }
        return new InitializationData(root, getItems(), getAllSearchResults(), getPendingEntries(), getAllSearches(),
                getAllRecords(), getAllItems(), getAllEntries());
    }

    // One transaction around the whole save: InitializationSaver's calls into the saveX methods
    // join it, and if save throws, endTransaction runs without setTransactionSuccessful and every
    // row written so far is rolled back.
    @Override
    public long saveInitialization(InitializationData initializationData) {
        database.beginTransaction();
        try {
            long id = InitializationStore.InitializationSaver.INSTANCE.save(this, initializationData);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    // Each saveX writes one row through its adapter and returns the row id from insert; saveEntry
    // goes to ReportListingReasonEntity, saveSummary to SizeRangeEntity, saveMeta to
    // FloorSizeRangeEntity, saveTag to ErfSizeRangeEntity, saveBoundary to RentalPriceRangeEntity
    // and saveSearchItem to SalePriceRangeEntity.
    @Override
    public long saveRoot(CountryConfigRecord model) {
        return insert(rootInsertAdapter, model);
    }

    @Override
    public long saveRecord(PropertyTypeEntity model) {
        return insert(propertyTypeInsertAdapter, model);
    }

    @Override
    public long saveEntry(PropertyTypeNameEntity model) {
        return insert(reasonInsertAdapter, model);
    }

    @Override
    public long saveSummary(FloorAreaEntity model) {
        return insert(sizeInsertAdapter, model);
    }

    @Override
    public long saveMeta(AreaEntity model) {
        return insert(floorSizeInsertAdapter, model);
    }

    @Override
    public long saveTag(SizeRangeEntity model) {
        return insert(erfSizeInsertAdapter, model);
    }

    @Override
    public long saveBoundary(PriceEntity model) {
        return insert(rentalPriceInsertAdapter, model);
    }

    @Override
    public long saveSearchItem(PriceRangeEntity model) {
        return insert(salePriceInsertAdapter, model);
    }

    // typeId is bound with bindLong; the result is the first matching property type or null.
    @Override
    public PropertyTypeEntity getRecordById(long typeId) {
        return first(query("SELECT * FROM PropertyTypeEntity WHERE property_type_id = ?", typeId, PROPERTY_TYPE));
    }

    // No ORDER BY, so the property types come in whatever order SQLite returns them.
    @Override
    public List<?> getItems() {
        return query("SELECT * FROM PropertyTypeEntity", null, PROPERTY_TYPE);
    }

    @Override
    public List<?> getAllSearches() {
        return query("SELECT * FROM ReportListingReasonEntity ORDER BY id", null, REASON);
    }

    // Room counts: bedrooms and bathrooms share the erf size rows.

    @Override
    public List<?> getAllEntries() {
        return query("SELECT * FROM ErfSizeRangeEntity ORDER BY value", null, ERF_SIZE);
    }

    // With values 1 to 5 stored, getPageItems(3) gives 1 and 2 while listByPage(3) gives 3, 4 and
    // 5; together they split the list at the argument with nothing lost or doubled.
    @Override
    public List<?> getPageItems(int page) {
        return query("SELECT * FROM ErfSizeRangeEntity WHERE value < ? ORDER BY value", page, ERF_SIZE);
    }

    @Override
    public List<?> listByPage(int playlistId) {
        return query("SELECT * FROM ErfSizeRangeEntity WHERE value >= ? ORDER BY value", playlistId, ERF_SIZE);
    }

    // Vehicle bays: garages and parking bays share the floor size rows.

    @Override
    public List<?> getAllItems() {
        return query("SELECT * FROM FloorSizeRangeEntity ORDER BY value", null, FLOOR_SIZE);
    }

    // getRecentItems and getTopItems split FloorSizeRangeEntity the same way: values below the
    // argument versus values at or above it.
    @Override
    public List<?> getRecentItems(int limit) {
        return query("SELECT * FROM FloorSizeRangeEntity WHERE value < ? ORDER BY value", limit, FLOOR_SIZE);
    }

    @Override
    public List<?> getTopItems(int limit) {
        return query("SELECT * FROM FloorSizeRangeEntity WHERE value >= ? ORDER BY value", limit, FLOOR_SIZE);
    }

    // Area sizes: floor and land areas share the general size rows.

    @Override
    public List<?> getAllRecords() {
        return query("SELECT * FROM SizeRangeEntity ORDER BY value", null, SIZE);
    }

    // getPage keeps values from the argument up and getSlice those below it, the reverse of the
    // method order in the pairs above.
    @Override
    public List<?> getPage(int playlistId) {
        return query("SELECT * FROM SizeRangeEntity WHERE value >= ? ORDER BY value", playlistId, SIZE);
    }

    @Override
    public List<?> getSlice(int start) {
        return query("SELECT * FROM SizeRangeEntity WHERE value < ? ORDER BY value", start, SIZE);
    }

    // Rental prices: the list below a value and the options after a value both leave it out.

    @Override
    public List<?> getPendingEntries() {
        return query("SELECT * FROM RentalPriceRangeEntity ORDER BY value", null, RENTAL_PRICE);
    }

    // With values 500, 1000 and 1500 stored, listBoundary(1000) gives 500, findNear(1000) gives
    // 1500, and 1000 appears in neither.
    @Override
    public List<?> listBoundary(double rentalAmount) {
        return query("SELECT * FROM RentalPriceRangeEntity WHERE value < ? ORDER BY value", rentalAmount, RENTAL_PRICE);
    }

    @Override
    public List<?> findNear(double rentalAmount) {
        return query("SELECT * FROM RentalPriceRangeEntity WHERE value > ? ORDER BY value", rentalAmount, RENTAL_PRICE);
    }

    /** The rental range with the amount as its value, or none. */
    @Override
    public PriceEntity findBoundary(double amount) {
        // Equality on the stored number: findBoundary(1000) matches a stored 1000, but 999.99
        // finds no row and returns null.
        return first(query("SELECT * FROM RentalPriceRangeEntity WHERE value = ? LIMIT 1", amount, RENTAL_PRICE));
    }

    // Sale prices, as the rental ones.

    @Override
    public List<?> getAllSearchResults() {
        return query("SELECT * FROM SalePriceRangeEntity ORDER BY value", null, SALE_PRICE);
    }

    // The argument is compared with the sale price value column; listWithinRadius keeps values
    // below it and findWithin values above it, both leaving an equal value out.
    @Override
    public List<?> listWithinRadius(double radiusKm) {
        return query("SELECT * FROM SalePriceRangeEntity WHERE value < ? ORDER BY value", radiusKm, SALE_PRICE);
    }

    @Override
    public List<?> findWithin(double radiusKm) {
        return query("SELECT * FROM SalePriceRangeEntity WHERE value > ? ORDER BY value", radiusKm, SALE_PRICE);
    }

    /** The sale range with the price as its value, or none. */
    @Override
    public PriceRangeEntity findRegion(double price) {
        return first(query("SELECT * FROM SalePriceRangeEntity WHERE value = ? LIMIT 1", price, SALE_PRICE));
    }

    // No type converter classes are declared for this store, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
