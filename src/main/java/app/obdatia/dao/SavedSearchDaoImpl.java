/*
 * Stores saved property searches in SQLite through Room and reads them back together with the rows
 * linked to them. The constructor builds every write statement once. These are an INSERT OR
 * REPLACE for the 35-column main row, four INSERT OR REPLACE adapters for link pairs, a keyed
 * delete adapter, two shared DELETE statements, and three insert-then-update upsert pairs for
 * developer, development and search-area rows. Each write method opens its own transaction and
 * commits only when its adapter call returns normally. Each read method selects SavedSearchEntity
 * rows and collects their ids into four id-keyed maps. It fills the maps with one batched join
 * query per relation, then builds SavedSearch objects from each row and the lists found under its
 * id. Every list, date and enum column passes through the one Converters instance held in the
 * converter field.
 */
package app.obdatia.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import app.obdatia.bundle.SavedSearch;
import app.obdatia.model.DeveloperEntity;
import app.obdatia.model.DevelopmentEntity;
import app.obdatia.model.PropertyTypeEntity;
import app.obdatia.model.SavedSearchEntity;
import app.obdatia.model.SearchAreaEntity;
import app.obdatia.relation.SavedSearchDeveloperEntity;
import app.obdatia.relation.SavedSearchDevelopmentEntity;
import app.obdatia.relation.SavedSearchPropertyTypeEntity;
import app.obdatia.relation.SavedSearchSearchAreaEntity;

import com.seltazo.core.database.converter.Converters;
import com.seltazo.core.models.enums.Availability;
import com.seltazo.core.models.enums.ParkingType;

import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Stores saved searches in SavedSearchEntity and their links to property types, developers,
 * developments and search areas in four junction tables keyed by saved_search_id. Reads return
 * SavedSearch objects that combine one entity row with the four lists of linked rows.
 */
public final class SavedSearchDaoImpl implements SavedSearchStore {
    /**
     * Shared by all adapters and statements built in the constructor and used directly by every
     * read method, which opens transactions and runs queries on it. Each public method brackets
     * its work with beginTransaction() and endTransaction() on this object.
     */
    private final RoomDatabase database;

    /**
     * Writes the full main row. Because the statement is INSERT OR REPLACE, an entity whose
     * saved_search_id already exists replaces the stored row as a whole instead of updating single
     * columns, so the caller must pass every value it wants kept, not only the changed ones.
     */
    private final EntityInsertionAdapter savedSearchEntityInsertAdapter;

    /**
     * Writes one (saved_search_id, property_type_id) pair. saveSavedAreaLink is its only caller,
     * and loadPropertyTypes later joins these pairs to PropertyTypeEntity to build each saved
     * search's property-type list.
     */
    private final EntityInsertionAdapter savedSearchPropertyTypeInsertAdapter;

    /**
     * Writes one (saved_search_id, developer_id) pair for saveSavedLink; loadDevelopers reads
     * these pairs back through a join with DeveloperEntity.
     */
    private final EntityInsertionAdapter savedSearchDeveloperInsertAdapter;

    /**
     * Writes one (saved_search_id, development_id) pair for saveSavedFilterLink; loadDevelopments
     * turns such pairs into DevelopmentEntity list entries.
     */
    private final EntityInsertionAdapter savedSearchDevelopmentInsertAdapter;

    /**
     * Writes one (saved_search_id, search_area_id) pair for saveSavedCoords; loadSearchAreas joins
     * these pairs to SearchAreaEntity.
     */
    private final EntityInsertionAdapter savedSearchSearchAreaInsertAdapter;

    /**
     * Deletes SavedSearchEntity rows matched only on saved_search_id. Every other field of the
     * entity passed in is ignored, so two entities that share an id but differ elsewhere delete
     * the same row. Used by replaceSavedSearches.
     */
    private final EntityDeletionOrUpdateAdapter savedSearchDeleteAdapter;

    /**
     * One compiled statement reused across calls of deleteSavedSearch. acquire() hands it out and
     * release() makes it available again, so every acquire() must be paired with a release(), as
     * the outer finally in deleteSavedSearch does.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Takes no parameters and empties SavedSearchEntity. clearSavedSearches uses it with the same
     * acquire() and release() pairing as deleteByIdStatement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * The three EntityUpsertionAdapter fields each pair a plain INSERT with an UPDATE that matches on the same
     * primary key column, so one entity value can go through either statement.
     */
    private final EntityUpsertionAdapter developerUpsertAdapter;

    /**
     * Development counterpart of developerUpsertAdapter, used by saveSavedFilter. The insert half
     * fails on an existing development_id, and the update half then rewrites the name of that row.
     */
    private final EntityUpsertionAdapter developmentUpsertAdapter;

    /**
     * Search-area upsert used by saveSavedResult. The update half rewrites all ten columns of the
     * row whose search_area_id matches.
     */
    private final EntityUpsertionAdapter searchAreaUpsertAdapter;

    /**
     * A single instance serves every bind and every read in this class. The anonymous adapter
     * classes reach it through getConverter(SavedSearchDaoImpl.this), and the read methods reach
     * it through getConverter(this).
     */
    private final Converters converter = new Converters();

    /**
     * Builds all statement holders up front and executes nothing. Each createQuery() only returns SQL, and
     * each bind() only runs when its adapter is given an entity.
     */
    public SavedSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.savedSearchEntityInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) gives SQLite NULL for saved_search_id when the bound id is 0 and
                // the id itself otherwise. An entity with id 0 is therefore inserted with a NULL
                // key, while one with id 7 is written as 7 and replaces any existing row 7. The
                // other 34 placeholders map one to one onto the remaining columns in list order,
                // and bind() must keep that order.
                return "INSERT OR REPLACE INTO `SavedSearchEntity` (`saved_search_id`,`search_type`,`development_type`,`price_from`,`price_to`,`size_from`,`size_to`,`erf_size_from`,`erf_size_to`,`floor_size_from`,`floor_size_to`,`bedrooms`,`bathrooms`,`rental_terms`,`on_show`,`on_auction`,`repossessed`,`include_developments`,`search_polygon`,`search_title`,`search_date`,`alert_id`,`push_enabled`,`email_enabled`,`is_sent_daily`,`parking_spaces`,`parking_type`,`is_pet_friendly`,`has_garden`,`has_pool`,`has_flatlet`,`is_furnished`,`is_retirement`,`is_security_estate_or_cluster`,`availability`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                // Room calls this Object overload. The cast forwards to the typed overload below,
                // so any object that is not a SavedSearchEntity fails here with ClassCastException
                // before anything is bound.
                bind(statement, (SavedSearchEntity) o);
            }

            // Binds the 35 placeholders in the order of the column list in createQuery(). Every nullable
            // field takes the bindNull branch when it is null, and the converter outputs are
            // null-checked in the same way, so a null never reaches bindLong, bindDouble or bindString here.
            protected void bind(SupportSQLiteStatement statement, SavedSearchEntity entity) {
                // Position 1 gets the raw id, and the nullif in the SQL, not this call, turns 0
                // into NULL. search_type and development_type are primitive ints and are always
                // bound as numbers. getSavedSearchList later excludes rows whose search_type is 3.
                statement.bindLong(1, (long)entity.getSavedSearchId());
                statement.bindLong(2, (long)entity.getSearchType());
                statement.bindLong(3, (long)entity.getDevelopmentType());
                // Prices are nullable Doubles bound with bindDouble. A null price leaves the
                // column NULL, and the read methods bring it back as a null Double rather than as
                // 0.0, because they test isNull before calling getDouble.
                if (entity.getPriceFrom() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getPriceFrom());
                }

                if (entity.getPriceTo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getPriceTo());
                }

                if (entity.getSizeFrom() == null) {
                    statement.bindNull(6);
                } else {
                    // Integer bounds are unboxed with intValue() and widened to long. A sizeFrom
                    // of 120, for example, binds as 120L and comes back as 120 through getInt in
                    // the read methods. The same pattern covers the erf, floor, bedroom, alert and
                    // parking-space columns.
                    statement.bindLong(6, (long)entity.getSizeFrom().intValue());
                }

                if (entity.getSizeTo() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long)entity.getSizeTo().intValue());
                }

                if (entity.getErfSizeFrom() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long)entity.getErfSizeFrom().intValue());
                }

                if (entity.getErfSizeTo() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long)entity.getErfSizeTo().intValue());
                }

                if (entity.getFloorSizeFrom() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, (long)entity.getFloorSizeFrom().intValue());
                }

                if (entity.getFloorSizeTo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, (long)entity.getFloorSizeTo().intValue());
                }

                if (entity.getBedrooms() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, (long)entity.getBedrooms().intValue());
                }

                // Bound the same way as priceFrom and priceTo rather than through bindLong, which
                // matches the getDouble read of this column in every query below.
                if (entity.getBathrooms() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity.getBathrooms());
                }

                // listToJson turns the rentalTerms list into text for this column. When it returns
                // null the column is stored as NULL, and on read jsonToIntegerList receives that
                // null back.
                String _tmp = getConverter(SavedSearchDaoImpl.this).listToJson(entity.getRentalTerms());
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp);
                }

                // Primitive booleans are stored as 1 or 0. The read methods test the stored value
                // with != 0, so 1 comes back as true and 0 as false.
                statement.bindLong(15, entity.isOnShow() ? 1L : 0L);
                statement.bindLong(16, entity.isOnAuction() ? 1L : 0L);
                statement.bindLong(17, entity.isRepossessed() ? 1L : 0L);
                statement.bindLong(18, entity.isIncludeDevelopments() ? 1L : 0L);
                // searchPolygon is read as a field rather than through a getter. It goes through
                // the same listToJson as rentalTerms but is decoded on read by
                // jsonToCoordinatesList.
                String _tmp_1 = getConverter(SavedSearchDaoImpl.this).listToJson(entity.searchPolygon);
                if (_tmp_1 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_1);
                }

                if (entity.getSearchTitle() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getSearchTitle());
                }

                // dateTimeToString produces the text stored in search_date. getSavedSearchList and
                // getSavedSearches sort on this column with ORDER BY search_date DESC, so their
                // order is the sort order of these strings.
                String _tmp_2 = getConverter(SavedSearchDaoImpl.this).dateTimeToString(entity.getSearchDate());
                if (_tmp_2 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_2);
                }

                // alert_id is nullable. Leaving it NULL keeps the row eligible for
                // getSavedSearchList, which requires alert_id is null. A stored value makes the
                // row reachable through getSavedSearch(alertId) instead.
                if (entity.getAlertId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long)entity.getAlertId().intValue());
                }

                statement.bindLong(23, entity.isPushEnabled() ? 1L : 0L);
                statement.bindLong(24, entity.isEmailEnabled() ? 1L : 0L);
                statement.bindLong(25, entity.isSentDaily() ? 1L : 0L);
                if (entity.getParkingSpaces() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, (long)entity.getParkingSpaces().intValue());
                }

                // parkingTypeToId maps the enum to an Integer id or to null. idToParkingType maps
                // the stored id back on read, and a null id is stored as NULL.
                Integer _tmp_3 = getConverter(SavedSearchDaoImpl.this).parkingTypeToId(entity.getParkingType());
                if (_tmp_3 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, (long)_tmp_3.intValue());
                }

                statement.bindLong(28, entity.isPetFriendly() ? 1L : 0L);
                statement.bindLong(29, entity.hasGarden() ? 1L : 0L);
                statement.bindLong(30, entity.hasPool() ? 1L : 0L);
                statement.bindLong(31, entity.hasFlatlet() ? 1L : 0L);
                // isFurnished is a nullable Boolean with three states packed into one column: null
                // binds NULL, true binds 1 and false binds 0. It is first turned into an Integer
                // so that the single null check below covers both the missing and the present
                // case.
                Integer _tmp_4;
                if (entity.isFurnished() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.isFurnished() ? 1 : 0;
                }

                if (_tmp_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, (long)_tmp_4.intValue());
                }

                statement.bindLong(33, entity.isRetirement() ? 1L : 0L);
                statement.bindLong(34, entity.isSecurityEstateOrCluster() ? 1L : 0L);
                // Same pattern as parking type: availabilityToId yields an Integer or null, and
                // idToAvailability reverses it when rows are read.
                Integer _tmp_5 = getConverter(SavedSearchDaoImpl.this).availabilityToId(entity.getAvailability());
                if (_tmp_5 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, (long)_tmp_5.intValue());
                }
            }
        };

        this.savedSearchPropertyTypeInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // A second insert whose pair conflicts with an existing row on a unique or primary
                // key replaces that row instead of raising an error, so repeating the same link
                // call does not fail.
                return "INSERT OR REPLACE INTO `SavedSearchPropertyTypeEntity` (`saved_search_id`,`property_type_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (SavedSearchPropertyTypeEntity) o);
            }

            // Both ids are primitives and bound as longs, so a link row never has a NULL key here.
            protected void bind(SupportSQLiteStatement statement, SavedSearchPropertyTypeEntity entity) {
                statement.bindLong(1, (long)entity.getSavedSearchId());
                statement.bindLong(2, (long)entity.getPropertyTypeId());
            }
        };

        this.savedSearchDeveloperInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SavedSearchDeveloperEntity` (`saved_search_id`,`developer_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (SavedSearchDeveloperEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, SavedSearchDeveloperEntity entity) {
                statement.bindLong(1, (long)entity.getSavedSearchId());
                statement.bindLong(2, (long)entity.getDeveloperId());
            }
        };

        this.savedSearchDevelopmentInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SavedSearchDevelopmentEntity` (`saved_search_id`,`development_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (SavedSearchDevelopmentEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, SavedSearchDevelopmentEntity entity) {
                statement.bindLong(1, (long)entity.getSavedSearchId());
                statement.bindLong(2, (long)entity.getDevelopmentId());
            }
        };

        this.savedSearchSearchAreaInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SavedSearchSearchAreaEntity` (`saved_search_id`,`search_area_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (SavedSearchSearchAreaEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, SavedSearchSearchAreaEntity entity) {
                statement.bindLong(1, (long)entity.getSavedSearchId());
                statement.bindLong(2, (long)entity.getSearchAreaId());
            }
        };

        this.savedSearchDeleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `SavedSearchEntity` WHERE `saved_search_id` = ?";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (SavedSearchEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, SavedSearchEntity entity) {
                // Only the key is bound, which is why the delete ignores every other field of the
                // entity.
                statement.bindLong(1, (long)entity.getSavedSearchId());
            }
        };

        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Takes a plain int id instead of an entity, so deleteSavedSearch needs only the
                // key to remove a row.
                final String query = "DELETE FROM SavedSearchEntity where saved_search_id = ?";
                return query;
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM SavedSearchEntity";
                return query;
            }
        };

        this.developerUpsertAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Insert half of the developer upsert. It is a plain INSERT, not INSERT OR
                // REPLACE, so an existing developer_id raises a constraint error, and
                // EntityUpsertionAdapter treats that error as the signal to run the UPDATE half
                // instead.
                return "INSERT INTO `DeveloperEntity` (`developer_id`,`name`) VALUES (?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (DeveloperEntity) o);
            }

            // The id is always bound; a null name is stored as NULL and read back as null by
            // loadDevelopers.
            protected void bind(SupportSQLiteStatement statement, DeveloperEntity entity) {
                statement.bindLong(1, (long)entity.getDeveloperId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        }, new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Three placeholders hold the new developer_id, the name, and developer_id again
                // for the WHERE clause. bind() puts the same id in positions 1 and 3, so for
                // developer 12 the statement sets id 12 on the row whose id is 12 and only the
                // name actually changes.
                return "UPDATE `DeveloperEntity` SET `developer_id` = ?,`name` = ? WHERE `developer_id` = ?";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (DeveloperEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, DeveloperEntity entity) {
                statement.bindLong(1, (long)entity.getDeveloperId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, (long)entity.getDeveloperId());
            }
        });

        this.developmentUpsertAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Insert half of the development upsert; a duplicate development_id makes it fail,
                // and the update below then runs instead.
                return "INSERT INTO `DevelopmentEntity` (`development_id`,`name`) VALUES (?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (DevelopmentEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, DevelopmentEntity entity) {
                statement.bindLong(1, (long)entity.getDevelopmentId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        }, new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Positions 1 and 3 both receive the development id from bind(), so the key of the
                // matched row stays the same and only name is rewritten.
                return "UPDATE `DevelopmentEntity` SET `development_id` = ?,`name` = ? WHERE `development_id` = ?";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (DevelopmentEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, DevelopmentEntity entity) {
                statement.bindLong(1, (long)entity.getDevelopmentId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, (long)entity.getDevelopmentId());
            }
        });

        this.searchAreaUpsertAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Ten columns in the same order as the UPDATE below and as the SELECT in
                // loadSearchAreas. areaName, parentAreaId, parentAreaName, longitude and latitude
                // may be NULL; propertyCount and isExtension are always bound.
                return "INSERT INTO `SearchAreaEntity` (`search_area_id`,`Area_type`,`area_id`,`area_name`,`parent_areaId`,`parent_Area_name`,`longitude`,`latitude`,`property_count`,`is_extension`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (SearchAreaEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, SearchAreaEntity entity) {
                statement.bindLong(1, (long)entity.getSearchAreaId());
                statement.bindLong(2, (long)entity.getAreaType());
                statement.bindLong(3, (long)entity.getAreaId());
                if (entity.getAreaName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAreaName());
                }

                if (entity.getParentAreaId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long)entity.getParentAreaId().intValue());
                }

                if (entity.getParentAreaName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getParentAreaName());
                }

                if (entity.getLongitude() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getLongitude());
                }

                if (entity.getLatitude() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity.getLatitude());
                }

                statement.bindLong(9, (long)entity.getPropertyCount());
                statement.bindLong(10, entity.isExtension() ? 1L : 0L);
            }
        }, new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Eleven placeholders: ten SET values, then search_area_id again as the WHERE key
                // at position 11. The matched row keeps its id, and every other column is
                // overwritten with the entity's values, including NULLs for absent optional
                // fields.
                return "UPDATE `SearchAreaEntity` SET `search_area_id` = ?,`Area_type` = ?,`area_id` = ?,`area_name` = ?,`parent_areaId` = ?,`parent_Area_name` = ?,`longitude` = ?,`latitude` = ?,`property_count` = ?,`is_extension` = ? WHERE `search_area_id` = ?";
            }

            @Override
            protected void bind(
                    SupportSQLiteStatement statement,
                    Object o
            ) {
                bind(statement, (SearchAreaEntity) o);
            }

            protected void bind(SupportSQLiteStatement statement, SearchAreaEntity entity) {
                statement.bindLong(1, (long)entity.getSearchAreaId());
                statement.bindLong(2, (long)entity.getAreaType());
                statement.bindLong(3, (long)entity.getAreaId());
                if (entity.getAreaName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAreaName());
                }

                if (entity.getParentAreaId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long)entity.getParentAreaId().intValue());
                }

                if (entity.getParentAreaName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getParentAreaName());
                }

                if (entity.getLongitude() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getLongitude());
                }

                if (entity.getLatitude() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity.getLatitude());
                }

                statement.bindLong(9, (long)entity.getPropertyCount());
                statement.bindLong(10, entity.isExtension() ? 1L : 0L);
                statement.bindLong(11, (long)entity.getSearchAreaId());
            }
        });
    }

    /**
     * Static accessor so that the anonymous adapter classes created in the constructor can reach
     * the converter of the enclosing instance. It returns the field itself, so every caller shares
     * the same Converters.
     */
    static Converters getConverter(SavedSearchDaoImpl dao) {
        return dao.converter;
    }

    @Override
    public long saveSavedSearch(SavedSearch savedSearch2) {
        database.beginTransaction();
        // Holds the id returned by the default implementation. It is returned only after
        // endTransaction(), and never if save() throws.
        long lId;
        try {
            // Delegates to the interface's default implementation
            lId = SavedSearchStore.SavedSearchSaver.INSTANCE.save(this, savedSearch2);
            // Reached only if the default implementation returns normally. If it throws, setTransactionSuccessful() is
            // skipped, endTransaction() still runs in the finally block, and the exception propagates to the
            // caller.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return lId;
    }

    @Override
    public long saveSavedRecord(SavedSearchEntity savedSearch) {
        // Room's guard against blocking calls from a suspending transaction. It runs before
        // beginTransaction, so a failed check leaves no transaction open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long _result;
        try {
            // If binding or execution throws, _result is never assigned and the method exits
            // through the finally block without reaching setTransactionSuccessful().
            _result = this.savedSearchEntityInsertAdapter.insertAndReturnId(savedSearch);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public void saveSavedAreaLink(SavedSearchPropertyTypeEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            savedSearchPropertyTypeInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveSavedLink(SavedSearchDeveloperEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            savedSearchDeveloperInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveSavedFilterLink(SavedSearchDevelopmentEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            savedSearchDevelopmentInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveSavedCoords(SavedSearchSearchAreaEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            savedSearchSearchAreaInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceSavedSearches(List savedSearches) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            savedSearchDeleteAdapter.handleMultiple(savedSearches);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteSavedSearch(int id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        _stmt.bindLong(1, (long)id);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs on every path after the try starts, including when executeUpdateDelete() or the inner finally
            // throws, so the statement taken from deleteByIdStatement.acquire() is always passed to release().
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void clearSavedSearches() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Same pattern as deleteSavedSearch: release() receives the statement even when the
            // delete fails.
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public long saveSavedArea(DeveloperEntity developer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long _result;
        try {
            _result = this.developerUpsertAdapter.upsertAndReturnId(developer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public long saveSavedFilter(DevelopmentEntity development) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long _result;
        try {
            _result = this.developmentUpsertAdapter.upsertAndReturnId(development);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public long saveSavedResult(SearchAreaEntity searchArea) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long _result;
        try {
            _result = this.searchAreaUpsertAdapter.upsertAndReturnId(searchArea);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public SavedSearch getSavedSearchById(int id) {
        final String _sql = "SELECT * FROM SavedSearchEntity where saved_search_id = ?";
        // acquire() takes a pooled RoomSQLiteQuery sized for one argument. The release() in the
        // inner finally hands it back to the pool once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long)id);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The relation loaders run their own queries while this cursor is still open, and the
            // whole sequence sits between beginTransaction() and endTransaction() so the main row and its links come from one
            // run of this method.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                // Each index is looked up by name in the SELECT * result, and
                // getColumnIndexOrThrow throws if a name is absent. A renamed or missing column
                // therefore fails here, before any row is read, instead of producing shifted
                // values.
                final int _cursorIndexOfSavedSearchId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_search_id");
                final int _cursorIndexOfSearchType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                final int _cursorIndexOfDevelopmentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                final int _cursorIndexOfPriceFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                final int _cursorIndexOfPriceTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                final int _cursorIndexOfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                final int _cursorIndexOfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                final int _cursorIndexOfErfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                final int _cursorIndexOfErfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                final int _cursorIndexOfFloorSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                final int _cursorIndexOfFloorSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                final int _cursorIndexOfBedrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                final int _cursorIndexOfBathrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                final int _cursorIndexOfRentalTerms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                final int _cursorIndexOfIsOnShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                final int _cursorIndexOfIsOnAuction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                final int _cursorIndexOfIsRepossessed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                final int _cursorIndexOfIncludeDevelopments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                final int _cursorIndexOfSearchPolygon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                final int _cursorIndexOfSearchTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_title");
                final int _cursorIndexOfSearchDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                final int _cursorIndexOfAlertId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alert_id");
                final int _cursorIndexOfIsPushEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "push_enabled");
                final int _cursorIndexOfIsEmailEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email_enabled");
                final int _cursorIndexOfIsSentDaily = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent_daily");
                final int _cursorIndexOfParkingSpaces = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                final int _cursorIndexOfParkingType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                final int _cursorIndexOfIsPetFriendly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                final int _cursorIndexOfHasGarden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                final int _cursorIndexOfHasPool = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                final int _cursorIndexOfHasFlatlet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                final int _cursorIndexOfIsFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                final int _cursorIndexOfIsRetirement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                final int _cursorIndexOfIsSecurityEstateOrCluster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                final int _cursorIndexOfAvailability = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                // One map per relation, keyed by saved_search_id as a long. Each value is the
                // ArrayList that the matching loader appends to and that the SavedSearch later
                // receives, so the map is both the loader's input key set and its output.
                final androidx.collection.LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchAreas = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DeveloperEntity>> _collectionDevelopers = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopments = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyTypes = new androidx.collection.LongSparseArray<>();
                // First pass over the result. Every saved_search_id in the cursor gets an entry
                // with a fresh list in all four maps, and the containsKey check keeps a repeated id from
                // replacing a list already registered.
                while (_cursor.moveToNext()) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionSearchAreas.containsKey(_tmpKey_1)) {
                        _collectionSearchAreas.put(_tmpKey_1, new ArrayList<SearchAreaEntity>());
                    }
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopers.containsKey(_tmpKey_2)) {
                        _collectionDevelopers.put(_tmpKey_2, new ArrayList<DeveloperEntity>());
                    }
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopments.containsKey(_tmpKey_3)) {
                        _collectionDevelopments.put(_tmpKey_3, new ArrayList<DevelopmentEntity>());
                    }
                    final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionPropertyTypes.containsKey(_tmpKey_4)) {
                        _collectionPropertyTypes.put(_tmpKey_4, new ArrayList<PropertyTypeEntity>());
                    }
                }
                // Puts the cursor back before the first row after the key pass; moveToFirst()
                // below then selects row 0 for building the result.
                _cursor.moveToPosition(-1);
                // Each loader runs one IN query over all ids collected above, or several if there
                // are more than 999. The lists are therefore complete before any SavedSearch is
                // built from them.
                loadSearchAreas(_collectionSearchAreas);
                loadDevelopers(_collectionDevelopers);
                loadDevelopments(_collectionDevelopments);
                loadPropertyTypes(_collectionPropertyTypes);
                final SavedSearch _result;
                // Only the first row becomes the result. With the id in the WHERE clause there is
                // normally at most one row. An empty cursor makes moveToFirst() false, and null is
                // returned after the read transaction has still been marked successful.
                if (_cursor.moveToFirst()) {
                    final SavedSearchEntity _tmpSavedSearch;
                    final long _tmpSavedSearchId;
                    // saved_search_id, search_type and development_type are read straight into
                    // primitives, without an isNull check, because the entity takes them as
                    // non-null values.
                    _tmpSavedSearchId = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    final int _tmpSearchType;
                    _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
                    final int _tmpDevelopmentType;
                    _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfDevelopmentType);
                    final Double _tmpPriceFrom;
                    // Nullable numeric columns are checked with isNull first, because getDouble
                    // and getInt return primitives. The check lets a stored NULL come back as a
                    // null Double or Integer instead of a number.
                    if (_cursor.isNull(_cursorIndexOfPriceFrom)) {
                        _tmpPriceFrom = null;
                    } else {
                        _tmpPriceFrom = _cursor.getDouble(_cursorIndexOfPriceFrom);
                    }
                    final Double _tmpPriceTo;
                    if (_cursor.isNull(_cursorIndexOfPriceTo)) {
                        _tmpPriceTo = null;
                    } else {
                        _tmpPriceTo = _cursor.getDouble(_cursorIndexOfPriceTo);
                    }
                    final Integer _tmpSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfSizeFrom)) {
                        _tmpSizeFrom = null;
                    } else {
                        _tmpSizeFrom = _cursor.getInt(_cursorIndexOfSizeFrom);
                    }
                    final Integer _tmpSizeTo;
                    if (_cursor.isNull(_cursorIndexOfSizeTo)) {
                        _tmpSizeTo = null;
                    } else {
                        _tmpSizeTo = _cursor.getInt(_cursorIndexOfSizeTo);
                    }
                    final Integer _tmpErfSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfErfSizeFrom)) {
                        _tmpErfSizeFrom = null;
                    } else {
                        _tmpErfSizeFrom = _cursor.getInt(_cursorIndexOfErfSizeFrom);
                    }
                    final Integer _tmpErfSizeTo;
                    if (_cursor.isNull(_cursorIndexOfErfSizeTo)) {
                        _tmpErfSizeTo = null;
                    } else {
                        _tmpErfSizeTo = _cursor.getInt(_cursorIndexOfErfSizeTo);
                    }
                    final Integer _tmpFloorSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeFrom)) {
                        _tmpFloorSizeFrom = null;
                    } else {
                        _tmpFloorSizeFrom = _cursor.getInt(_cursorIndexOfFloorSizeFrom);
                    }
                    final Integer _tmpFloorSizeTo;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeTo)) {
                        _tmpFloorSizeTo = null;
                    } else {
                        _tmpFloorSizeTo = _cursor.getInt(_cursorIndexOfFloorSizeTo);
                    }
                    final Integer _tmpBedrooms;
                    if (_cursor.isNull(_cursorIndexOfBedrooms)) {
                        _tmpBedrooms = null;
                    } else {
                        _tmpBedrooms = _cursor.getInt(_cursorIndexOfBedrooms);
                    }
                    final Double _tmpBathrooms;
                    if (_cursor.isNull(_cursorIndexOfBathrooms)) {
                        _tmpBathrooms = null;
                    } else {
                        _tmpBathrooms = _cursor.getDouble(_cursorIndexOfBathrooms);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfRentalTerms)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfRentalTerms);
                    }
                    // jsonToIntegerList gets the raw text or null and returns the list the entity
                    // stores as rentalTerms, reversing listToJson on the write side.
                    final List _tmpRentalTerms = getConverter(this).jsonToIntegerList(_tmp);
                    final boolean _tmpIsOnShow;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnShow);
                    // Stored booleans are compared with != 0, so 1 reads as true, 0 as false, and
                    // any other nonzero integer also as true.
                    _tmpIsOnShow = _tmp_1 != 0;
                    final boolean _tmpIsOnAuction;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnAuction);
                    _tmpIsOnAuction = _tmp_2 != 0;
                    final boolean _tmpIsRepossessed;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepossessed);
                    _tmpIsRepossessed = _tmp_3 != 0;
                    final boolean _tmpIncludeDevelopments;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeDevelopments);
                    _tmpIncludeDevelopments = _tmp_4 != 0;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSearchPolygon)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfSearchPolygon);
                    }
                    // jsonToCoordinatesList rebuilds the polygon from the text that listToJson
                    // wrote, or receives null when the column is NULL.
                    final List _tmpSearchPolygon = getConverter(this).jsonToCoordinatesList(_tmp_5);
                    final String _tmpSearchTitle;
                    if (_cursor.isNull(_cursorIndexOfSearchTitle)) {
                        _tmpSearchTitle = null;
                    } else {
                        _tmpSearchTitle = _cursor.getString(_cursorIndexOfSearchTitle);
                    }
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfSearchDate)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfSearchDate);
                    }
                    // stringToDateTime turns the stored search_date text, or null, back into a
                    // LocalDateTime; it is the inverse of dateTimeToString used in bind().
                    final LocalDateTime _tmpSearchDate = getConverter(this).stringToDateTime(_tmp_6);
                    final Integer _tmpAlertId;
                    if (_cursor.isNull(_cursorIndexOfAlertId)) {
                        _tmpAlertId = null;
                    } else {
                        _tmpAlertId = _cursor.getInt(_cursorIndexOfAlertId);
                    }
                    final boolean _tmpIsPushEnabled;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsPushEnabled);
                    _tmpIsPushEnabled = _tmp_7 != 0;
                    final boolean _tmpIsEmailEnabled;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsEmailEnabled);
                    _tmpIsEmailEnabled = _tmp_8 != 0;
                    final boolean _tmpIsSentDaily;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsSentDaily);
                    _tmpIsSentDaily = _tmp_9 != 0;
                    final Integer _tmpParkingSpaces;
                    if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                        _tmpParkingSpaces = null;
                    } else {
                        _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                    }
                    final ParkingType _tmpParkingType;
                    final Integer _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfParkingType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getInt(_cursorIndexOfParkingType);
                    }
                    // The enum lookup receives null when the column is NULL, so Converters decides
                    // what a missing parking type becomes; availability below follows the same
                    // rule.
                    _tmpParkingType = getConverter(this).idToParkingType(_tmp_10);
                    final boolean _tmpIsPetFriendly;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                    _tmpIsPetFriendly = _tmp_11 != 0;
                    final boolean _tmpHasGarden;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfHasGarden);
                    _tmpHasGarden = _tmp_12 != 0;
                    final boolean _tmpHasPool;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfHasPool);
                    _tmpHasPool = _tmp_13 != 0;
                    final boolean _tmpHasFlatlet;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                    _tmpHasFlatlet = _tmp_14 != 0;
                    final Boolean _tmpIsFurnished;
                    final Integer _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsFurnished);
                    }
                    // Three-state read matching the write side: NULL gives null, 0 gives false,
                    // and any other value gives true.
                    _tmpIsFurnished = _tmp_15 == null ? null : _tmp_15 != 0;
                    final boolean _tmpIsRetirement;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsRetirement);
                    _tmpIsRetirement = _tmp_16 != 0;
                    final boolean _tmpIsSecurityEstateOrCluster;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                    _tmpIsSecurityEstateOrCluster = _tmp_17 != 0;
                    final Availability _tmpAvailability;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfAvailability)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getInt(_cursorIndexOfAvailability);
                    }
                    _tmpAvailability = getConverter(this).idToAvailability(_tmp_18);
                    // The arguments follow the column order of the INSERT in
                    // savedSearchEntityInsertAdapter, 35 values in all. Reordering either side
                    // would silently swap values of the same type.
                    _tmpSavedSearch = new SavedSearchEntity(_tmpSavedSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpIsOnShow,_tmpIsOnAuction,_tmpIsRepossessed,_tmpIncludeDevelopments,_tmpSearchPolygon,_tmpSearchTitle,_tmpSearchDate,_tmpAlertId,_tmpIsPushEnabled,_tmpIsEmailEnabled,_tmpIsSentDaily,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                    // Each lookup uses the id of the current row, which the first pass registered
                    // in all four maps. get() therefore returns a list, empty when the search has
                    // no links, and never null.
                    final ArrayList<SearchAreaEntity> _tmpSearchAreasCollection = _collectionSearchAreas.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DeveloperEntity> _tmpDevelopersCollection = _collectionDevelopers.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DevelopmentEntity> _tmpDevelopmentsCollection = _collectionDevelopments.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<PropertyTypeEntity> _tmpPropertyTypesCollection = _collectionPropertyTypes.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    // The SavedSearch receives the very ArrayList objects the loaders filled; they
                    // are not copied on the way.
                    _result = new SavedSearch(_tmpSavedSearch,_tmpSearchAreasCollection,_tmpDevelopersCollection,_tmpDevelopmentsCollection,_tmpPropertyTypesCollection);
                } else {
                    _result = null;
                }
                // Reached only after the result is fully built. A failure while reading a column
                // skips setTransactionSuccessful() and leaves through both finally blocks.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // Runs on every path once the cursor exists, so the cursor is closed and release() is
                // called on the statement even when building the result throws.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public SavedSearch getSavedSearch(int alertId) {
        final String _sql = "SELECT * FROM SavedSearchEntity where alert_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // alertId is bound as a number, and alert_id = ? is never true for a NULL column. A saved
        // search without an alert can therefore never be returned by this method.
        _statement.bindLong(_argIndex, (long)alertId);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same order as getSavedSearchById: register keys, run the four relation loaders, then
            // build the row, all inside the transaction opened above so that the links are read in
            // the same transaction as the row.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfSavedSearchId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_search_id");
                final int _cursorIndexOfSearchType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                final int _cursorIndexOfDevelopmentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                final int _cursorIndexOfPriceFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                final int _cursorIndexOfPriceTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                final int _cursorIndexOfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                final int _cursorIndexOfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                final int _cursorIndexOfErfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                final int _cursorIndexOfErfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                final int _cursorIndexOfFloorSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                final int _cursorIndexOfFloorSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                final int _cursorIndexOfBedrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                final int _cursorIndexOfBathrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                final int _cursorIndexOfRentalTerms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                final int _cursorIndexOfIsOnShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                final int _cursorIndexOfIsOnAuction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                final int _cursorIndexOfIsRepossessed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                final int _cursorIndexOfIncludeDevelopments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                final int _cursorIndexOfSearchPolygon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                final int _cursorIndexOfSearchTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_title");
                final int _cursorIndexOfSearchDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                final int _cursorIndexOfAlertId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alert_id");
                final int _cursorIndexOfIsPushEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "push_enabled");
                final int _cursorIndexOfIsEmailEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email_enabled");
                final int _cursorIndexOfIsSentDaily = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent_daily");
                final int _cursorIndexOfParkingSpaces = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                final int _cursorIndexOfParkingType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                final int _cursorIndexOfIsPetFriendly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                final int _cursorIndexOfHasGarden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                final int _cursorIndexOfHasPool = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                final int _cursorIndexOfHasFlatlet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                final int _cursorIndexOfIsFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                final int _cursorIndexOfIsRetirement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                final int _cursorIndexOfIsSecurityEstateOrCluster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                final int _cursorIndexOfAvailability = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                final androidx.collection.LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchAreas = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DeveloperEntity>> _collectionDevelopers = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopments = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyTypes = new androidx.collection.LongSparseArray<>();
                // Collects the saved_search_id of every row that carries this alert_id, which may
                // be more than one, even though only one result is built afterwards.
                while (_cursor.moveToNext()) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionSearchAreas.containsKey(_tmpKey_1)) {
                        _collectionSearchAreas.put(_tmpKey_1, new ArrayList<SearchAreaEntity>());
                    }
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopers.containsKey(_tmpKey_2)) {
                        _collectionDevelopers.put(_tmpKey_2, new ArrayList<DeveloperEntity>());
                    }
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopments.containsKey(_tmpKey_3)) {
                        _collectionDevelopments.put(_tmpKey_3, new ArrayList<DevelopmentEntity>());
                    }
                    final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionPropertyTypes.containsKey(_tmpKey_4)) {
                        _collectionPropertyTypes.put(_tmpKey_4, new ArrayList<PropertyTypeEntity>());
                    }
                }
                // Rewinds after the key pass; moveToFirst() below then picks row 0.
                _cursor.moveToPosition(-1);
                loadSearchAreas(_collectionSearchAreas);
                loadDevelopers(_collectionDevelopers);
                loadDevelopments(_collectionDevelopments);
                loadPropertyTypes(_collectionPropertyTypes);
                final SavedSearch _result;
                // Builds the result from row 0 only. With no matching alert_id the cursor is empty
                // and the method returns null.
                if (_cursor.moveToFirst()) {
                    final SavedSearchEntity _tmpSavedSearch;
                    final long _tmpSavedSearchId;
                    _tmpSavedSearchId = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    final int _tmpSearchType;
                    _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
                    final int _tmpDevelopmentType;
                    _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfDevelopmentType);
                    final Double _tmpPriceFrom;
                    if (_cursor.isNull(_cursorIndexOfPriceFrom)) {
                        _tmpPriceFrom = null;
                    } else {
                        _tmpPriceFrom = _cursor.getDouble(_cursorIndexOfPriceFrom);
                    }
                    final Double _tmpPriceTo;
                    if (_cursor.isNull(_cursorIndexOfPriceTo)) {
                        _tmpPriceTo = null;
                    } else {
                        _tmpPriceTo = _cursor.getDouble(_cursorIndexOfPriceTo);
                    }
                    final Integer _tmpSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfSizeFrom)) {
                        _tmpSizeFrom = null;
                    } else {
                        _tmpSizeFrom = _cursor.getInt(_cursorIndexOfSizeFrom);
                    }
                    final Integer _tmpSizeTo;
                    if (_cursor.isNull(_cursorIndexOfSizeTo)) {
                        _tmpSizeTo = null;
                    } else {
                        _tmpSizeTo = _cursor.getInt(_cursorIndexOfSizeTo);
                    }
                    final Integer _tmpErfSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfErfSizeFrom)) {
                        _tmpErfSizeFrom = null;
                    } else {
                        _tmpErfSizeFrom = _cursor.getInt(_cursorIndexOfErfSizeFrom);
                    }
                    final Integer _tmpErfSizeTo;
                    if (_cursor.isNull(_cursorIndexOfErfSizeTo)) {
                        _tmpErfSizeTo = null;
                    } else {
                        _tmpErfSizeTo = _cursor.getInt(_cursorIndexOfErfSizeTo);
                    }
                    final Integer _tmpFloorSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeFrom)) {
                        _tmpFloorSizeFrom = null;
                    } else {
                        _tmpFloorSizeFrom = _cursor.getInt(_cursorIndexOfFloorSizeFrom);
                    }
                    final Integer _tmpFloorSizeTo;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeTo)) {
                        _tmpFloorSizeTo = null;
                    } else {
                        _tmpFloorSizeTo = _cursor.getInt(_cursorIndexOfFloorSizeTo);
                    }
                    final Integer _tmpBedrooms;
                    if (_cursor.isNull(_cursorIndexOfBedrooms)) {
                        _tmpBedrooms = null;
                    } else {
                        _tmpBedrooms = _cursor.getInt(_cursorIndexOfBedrooms);
                    }
                    final Double _tmpBathrooms;
                    if (_cursor.isNull(_cursorIndexOfBathrooms)) {
                        _tmpBathrooms = null;
                    } else {
                        _tmpBathrooms = _cursor.getDouble(_cursorIndexOfBathrooms);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfRentalTerms)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfRentalTerms);
                    }
                    final List _tmpRentalTerms = getConverter(this).jsonToIntegerList(_tmp);
                    final boolean _tmpIsOnShow;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnShow);
                    _tmpIsOnShow = _tmp_1 != 0;
                    final boolean _tmpIsOnAuction;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnAuction);
                    _tmpIsOnAuction = _tmp_2 != 0;
                    final boolean _tmpIsRepossessed;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepossessed);
                    _tmpIsRepossessed = _tmp_3 != 0;
                    final boolean _tmpIncludeDevelopments;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeDevelopments);
                    _tmpIncludeDevelopments = _tmp_4 != 0;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSearchPolygon)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfSearchPolygon);
                    }
                    final List _tmpSearchPolygon = getConverter(this).jsonToCoordinatesList(_tmp_5);
                    final String _tmpSearchTitle;
                    if (_cursor.isNull(_cursorIndexOfSearchTitle)) {
                        _tmpSearchTitle = null;
                    } else {
                        _tmpSearchTitle = _cursor.getString(_cursorIndexOfSearchTitle);
                    }
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfSearchDate)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfSearchDate);
                    }
                    final LocalDateTime _tmpSearchDate = getConverter(this).stringToDateTime(_tmp_6);
                    final Integer _tmpAlertId;
                    if (_cursor.isNull(_cursorIndexOfAlertId)) {
                        _tmpAlertId = null;
                    } else {
                        _tmpAlertId = _cursor.getInt(_cursorIndexOfAlertId);
                    }
                    final boolean _tmpIsPushEnabled;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsPushEnabled);
                    _tmpIsPushEnabled = _tmp_7 != 0;
                    final boolean _tmpIsEmailEnabled;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsEmailEnabled);
                    _tmpIsEmailEnabled = _tmp_8 != 0;
                    final boolean _tmpIsSentDaily;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsSentDaily);
                    _tmpIsSentDaily = _tmp_9 != 0;
                    final Integer _tmpParkingSpaces;
                    if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                        _tmpParkingSpaces = null;
                    } else {
                        _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                    }
                    final ParkingType _tmpParkingType;
                    final Integer _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfParkingType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getInt(_cursorIndexOfParkingType);
                    }
                    _tmpParkingType = getConverter(this).idToParkingType(_tmp_10);
                    final boolean _tmpIsPetFriendly;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                    _tmpIsPetFriendly = _tmp_11 != 0;
                    final boolean _tmpHasGarden;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfHasGarden);
                    _tmpHasGarden = _tmp_12 != 0;
                    final boolean _tmpHasPool;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfHasPool);
                    _tmpHasPool = _tmp_13 != 0;
                    final boolean _tmpHasFlatlet;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                    _tmpHasFlatlet = _tmp_14 != 0;
                    final Boolean _tmpIsFurnished;
                    final Integer _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsFurnished);
                    }
                    _tmpIsFurnished = _tmp_15 == null ? null : _tmp_15 != 0;
                    final boolean _tmpIsRetirement;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsRetirement);
                    _tmpIsRetirement = _tmp_16 != 0;
                    final boolean _tmpIsSecurityEstateOrCluster;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                    _tmpIsSecurityEstateOrCluster = _tmp_17 != 0;
                    final Availability _tmpAvailability;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfAvailability)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getInt(_cursorIndexOfAvailability);
                    }
                    _tmpAvailability = getConverter(this).idToAvailability(_tmp_18);
                    // Same 35-argument order as the INSERT column list; the four lists come from
                    // the maps filled for every matching row.
                    _tmpSavedSearch = new SavedSearchEntity(_tmpSavedSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpIsOnShow,_tmpIsOnAuction,_tmpIsRepossessed,_tmpIncludeDevelopments,_tmpSearchPolygon,_tmpSearchTitle,_tmpSearchDate,_tmpAlertId,_tmpIsPushEnabled,_tmpIsEmailEnabled,_tmpIsSentDaily,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                    final ArrayList<SearchAreaEntity> _tmpSearchAreasCollection = _collectionSearchAreas.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DeveloperEntity> _tmpDevelopersCollection = _collectionDevelopers.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DevelopmentEntity> _tmpDevelopmentsCollection = _collectionDevelopments.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<PropertyTypeEntity> _tmpPropertyTypesCollection = _collectionPropertyTypes.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    _result = new SavedSearch(_tmpSavedSearch,_tmpSearchAreasCollection,_tmpDevelopersCollection,_tmpDevelopmentsCollection,_tmpPropertyTypesCollection);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List getSavedSearchList() {
        final String _sql = "SELECT * FROM SavedSearchEntity where not search_type = 3 and alert_id is null order by search_date desc";
        // Zero arguments: the filter values are written into the SQL text, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfSavedSearchId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_search_id");
                final int _cursorIndexOfSearchType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                final int _cursorIndexOfDevelopmentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                final int _cursorIndexOfPriceFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                final int _cursorIndexOfPriceTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                final int _cursorIndexOfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                final int _cursorIndexOfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                final int _cursorIndexOfErfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                final int _cursorIndexOfErfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                final int _cursorIndexOfFloorSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                final int _cursorIndexOfFloorSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                final int _cursorIndexOfBedrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                final int _cursorIndexOfBathrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                final int _cursorIndexOfRentalTerms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                final int _cursorIndexOfIsOnShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                final int _cursorIndexOfIsOnAuction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                final int _cursorIndexOfIsRepossessed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                final int _cursorIndexOfIncludeDevelopments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                final int _cursorIndexOfSearchPolygon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                final int _cursorIndexOfSearchTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_title");
                final int _cursorIndexOfSearchDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                final int _cursorIndexOfAlertId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alert_id");
                final int _cursorIndexOfIsPushEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "push_enabled");
                final int _cursorIndexOfIsEmailEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email_enabled");
                final int _cursorIndexOfIsSentDaily = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent_daily");
                final int _cursorIndexOfParkingSpaces = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                final int _cursorIndexOfParkingType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                final int _cursorIndexOfIsPetFriendly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                final int _cursorIndexOfHasGarden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                final int _cursorIndexOfHasPool = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                final int _cursorIndexOfHasFlatlet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                final int _cursorIndexOfIsFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                final int _cursorIndexOfIsRetirement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                final int _cursorIndexOfIsSecurityEstateOrCluster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                final int _cursorIndexOfAvailability = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                final androidx.collection.LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchAreas = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DeveloperEntity>> _collectionDevelopers = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopments = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyTypes = new androidx.collection.LongSparseArray<>();
                // Key pass over every listed row. With 2,500 matching searches each map holds
                // 2,500 keys, and each loader then splits its IN query into chunks.
                while (_cursor.moveToNext()) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionSearchAreas.containsKey(_tmpKey_1)) {
                        _collectionSearchAreas.put(_tmpKey_1, new ArrayList<SearchAreaEntity>());
                    }
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopers.containsKey(_tmpKey_2)) {
                        _collectionDevelopers.put(_tmpKey_2, new ArrayList<DeveloperEntity>());
                    }
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopments.containsKey(_tmpKey_3)) {
                        _collectionDevelopments.put(_tmpKey_3, new ArrayList<DevelopmentEntity>());
                    }
                    final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionPropertyTypes.containsKey(_tmpKey_4)) {
                        _collectionPropertyTypes.put(_tmpKey_4, new ArrayList<PropertyTypeEntity>());
                    }
                }
                // The second while loop starts with moveToNext(), which reaches row 0 only after
                // this rewind to position -1. Without it the loop would end at once and an empty
                // list would be returned.
                _cursor.moveToPosition(-1);
                loadSearchAreas(_collectionSearchAreas);
                loadDevelopers(_collectionDevelopers);
                loadDevelopments(_collectionDevelopments);
                loadPropertyTypes(_collectionPropertyTypes);
                // Pre-sized to the row count, since the loop adds exactly one SavedSearch per
                // row.
                final List<SavedSearch> _result = new ArrayList<SavedSearch>(_cursor.getCount());
                // Second pass: builds one SavedSearch per row in ORDER BY order, so the returned
                // list keeps the query's newest-first order.
                while (_cursor.moveToNext()) {
                    final SavedSearch _item;
                    final SavedSearchEntity _tmpSavedSearch;
                    final long _tmpSavedSearchId;
                    _tmpSavedSearchId = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    final int _tmpSearchType;
                    _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
                    final int _tmpDevelopmentType;
                    _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfDevelopmentType);
                    final Double _tmpPriceFrom;
                    if (_cursor.isNull(_cursorIndexOfPriceFrom)) {
                        _tmpPriceFrom = null;
                    } else {
                        _tmpPriceFrom = _cursor.getDouble(_cursorIndexOfPriceFrom);
                    }
                    final Double _tmpPriceTo;
                    if (_cursor.isNull(_cursorIndexOfPriceTo)) {
                        _tmpPriceTo = null;
                    } else {
                        _tmpPriceTo = _cursor.getDouble(_cursorIndexOfPriceTo);
                    }
                    final Integer _tmpSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfSizeFrom)) {
                        _tmpSizeFrom = null;
                    } else {
                        _tmpSizeFrom = _cursor.getInt(_cursorIndexOfSizeFrom);
                    }
                    final Integer _tmpSizeTo;
                    if (_cursor.isNull(_cursorIndexOfSizeTo)) {
                        _tmpSizeTo = null;
                    } else {
                        _tmpSizeTo = _cursor.getInt(_cursorIndexOfSizeTo);
                    }
                    final Integer _tmpErfSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfErfSizeFrom)) {
                        _tmpErfSizeFrom = null;
                    } else {
                        _tmpErfSizeFrom = _cursor.getInt(_cursorIndexOfErfSizeFrom);
                    }
                    final Integer _tmpErfSizeTo;
                    if (_cursor.isNull(_cursorIndexOfErfSizeTo)) {
                        _tmpErfSizeTo = null;
                    } else {
                        _tmpErfSizeTo = _cursor.getInt(_cursorIndexOfErfSizeTo);
                    }
                    final Integer _tmpFloorSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeFrom)) {
                        _tmpFloorSizeFrom = null;
                    } else {
                        _tmpFloorSizeFrom = _cursor.getInt(_cursorIndexOfFloorSizeFrom);
                    }
                    final Integer _tmpFloorSizeTo;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeTo)) {
                        _tmpFloorSizeTo = null;
                    } else {
                        _tmpFloorSizeTo = _cursor.getInt(_cursorIndexOfFloorSizeTo);
                    }
                    final Integer _tmpBedrooms;
                    if (_cursor.isNull(_cursorIndexOfBedrooms)) {
                        _tmpBedrooms = null;
                    } else {
                        _tmpBedrooms = _cursor.getInt(_cursorIndexOfBedrooms);
                    }
                    final Double _tmpBathrooms;
                    if (_cursor.isNull(_cursorIndexOfBathrooms)) {
                        _tmpBathrooms = null;
                    } else {
                        _tmpBathrooms = _cursor.getDouble(_cursorIndexOfBathrooms);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfRentalTerms)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfRentalTerms);
                    }
                    final List _tmpRentalTerms = getConverter(this).jsonToIntegerList(_tmp);
                    final boolean _tmpIsOnShow;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnShow);
                    _tmpIsOnShow = _tmp_1 != 0;
                    final boolean _tmpIsOnAuction;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnAuction);
                    _tmpIsOnAuction = _tmp_2 != 0;
                    final boolean _tmpIsRepossessed;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepossessed);
                    _tmpIsRepossessed = _tmp_3 != 0;
                    final boolean _tmpIncludeDevelopments;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeDevelopments);
                    _tmpIncludeDevelopments = _tmp_4 != 0;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSearchPolygon)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfSearchPolygon);
                    }
                    final List _tmpSearchPolygon = getConverter(this).jsonToCoordinatesList(_tmp_5);
                    final String _tmpSearchTitle;
                    if (_cursor.isNull(_cursorIndexOfSearchTitle)) {
                        _tmpSearchTitle = null;
                    } else {
                        _tmpSearchTitle = _cursor.getString(_cursorIndexOfSearchTitle);
                    }
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfSearchDate)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfSearchDate);
                    }
                    final LocalDateTime _tmpSearchDate = getConverter(this).stringToDateTime(_tmp_6);
                    final Integer _tmpAlertId;
                    if (_cursor.isNull(_cursorIndexOfAlertId)) {
                        _tmpAlertId = null;
                    } else {
                        _tmpAlertId = _cursor.getInt(_cursorIndexOfAlertId);
                    }
                    final boolean _tmpIsPushEnabled;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsPushEnabled);
                    _tmpIsPushEnabled = _tmp_7 != 0;
                    final boolean _tmpIsEmailEnabled;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsEmailEnabled);
                    _tmpIsEmailEnabled = _tmp_8 != 0;
                    final boolean _tmpIsSentDaily;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsSentDaily);
                    _tmpIsSentDaily = _tmp_9 != 0;
                    final Integer _tmpParkingSpaces;
                    if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                        _tmpParkingSpaces = null;
                    } else {
                        _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                    }
                    final ParkingType _tmpParkingType;
                    final Integer _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfParkingType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getInt(_cursorIndexOfParkingType);
                    }
                    _tmpParkingType = getConverter(this).idToParkingType(_tmp_10);
                    final boolean _tmpIsPetFriendly;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                    _tmpIsPetFriendly = _tmp_11 != 0;
                    final boolean _tmpHasGarden;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfHasGarden);
                    _tmpHasGarden = _tmp_12 != 0;
                    final boolean _tmpHasPool;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfHasPool);
                    _tmpHasPool = _tmp_13 != 0;
                    final boolean _tmpHasFlatlet;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                    _tmpHasFlatlet = _tmp_14 != 0;
                    final Boolean _tmpIsFurnished;
                    final Integer _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsFurnished);
                    }
                    _tmpIsFurnished = _tmp_15 == null ? null : _tmp_15 != 0;
                    final boolean _tmpIsRetirement;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsRetirement);
                    _tmpIsRetirement = _tmp_16 != 0;
                    final boolean _tmpIsSecurityEstateOrCluster;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                    _tmpIsSecurityEstateOrCluster = _tmp_17 != 0;
                    final Availability _tmpAvailability;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfAvailability)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getInt(_cursorIndexOfAvailability);
                    }
                    _tmpAvailability = getConverter(this).idToAvailability(_tmp_18);
                    _tmpSavedSearch = new SavedSearchEntity(_tmpSavedSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpIsOnShow,_tmpIsOnAuction,_tmpIsRepossessed,_tmpIncludeDevelopments,_tmpSearchPolygon,_tmpSearchTitle,_tmpSearchDate,_tmpAlertId,_tmpIsPushEnabled,_tmpIsEmailEnabled,_tmpIsSentDaily,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                    // Every id read here was registered in the first pass, so each relation list
                    // exists even when no junction row links to it.
                    final ArrayList<SearchAreaEntity> _tmpSearchAreasCollection = _collectionSearchAreas.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DeveloperEntity> _tmpDevelopersCollection = _collectionDevelopers.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DevelopmentEntity> _tmpDevelopmentsCollection = _collectionDevelopments.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<PropertyTypeEntity> _tmpPropertyTypesCollection = _collectionPropertyTypes.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    _item = new SavedSearch(_tmpSavedSearch,_tmpSearchAreasCollection,_tmpDevelopersCollection,_tmpDevelopmentsCollection,_tmpPropertyTypesCollection);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                // No matching rows give an empty list, never null.
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List getSavedSearches() {
        final String _sql = "SELECT * FROM SavedSearchEntity order by search_date desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfSavedSearchId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_search_id");
                final int _cursorIndexOfSearchType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                final int _cursorIndexOfDevelopmentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                final int _cursorIndexOfPriceFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                final int _cursorIndexOfPriceTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                final int _cursorIndexOfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                final int _cursorIndexOfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                final int _cursorIndexOfErfSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                final int _cursorIndexOfErfSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                final int _cursorIndexOfFloorSizeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                final int _cursorIndexOfFloorSizeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                final int _cursorIndexOfBedrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                final int _cursorIndexOfBathrooms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                final int _cursorIndexOfRentalTerms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                final int _cursorIndexOfIsOnShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                final int _cursorIndexOfIsOnAuction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                final int _cursorIndexOfIsRepossessed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                final int _cursorIndexOfIncludeDevelopments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                final int _cursorIndexOfSearchPolygon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                final int _cursorIndexOfSearchTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_title");
                final int _cursorIndexOfSearchDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                final int _cursorIndexOfAlertId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alert_id");
                final int _cursorIndexOfIsPushEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "push_enabled");
                final int _cursorIndexOfIsEmailEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email_enabled");
                final int _cursorIndexOfIsSentDaily = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent_daily");
                final int _cursorIndexOfParkingSpaces = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                final int _cursorIndexOfParkingType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                final int _cursorIndexOfIsPetFriendly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                final int _cursorIndexOfHasGarden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                final int _cursorIndexOfHasPool = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                final int _cursorIndexOfHasFlatlet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                final int _cursorIndexOfIsFurnished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                final int _cursorIndexOfIsRetirement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                final int _cursorIndexOfIsSecurityEstateOrCluster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                final int _cursorIndexOfAvailability = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                final androidx.collection.LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchAreas = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DeveloperEntity>> _collectionDevelopers = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopments = new androidx.collection.LongSparseArray<>();
                final androidx.collection.LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyTypes = new androidx.collection.LongSparseArray<>();
                // Registers every row's id, including rows that have an alert or search_type 3,
                // since this query filters nothing.
                while (_cursor.moveToNext()) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionSearchAreas.containsKey(_tmpKey_1)) {
                        _collectionSearchAreas.put(_tmpKey_1, new ArrayList<SearchAreaEntity>());
                    }
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopers.containsKey(_tmpKey_2)) {
                        _collectionDevelopers.put(_tmpKey_2, new ArrayList<DeveloperEntity>());
                    }
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionDevelopments.containsKey(_tmpKey_3)) {
                        _collectionDevelopments.put(_tmpKey_3, new ArrayList<DevelopmentEntity>());
                    }
                    final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    if (!_collectionPropertyTypes.containsKey(_tmpKey_4)) {
                        _collectionPropertyTypes.put(_tmpKey_4, new ArrayList<PropertyTypeEntity>());
                    }
                }
                // Rewinds so that the building loop below starts at row 0; without this the
                // returned list would be empty.
                _cursor.moveToPosition(-1);
                loadSearchAreas(_collectionSearchAreas);
                loadDevelopers(_collectionDevelopers);
                loadDevelopments(_collectionDevelopments);
                loadPropertyTypes(_collectionPropertyTypes);
                final List<SavedSearch> _result = new ArrayList<SavedSearch>(_cursor.getCount());
                // Builds one SavedSearch per row in the descending search_date order of the query.
                while (_cursor.moveToNext()) {
                    final SavedSearch _item;
                    final SavedSearchEntity _tmpSavedSearch;
                    final long _tmpSavedSearchId;
                    _tmpSavedSearchId = _cursor.getLong(_cursorIndexOfSavedSearchId);
                    final int _tmpSearchType;
                    _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
                    final int _tmpDevelopmentType;
                    _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfDevelopmentType);
                    final Double _tmpPriceFrom;
                    if (_cursor.isNull(_cursorIndexOfPriceFrom)) {
                        _tmpPriceFrom = null;
                    } else {
                        _tmpPriceFrom = _cursor.getDouble(_cursorIndexOfPriceFrom);
                    }
                    final Double _tmpPriceTo;
                    if (_cursor.isNull(_cursorIndexOfPriceTo)) {
                        _tmpPriceTo = null;
                    } else {
                        _tmpPriceTo = _cursor.getDouble(_cursorIndexOfPriceTo);
                    }
                    final Integer _tmpSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfSizeFrom)) {
                        _tmpSizeFrom = null;
                    } else {
                        _tmpSizeFrom = _cursor.getInt(_cursorIndexOfSizeFrom);
                    }
                    final Integer _tmpSizeTo;
                    if (_cursor.isNull(_cursorIndexOfSizeTo)) {
                        _tmpSizeTo = null;
                    } else {
                        _tmpSizeTo = _cursor.getInt(_cursorIndexOfSizeTo);
                    }
                    final Integer _tmpErfSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfErfSizeFrom)) {
                        _tmpErfSizeFrom = null;
                    } else {
                        _tmpErfSizeFrom = _cursor.getInt(_cursorIndexOfErfSizeFrom);
                    }
                    final Integer _tmpErfSizeTo;
                    if (_cursor.isNull(_cursorIndexOfErfSizeTo)) {
                        _tmpErfSizeTo = null;
                    } else {
                        _tmpErfSizeTo = _cursor.getInt(_cursorIndexOfErfSizeTo);
                    }
                    final Integer _tmpFloorSizeFrom;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeFrom)) {
                        _tmpFloorSizeFrom = null;
                    } else {
                        _tmpFloorSizeFrom = _cursor.getInt(_cursorIndexOfFloorSizeFrom);
                    }
                    final Integer _tmpFloorSizeTo;
                    if (_cursor.isNull(_cursorIndexOfFloorSizeTo)) {
                        _tmpFloorSizeTo = null;
                    } else {
                        _tmpFloorSizeTo = _cursor.getInt(_cursorIndexOfFloorSizeTo);
                    }
                    final Integer _tmpBedrooms;
                    if (_cursor.isNull(_cursorIndexOfBedrooms)) {
                        _tmpBedrooms = null;
                    } else {
                        _tmpBedrooms = _cursor.getInt(_cursorIndexOfBedrooms);
                    }
                    final Double _tmpBathrooms;
                    if (_cursor.isNull(_cursorIndexOfBathrooms)) {
                        _tmpBathrooms = null;
                    } else {
                        _tmpBathrooms = _cursor.getDouble(_cursorIndexOfBathrooms);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfRentalTerms)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfRentalTerms);
                    }
                    final List _tmpRentalTerms = getConverter(this).jsonToIntegerList(_tmp);
                    final boolean _tmpIsOnShow;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnShow);
                    _tmpIsOnShow = _tmp_1 != 0;
                    final boolean _tmpIsOnAuction;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnAuction);
                    _tmpIsOnAuction = _tmp_2 != 0;
                    final boolean _tmpIsRepossessed;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepossessed);
                    _tmpIsRepossessed = _tmp_3 != 0;
                    final boolean _tmpIncludeDevelopments;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeDevelopments);
                    _tmpIncludeDevelopments = _tmp_4 != 0;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSearchPolygon)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfSearchPolygon);
                    }
                    final List _tmpSearchPolygon = getConverter(this).jsonToCoordinatesList(_tmp_5);
                    final String _tmpSearchTitle;
                    if (_cursor.isNull(_cursorIndexOfSearchTitle)) {
                        _tmpSearchTitle = null;
                    } else {
                        _tmpSearchTitle = _cursor.getString(_cursorIndexOfSearchTitle);
                    }
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfSearchDate)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfSearchDate);
                    }
                    final LocalDateTime _tmpSearchDate = getConverter(this).stringToDateTime(_tmp_6);
                    final Integer _tmpAlertId;
                    if (_cursor.isNull(_cursorIndexOfAlertId)) {
                        _tmpAlertId = null;
                    } else {
                        _tmpAlertId = _cursor.getInt(_cursorIndexOfAlertId);
                    }
                    final boolean _tmpIsPushEnabled;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsPushEnabled);
                    _tmpIsPushEnabled = _tmp_7 != 0;
                    final boolean _tmpIsEmailEnabled;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsEmailEnabled);
                    _tmpIsEmailEnabled = _tmp_8 != 0;
                    final boolean _tmpIsSentDaily;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsSentDaily);
                    _tmpIsSentDaily = _tmp_9 != 0;
                    final Integer _tmpParkingSpaces;
                    if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                        _tmpParkingSpaces = null;
                    } else {
                        _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                    }
                    final ParkingType _tmpParkingType;
                    final Integer _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfParkingType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getInt(_cursorIndexOfParkingType);
                    }
                    _tmpParkingType = getConverter(this).idToParkingType(_tmp_10);
                    final boolean _tmpIsPetFriendly;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                    _tmpIsPetFriendly = _tmp_11 != 0;
                    final boolean _tmpHasGarden;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfHasGarden);
                    _tmpHasGarden = _tmp_12 != 0;
                    final boolean _tmpHasPool;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfHasPool);
                    _tmpHasPool = _tmp_13 != 0;
                    final boolean _tmpHasFlatlet;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                    _tmpHasFlatlet = _tmp_14 != 0;
                    final Boolean _tmpIsFurnished;
                    final Integer _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsFurnished);
                    }
                    _tmpIsFurnished = _tmp_15 == null ? null : _tmp_15 != 0;
                    final boolean _tmpIsRetirement;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsRetirement);
                    _tmpIsRetirement = _tmp_16 != 0;
                    final boolean _tmpIsSecurityEstateOrCluster;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                    _tmpIsSecurityEstateOrCluster = _tmp_17 != 0;
                    final Availability _tmpAvailability;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfAvailability)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getInt(_cursorIndexOfAvailability);
                    }
                    _tmpAvailability = getConverter(this).idToAvailability(_tmp_18);
                    _tmpSavedSearch = new SavedSearchEntity(_tmpSavedSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpIsOnShow,_tmpIsOnAuction,_tmpIsRepossessed,_tmpIncludeDevelopments,_tmpSearchPolygon,_tmpSearchTitle,_tmpSearchDate,_tmpAlertId,_tmpIsPushEnabled,_tmpIsEmailEnabled,_tmpIsSentDaily,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                    final ArrayList<SearchAreaEntity> _tmpSearchAreasCollection = _collectionSearchAreas.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DeveloperEntity> _tmpDevelopersCollection = _collectionDevelopers.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<DevelopmentEntity> _tmpDevelopmentsCollection = _collectionDevelopments.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    final ArrayList<PropertyTypeEntity> _tmpPropertyTypesCollection = _collectionPropertyTypes.get(_cursor.getLong(_cursorIndexOfSavedSearchId));
                    _item = new SavedSearch(_tmpSavedSearch,_tmpSearchAreasCollection,_tmpDevelopersCollection,_tmpDevelopmentsCollection,_tmpPropertyTypesCollection);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                // Returns an empty list when the table has no rows.
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills every list in _map with the SearchAreaEntity rows linked to that saved_search_id.
     * Nothing is returned: results arrive by appending to the ArrayList values already in the map.
     * Callers must therefore register a list for each key before calling, as every read method's
     * first pass does.
     */
    private void loadSearchAreas(androidx.collection.LongSparseArray<ArrayList<SearchAreaEntity>> _map) {
        // An empty map would produce IN (), so the method leaves before building any SQL. This
        // happens when the parent query returned no rows.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks
        if (_map.size() > 999) {
            // recursiveFetchLongSparseArray splits the keys into maps of at most 999 entries and
            // calls the lambda once for each. Passing true keeps the original ArrayList values in
            // those maps, so each chunk's rows land in the caller's lists. For example, 2,500 keys
            // become chunks of 999, 999 and 502, and each chunk re-enters this method below the
            // threshold.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                loadSearchAreasChunk((androidx.collection.LongSparseArray) map);
                return Unit.INSTANCE;
            });
            // Stops here because the chunked calls have already filled every list. Going on would
            // build a single query with all the keys bound at once.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Joins the link table to SearchAreaEntity, selecting the ten entity columns followed by
        // the link's saved_search_id, which routes each result row back to its list. A pair whose
        // search_area_id has no SearchAreaEntity row is dropped by the INNER JOIN.
        _stringBuilder.append("SELECT `SearchAreaEntity`.`search_area_id` AS `search_area_id`,`SearchAreaEntity`.`Area_type` AS `Area_type`,`SearchAreaEntity`.`area_id` AS `area_id`,`SearchAreaEntity`.`area_name` AS `area_name`,`SearchAreaEntity`.`parent_areaId` AS `parent_areaId`,`SearchAreaEntity`.`parent_Area_name` AS `parent_Area_name`,`SearchAreaEntity`.`longitude` AS `longitude`,`SearchAreaEntity`.`latitude` AS `latitude`,`SearchAreaEntity`.`property_count` AS `property_count`,`SearchAreaEntity`.`is_extension` AS `is_extension`,_junction.`saved_search_id` FROM `SavedSearchSearchAreaEntity` AS _junction INNER JOIN `SearchAreaEntity` ON (_junction.`search_area_id` = `SearchAreaEntity`.`search_area_id`) WHERE _junction.`saved_search_id` IN (");
        final int _inputSize = _map.size();
        // appendPlaceholders writes one ? per key, separated by commas, so three keys give IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count equals the key count because the IN list is the only parameterised
        // part of the statement.
        final int _argCount = 0 + _inputSize;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order, one per placeholder. The order does not affect
        // which rows come back.
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Positions are fixed by the SELECT list above instead of being looked up by name. The
            // ten entity columns occupy indexes 0 to 9, and the link's saved_search_id is the
            // eleventh column, index 10. Changing the SELECT means updating these constants to
            // match.
            final int _itemKeyIndex = 10;
            final int _cursorIndexOfSearchAreaId = 0;
            final int _cursorIndexOfAreaType = 1;
            final int _cursorIndexOfAreaId = 2;
            final int _cursorIndexOfAreaName = 3;
            final int _cursorIndexOfParentAreaId = 4;
            final int _cursorIndexOfParentAreaName = 5;
            final int _cursorIndexOfLongitude = 6;
            final int _cursorIndexOfLatitude = 7;
            final int _cursorIndexOfPropertyCount = 8;
            final int _cursorIndexOfIsExtension = 9;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Looks up the list for the row's saved_search_id. The null check skips a row
                // whose key has no list; the IN clause limits results to keys taken from this same
                // map.
                final ArrayList<SearchAreaEntity> _values = _map.get(_tmpKey);
                if (_values != null) {
                    final SearchAreaEntity _item_1;
                    final int _tmpSearchAreaId;
                    _tmpSearchAreaId = _cursor.getInt(_cursorIndexOfSearchAreaId);
                    final int _tmpAreaType;
                    _tmpAreaType = _cursor.getInt(_cursorIndexOfAreaType);
                    final int _tmpAreaId;
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                    final String _tmpAreaName;
                    if (_cursor.isNull(_cursorIndexOfAreaName)) {
                        _tmpAreaName = null;
                    } else {
                        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
                    }
                    final Integer _tmpParentAreaId;
                    if (_cursor.isNull(_cursorIndexOfParentAreaId)) {
                        _tmpParentAreaId = null;
                    } else {
                        _tmpParentAreaId = _cursor.getInt(_cursorIndexOfParentAreaId);
                    }
                    final String _tmpParentAreaName;
                    if (_cursor.isNull(_cursorIndexOfParentAreaName)) {
                        _tmpParentAreaName = null;
                    } else {
                        _tmpParentAreaName = _cursor.getString(_cursorIndexOfParentAreaName);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final int _tmpPropertyCount;
                    _tmpPropertyCount = _cursor.getInt(_cursorIndexOfPropertyCount);
                    final boolean _tmpIsExtension;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsExtension);
                    _tmpIsExtension = _tmp != 0;
                    _item_1 = new SearchAreaEntity(_tmpSearchAreaId,_tmpAreaType,_tmpAreaId,_tmpAreaName,_tmpParentAreaId,_tmpParentAreaName,_tmpLongitude,_tmpLatitude,_tmpPropertyCount,_tmpIsExtension);
                    // Rows are appended in cursor order. The query has no ORDER BY, so the order
                    // within each list is whatever SQLite returns. An area linked to two saved
                    // searches is added to both lists as two separate objects.
                    _values.add(_item_1);
                }
            }
        } finally {
            // Closed in finally, so an exception while building an entity still closes the cursor.
            _cursor.close();
        }
    }

    /**
     * Bridges the chunk callback to loadSearchAreas. Each chunk holds at most 999 keys, so it
     * takes the direct query path, and Unit is returned because the callback expects it.
     */
    private Unit loadSearchAreasChunk(androidx.collection.LongSparseArray<ArrayList<SearchAreaEntity>> _map) {
        loadSearchAreas(_map);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as loadSearchAreas: joins the developer link table to DeveloperEntity and appends
     * a DeveloperEntity built from id and name to the list of each linked saved_search_id.
     */
    private void loadDevelopers(androidx.collection.LongSparseArray<ArrayList<DeveloperEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Key sets above 999 go through the same chunking as in loadSearchAreas, each chunk coming
        // back in through loadDevelopersChunk.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                loadDevelopersChunk((androidx.collection.LongSparseArray) map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects developer_id, name and the link's saved_search_id in that order, which fixes the
        // indexes 0, 1 and 2 used while reading.
        _stringBuilder.append("SELECT `DeveloperEntity`.`developer_id` AS `developer_id`,`DeveloperEntity`.`name` AS `name`,_junction.`saved_search_id` FROM `SavedSearchDeveloperEntity` AS _junction INNER JOIN `DeveloperEntity` ON (_junction.`developer_id` = `DeveloperEntity`.`developer_id`) WHERE _junction.`saved_search_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final int _argCount = 0 + _inputSize;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Index 2 is the link key. A developer linked to two saved searches appears in two
            // result rows and is added once to each list, as two separate objects.
            final int _itemKeyIndex = 2;
            final int _cursorIndexOfDeveloperId = 0;
            final int _cursorIndexOfName = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<DeveloperEntity> _values = _map.get(_tmpKey);
                if (_values != null) {
                    final DeveloperEntity _item_1;
                    final int _tmpDeveloperId;
                    _tmpDeveloperId = _cursor.getInt(_cursorIndexOfDeveloperId);
                    final String _tmpName;
                    // name may be NULL, in which case the DeveloperEntity is built with a null
                    // name; developer_id is read without a null check.
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1 = new DeveloperEntity(_tmpDeveloperId,_tmpName);
                    _values.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs one chunk of at most 999 keys through loadDevelopers and returns Unit for the callback.
     */
    private Unit loadDevelopersChunk(androidx.collection.LongSparseArray<ArrayList<DeveloperEntity>> _map) {
        loadDevelopers(_map);
        return Unit.INSTANCE;
    }

    /**
     * Development counterpart of loadDevelopers: it appends a DevelopmentEntity for each pair
     * whose development_id matches a DevelopmentEntity row, and returns at once on an empty map.
     */
    private void loadDevelopments(androidx.collection.LongSparseArray<ArrayList<DevelopmentEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Above 999 keys the map is split and each chunk returns here through
        // loadDevelopmentsChunk.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                loadDevelopmentsChunk((androidx.collection.LongSparseArray) map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns come out as development_id, name and then the link's saved_search_id; pairs
        // without a matching DevelopmentEntity row are dropped by the INNER JOIN.
        _stringBuilder.append("SELECT `DevelopmentEntity`.`development_id` AS `development_id`,`DevelopmentEntity`.`name` AS `name`,_junction.`saved_search_id` FROM `SavedSearchDevelopmentEntity` AS _junction INNER JOIN `DevelopmentEntity` ON (_junction.`development_id` = `DevelopmentEntity`.`development_id`) WHERE _junction.`saved_search_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final int _argCount = 0 + _inputSize;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Index 2 routes each row to its saved search's list; indexes 0 and 1 hold the
            // entity's two fields.
            final int _itemKeyIndex = 2;
            final int _cursorIndexOfDevelopmentId = 0;
            final int _cursorIndexOfName = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<DevelopmentEntity> _values = _map.get(_tmpKey);
                if (_values != null) {
                    final DevelopmentEntity _item_1;
                    final int _tmpDevelopmentId;
                    _tmpDevelopmentId = _cursor.getInt(_cursorIndexOfDevelopmentId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    // Appended in cursor order; the order within the list is not set by the query.
                    _item_1 = new DevelopmentEntity(_tmpDevelopmentId,_tmpName);
                    _values.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs one chunk through loadDevelopments and returns Unit for the chunking callback.
     */
    private Unit loadDevelopmentsChunk(androidx.collection.LongSparseArray<ArrayList<DevelopmentEntity>> _map) {
        loadDevelopments(_map);
        return Unit.INSTANCE;
    }

    /**
     * Fills each list with the PropertyTypeEntity rows linked through the property-type link
     * table. Its shape matches the other loaders, including the early return on an empty map.
     */
    private void loadPropertyTypes(androidx.collection.LongSparseArray<ArrayList<PropertyTypeEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Maps with more than 999 keys are loaded chunk by chunk through loadPropertyTypesChunk.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                loadPropertyTypesChunk((androidx.collection.LongSparseArray) map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Five PropertyTypeEntity columns followed by the link's saved_search_id. Only pairs whose
        // property_type_id exists in PropertyTypeEntity come back, because of the INNER JOIN.
        _stringBuilder.append("SELECT `PropertyTypeEntity`.`property_type_id` AS `property_type_id`,`PropertyTypeEntity`.`initialization_data_id` AS `initialization_data_id`,`PropertyTypeEntity`.`description` AS `description`,`PropertyTypeEntity`.`short_description` AS `short_description`,`PropertyTypeEntity`.`name` AS `name`,_junction.`saved_search_id` FROM `SavedSearchPropertyTypeEntity` AS _junction INNER JOIN `PropertyTypeEntity` ON (_junction.`property_type_id` = `PropertyTypeEntity`.`property_type_id`) WHERE _junction.`saved_search_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final int _argCount = 0 + _inputSize;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Index 5 is the link key; indexes 0 to 4 follow the SELECT order of the five entity
            // columns.
            final int _itemKeyIndex = 5;
            final int _cursorIndexOfPropertyTypeId = 0;
            final int _cursorIndexOfInitializationDataId = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfShortDescription = 3;
            final int _cursorIndexOfName = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<PropertyTypeEntity> _values = _map.get(_tmpKey);
                if (_values != null) {
                    final PropertyTypeEntity _item_1;
                    final int _tmpPropertyTypeId;
                    _tmpPropertyTypeId = _cursor.getInt(_cursorIndexOfPropertyTypeId);
                    final Long _tmpInitializationDataId;
                    // initialization_data_id is read as a nullable Long, so NULL stays null
                    // instead of becoming a number; the three text columns below follow the same
                    // null check.
                    if (_cursor.isNull(_cursorIndexOfInitializationDataId)) {
                        _tmpInitializationDataId = null;
                    } else {
                        _tmpInitializationDataId = _cursor.getLong(_cursorIndexOfInitializationDataId);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpShortDescription;
                    if (_cursor.isNull(_cursorIndexOfShortDescription)) {
                        _tmpShortDescription = null;
                    } else {
                        _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    // Arguments follow the SELECT order. The entity is added to the list of the
                    // saved search whose key was read at index 5.
                    _item_1 = new PropertyTypeEntity(_tmpPropertyTypeId,_tmpInitializationDataId,_tmpDescription,_tmpShortDescription,_tmpName);
                    _values.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs one chunk through loadPropertyTypes and returns Unit for the chunking callback.
     */
    private Unit loadPropertyTypesChunk(androidx.collection.LongSparseArray<ArrayList<PropertyTypeEntity>> _map) {
        loadPropertyTypes(_map);
        return Unit.INSTANCE;
    }

    /**
     * Returns no converter classes, because this class creates its own Converters in the converter
     * field and uses it directly.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
