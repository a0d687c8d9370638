/*
 * Reads and writes FavouriteEntity rows in SQLite through Room for the CalculationDataDao
 * interface. The constructor builds reusable statements against the shared RoomDatabase. These are
 * an upsert that inserts a row or, on a uniqueness conflict, rewrites the row with the same
 * listing_number, plus shared delete statements. deleteAll, deleteByName and insert each wrap
 * their work in a transaction of their own, while findByName, getPage and getAll map cursor rows
 * column by column back into FavouriteEntity objects, with the shared Converters instance turning
 * date strings into LocalDateTime. Each method that touches the database first asserts it is not
 * inside a suspending transaction, so calling one from such a transaction fails.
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

import app.obdatia.model.FavouriteEntity;

import com.seltazo.core.database.converter.Converters;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FavouriteDaoImpl implements CalculationDataDao {
    /**
     * Database that every statement here is compiled against and whose transactions the write
     * methods open and close.
     */
    private final RoomDatabase __db;

    /**
     * Deletes a whole entity by matching only its listing_number; the entity's other fields play
     * no part in which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<FavouriteEntity> __deletionAdapterOfFavouriteEntity;

    /**
     * Upsert adapter used by insert: it tries the INSERT built below and, when that fails on a
     * uniqueness conflict, runs the UPDATE built below for the same entity.
     */
    private final EntityUpsertionAdapter<FavouriteEntity> __insertionAdapterOfFavouriteEntity;

    /**
     * Compiled once and shared; acquire hands the statement out and release must give it back,
     * which deleteByName does in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

    /**
     * Shared the same way as the delete-by-name statement; deleteAll acquires it and releases it
     * in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared date converter; its string format decides what is stored in date_added and
     * date_deleted, and so how those columns compare and sort in SQL.
     */
    private final Converters converter = new Converters();

    public FavouriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfFavouriteEntity = new EntityDeletionOrUpdateAdapter<FavouriteEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Placeholder 1 is filled by bind below with the entity's listing number.
                return "DELETE FROM `FavouriteEntity` WHERE `listing_number` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FavouriteEntity entity) {
                statement.bindString(1, entity.getListingNumber());
            }
        };
        this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Same statement shape as the deletion adapter's query, but deleteByName binds it
                // from a bare string, so no entity object is needed.
                final String _query = "DELETE FROM FavouriteEntity where listing_number = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row, including rows whose date_deleted
                // is already set.
                final String _query = "DELETE FROM FavouriteEntity";
                return _query;
            }
        };
        // The insert half and the update half bind the same seven columns in the same order, so a
        // change to one column list must be mirrored in the other.
        this.__insertionAdapterOfFavouriteEntity = new EntityUpsertionAdapter<FavouriteEntity>(new EntityInsertionAdapter<FavouriteEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here fixes the placeholder indexes that bind uses: 1 is
                // listing_number, 2 id, 3 date_added, 4 date_deleted, 5 group_id, 6 is_primary, 7
                // comments.
                return "INSERT INTO `FavouriteEntity` (`listing_number`,`id`,`date_added`,`date_deleted`,`group_id`,`is_primary`,`comments`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FavouriteEntity value) {
                statement.bindString(1, value.getListingNumber());
                statement.bindLong(2, value.getId());
                // Dates go through the converter first; a null result is bound as SQL NULL instead
                // of being passed to bindString.
                final String _tmp_ = converter.dateTimeToString(value.getDateAdded());
                if (_tmp_ == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_);
                }
                final String _tmp_1 = converter.dateTimeToString(value.getDateDeleted());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                // group_id is boxed, so a missing group is stored as NULL; getPage never returns
                // such rows, because group_id = ? is not true for NULL.
                if (value.getGroupId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getGroupId());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                final int _tmp_3 = value.isPrimary() ? 1 : 0;
                statement.bindLong(6, _tmp_3);
                // Comments are optional, so a null value is bound as SQL NULL.
                if (value.getComments() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getComments());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<FavouriteEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The first seven placeholders repeat the INSERT layout; placeholder 8 in the
                // WHERE clause picks the row to overwrite.
                return "UPDATE `FavouriteEntity` SET `listing_number` = ?,`id` = ?,`date_added` = ?,`date_deleted` = ?,`group_id` = ?,`is_primary` = ?,`comments` = ? WHERE `listing_number` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FavouriteEntity value) {
                statement.bindString(1, value.getListingNumber());
                statement.bindLong(2, value.getId());
                final String _tmp_ = converter.dateTimeToString(value.getDateAdded());
                if (_tmp_ == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_);
                }
                final String _tmp_1 = converter.dateTimeToString(value.getDateDeleted());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (value.getGroupId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getGroupId());
                }
                final int _tmp_3 = value.isPrimary() ? 1 : 0;
                statement.bindLong(6, _tmp_3);
                if (value.getComments() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getComments());
                }
                // Binds the same listing number as placeholder 1, so the update rewrites the row
                // whose listing_number equals the entity's and leaves that value as it was.
                statement.bindString(8, value.getListingNumber());
            }
        });
    }

    // No provided type converters are required by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Checked before the statement is acquired, so if this throws there is nothing to release.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            // The delete is committed only if setTransactionSuccessful runs; an exception from the
            // delete skips that call, so endTransaction rolls the work back.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the shared statement even when the delete or the transaction fails, so later
            // calls can reuse it.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteByName(String episodeName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
        int _argIndex = 1;
        // Binds the only placeholder; deleting a listing number that has no row changes nothing
        // and raises no error.
        _stmt.bindString(_argIndex, episodeName);
        try {
            __db.beginTransaction();
            try {
                // The count of removed rows is discarded, so callers cannot tell whether anything
                // was deleted.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByName.release(_stmt);
        }
    }

    @Override
    public FavouriteEntity findByName(String episodeName) {
        // LIMIT 1 together with moveToFirst below means at most one row is mapped; when none
        // matches, the method returns null.
        final String _sql = "SELECT * FROM FavouriteEntity where listing_number = ? LIMIT 1";
        // Pooled query object with one argument slot; the finally block releases it back to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, episodeName);
        this.__db.assertNotSuspendingTransaction();
        // Runs outside any explicit transaction; false means the cursor is not copied into memory
        // first, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read, and the lookup
            // throws if the result lacks a column, so renaming a table column breaks this mapping
            // at runtime.
            final int _cursorIndexOfListingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_number");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
            final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final FavouriteEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpListingNumber;
                _tmpListingNumber = _cursor.getString(_cursorIndexOfListingNumber);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpDateAdded;
                if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                    _tmpDateAdded = null;
                } else {
                    _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
                }
                final LocalDateTime _tmpDateAdded_;
                // When date_added is NULL, null is handed to the converter, and whatever it
                // returns becomes the entity's date.
                _tmpDateAdded_ = converter.stringToDateTime(_tmpDateAdded);
                final String _tmpDateDeleted;
                if (_cursor.isNull(_cursorIndexOfDateDeleted)) {
                    _tmpDateDeleted = null;
                } else {
                    _tmpDateDeleted = _cursor.getString(_cursorIndexOfDateDeleted);
                }
                final LocalDateTime _tmpDateDeleted_;
                _tmpDateDeleted_ = converter.stringToDateTime(_tmpDateDeleted);
                final Integer _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                }
                final boolean _tmpIsPrimary;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
                // Any nonzero stored value reads as true: 1 and, for example, 2 both give
                // isPrimary true, while 0 gives false.
                _tmpIsPrimary = _tmp_1 != 0;
                final String _tmpComments;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmpComments = null;
                } else {
                    _tmpComments = _cursor.getString(_cursorIndexOfComments);
                }
                // The argument order must match the FavouriteEntity constructor: listing number,
                // id, date added, date deleted, group, primary flag, comments.
                _result = new FavouriteEntity(_tmpListingNumber,_tmpId,_tmpDateAdded_,_tmpDateDeleted_,_tmpGroupId,_tmpIsPrimary,_tmpComments);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and pooled query are freed whether mapping succeeds or throws, and also on
            // the path that returns null.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(FavouriteEntity calculation) {
        this.__db.assertNotSuspendingTransaction();
        long _insertionResult;
        // One transaction covers both the insert attempt and any fallback update, so a failure in
        // either leaves the table as it was.
        this.__db.beginTransaction();
        try {
            // Inserts the entity or, on a uniqueness conflict, updates the existing row; the long
            // returned comes straight from the adapter.
            _insertionResult = this.__insertionAdapterOfFavouriteEntity.upsertAndReturnId(calculation);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _insertionResult;
    }

    @Override
    public List getPage(int id) {
        // Filters on group_id only, with no date_deleted check and no ORDER BY, so unlike getAll
        // it also returns rows marked deleted, in no set order.
        final String _sql = "SELECT * FROM FavouriteEntity where group_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to long for binding; for example, id 3 selects every row whose
        // group_id is 3.
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfListingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_number");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
            final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            // getCount sizes the list up front; an empty result gives an empty list, not null.
            final List<FavouriteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavouriteEntity _item;
                final String _tmpListingNumber;
                // Each row is mapped exactly as in findByName, column by column, with the same
                // NULL handling.
                _tmpListingNumber = _cursor.getString(_cursorIndexOfListingNumber);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpDateAdded;
                if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                    _tmpDateAdded = null;
                } else {
                    _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
                }
                final LocalDateTime _tmpDateAdded_;
                _tmpDateAdded_ = converter.stringToDateTime(_tmpDateAdded);
                final String _tmpDateDeleted;
                if (_cursor.isNull(_cursorIndexOfDateDeleted)) {
                    _tmpDateDeleted = null;
                } else {
                    _tmpDateDeleted = _cursor.getString(_cursorIndexOfDateDeleted);
                }
                final LocalDateTime _tmpDateDeleted_;
                _tmpDateDeleted_ = converter.stringToDateTime(_tmpDateDeleted);
                final Integer _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp != 0;
                final String _tmpComments;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmpComments = null;
                } else {
                    _tmpComments = _cursor.getString(_cursorIndexOfComments);
                }
                _item = new FavouriteEntity(_tmpListingNumber,_tmpId,_tmpDateAdded_,_tmpDateDeleted_,_tmpGroupId,_tmpIsPrimary,_tmpComments);
                _result.add(_item);
            }
            // The list holds one entity per matching row.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List getAll() {
        // Hides rows whose date_deleted is set and orders by the stored date_added text, largest
        // first; rows with NULL date_added come last, because SQLite treats NULL as smaller than
        // any value.
        final String _sql = "SELECT * FROM FavouriteEntity where date_deleted is null order by date_added desc";
        // Zero argument slots, because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfListingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_number");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
            final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            // Starts empty when no row qualifies, so callers get an empty list rather than null.
            final List<FavouriteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavouriteEntity _item;
                final String _tmpListingNumber;
                _tmpListingNumber = _cursor.getString(_cursorIndexOfListingNumber);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpDateAdded;
                if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                    _tmpDateAdded = null;
                } else {
                    _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
                }
                final LocalDateTime _tmpDateAdded_;
                _tmpDateAdded_ = converter.stringToDateTime(_tmpDateAdded);
                final String _tmpDateDeleted;
                if (_cursor.isNull(_cursorIndexOfDateDeleted)) {
                    _tmpDateDeleted = null;
                } else {
                    _tmpDateDeleted = _cursor.getString(_cursorIndexOfDateDeleted);
                }
                final LocalDateTime _tmpDateDeleted_;
                _tmpDateDeleted_ = converter.stringToDateTime(_tmpDateDeleted);
                final Integer _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp != 0;
                final String _tmpComments;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmpComments = null;
                } else {
                    _tmpComments = _cursor.getString(_cursorIndexOfComments);
                }
                // Built in the same field order as in findByName; the list keeps the cursor's
                // order, so it stays sorted by date_added.
                _item = new FavouriteEntity(_tmpListingNumber,_tmpId,_tmpDateAdded_,_tmpDateDeleted_,_tmpGroupId,_tmpIsPrimary,_tmpComments);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
