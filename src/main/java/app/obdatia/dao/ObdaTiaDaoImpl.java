/*
 * Persists and reloads one set of bond and transfer costs: a header row in
 * BondAndTransferCostsEntity plus five bracket tables whose bond_calculation_data_id column holds
 * the header's id. Each single-row save method runs one insertion adapter inside its own
 * transaction, and the adapters store BigDecimal values as text through one shared Converters
 * instance. getCosts reads the first header row and puts its id into five LongSparseArray maps.
 * The five load methods then fill each map's lists with one IN query per bracket table, and
 * getCosts builds BondAndTransferCosts from the header and those lists. saveCosts hands this
 * instance and the costs to BondCostStore.BondCostSaver inside one outer transaction.
 */
package app.obdatia.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import app.obdatia.bundle.BondAndTransferCosts;
import app.obdatia.model.BondAndTransferCostsEntity;
import app.obdatia.model.LevyLine;
import app.obdatia.model.QuoteLine;
import app.obdatia.model.QuotePartLine;
import app.obdatia.model.RateLine;
import app.obdatia.model.SimpleLevyLine;
import com.seltazo.core.database.converter.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ObdaTiaDaoImpl implements BondCostStore {
    /**
     * Database that runs every statement here; the save methods, saveCosts and getCosts all open
     * and close transactions on it, so calls on one instance share its transaction state.
     */
    private final RoomDatabase __db;
    /**
     * One adapter per table, each built once in the constructor and reused; each pairs an INSERT
     * OR REPLACE statement with a bind method that fills its placeholders from one entity.
     */
    private final EntityInsertionAdapter<BondAndTransferCostsEntity> __insertAdapterOfBondAndTransferCostsEntity;
    private final EntityInsertionAdapter<QuoteLine> __insertAdapterOfQuoteLine;
    private final EntityInsertionAdapter<RateLine> __insertAdapterOfRateLine;
    private final EntityInsertionAdapter<QuotePartLine> __insertAdapterOfQuotePartLine;
    private final EntityInsertionAdapter<SimpleLevyLine> __insertAdapterOfSimpleLevyLine;
    private final EntityInsertionAdapter<LevyLine> __insertAdapterOfLevyLine;
    /**
     * Shared converter for BigDecimal columns: decimalToString turns values into the text bound on
     * insert, and stringToDecimal turns stored text back into BigDecimal when the load methods
     * read bracket rows.
     */
    private final Converters __decimalConverter = new Converters();

    public ObdaTiaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfBondAndTransferCostsEntity = new EntityInsertionAdapter<BondAndTransferCostsEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so when `id` is the integer primary key
                // SQLite assigns a fresh row id; any other id takes part in OR REPLACE, so saving
                // id 7 when row 7 exists deletes that row and inserts the new values in its place.
                return "INSERT OR REPLACE INTO `BondAndTransferCostsEntity` (`id`,`bond_application_fees_total`,`transfer_application_fees_total`,`bank_initiation_fees`,`bond_costs_effective_from`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    BondAndTransferCostsEntity entity) {
                // bind only forwards to bindEntity, which does all the placeholder work for this
                // table.
                bindEntity(statement, entity);
            }

            // Bind indices are 1-based and follow the column list in createQuery(). Reordering one side
            // without the other puts values into the wrong columns.
            protected void bindEntity(SupportSQLiteStatement statement,
                    final BondAndTransferCostsEntity entity) {
                // Position 1 feeds the nullif(?, 0) in the VALUES list, so an id of 0 becomes an
                // inserted NULL rather than a literal 0.
                statement.bindLong(1, entity.getId());
                // The three fee totals go in as doubles with no null branch, and getCosts reads
                // them back with getDouble.
                statement.bindDouble(2, entity.getBondApplicationFeesTotal());
                statement.bindDouble(3, entity.getTransferApplicationFeesTotal());
                statement.bindDouble(4, entity.getBankInitiationFees());
                // The effective-from text is the one header field with a null path: null is bound
                // as SQL NULL and getCosts reads a NULL back as null, so the value round-trips
                // either way.
                if (entity.getObdaTiaEffectiveFrom() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getObdaTiaEffectiveFrom());
                }
            }
        };
        // QuoteLine rows go to BondFeeBracketEntity; this adapter and the four after it share one
        // layout: row id first, then the header id, then the value columns.
        this.__insertAdapterOfQuoteLine = new EntityInsertionAdapter<QuoteLine>(__db) {
            @Override
            protected String createQuery() {
                // Same nullif and OR REPLACE rules as the header statement;
                // bond_calculation_data_id carries the header id that loadFeeBrackets later
                // matches against.
                return "INSERT OR REPLACE INTO `BondFeeBracketEntity` (`id`,`bond_calculation_data_id`,`amount`,`base_cost`,`part_cost`,`part_amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    QuoteLine entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, final QuoteLine entity) {
                // A row id of 0 asks for a new row; the group id has to equal the owning header's
                // id, or loadFeeBrackets will not attach this row when getCosts loads that header.
                statement.bindLong(1, entity.getRowId());
                statement.bindLong(2, entity.getGroupId());
                // A null converter result is stored as NULL here, but loadFeeBrackets reads a NULL
                // back as a null string and throws IllegalStateException whenever stringToDecimal
                // returns null for it, in any of the four decimal columns.
                final String _tmp = __decimalConverter.decimalToString(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, _tmp);
                }
                // base_cost, part_cost and part_amount follow the same convert-then-bind pattern
                // at positions 4 to 6, in the order the column list names them.
                final String _tmp_1 = __decimalConverter.decimalToString(entity.getBaseCost());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = __decimalConverter.decimalToString(entity.getPartCost());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = __decimalConverter.decimalToString(entity.getPartAmount());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, _tmp_3);
                }
            }
        };
        // RateLine rows go to BondTransferDutyBracketEntity and are read back by loadDutyBrackets.
        this.__insertAdapterOfRateLine = new EntityInsertionAdapter<RateLine>(__db) {
            @Override
            protected String createQuery() {
                // Duty brackets have two decimal columns and one floating-point `percentage`
                // column in place of the part columns of the fee tables.
                return "INSERT OR REPLACE INTO `BondTransferDutyBracketEntity` (`id`,`bond_calculation_data_id`,`amount`,`base_cost`,`percentage`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    RateLine entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, final RateLine entity) {
                // Row id at position 1 and group id at 2, as in every bracket adapter, so the same
                // 0-means-new and group-matching rules apply.
                statement.bindLong(1, entity.getRowId());
                statement.bindLong(2, entity.getGroupId());
                final String _tmp = __decimalConverter.decimalToString(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, _tmp);
                }
                // base_cost is converted and bound like amount; loadDutyBrackets throws if either
                // reads back as a null decimal.
                final String _tmp_1 = __decimalConverter.decimalToString(entity.getBaseCost());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, _tmp_1);
                }
                // getLineRate() is stored in the `percentage` column. loadDutyBrackets reads that
                // column back into RateLine's lineRate argument.
                statement.bindDouble(5, entity.getLineRate());
            }
        };
        // QuotePartLine rows go to BondTransferFeeBracketEntity, a separate table from the one
        // QuoteLine uses.
        this.__insertAdapterOfQuotePartLine = new EntityInsertionAdapter<QuotePartLine>(__db) {
            @Override
            protected String createQuery() {
                // Same six columns and bind layout as the QuoteLine statement but aimed at
                // BondTransferFeeBracketEntity; loadTransferFeeBrackets reads only this table, so
                // rows written through the other adapter never reach QuotePartLine lists.
                return "INSERT OR REPLACE INTO `BondTransferFeeBracketEntity` (`id`,`bond_calculation_data_id`,`amount`,`base_cost`,`part_cost`,`part_amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    QuotePartLine entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, final QuotePartLine entity) {
                statement.bindLong(1, entity.getRowId());
                statement.bindLong(2, entity.getGroupId());
                // Each decimal is converted to text before binding, and a null result becomes SQL
                // NULL at that same position.
                final String _tmp = __decimalConverter.decimalToString(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = __decimalConverter.decimalToString(entity.getBaseCost());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = __decimalConverter.decimalToString(entity.getPartCost());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = __decimalConverter.decimalToString(entity.getPartAmount());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, _tmp_3);
                }
            }
        };
        // SimpleLevyLine rows go to BondTransferLevyBracketEntity, read back by
        // loadTransferLevyBrackets.
        this.__insertAdapterOfSimpleLevyLine = new EntityInsertionAdapter<SimpleLevyLine>(__db) {
            @Override
            protected String createQuery() {
                // Transfer levy brackets store only an amount and a levy cost, both as converter
                // text, beside the id and the header link.
                return "INSERT OR REPLACE INTO `BondTransferLevyBracketEntity` (`id`,`bond_calculation_data_id`,`amount`,`levy_cost`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    SimpleLevyLine entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, final SimpleLevyLine entity) {
                statement.bindLong(1, entity.getRowId());
                statement.bindLong(2, entity.getGroupId());
                // amount goes to position 3 and levy_cost to 4, each as NULL when the converter
                // returns null.
                final String _tmp = __decimalConverter.decimalToString(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = __decimalConverter.decimalToString(entity.getLevyCost());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, _tmp_1);
                }
            }
        };
        // LevyLine rows go to BondLevyBracketEntity, read back by loadLevyBrackets.
        this.__insertAdapterOfLevyLine = new EntityInsertionAdapter<LevyLine>(__db) {
            @Override
            protected String createQuery() {
                // Same four-column layout as the transfer levy statement but a separate table, so
                // the two levy kinds are stored and loaded apart.
                return "INSERT OR REPLACE INTO `BondLevyBracketEntity` (`id`,`bond_calculation_data_id`,`amount`,`levy_cost`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    LevyLine entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, final LevyLine entity) {
                statement.bindLong(1, entity.getRowId());
                statement.bindLong(2, entity.getGroupId());
                // loadLevyBrackets treats both decimal positions as required when it reads them
                // back, throwing on a null conversion result.
                final String _tmp = __decimalConverter.decimalToString(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = __decimalConverter.decimalToString(entity.getLevyCost());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, _tmp_1);
                }
            }
        };
    }

    /**
     * Always returns the shared immutable empty list from Collections.emptyList, whatever T is.
     */
    public static <T> List<T> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Wraps loadFeeBrackets in a Unit-returning form for the chunking callback; the map it
     * receives is passed straight on, so rows are appended to whatever lists that map holds.
     */
    private Unit loadFeeBracketsChunk(final LongSparseArray<ArrayList<QuoteLine>> _map) {
        loadFeeBrackets(_map);
        return Unit.INSTANCE;
    }

    /**
     * Same Unit wrapper as loadFeeBracketsChunk, used by the bond levy loader's chunking callback.
     */
    private Unit loadLevyBracketsChunk(final LongSparseArray<ArrayList<LevyLine>> _map) {
        loadLevyBrackets(_map);
        return Unit.INSTANCE;
    }

    /**
     * Same Unit wrapper, used by the duty loader's chunking callback.
     */
    private Unit loadDutyBracketsChunk(final LongSparseArray<ArrayList<RateLine>> _map) {
        loadDutyBrackets(_map);
        return Unit.INSTANCE;
    }

    /**
     * Same Unit wrapper, used by the transfer fee loader's chunking callback.
     */
    private Unit loadTransferFeeBracketsChunk(final LongSparseArray<ArrayList<QuotePartLine>> _map) {
        loadTransferFeeBrackets(_map);
        return Unit.INSTANCE;
    }

    /**
     * Same Unit wrapper, used by the transfer levy loader's chunking callback.
     */
    private Unit loadTransferLevyBracketsChunk(final LongSparseArray<ArrayList<SimpleLevyLine>> _map) {
        loadTransferLevyBrackets(_map);
        return Unit.INSTANCE;
    }

    /**
     * Fills the lists already in _map, keyed by header id, with every BondFeeBracketEntity row
     * whose bond_calculation_data_id is one of the keys; it only appends, so lists are expected to
     * start empty. Example: keys 5 and 9 give `... IN (?,?)` with 5 bound at 1 and 9 at 2, and a
     * row with data id 9 is appended to the list under key 9.
     */
    private void loadFeeBrackets(final LongSparseArray<ArrayList<QuoteLine>> _map) {
        // With no keys there is nothing to match, so no query is built or run.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in chunks.
        if (_map.size() > 999) {
            // 999 matches SQLite's long-standing default cap on bound parameters per statement;
            // each key uses one placeholder, so larger maps go through RelationUtil's chunked
            // fetch with loadFeeBracketsChunk as the callback.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (_param1) -> {
                loadFeeBracketsChunk((LongSparseArray<ArrayList<QuoteLine>>)_param1);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`bond_calculation_data_id`,`amount`,`base_cost`,`part_cost`,`part_amount` FROM `BondFeeBracketEntity` WHERE `bond_calculation_data_id` IN (");
        final int _inputSize = _map.size();
        // Writes one placeholder per key, comma separated; their count has to match the keys bound
        // below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Keys are the only parameters, so the argument count equals the key count, for example 2
        // for keys 5 and 9.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < _map.size(); _item++) {
            final long _item_1 = _map.keyAt(_item);
            // _argIndex starts at 1 because SQLite parameters are 1-based; keyAt walks
            // LongSparseArray's sorted keys, and their order does not matter for IN.
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        // Runs the query directly on __db without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is looked up by name; if the result lacks it the method returns early
            // with the lists untouched, and the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bond_calculation_data_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These indices are fixed positions from the SELECT list above; changing the column
            // order there means changing them too.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDataId = 1;
            final int _cursorIndexOfAmount = 2;
            final int _cursorIndexOfBaseCost = 3;
            final int _cursorIndexOfPartCost = 4;
            final int _cursorIndexOfPartAmount = 5;
            while (_cursor.moveToNext()) {
                // Each row is routed by its own data id, so rows for several headers can come back
                // in one result in any order.
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<QuoteLine> _tmpRelation = _map.get(_tmpKey);
                // Rows whose key gets no list from _map.get are skipped.
                if (_tmpRelation != null) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpGroupId;
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfDataId);
                    final BigDecimal _tmpAmount;
                    final String _tmp;
                    // NULL is turned into a null string before conversion; if stringToDecimal then
                    // returns null the loader throws IllegalStateException, leaving the remaining
                    // rows unread, and the exception reaches getCosts.
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAmount);
                    }
                    final BigDecimal _tmp_1 = __decimalConverter.stringToDecimal(_tmp);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpAmount = _tmp_1;
                    }
                    final BigDecimal _tmpBaseCost;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfBaseCost)) {
                        _tmp_2 = null;
                    }
                    else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfBaseCost);
                    }
                    final BigDecimal _tmp_3 = __decimalConverter.stringToDecimal(_tmp_2);
                    if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpBaseCost = _tmp_3;
                    }
                    final BigDecimal _tmpPartCost;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfPartCost)) {
                        _tmp_4 = null;
                    }
                    else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfPartCost);
                    }
                    final BigDecimal _tmp_5 = __decimalConverter.stringToDecimal(_tmp_4);
                    if (_tmp_5 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpPartCost = _tmp_5;
                    }
                    final BigDecimal _tmpPartAmount;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfPartAmount)) {
                        _tmp_6 = null;
                    }
                    else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfPartAmount);
                    }
                    final BigDecimal _tmp_7 = __decimalConverter.stringToDecimal(_tmp_6);
                    if (_tmp_7 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpPartAmount = _tmp_7;
                    }
                    // Constructor arguments follow the column order: id, data id, amount, base
                    // cost, part cost, part amount.
                    final QuoteLine _item_2 = new QuoteLine(_tmpId, _tmpGroupId, _tmpAmount, _tmpBaseCost, _tmpPartCost, _tmpPartAmount);
                    _tmpRelation.add(_item_2);
                }
            }
        }
        finally {
            // Runs on every exit: normal end, the early return, or an IllegalStateException.
            _cursor.close();
        }
    }

    /**
     * Same matching as loadFeeBrackets, against BondLevyBracketEntity, building a LevyLine from
     * id, data id, amount and levy cost for each row whose data id is a key.
     */
    private void loadLevyBrackets(final LongSparseArray<ArrayList<LevyLine>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in chunks.
        if (_map.size() > 999) {
            // Maps over 999 keys are split as in loadFeeBrackets, with loadLevyBracketsChunk as
            // the callback.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (_param1) -> {
                loadLevyBracketsChunk((LongSparseArray<ArrayList<LevyLine>>)_param1);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`bond_calculation_data_id`,`amount`,`levy_cost` FROM `BondLevyBracketEntity` WHERE `bond_calculation_data_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < _map.size(); _item++) {
            final long _item_1 = _map.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // A missing key column returns early; otherwise each row's data id picks its list, as
            // in the fee loader.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bond_calculation_data_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDataId = 1;
            final int _cursorIndexOfAmount = 2;
            final int _cursorIndexOfLevyCost = 3;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<LevyLine> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpGroupId;
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfDataId);
                    final BigDecimal _tmpAmount;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAmount);
                    }
                    // A NULL amount or levy cost that stringToDecimal turns into null stops the
                    // load with IllegalStateException.
                    final BigDecimal _tmp_1 = __decimalConverter.stringToDecimal(_tmp);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpAmount = _tmp_1;
                    }
                    final BigDecimal _tmpLevyCost;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfLevyCost)) {
                        _tmp_2 = null;
                    }
                    else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfLevyCost);
                    }
                    final BigDecimal _tmp_3 = __decimalConverter.stringToDecimal(_tmp_2);
                    if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpLevyCost = _tmp_3;
                    }
                    // Arguments: id, data id, amount, levy cost, matching the SELECT order.
                    final LevyLine _item_2 = new LevyLine(_tmpId, _tmpGroupId, _tmpAmount, _tmpLevyCost);
                    _tmpRelation.add(_item_2);
                }
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Fills RateLine lists from BondTransferDutyBracketEntity; apart from the `percentage` double
     * it follows the same steps as the fee loader.
     */
    private void loadDutyBrackets(final LongSparseArray<ArrayList<RateLine>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in chunks.
        if (_map.size() > 999) {
            // Chunked path for more than 999 keys, with loadDutyBracketsChunk as the callback.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (_param1) -> {
                loadDutyBracketsChunk((LongSparseArray<ArrayList<RateLine>>)_param1);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`bond_calculation_data_id`,`amount`,`base_cost`,`percentage` FROM `BondTransferDutyBracketEntity` WHERE `bond_calculation_data_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < _map.size(); _item++) {
            final long _item_1 = _map.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bond_calculation_data_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDataId = 1;
            final int _cursorIndexOfAmount = 2;
            final int _cursorIndexOfBaseCost = 3;
            // `percentage` sits at index 4, matching its place in the SELECT and RateLine's fifth
            // constructor argument.
            final int _cursorIndexOfPercentage = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<RateLine> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpGroupId;
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfDataId);
                    final BigDecimal _tmpAmount;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAmount);
                    }
                    final BigDecimal _tmp_1 = __decimalConverter.stringToDecimal(_tmp);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpAmount = _tmp_1;
                    }
                    final BigDecimal _tmpBaseCost;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfBaseCost)) {
                        _tmp_2 = null;
                    }
                    else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfBaseCost);
                    }
                    final BigDecimal _tmp_3 = __decimalConverter.stringToDecimal(_tmp_2);
                    if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpBaseCost = _tmp_3;
                    }
                    final double _tmpRate;
                    // Read with getDouble and no isNull check, so this column has no
                    // IllegalStateException path, unlike amount and base cost.
                    _tmpRate = _cursor.getDouble(_cursorIndexOfPercentage);
                    final RateLine _item_2 = new RateLine(_tmpId, _tmpGroupId, _tmpAmount, _tmpBaseCost, _tmpRate);
                    _tmpRelation.add(_item_2);
                }
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Mirrors loadFeeBrackets column for column but reads BondTransferFeeBracketEntity and builds
     * QuotePartLine objects, so the two fee tables never share rows.
     */
    private void loadTransferFeeBrackets(final LongSparseArray<ArrayList<QuotePartLine>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in chunks.
        if (_map.size() > 999) {
            // Chunked path for more than 999 keys, with loadTransferFeeBracketsChunk as the
            // callback.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (_param1) -> {
                loadTransferFeeBracketsChunk((LongSparseArray<ArrayList<QuotePartLine>>)_param1);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`bond_calculation_data_id`,`amount`,`base_cost`,`part_cost`,`part_amount` FROM `BondTransferFeeBracketEntity` WHERE `bond_calculation_data_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < _map.size(); _item++) {
            final long _item_1 = _map.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bond_calculation_data_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDataId = 1;
            final int _cursorIndexOfAmount = 2;
            final int _cursorIndexOfBaseCost = 3;
            final int _cursorIndexOfPartCost = 4;
            final int _cursorIndexOfPartAmount = 5;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<QuotePartLine> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpGroupId;
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfDataId);
                    final BigDecimal _tmpAmount;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAmount);
                    }
                    // Amount, base cost, part cost and part amount all have to convert to non-null
                    // BigDecimal values; the first null throws and ends the load.
                    final BigDecimal _tmp_1 = __decimalConverter.stringToDecimal(_tmp);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpAmount = _tmp_1;
                    }
                    final BigDecimal _tmpBaseCost;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfBaseCost)) {
                        _tmp_2 = null;
                    }
                    else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfBaseCost);
                    }
                    final BigDecimal _tmp_3 = __decimalConverter.stringToDecimal(_tmp_2);
                    if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpBaseCost = _tmp_3;
                    }
                    final BigDecimal _tmpPartCost;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfPartCost)) {
                        _tmp_4 = null;
                    }
                    else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfPartCost);
                    }
                    final BigDecimal _tmp_5 = __decimalConverter.stringToDecimal(_tmp_4);
                    if (_tmp_5 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpPartCost = _tmp_5;
                    }
                    final BigDecimal _tmpPartAmount;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfPartAmount)) {
                        _tmp_6 = null;
                    }
                    else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfPartAmount);
                    }
                    final BigDecimal _tmp_7 = __decimalConverter.stringToDecimal(_tmp_6);
                    if (_tmp_7 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpPartAmount = _tmp_7;
                    }
                    // Same argument order as QuoteLine: id, data id, amount, base cost, part cost,
                    // part amount.
                    final QuotePartLine _item_2 = new QuotePartLine(_tmpId, _tmpGroupId, _tmpAmount, _tmpBaseCost, _tmpPartCost, _tmpPartAmount);
                    _tmpRelation.add(_item_2);
                }
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Fills SimpleLevyLine lists from BondTransferLevyBracketEntity, matching rows to keys by
     * bond_calculation_data_id like the other four loaders.
     */
    private void loadTransferLevyBrackets(final LongSparseArray<ArrayList<SimpleLevyLine>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in chunks.
        if (_map.size() > 999) {
            // Chunked path for more than 999 keys, with loadTransferLevyBracketsChunk as the
            // callback.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (_param1) -> {
                loadTransferLevyBracketsChunk((LongSparseArray<ArrayList<SimpleLevyLine>>)_param1);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`bond_calculation_data_id`,`amount`,`levy_cost` FROM `BondTransferLevyBracketEntity` WHERE `bond_calculation_data_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < _map.size(); _item++) {
            final long _item_1 = _map.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Without the key column no row can be matched, so the lists stay as they were.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bond_calculation_data_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDataId = 1;
            final int _cursorIndexOfAmount = 2;
            final int _cursorIndexOfLevyCost = 3;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<SimpleLevyLine> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpGroupId;
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfDataId);
                    final BigDecimal _tmpAmount;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAmount);
                    }
                    final BigDecimal _tmp_1 = __decimalConverter.stringToDecimal(_tmp);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpAmount = _tmp_1;
                    }
                    final BigDecimal _tmpLevyCost;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfLevyCost)) {
                        _tmp_2 = null;
                    }
                    else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfLevyCost);
                    }
                    // levy_cost gets the same null check as amount.
                    final BigDecimal _tmp_3 = __decimalConverter.stringToDecimal(_tmp_2);
                    if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    else {
                        _tmpLevyCost = _tmp_3;
                    }
                    // Arguments: id, data id, amount, levy cost.
                    final SimpleLevyLine _item_2 = new SimpleLevyLine(_tmpId, _tmpGroupId, _tmpAmount, _tmpLevyCost);
                    _tmpRelation.add(_item_2);
                }
            }
        }
        finally {
            // Closes the cursor on every exit, as in the other loaders.
            _cursor.close();
        }
    }

    /**
     * Saves one QuoteLine to BondFeeBracketEntity and returns whatever insertAndReturnId yields.
     * setTransactionSuccessful() runs only if the insert returns normally; endTransaction() runs on every path, including a thrown insert. The other
     * single-row save methods follow the same order.
     */
    @Override
    public long saveBond(final QuoteLine bond) {
        // Guards against calling this blocking method from inside a coroutine-based Room
        // transaction, and runs before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the row id SQLite reports for the inserted row; when `id`
            // is the integer primary key and the QuoteLine's row id was 0, that is the newly
            // assigned id.
            final long _result = __insertAdapterOfQuoteLine.insertAndReturnId(bond);
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            __db.endTransaction();
        }
    }

    /**
     * Saves one QuotePartLine into BondTransferFeeBracketEntity with the same check, transaction
     * bracket and return value as saveBond.
     */
    @Override
    public long saveFee(final QuotePartLine fee) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertAdapterOfQuotePartLine.insertAndReturnId(fee);
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            __db.endTransaction();
        }
    }

    /**
     * Saves one SimpleLevyLine into BondTransferLevyBracketEntity, following saveBond's
     * transaction order.
     */
    @Override
    public long saveBondCost(final SimpleLevyLine fee) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertAdapterOfSimpleLevyLine.insertAndReturnId(fee);
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            __db.endTransaction();
        }
    }

    /**
     * Saves the header row; the header's id is what bracket rows have to carry as their group id
     * for getCosts to attach them.
     */
    @Override
    public long saveHeader(final BondAndTransferCostsEntity obdaTia) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertAdapterOfBondAndTransferCostsEntity.insertAndReturnId(obdaTia);
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            __db.endTransaction();
        }
    }

    /**
     * Saves one RateLine into BondTransferDutyBracketEntity, following saveBond's transaction
     * order.
     */
    @Override
    public long saveCostItem(final RateLine item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertAdapterOfRateLine.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            __db.endTransaction();
        }
    }

    /**
     * Saves one LevyLine into BondLevyBracketEntity, following saveBond's transaction order.
     */
    @Override
    public long saveTransfer(final LevyLine transfer) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertAdapterOfLevyLine.insertAndReturnId(transfer);
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the id of one header row, or 0 when the table is empty; with no ORDER BY, LIMIT 1
     * leaves the choice of row to SQLite when several exist.
     */
    @Override
    public long newId() {
        final String _sql = "SELECT id FROM BondAndTransferCostsEntity LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This read opens no transaction, only the suspending-transaction check.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled statement is released after the cursor closes, on both the found and the
            // empty path.
            _statement.release();
        }
    }

    /**
     * Wraps BondCostSaver.save between beginTransaction() and endTransaction(), so every save call it makes on this DAO runs
     * inside that bracket. setTransactionSuccessful() is skipped if save throws.
     */
    @Override
    public long saveCosts(final BondAndTransferCosts obdaTia) {
        // Any save method that runs while this bracket is open begins a nested transaction; on
        // Android, nested brackets commit only when the outermost one ends successfully, and an
        // inner one ending without setTransactionSuccessful makes the whole transaction roll back.
        __db.beginTransaction();
        try {
            // Returns the saver's long result unchanged.
            final long _result = BondCostStore.BondCostSaver.INSTANCE.save(ObdaTiaDaoImpl.this, obdaTia);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads at most one cost set: the first header row plus every bracket row linked to its id,
     * all read inside one transaction, or null when the header table is empty.
     */
    @Override
    public BondAndTransferCosts getCosts() {
        final String _sql = "SELECT * FROM BondAndTransferCostsEntity LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The cursor is walked twice: first to collect header ids, then from the first row to
            // build the result.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // getColumnIndexOrThrow throws if the header result lacks a column, unlike the
                // loaders, which return quietly on a missing key column.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBondApplicationFeesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bond_application_fees_total");
                final int _cursorIndexOfTransferApplicationFeesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_application_fees_total");
                final int _cursorIndexOfBankInitiationFees = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_initiation_fees");
                final int _cursorIndexOfObdaTiaEffectiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "bond_costs_effective_from");
                // One map per bracket table, each from header id to the list its loader fills;
                // _collectionBond_1 holds the SimpleLevyLine lists.
                final LongSparseArray<ArrayList<QuoteLine>> _collectionBond = new LongSparseArray<ArrayList<QuoteLine>>();
                final LongSparseArray<ArrayList<LevyLine>> _collectionLevy = new LongSparseArray<ArrayList<LevyLine>>();
                final LongSparseArray<ArrayList<RateLine>> _collectionDuty = new LongSparseArray<ArrayList<RateLine>>();
                final LongSparseArray<ArrayList<QuotePartLine>> _collectionFee = new LongSparseArray<ArrayList<QuotePartLine>>();
                final LongSparseArray<ArrayList<SimpleLevyLine>> _collectionBond_1 = new LongSparseArray<ArrayList<SimpleLevyLine>>();
                // Register every header key first so the bracket lists can be loaded in bulk.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // With LIMIT 1 this loop runs at most once, and containsKey still keeps a
                    // single list per id rather than replacing one already registered.
                    if (!_collectionBond.containsKey(_tmpKey)) {
                        _collectionBond.put(_tmpKey, new ArrayList<QuoteLine>());
                    }
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionLevy.containsKey(_tmpKey_1)) {
                        _collectionLevy.put(_tmpKey_1, new ArrayList<LevyLine>());
                    }
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionDuty.containsKey(_tmpKey_2)) {
                        _collectionDuty.put(_tmpKey_2, new ArrayList<RateLine>());
                    }
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionFee.containsKey(_tmpKey_3)) {
                        _collectionFee.put(_tmpKey_3, new ArrayList<QuotePartLine>());
                    }
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionBond_1.containsKey(_tmpKey_4)) {
                        _collectionBond_1.put(_tmpKey_4, new ArrayList<SimpleLevyLine>());
                    }
                }
                // Rewinds to before the first row after the key pass; the moveToFirst below
                // positions the cursor again for reading.
                _cursor.moveToPosition(-1);
                // All five loaders run before the header is built, so the lists passed to
                // BondAndTransferCosts already hold their rows.
                loadFeeBrackets(_collectionBond);
                loadLevyBrackets(_collectionLevy);
                loadDutyBrackets(_collectionDuty);
                loadTransferFeeBrackets(_collectionFee);
                loadTransferLevyBrackets(_collectionBond_1);
                final BondAndTransferCosts _result;
                // With no header row the result is null and the empty maps are dropped, yet the
                // transaction is still marked successful.
                if (_cursor.moveToFirst()) {
                    final BondAndTransferCostsEntity _tmpCurrent;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final double _tmpBondApplicationFeesTotal;
                    // The three totals are read as doubles straight from the cursor, matching the
                    // bindDouble calls in the header adapter.
                    _tmpBondApplicationFeesTotal = _cursor.getDouble(_cursorIndexOfBondApplicationFeesTotal);
                    final double _tmpTransferApplicationFeesTotal;
                    _tmpTransferApplicationFeesTotal = _cursor.getDouble(_cursorIndexOfTransferApplicationFeesTotal);
                    final double _tmpBankInitiationFees;
                    _tmpBankInitiationFees = _cursor.getDouble(_cursorIndexOfBankInitiationFees);
                    final String _tmpObdaTiaEffectiveFrom;
                    // Effective-from stays null when the column is NULL, mirroring the null branch
                    // in the header adapter.
                    if (_cursor.isNull(_cursorIndexOfObdaTiaEffectiveFrom)) {
                        _tmpObdaTiaEffectiveFrom = null;
                    }
                    else {
                        _tmpObdaTiaEffectiveFrom = _cursor.getString(_cursorIndexOfObdaTiaEffectiveFrom);
                    }
                    _tmpCurrent = new BondAndTransferCostsEntity(_tmpId, _tmpBondApplicationFeesTotal, _tmpTransferApplicationFeesTotal, _tmpBankInitiationFees, _tmpObdaTiaEffectiveFrom);
                    final List<QuoteLine> _tmpBonds;
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                    // Each get uses the id registered in the first pass, so every list here exists
                    // and is at least empty, never null.
                    _tmpBonds = _collectionBond.get(_tmpKey_5);
                    final List<LevyLine> _tmpLevies;
                    final long _tmpKey_6;
                    _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                    _tmpLevies = _collectionLevy.get(_tmpKey_6);
                    final List<RateLine> _tmpDuties;
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                    _tmpDuties = _collectionDuty.get(_tmpKey_7);
                    final List<QuotePartLine> _tmpFees;
                    final long _tmpKey_8;
                    _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
                    _tmpFees = _collectionFee.get(_tmpKey_8);
                    final List<SimpleLevyLine> _tmpBondCost;
                    final long _tmpKey_9;
                    _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
                    _tmpBondCost = _collectionBond_1.get(_tmpKey_9);
                    // Argument order is the header, then the QuoteLine, LevyLine, RateLine,
                    // QuotePartLine and SimpleLevyLine lists, the same order in which the loaders
                    // ran.
                    _result = new BondAndTransferCosts(_tmpCurrent,_tmpBonds,_tmpLevies,_tmpDuties,_tmpFees,_tmpBondCost);
                } else {
                    _result = null;
                }
                // setTransactionSuccessful() is reached only after the header and all brackets have loaded without an
                // exception.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // This inner finally closes the cursor and releases the statement before the outer
                // finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Commits if setTransactionSuccessful was reached, otherwise rolls back, for example
            // after an IllegalStateException from a loader.
            __db.endTransaction();
        }
    }
}
