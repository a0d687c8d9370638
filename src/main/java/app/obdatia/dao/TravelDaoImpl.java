/*
 * Stores travel routes and their destination legs in SQLite through Room, and reads back one route
 * together with its legs. Each insert adapter uses INSERT OR REPLACE with nullif(?, 0), so an
 * entity whose id is 0 gets a new row id and any other id replaces that row. The single-entity
 * writes each run in their own transaction. getTravelTimes reads one route row, collects its id
 * into a LongSparseArray, lets queryDestinations fill that id's list from TravelDestinationEntity,
 * then pairs route and list into a TravelTime. The shared Converters instance turns LocalDateTime
 * to and from the stored string on both paths.
 */
package app.obdatia.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.obdatia.bundle.TravelTime;
import app.obdatia.model.TravelDestinationEntity;
import app.obdatia.model.TravelRoute;

import com.seltazo.core.database.converter.Converters;

import io.reactivex.Maybe;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TravelDaoImpl implements TravelTimeStore {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<TravelRoute> routeInsertAdapter;
    private final EntityInsertionAdapter<TravelDestinationEntity> destinationInsertAdapter;
    private final SharedSQLiteStatement deleteAllRoutesStatement;
    private final SharedSQLiteStatement deleteDestinationStatement;
    private final Converters converter = new Converters();

    public TravelDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.routeInsertAdapter = new EntityInsertionAdapter<TravelRoute>(roomDatabase) {
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so SQLite assigns a fresh row id; a
                // non-zero id that already exists is overwritten because of OR REPLACE.
                return "INSERT OR REPLACE INTO `TravelRouteEntity` (`id`,`departure_date`,`departure_day`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement statement, TravelRoute travelRouteEntity) {
                statement.bindLong(1, travelRouteEntity.getId());
                // The date is stored as the string the converter produces; a null result is
                // written as SQL NULL.
                String departureDate = converter.dateTimeToString(travelRouteEntity.getDepartureDate());
                if (departureDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, departureDate);
                }
                if (travelRouteEntity.getDepartureDay() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, travelRouteEntity.getDepartureDay());
                }
            }
        };
        this.destinationInsertAdapter = new EntityInsertionAdapter<TravelDestinationEntity>(roomDatabase) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `TravelDestinationEntity` (`id`,`name`,`latitude`,`longitude`,`travel_route_id`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, TravelDestinationEntity travelLegEntity) {
                statement.bindLong(1, travelLegEntity.getId());
                if (travelLegEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, travelLegEntity.getName());
                }
                statement.bindDouble(3, travelLegEntity.getLatitude());
                statement.bindDouble(4, travelLegEntity.getLongitude());
                // A leg without a route id is stored with a NULL travel_route_id, and
                // queryDestinations never returns it because IN never matches NULL.
                if (travelLegEntity.getTravelRouteId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, travelLegEntity.getTravelRouteId());
                }
            }
        };
        // Shared statements are compiled once and handed out through acquire and release, so
        // callers must release what they acquire.
        this.deleteAllRoutesStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "Delete FROM TravelRouteEntity";
            }
        };
        this.deleteDestinationStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM TravelDestinationEntity where id = ?";
            }
        };
    }

    // Fills each list in the map, keyed by route id, with the destinations whose travel_route_id
    // equals that key; an empty map issues no query, and keys with no matching rows keep an empty
    // list.
    private void queryDestinations(LongSparseArray<ArrayList<TravelDestinationEntity>> longSparseArray) {
        if (!longSparseArray.isEmpty()) {
            // Large key sets are fetched in chunks
            if (longSparseArray.size() > 999) {
                // The 999 limit matches SQLite's classic cap on bound parameters; RelationUtil
                // splits the map into smaller maps and calls back here through
                // loadDestinationsChunked, so each chunk is queried in the branch below.
                RelationUtil.recursiveFetchLongSparseArray(longSparseArray, true, chunk -> {
                    loadDestinationsChunked(chunk);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder stringBuilder = StringUtil.newStringBuilder();
            stringBuilder.append("SELECT `id`,`name`,`latitude`,`longitude`,`travel_route_id` FROM `TravelDestinationEntity` WHERE `travel_route_id` IN (");
            int size = longSparseArray.size();
            StringUtil.appendPlaceholders(stringBuilder, size);
            stringBuilder.append(")");
            // The argument count equals the number of placeholders, one per route id.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(stringBuilder.toString(), size + 0);
            int argIndex = 1;
            for (int i = 0; i < longSparseArray.size(); i++) {
                // For keys {5, 9} the SQL ends in IN (?,?), with 5 bound at index 1 and 9 at index
                // 2.
                acquire.bindLong(argIndex, longSparseArray.keyAt(i));
                argIndex++;
            }
            Cursor query = DBUtil.query(database, acquire, false, null);
            try {
                // If the result has no travel_route_id column, the index is -1 and no destination
                // is added.
                int columnIndex = CursorUtil.getColumnIndex(query, "travel_route_id");
                if (columnIndex != -1) {
                    while (query.moveToNext()) {
                        Long routeId = null;
                        if (!query.isNull(columnIndex)) {
                            routeId = Long.valueOf(query.getLong(columnIndex));
                        }
                        if (routeId != null) {
                            ArrayList<TravelDestinationEntity> arrayList = longSparseArray.get(routeId);
                            if (arrayList != null) {
                                // Columns are read by position 0 to 4, which must stay in the same
                                // order as the SELECT list above.
                                arrayList.add(new TravelDestinationEntity(query.getLong(0), query.isNull(1) ? null : query.getString(1), query.getDouble(2), query.getDouble(3), query.isNull(4) ? null : Long.valueOf(query.getLong(4))));
                            }
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    // Adapts queryDestinations to the Unit-returning callback that the chunked fetch expects.
    private Unit loadDestinationsChunked(LongSparseArray<ArrayList<TravelDestinationEntity>> travelDestinationMap) {
        queryDestinations(travelDestinationMap);
        return Unit.INSTANCE;
    }

    // Returns an empty list, so this DAO declares no converter classes as required.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    // Deletes the leg with the given id; an id with no matching row deletes nothing and raises no
    // error.
    public void removeTravelLeg(long destinationId) {
        this.database.assertNotSuspendingTransaction();

        // The statement is acquired and bound before the transaction starts, and the outer finally
        // releases it even if beginning or ending the transaction throws.
        SupportSQLiteStatement stmt = this.deleteDestinationStatement.acquire();
        stmt.bindLong(1, destinationId);

        try {
            this.database.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteDestinationStatement.release(stmt);
        }
    }

    // Returns the row id from insertAndReturnId, which is the newly generated id when the route's
    // id is 0.
    public long saveTravelTime(TravelRoute travelRouteEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long id;
        try {
            id = routeInsertAdapter.insertAndReturnId(travelRouteEntity);
            this.database.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // back and the exception reaches the caller.
            this.database.endTransaction();
        }

        return id;
    }

    public long saveTravelLeg(TravelDestinationEntity travelDestinationEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long id;
        try {
            id = this.destinationInsertAdapter.insertAndReturnId(travelDestinationEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    // Runs the saver inside one transaction and passes this DAO to it, so a throw from save rolls
    // back whatever it wrote through this database.
    public long saveTravelSummary(TravelTime travelTime) {
        this.database.beginTransaction();

        long id;
        try {
            id = TravelTimeStore.TravelTimeSaver.INSTANCE.save(TravelDaoImpl.this, travelTime);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    // Nothing runs until the Maybe is subscribed; the callable returns null when the table is
    // empty, and with RxJava's fromCallable that completes the Maybe without a value.
    public Maybe getTravelTimes() {
        // LIMIT 1 without ORDER BY yields at most one route, and which one is not fixed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TravelRouteEntity LIMIT 1", 0);

        return Maybe.fromCallable(new Callable<TravelTime>() {
            public TravelTime call() {
                // Reading the route and its destinations in one transaction keeps the two queries
                // consistent with each other.
                TravelDaoImpl.this.database.beginTransaction();
                TravelTime travelTime = null;

                try {
                    Cursor _cursor = DBUtil.query(TravelDaoImpl.this.database, _statement, true, null);

                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
                        int _cursorIndexOfDepartureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_day");
                        LongSparseArray<ArrayList<TravelDestinationEntity>> _collectionTravelLegs = new LongSparseArray();

                        long _tmpKey;
                        // The first pass only collects route ids; containsKey stops a repeated id
                        // from replacing a list that already exists.
                        while (_cursor.moveToNext()) {
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (!_collectionTravelLegs.containsKey(_tmpKey)) {
                                _collectionTravelLegs.put(_tmpKey, new ArrayList());
                            }
                        }

                        _cursor.moveToPosition(-1);
                        TravelDaoImpl.this.queryDestinations(_collectionTravelLegs);

                        // An empty result leaves travelTime null.
                        if(_cursor.moveToFirst()) {
                            _tmpKey  = _cursor.getLong(_cursorIndexOfId);
                            String departureDateValue = _cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getString(_cursorIndexOfDepartureDate);
                            LocalDateTime _tmpDepartureDate = converter.stringToDateTime(departureDateValue);
                            String _tmpDepartureDay;
                            if ( _cursor.isNull(_cursorIndexOfDepartureDay) ) {
                                _tmpDepartureDay = null;
                            } else {
                                _tmpDepartureDay = _cursor.getString(_cursorIndexOfDepartureDay);
                            }

                            TravelRoute _travelRoute = new TravelRoute(_tmpKey, _tmpDepartureDate, _tmpDepartureDay);
                            // The list is always present because the first pass created it for
                            // this id, but it is empty when the route has no legs.
                            ArrayList<TravelDestinationEntity> _collectionTravelLegsItem = _collectionTravelLegs.get(_cursor.getLong(_cursorIndexOfId));

                            travelTime = new TravelTime(_travelRoute, _collectionTravelLegsItem);
                        }

                        // The transaction is marked successful even when no row was found, since
                        // the callable has only read.
                        TravelDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    TravelDaoImpl.this.database.endTransaction();
                }

                return travelTime;
            }

            // The pooled query is released only when this callable is garbage-collected, so each
            // subscription reuses the same statement until then.
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
