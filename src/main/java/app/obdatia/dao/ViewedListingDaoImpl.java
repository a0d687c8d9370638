/*
 * Keeps a table of viewed listing numbers, each with an optional lead_date, through Room for the
 * ScheduleDao interface. insert upserts a row holding only listing_number, and updateStatus later
 * stamps or clears that row's lead_date. findByDate and getAll read rows back as ListingStamp
 * objects, with dates parsed by the shared Converters instance. The write methods each run in
 * their own transaction, and each method that touches the database refuses to run inside a
 * suspending transaction.
 */
package app.obdatia.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.obdatia.model.ListingNumberEntity;
import app.obdatia.model.ListingStamp;

import com.seltazo.core.database.converter.Converters;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ViewedListingDaoImpl implements ScheduleDao {
    private final RoomDatabase __db;

    /**
     * Insert writes only listing_number; the conflict update sets listing_number to its own value,
     * so re-inserting an existing listing leaves its lead_date as it was.
     */
    private final EntityUpsertionAdapter<ListingNumberEntity> __insertionAdapterOfListingNumberEntity;

    /**
     * Shared statement that sets lead_date for one listing; updateStatus binds the date at
     * placeholder 1 and the listing at 2, then releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Its string format decides how lead_date values compare in findByDate, since SQL compares the
     * stored text.
     */
    private final Converters converter = new Converters();


    public ViewedListingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String query = "UPDATE ViewedListingEntity SET lead_date = ? WHERE listing_number = ?";
                return query;
            }
        };
        this.__insertionAdapterOfListingNumberEntity = new EntityUpsertionAdapter<ListingNumberEntity>(new EntityInsertionAdapter<ListingNumberEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // lead_date is not in the column list, so a new row gets the table's default for
                // that column.
                return "INSERT INTO `ViewedListingEntity` (`listing_number`) VALUES (?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ListingNumberEntity entity) {
                statement.bindString(1, entity.getListingNumber());
            }
        }, new EntityDeletionOrUpdateAdapter<ListingNumberEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE `ViewedListingEntity` SET `listing_number` = ? WHERE `listing_number` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ListingNumberEntity entity) {
                statement.bindString(1, entity.getListingNumber());
                // Both placeholders take the same value: the row is matched by listing_number and
                // the same value is written back.
                statement.bindString(2, entity.getListingNumber());
            }
        });
    }

    // No provided type converters are required by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public ListingStamp findByDate(final LocalDateTime date) {
        // Picks the single latest lead_date strictly earlier than the given date; comparison and
        // ordering use the stored text, and rows with NULL lead_date never match.
        final String sql = "SELECT * FROM ViewedListingEntity where lead_date < ? order by lead_date desc LIMIT 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        final String _tmp = converter.dateTimeToString(date);
        // A null converted date is bound as NULL; lead_date < NULL is never true, so no row comes
        // back and the method returns null.
        if (_tmp == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int _cursorIndexOfListingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_number");
            final int _cursorIndexOfLeadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lead_date");
            final ListingStamp _result;
            // No earlier row gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpListingNumber;
                _tmpListingNumber = _cursor.getString(_cursorIndexOfListingNumber);
                final String _tmpLeadDate;
                if (_cursor.isNull(_cursorIndexOfLeadDate)) {
                    _tmpLeadDate = null;
                } else {
                    _tmpLeadDate = _cursor.getString(_cursorIndexOfLeadDate);
                }
                final LocalDateTime _tmpLeadDate1;
                _tmpLeadDate1 = converter.stringToDateTime(_tmpLeadDate);
                _result = new ListingStamp(_tmpListingNumber,_tmpLeadDate1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateStatus(final String episode, final LocalDateTime localDateTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // A null converted date binds NULL, which clears lead_date for that listing.
        final String _tmp = converter.dateTimeToString(localDateTime);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // If no row has this listing number, the update changes nothing and raises no error.
        _stmt.bindString(_argIndex, episode);
        try {
            __db.beginTransaction();
            try {
                // The change is committed only if this statement succeeds; the count of affected
                // rows is dropped.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public List<ListingStamp> getAll() {
        // No filter and no ORDER BY, so rows come in whatever order SQLite returns, and rows with
        // NULL lead_date are included.
        final String _sql = "SELECT * FROM ViewedListingEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfListingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_number");
            final int _cursorIndexOfLeadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lead_date");
            final List<ListingStamp> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ListingStamp _item;
                final String _tmpListingNumber;
                _tmpListingNumber = _cursor.getString(_cursorIndexOfListingNumber);
                final String _tmpLeadDate;
                // A NULL lead_date becomes a null string handed to the converter below.
                if (_cursor.isNull(_cursorIndexOfLeadDate)) {
                    _tmpLeadDate = null;
                } else {
                    _tmpLeadDate = _cursor.getString(_cursorIndexOfLeadDate);
                }
                final LocalDateTime _tmpLeadDate1;
                _tmpLeadDate1 = converter.stringToDateTime(_tmpLeadDate);
                _item = new ListingStamp(_tmpListingNumber,_tmpLeadDate1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final ListingNumberEntity back) {
        this.__db.assertNotSuspendingTransaction();
        long insertionResult;
        // The insert attempt and any fallback update both run inside this one transaction.
        this.__db.beginTransaction();
        try {
            // The long returned comes straight from the upsert adapter.
            insertionResult = this.__insertionAdapterOfListingNumberEntity.upsertAndReturnId(back);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return insertionResult;
    }
}
