/*
 * Stores and reads saved property searches in a Room database, together with their links to search
 * areas, developers, developments and property types. The constructor builds one
 * prepared-statement adapter per kind of write, and each public write method wraps a single
 * adapter call in its own transaction; link rows go into four junction tables keyed by
 * recent_search_id. The read methods select RecentSearchEntity rows newest first and collect their
 * distinct ids. They fill id-keyed lists through four join queries, then build one RecentSearch
 * per row from the entity and those lists. Bound positions in the write adapters and column names
 * in the readers must stay in step with the SQL column lists. The shared converter turns lists,
 * dates and enums into stored text or ids and back.
 */
package app.obdatia.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.obdatia.bundle.RecentSearch;

import com.seltazo.core.database.converter.Converters;
import com.seltazo.core.models.enums.Availability;
import com.seltazo.core.models.enums.ParkingType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Maybe;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.obdatia.relation.RecentSearchDeveloperEntity;
import app.obdatia.relation.RecentSearchDevelopmentEntity;
import app.obdatia.relation.RecentSearchPropertyTypeEntity;
import app.obdatia.relation.RecentSearchSearchAreaEntity;

import app.obdatia.model.DeveloperEntity;
import app.obdatia.model.DevelopmentEntity;
import app.obdatia.model.PropertyTypeEntity;
import app.obdatia.model.RecentSearchEntity;
import app.obdatia.model.SearchAreaEntity;

/**
 * The public methods take their SQL from the adapters and shared statements built in the
 * constructor, or from query strings they build themselves. They all run it through the one
 * RoomDatabase passed in at construction. Apart from those final fields the class keeps no mutable
 * fields of its own, so separate calls share nothing but the database, the compiled statements and
 * the converter.
 */
public final class RecentSearchDaoImpl implements RecentSearchStore {

    /**
     * The adapters and shared statements are created against this instance, so the transactions
     * opened here and the statements they run belong to the same database. Each beginTransaction
     * on it is paired with an endTransaction in a finally block.
     */
    private final RoomDatabase database;
    /**
     * Written by saveSearchCoords; the row it stores pairs a recent search with a property type
     * through RecentSearchPropertyTypeEntity.
     */
    private final EntityInsertionAdapter propertyTypeLinkInsertAdapter;
    /**
     * Written by saveSearchAreaLink; the row it stores pairs a recent search with a developer
     * through RecentSearchDeveloperEntity.
     */
    private final EntityInsertionAdapter developerLinkInsertAdapter;
    /**
     * Written by saveSearchFilterLink; the row it stores pairs a recent search with a development
     * through RecentSearchDevelopmentEntity.
     */
    private final EntityInsertionAdapter developmentLinkInsertAdapter;
    /**
     * Written by saveSearchLink; the row it stores pairs a recent search with a search area
     * through RecentSearchSearchAreaEntity.
     */
    private final EntityInsertionAdapter searchAreaLinkInsertAdapter;
    /**
     * Used by saveRecentSearches. Its DELETE matches on recent_search_id alone, so no other field
     * of the entities passed in affects which rows are removed.
     */
    private final EntityDeletionOrUpdateAdapter recentSearchDeleteAdapter;
    /**
     * Used by deleteRecentSearch. A SharedSQLiteStatement holds a compiled statement that acquire
     * hands out and release takes back, so a call that acquires it must release it in a finally
     * block.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Used by clearRecentSearches. Its SQL has no placeholders, so nothing is bound between
     * acquire and execute.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Used by saveSearchRecord. It inserts a RecentSearchEntity row or, when that row's key
     * already exists, rewrites it through the paired UPDATE statement.
     */
    private final EntityUpsertionAdapter recentSearchUpsertAdapter;
    /**
     * Used by saveSearchArea. It inserts or rewrites a DeveloperEntity row keyed by developer_id.
     */
    private final EntityUpsertionAdapter developerUpsertAdapter;
    /**
     * Used by saveSearchFilter. It inserts or rewrites a DevelopmentEntity row keyed by
     * development_id.
     */
    private final EntityUpsertionAdapter developmentUpsertAdapter;
    /**
     * Used by saveSearchResult. It inserts or rewrites a SearchAreaEntity row keyed by
     * search_area_id.
     */
    private final EntityUpsertionAdapter searchAreaUpsertAdapter;
    /**
     * One instance per DAO, used by the recent-search bindings to turn lists, the date and the two
     * enums into stored text or ids, and by the readers to turn them back. Values written through
     * one method are read through its partner, so these pairs have to agree: listToJsonSafe and
     * jsonToIntegerList, listToJson and jsonToCoordinatesList, dateTimeToString and
     * stringToDateTime, parkingTypeToId and idToParkingType, availabilityToId and
     * idToAvailability.
     */
    private final Converters converter = new Converters();

    /**
     * Only builds adapters and statements. createQuery supplies SQL text and bind fills
     * placeholders later, so no SQL runs here; a statement runs only when a public method uses its
     * adapter. Every anonymous adapter below has the same shape: createQuery returns the
     * statement, bind forwards to bindEntity, and bindEntity writes the entity's fields by
     * position.
     */
    public RecentSearchDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Positions follow the column list in the SQL: position 1 gets recent_search_id and
        // position 2 gets property_type_id. For example, linking search 7 to property type 3 binds
        // 7 and then 3.
        this.propertyTypeLinkInsertAdapter = new EntityInsertionAdapter<RecentSearchPropertyTypeEntity>(database) {
            @Override
            protected String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with a primary-key or uniqueness
                // constraint on this table replaces the existing row instead of raising an error.
                // If the pair is constrained, storing the same link twice therefore leaves one
                // row.
                return "INSERT OR REPLACE INTO `RecentSearchPropertyTypeEntity` (`recent_search_id`,`property_type_id`) VALUES (?,?)";
            }

            // Room calls bind once for each entity before it executes the statement. Forwarding to
            // bindEntity keeps the positional binding in one method.
            @Override
            protected void bind(SupportSQLiteStatement statement,
                    RecentSearchPropertyTypeEntity entity) {
                bindEntity(statement, entity);
            }

            // Both ids are plain ints read through getters and bound with bindLong, so neither
            // position can hold NULL.
            protected void bindEntity(SupportSQLiteStatement stmt,
                    RecentSearchPropertyTypeEntity entity) {
                stmt.bindLong(1, entity.getRecentSearchId());
                stmt.bindLong(2, entity.getPropertyTypeId());
            }
        };
        // Same shape as the property-type link adapter, for the developer junction: position 1
        // gets recent_search_id and position 2 gets developer_id. loadDevelopersInto later reads
        // these rows back by recent_search_id.
        this.developerLinkInsertAdapter = new EntityInsertionAdapter<RecentSearchDeveloperEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE turns a constraint clash on this junction table into a replacement,
                // so calling saveSearchAreaLink twice with the same pair does not raise a
                // constraint error for that reason.
                return "INSERT OR REPLACE INTO `RecentSearchDeveloperEntity` (`recent_search_id`,`developer_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    RecentSearchDeveloperEntity entity) {
                bindEntity(statement, entity);
            }

            // The developer id comes from getDeveloperId on the link object. The developer row
            // itself is stored separately, through saveSearchArea.
            protected void bindEntity(SupportSQLiteStatement stmt,
                    RecentSearchDeveloperEntity entity) {
                stmt.bindLong(1, entity.getRecentSearchId());
                stmt.bindLong(2, entity.getDeveloperId());
            }
        };
        // Binds the development junction row, with recent_search_id at position 1 and
        // development_id at position 2. loadDevelopmentsInto later joins these rows to
        // DevelopmentEntity.
        this.developmentLinkInsertAdapter = new EntityInsertionAdapter<RecentSearchDevelopmentEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE applies here as in the other link tables, so a repeated constrained
                // pair replaces the stored row instead of failing.
                return "INSERT OR REPLACE INTO `RecentSearchDevelopmentEntity` (`recent_search_id`,`development_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    RecentSearchDevelopmentEntity entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement stmt,
                    RecentSearchDevelopmentEntity entity) {
                stmt.bindLong(1, entity.getRecentSearchId());
                stmt.bindLong(2, entity.getDevelopmentId());
            }
        };
        // Binds the search-area junction row, with recent_search_id first and search_area_id
        // second. loadSearchAreasInto reads these rows back through an INNER JOIN, so a link whose
        // search_area_id has no SearchAreaEntity row is left out of what the readers return.
        this.searchAreaLinkInsertAdapter = new EntityInsertionAdapter<RecentSearchSearchAreaEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RecentSearchSearchAreaEntity` (`recent_search_id`,`search_area_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    RecentSearchSearchAreaEntity entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement stmt,
                    RecentSearchSearchAreaEntity entity) {
                // Position 1 is the recent search key the readers group by, and position 2 is the
                // area key the join matches on.
                stmt.bindLong(1, entity.getRecentSearchId());
                stmt.bindLong(2, entity.getSearchAreaId());
            }
        };
        // Deletes by key. bindEntity reads only getRecentSearchId from the entity, and that value
        // fills the single placeholder.
        this.recentSearchDeleteAdapter = new EntityDeletionOrUpdateAdapter<RecentSearchEntity>(database) {
            @Override
            protected String createQuery() {
                // Unlike the other writers, this statement's affected-row count is what
                // handleMultiple accumulates; saveRecentSearches discards that count.
                return "DELETE FROM `RecentSearchEntity` WHERE `recent_search_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    RecentSearchEntity entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement stmt, RecentSearchEntity entity) {
                stmt.bindLong(1, entity.getRecentSearchId());
            }
        };
        // Statement for deleteRecentSearch. Its one placeholder is bound on each call after
        // acquire, not inside createQuery.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Runs the same DELETE as the entity delete adapter, but takes a plain int id
                // instead of an entity object.
                return "DELETE FROM RecentSearchEntity where recent_search_id = ?";
            }
        };
        // Statement for clearRecentSearches. The SQL names only RecentSearchEntity. Whether rows
        // in the four junction tables go when their parent rows go depends on how those tables are
        // declared, not on this statement.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM RecentSearchEntity";
            }
        };
        // EntityUpsertionAdapter takes the insert adapter first and the update adapter second.
        // upsertAndReturnId tries the INSERT and falls back to the UPDATE when the insert fails on
        // a uniqueness clash.
        this.recentSearchUpsertAdapter = new EntityUpsertionAdapter(
                new EntityInsertionAdapter<RecentSearchEntity>(database) {
                    @Override
                    protected String createQuery() {
                        // A plain INSERT without OR REPLACE, so an existing recent_search_id makes
                        // the insert fail and passes the work to the UPDATE. There are thirty
                        // columns and thirty placeholders, and the column order here is the
                        // position order bindEntity uses. Adding a column means changing the
                        // column list, the placeholder count and the bindings together.
                        return "INSERT INTO `RecentSearchEntity` (`recent_search_id`,`search_type`,`development_type`,`price_from`,`price_to`,`size_from`,`size_to`,`bedrooms`,`bathrooms`,`rental_terms`,`on_show`,`on_auction`,`repossessed`,`include_developments`,`search_polygon`,`search_date`,`erf_size_from`,`erf_size_to`,`floor_size_from`,`floor_size_to`,`parking_spaces`,`parking_type`,`is_pet_friendly`,`has_garden`,`has_pool`,`has_flatlet`,`is_furnished`,`is_retirement`,`is_security_estate_or_cluster`,`availability`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    // Room calls this once for each entity that the upsert tries to insert.
                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            RecentSearchEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            RecentSearchEntity entity) {
                        // recent_search_id is bound as the entity holds it, so the caller chooses
                        // the key. search_type and development_type are plain ints and cannot be
                        // bound as NULL.
                        stmt.bindLong(1, entity.getRecentSearchId());
                        stmt.bindLong(2, entity.getSearchType());
                        stmt.bindLong(3, entity.getDevelopmentType());
                        // Each nullable filter takes the bindNull branch when its value is absent.
                        // Unboxing instead, as the else branches do, would throw a
                        // NullPointerException on a null Double or Integer.
                        if (entity.getPriceFrom() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindDouble(4, entity.getPriceFrom());
                        }
                        if (entity.getPriceTo() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindDouble(5, entity.getPriceTo());
                        }
                        if (entity.getSizeFrom() == null) {
                            stmt.bindNull(6);
                        } else {
                            // Integer size bounds are unboxed and widened to long for bindLong. A
                            // size bound of 120, for example, is stored as the integer 120.
                            stmt.bindLong(6, entity.getSizeFrom().intValue());
                        }
                        if (entity.getSizeTo() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindLong(7, entity.getSizeTo().intValue());
                        }
                        if (entity.getBedrooms() == null) {
                            stmt.bindNull(8);
                        } else {
                            // Bedrooms is an Integer bound as a whole number, while bathrooms just
                            // below is a Double.
                            stmt.bindLong(8, entity.getBedrooms().intValue());
                        }
                        if (entity.getBathrooms() == null) {
                            stmt.bindNull(9);
                        } else {
                            // Bathrooms is a Double and goes through bindDouble, so a value such
                            // as 1.5 keeps its fraction when stored and read back.
                            stmt.bindDouble(9, entity.getBathrooms());
                        }
                        // Rental terms are stored as text produced by listToJsonSafe. When that
                        // returns null, position 10 takes the bindNull branch, and on reading
                        // jsonToIntegerList is handed null for that column.
                        String _tmp = converter.listToJsonSafe(entity.getRentalTerms());
                        if (_tmp == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _tmp);
                        }
                        // These booleans are primitives, so each is written as 1 or 0 with no NULL
                        // case; onShow set to true gives 1. The readers turn any non-zero value
                        // back into true.
                        stmt.bindLong(11, (entity.getOnShow() ? 1L : 0L));
                        stmt.bindLong(12, (entity.getOnAuction() ? 1L : 0L));
                        stmt.bindLong(13, (entity.getRepossessed() ? 1L : 0L));
                        stmt.bindLong(14, (entity.getIncludeDevelopments() ? 1L : 0L));
                        // searchPolygon is read as a field, not through a getter. listToJson turns
                        // it into text; a null result is stored as SQL NULL, and the readers pass
                        // that null to jsonToCoordinatesList.
                        String _tmp_1 = converter.listToJson(entity.searchPolygon);
                        if (_tmp_1 == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, _tmp_1);
                        }
                        // The date is stored as the string from dateTimeToString. The readers sort
                        // on this column as text, so newest-first order matches time order only as
                        // far as these strings sort the same way as the times they encode.
                        String _tmp_2 = converter.dateTimeToString(entity.getSearchDate());
                        if (_tmp_2 == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, _tmp_2);
                        }
                        // The erf and floor size bounds and the parking space count follow the
                        // same rule as the size bounds: null stays NULL, and any other value is
                        // written as a whole number.
                        if (entity.getErfSizeFrom() == null) {
                            stmt.bindNull(17);
                        } else {
                            stmt.bindLong(17, entity.getErfSizeFrom().intValue());
                        }
                        if (entity.getErfSizeTo() == null) {
                            stmt.bindNull(18);
                        } else {
                            stmt.bindLong(18, entity.getErfSizeTo().intValue());
                        }
                        if (entity.getFloorSizeFrom() == null) {
                            stmt.bindNull(19);
                        } else {
                            stmt.bindLong(19, entity.getFloorSizeFrom().intValue());
                        }
                        if (entity.getFloorSizeTo() == null) {
                            stmt.bindNull(20);
                        } else {
                            stmt.bindLong(20, entity.getFloorSizeTo().intValue());
                        }
                        if (entity.getParkingSpaces() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindLong(21, entity.getParkingSpaces().intValue());
                        }
                        // Parking type is stored as the id from parkingTypeToId. A null id takes
                        // the bindNull branch, and on reading idToParkingType is handed null for that
                        // column.
                        final Integer _tmp_3 = converter.parkingTypeToId(entity.getParkingType());
                        if (_tmp_3 == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindLong(22, _tmp_3.intValue());
                        }
                        // These four flags, like is_retirement and is_security_estate_or_cluster
                        // after is_furnished, are primitive booleans written as 1 or 0 with no
                        // NULL case.
                        stmt.bindLong(23, (entity.isPetFriendly() ? 1L : 0L));
                        stmt.bindLong(24, (entity.getHasGarden() ? 1L : 0L));
                        stmt.bindLong(25, (entity.getHasPool() ? 1L : 0L));
                        stmt.bindLong(26, (entity.getHasFlatlet() ? 1L : 0L));
                        // is_furnished is the only flag with three states. Null takes the bindNull
                        // branch and anything else is written as 1 or 0. The reads keep the three
                        // states apart, so "not given" and false stay distinct.
                        Integer _tmp_4;
                        if (entity.isFurnished() == null) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = (entity.isFurnished() ? 1 : 0);
                        }
                        if (_tmp_4 == null) {
                            stmt.bindNull(27);
                        } else {
                            stmt.bindLong(27, _tmp_4.intValue());
                        }
                        // Retirement and security-estate flags go to positions 28 and 29, after
                        // the three-state is_furnished column at 27.
                        stmt.bindLong(28, (entity.isRetirement() ? 1L : 0L));
                        stmt.bindLong(29, (entity.isSecurityEstateOrCluster() ? 1L : 0L));
                        // Availability is stored as the id from availabilityToId. A null id takes
                        // the bindNull branch, and idToAvailability is handed null on reading.
                        final Integer _tmp_5 = converter.availabilityToId(entity.getAvailability());
                        if (_tmp_5 == null) {
                            stmt.bindNull(30);
                        } else {
                            stmt.bindLong(30, _tmp_5.intValue());
                        }
                    }
                },
                new EntityDeletionOrUpdateAdapter<RecentSearchEntity>(database) {
                    // The update half of the upsert. bindEntity writes the same thirty values as
                    // the insert and then the key once more for the WHERE clause.
                    @Override
                    protected String createQuery() {
                        // SET rewrites all thirty columns, recent_search_id included, and the
                        // WHERE clause uses a 31st placeholder. Both are bound from
                        // getRecentSearchId, so the key is written back unchanged.
                        return "UPDATE `RecentSearchEntity` SET `recent_search_id` = ?,`search_type` = ?,`development_type` = ?,`price_from` = ?,`price_to` = ?,`size_from` = ?,`size_to` = ?,`bedrooms` = ?,`bathrooms` = ?,`rental_terms` = ?,`on_show` = ?,`on_auction` = ?,`repossessed` = ?,`include_developments` = ?,`search_polygon` = ?,`search_date` = ?,`erf_size_from` = ?,`erf_size_to` = ?,`floor_size_from` = ?,`floor_size_to` = ?,`parking_spaces` = ?,`parking_type` = ?,`is_pet_friendly` = ?,`has_garden` = ?,`has_pool` = ?,`has_flatlet` = ?,`is_furnished` = ?,`is_retirement` = ?,`is_security_estate_or_cluster` = ?,`availability` = ? WHERE `recent_search_id` = ?";
                    }

                    // Room calls this when the insert has failed on an existing key.
                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            RecentSearchEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            RecentSearchEntity entity) {
                        // Positions 1 to 30 repeat the insert binding exactly. A change to one
                        // bindEntity needs the same change in the other; otherwise the stored
                        // columns would differ depending on whether the row already existed.
                        stmt.bindLong(1, entity.getRecentSearchId());
                        stmt.bindLong(2, entity.getSearchType());
                        stmt.bindLong(3, entity.getDevelopmentType());
                        if (entity.getPriceFrom() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindDouble(4, entity.getPriceFrom());
                        }
                        if (entity.getPriceTo() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindDouble(5, entity.getPriceTo());
                        }
                        if (entity.getSizeFrom() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindLong(6, entity.getSizeFrom().intValue());
                        }
                        if (entity.getSizeTo() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindLong(7, entity.getSizeTo().intValue());
                        }
                        if (entity.getBedrooms() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindLong(8, entity.getBedrooms().intValue());
                        }
                        if (entity.getBathrooms() == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindDouble(9, entity.getBathrooms());
                        }
                        // Uses the same rental-terms conversion as the insert, so the stored text
                        // does not depend on which path the upsert took.
                        String _tmp = converter.listToJsonSafe(entity.getRentalTerms());
                        if (_tmp == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _tmp);
                        }
                        stmt.bindLong(11, (entity.getOnShow() ? 1L : 0L));
                        stmt.bindLong(12, (entity.getOnAuction() ? 1L : 0L));
                        stmt.bindLong(13, (entity.getRepossessed() ? 1L : 0L));
                        stmt.bindLong(14, (entity.getIncludeDevelopments() ? 1L : 0L));
                        // The polygon and the date below use the same converters as the insert
                        // path, so a read after either path goes through the same decoding.
                        String _tmp_1 = converter.listToJson(entity.searchPolygon);
                        if (_tmp_1 == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, _tmp_1);
                        }
                        String _tmp_2 = converter.dateTimeToString(entity.getSearchDate());
                        if (_tmp_2 == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, _tmp_2);
                        }
                        if (entity.getErfSizeFrom() == null) {
                            stmt.bindNull(17);
                        } else {
                            stmt.bindLong(17, entity.getErfSizeFrom().intValue());
                        }
                        if (entity.getErfSizeTo() == null) {
                            stmt.bindNull(18);
                        } else {
                            stmt.bindLong(18, entity.getErfSizeTo().intValue());
                        }
                        if (entity.getFloorSizeFrom() == null) {
                            stmt.bindNull(19);
                        } else {
                            stmt.bindLong(19, entity.getFloorSizeFrom().intValue());
                        }
                        if (entity.getFloorSizeTo() == null) {
                            stmt.bindNull(20);
                        } else {
                            stmt.bindLong(20, entity.getFloorSizeTo().intValue());
                        }
                        if (entity.getParkingSpaces() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindLong(21, entity.getParkingSpaces().intValue());
                        }
                        // The parking type and availability ids come from the same converter calls
                        // as the insert binding, and NULL is handled the same way.
                        final Integer _tmp_3 = converter.parkingTypeToId(entity.getParkingType());
                        if (_tmp_3 == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindLong(22, _tmp_3.intValue());
                        }
                        stmt.bindLong(23, (entity.isPetFriendly() ? 1L : 0L));
                        stmt.bindLong(24, (entity.getHasGarden() ? 1L : 0L));
                        stmt.bindLong(25, (entity.getHasPool() ? 1L : 0L));
                        stmt.bindLong(26, (entity.getHasFlatlet() ? 1L : 0L));
                        Integer _tmp_4;
                        if (entity.isFurnished() == null) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = (entity.isFurnished() ? 1 : 0);
                        }
                        if (_tmp_4 == null) {
                            stmt.bindNull(27);
                        } else {
                            stmt.bindLong(27, _tmp_4.intValue());
                        }
                        stmt.bindLong(28, (entity.isRetirement() ? 1L : 0L));
                        stmt.bindLong(29, (entity.isSecurityEstateOrCluster() ? 1L : 0L));
                        final Integer _tmp_5 = converter.availabilityToId(entity.getAvailability());
                        if (_tmp_5 == null) {
                            stmt.bindNull(30);
                        } else {
                            stmt.bindLong(30, _tmp_5.intValue());
                        }
                        // Position 31 fills the WHERE placeholder. For an entity with id 12,
                        // positions 1 and 31 both get 12, so row 12 is overwritten in place.
                        stmt.bindLong(31, entity.getRecentSearchId());
                    }
                });
        // Upserts developers: a new developer_id is inserted, and an existing one has its name
        // rewritten through the UPDATE.
        this.developerUpsertAdapter = new EntityUpsertionAdapter(
                new EntityInsertionAdapter<DeveloperEntity>(database) {
                    @Override
                    protected String createQuery() {
                        // A plain INSERT, so a duplicate developer_id fails here and the paired
                        // UPDATE runs instead.
                        return "INSERT INTO `DeveloperEntity` (`developer_id`,`name`) VALUES (?,?)";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            DeveloperEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            DeveloperEntity entity) {
                        // developer_id is a non-null int. name may be null; it is then stored as
                        // NULL, and loadDevelopersInto reads it back as null.
                        stmt.bindLong(1, entity.getDeveloperId());
                        if (entity.getName() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, entity.getName());
                        }
                    }
                },
                new EntityDeletionOrUpdateAdapter<DeveloperEntity>(database) {
                    @Override
                    protected String createQuery() {
                        // Three placeholders: the id, the name, and the id that selects the row.
                        // Positions 1 and 3 are both bound from getDeveloperId.
                        return "UPDATE `DeveloperEntity` SET `developer_id` = ?,`name` = ? WHERE `developer_id` = ?";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            DeveloperEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            DeveloperEntity entity) {
                        // The id at position 1 equals the WHERE id at position 3, so only the name
                        // can change for an existing developer.
                        stmt.bindLong(1, entity.getDeveloperId());
                        if (entity.getName() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, entity.getName());
                        }
                        stmt.bindLong(3, entity.getDeveloperId());
                    }
                });
        // The same insert-then-update pairing as for developers, applied to DevelopmentEntity
        // keyed by development_id.
        this.developmentUpsertAdapter = new EntityUpsertionAdapter(
                new EntityInsertionAdapter<DevelopmentEntity>(database) {
                    @Override
                    protected String createQuery() {
                        // A plain INSERT, so an existing development_id makes this fail and hands
                        // over to the UPDATE below.
                        return "INSERT INTO `DevelopmentEntity` (`development_id`,`name`) VALUES (?,?)";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            DevelopmentEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            DevelopmentEntity entity) {
                        // The name is nullable and takes the bindNull branch when absent; the id
                        // is a plain int.
                        stmt.bindLong(1, entity.getDevelopmentId());
                        if (entity.getName() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, entity.getName());
                        }
                    }
                },
                new EntityDeletionOrUpdateAdapter<DevelopmentEntity>(database) {
                    @Override
                    protected String createQuery() {
                        // Position 3 selects the row and is bound from the same getDevelopmentId
                        // as position 1, so the key stays as it was.
                        return "UPDATE `DevelopmentEntity` SET `development_id` = ?,`name` = ? WHERE `development_id` = ?";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            DevelopmentEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            DevelopmentEntity entity) {
                        stmt.bindLong(1, entity.getDevelopmentId());
                        if (entity.getName() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, entity.getName());
                        }
                        stmt.bindLong(3, entity.getDevelopmentId());
                    }
                });
        // Upserts search areas keyed by search_area_id, with ten columns in the INSERT and ten in
        // the SET list.
        this.searchAreaUpsertAdapter = new EntityUpsertionAdapter(
                new EntityInsertionAdapter<SearchAreaEntity>(database) {
                    @Override
                    protected String createQuery() {
                        // Column names such as Area_type and parent_areaId are spelled here as in
                        // the SELECT in loadSearchAreasInto. Keep the spellings in step when
                        // renaming a column.
                        return "INSERT INTO `SearchAreaEntity` (`search_area_id`,`Area_type`,`area_id`,`area_name`,`parent_areaId`,`parent_Area_name`,`longitude`,`latitude`,`property_count`,`is_extension`) VALUES (?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            SearchAreaEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            SearchAreaEntity entity) {
                        // search_area_id, the area type and the area id are non-null ints.
                        // area_name and parent_Area_name are nullable strings, bound as NULL when
                        // absent.
                        stmt.bindLong(1, entity.getSearchAreaId());
                        stmt.bindLong(2, entity.getAreaType());
                        stmt.bindLong(3, entity.getAreaId());
                        if (entity.getAreaName() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, entity.getAreaName());
                        }
                        // parentAreaId, longitude and latitude are optional and take the bindNull branch
                        // when null. property_count and is_extension are always written.
                        if (entity.getParentAreaId() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindLong(5, entity.getParentAreaId().intValue());
                        }
                        if (entity.getParentAreaName() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, entity.getParentAreaName());
                        }
                        if (entity.getLongitude() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindDouble(7, entity.getLongitude());
                        }
                        if (entity.getLatitude() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindDouble(8, entity.getLatitude());
                        }
                        // property_count is a plain int and is_extension a primitive boolean
                        // written as 1 or 0, so neither can be stored as NULL.
                        stmt.bindLong(9, entity.getPropertyCount());
                        stmt.bindLong(10, (entity.isExtension() ? 1L : 0L));
                    }
                },
                new EntityDeletionOrUpdateAdapter<SearchAreaEntity>(database) {
                    @Override
                    protected String createQuery() {
                        // Eleven placeholders: ten SET values, then the key for the WHERE clause.
                        return "UPDATE `SearchAreaEntity` SET `search_area_id` = ?,`Area_type` = ?,`area_id` = ?,`area_name` = ?,`parent_areaId` = ?,`parent_Area_name` = ?,`longitude` = ?,`latitude` = ?,`property_count` = ?,`is_extension` = ? WHERE `search_area_id` = ?";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement,
                            SearchAreaEntity entity) {
                        bindEntity(statement, entity);
                    }

                    protected void bindEntity(SupportSQLiteStatement stmt,
                            SearchAreaEntity entity) {
                        // Positions 1 to 10 repeat the insert binding, so an area written by
                        // either path reads back the same way.
                        stmt.bindLong(1, entity.getSearchAreaId());
                        stmt.bindLong(2, entity.getAreaType());
                        stmt.bindLong(3, entity.getAreaId());
                        if (entity.getAreaName() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, entity.getAreaName());
                        }
                        if (entity.getParentAreaId() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindLong(5, entity.getParentAreaId().intValue());
                        }
                        if (entity.getParentAreaName() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, entity.getParentAreaName());
                        }
                        if (entity.getLongitude() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindDouble(7, entity.getLongitude());
                        }
                        if (entity.getLatitude() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindDouble(8, entity.getLatitude());
                        }
                        stmt.bindLong(9, entity.getPropertyCount());
                        stmt.bindLong(10, (entity.isExtension() ? 1L : 0L));
                        // Position 11 is the WHERE key, bound from getSearchAreaId like position
                        // 1. An existing area therefore keeps its key while its other nine columns
                        // are replaced.
                        stmt.bindLong(11, entity.getSearchAreaId());
                    }
                });
    }

    /**
     * Runs the DELETE adapter over the list: each entity removes the RecentSearchEntity row with
     * its recent_search_id. An id with no matching row deletes nothing, and an empty list runs no
     * statement before the transaction is committed.
     */
    @Override
    public void saveRecentSearches(final List entities) {
        // Every write in this class follows one shape: database.setTransactionSuccessful() runs only after the write
        // returned normally, and database.endTransaction() runs in finally whether or not it did. A failure
        // partway through the list never reaches database.setTransactionSuccessful().
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities in the list are handled between the same database.beginTransaction() and database.endTransaction()
            // pair.
            this.recentSearchDeleteAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one RecentSearchPropertyTypeEntity link row under INSERT OR REPLACE, inside a
     * transaction of its own.
     */
    @Override
    public void saveSearchCoords(final RecentSearchPropertyTypeEntity link) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.propertyTypeLinkInsertAdapter.insert(link);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Upserts one DeveloperEntity and returns the long that upsertAndReturnId produced. The value
     * is captured before setTransactionSuccessful, and the finally block ends the transaction
     * before the return reaches the caller.
     */
    @Override
    public long saveSearchArea(final DeveloperEntity value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.developerUpsertAdapter.upsertAndReturnId(value);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Stores one recent-search-to-developer link. The developer row that the link names is written
     * by saveSearchArea.
     */
    @Override
    public void saveSearchAreaLink(final RecentSearchDeveloperEntity link) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.developerLinkInsertAdapter.insert(link);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Upserts one DevelopmentEntity and returns the result of upsertAndReturnId, using the same
     * begin, mark-successful and end pattern as the other writes.
     */
    @Override
    public long saveSearchFilter(final DevelopmentEntity value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.developmentUpsertAdapter.upsertAndReturnId(value);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Stores one recent-search-to-development link row through INSERT OR REPLACE.
     */
    @Override
    public void saveSearchFilterLink(final RecentSearchDevelopmentEntity link) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.developmentLinkInsertAdapter.insert(link);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Upserts one SearchAreaEntity and returns the result of upsertAndReturnId. An exception from
     * the insert or the update skips setTransactionSuccessful, so nothing from this call is
     * committed.
     */
    @Override
    public long saveSearchResult(final SearchAreaEntity value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.searchAreaUpsertAdapter.upsertAndReturnId(value);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Stores one recent-search-to-search-area link row, which loadSearchAreasInto later joins back
     * to SearchAreaEntity.
     */
    @Override
    public void saveSearchLink(final RecentSearchSearchAreaEntity link) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.searchAreaLinkInsertAdapter.insert(link);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the RecentSearchEntity row whose recent_search_id equals the argument. With
     * recentSearchId 42, for example, the statement runs as a DELETE where recent_search_id is 42.
     */
    @Override
    public void deleteRecentSearch(final int recentSearchId) {
        this.database.assertNotSuspendingTransaction();
        // The id is bound before the try, so the outer finally always hands back a statement that
        // was bound. h(_stmt) runs even when the delete or database.endTransaction() throws.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        _stmt.bindLong(1, recentSearchId);
        try {
            this.database.beginTransaction();
            try {
                // The count of deleted rows is discarded, so an id with no row still ends in a
                // committed, empty transaction rather than an error.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The statement object is handed back through h(_stmt) in the outer finally, after
            // database.endTransaction() in the inner one.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Removes every row of RecentSearchEntity in one statement and one transaction. On a table
     * that is already empty it deletes nothing and still commits.
     */
    @Override
    public void clearRecentSearches() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally,
        // after endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * The work lives in the interface's default implementation. Every write it makes runs between
     * database.beginTransaction() and database.endTransaction() here, so a failure in any of them skips database.setTransactionSuccessful().
     */
    @Override
    public long saveRecentSearch(final RecentSearch recentSearch) {
        this.database.beginTransaction();
        try {
            // The saver is handed this DAO, so any DAO method it calls opens its transaction
            // inside this one. Android SQLite transactions nest, and nothing commits until this
            // outer endTransaction runs after setTransactionSuccessful.
            final long _result = RecentSearchStore.RecentSearchSaver.INSTANCE.save(this, recentSearch);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row of one search_type, newest search_date first, each joined with its four
     * relation lists. No row limit is applied here; the page and flow readers are the ones with a
     * LIMIT.
     */
    @Override
    public Maybe<List<RecentSearch>> getRecentSearchesByCount(final int searchType) {
        // Rows whose search_date is NULL come last, because SQLite orders NULL below every other
        // value and this sort is descending.
        final String _sql = "SELECT * FROM RecentSearchEntity where search_type = ? order by search_date desc";
        // RoomSQLiteQuery.acquire takes a query object for one argument from Room's pool. It goes
        // back to the pool through release in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // searchType is bound once, when the query object is built, so every call() run of the
        // returned Maybe uses this same value.
        _statement.bindLong(_argIndex, searchType);
        // Nothing runs until the Maybe is subscribed. Each subscription runs call() on whatever
        // thread the subscription uses and emits the list, even when it is empty. An exception
        // from the query or a converter reaches the subscriber as an error.
        return Maybe.fromCallable(new Callable<List<RecentSearch>>() {
            @Override
            public List<RecentSearch> call() {
                // Holding one transaction across the main query and the four relation queries
                // makes the relation queries see the same data as the main query, not changes made
                // between them.
                database.beginTransaction();
                try {
                    // The main query, the four relation queries and the assembly all run after
                    // database.beginTransaction(). database.setTransactionSuccessful() is reached only when every one of them returned
                    // normally. Any exception skips it and goes through both finally blocks, so
                    // database.endTransaction() still runs.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        // Column positions are looked up by name because the query is SELECT *. A
                        // missing or renamed column throws from getColumnIndexOrThrow before any
                        // row is read.
                        final int _cursorIndexOfRecentSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_search_id");
                        final int _cursorIndexOfWSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                        final int _cursorIndexOfMDevelopmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                        final int _cursorIndexOfPriceFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                        final int _cursorIndexOfPriceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                        final int _cursorIndexOfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                        final int _cursorIndexOfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                        final int _cursorIndexOfBedrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                        final int _cursorIndexOfBathrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                        final int _cursorIndexOfRentalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                        final int _cursorIndexOfQOnShow = CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                        final int _cursorIndexOfQOnAuction = CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                        final int _cursorIndexOfQRepossessed = CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                        final int _cursorIndexOfQIncludeDevelopments = CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                        final int _cursorIndexOfQPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                        final int _cursorIndexOfWSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                        final int _cursorIndexOfErfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                        final int _cursorIndexOfErfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                        final int _cursorIndexOfFloorSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                        final int _cursorIndexOfFloorSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                        final int _cursorIndexOfParkingSpaces = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                        final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                        final int _cursorIndexOfIsPetFriendly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                        final int _cursorIndexOfHasGarden = CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                        final int _cursorIndexOfHasPool = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                        final int _cursorIndexOfHasFlatlet = CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                        final int _cursorIndexOfIsFurnished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                        final int _cursorIndexOfIsRetirement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                        final int _cursorIndexOfIsSecurityEstateOrCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                        final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                        // Each of the four passes walks the whole cursor and records every
                        // distinct recent_search_id with an empty list. For rows with ids 7, 3 and
                        // 7 again the map ends as {3: [], 7: []}; the containsKey check stops the
                        // second 7 from replacing the first list.
                        final LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchArea = new LongSparseArray<ArrayList<SearchAreaEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionSearchArea.containsKey(_tmpKey)) {
                                _collectionSearchArea.put(_tmpKey, new ArrayList<SearchAreaEntity>());
                            }
                        }
                        // Rewinding to -1 puts the cursor before the first row, so the next
                        // moveToNext lands on row 0. Without it, the following pass would start
                        // with the cursor already past the end and build an empty map.
                        _cursor.moveToPosition(-1);
                        // The same pass for developers. The four maps hold the same keys but
                        // separate list objects, one set per relation.
                        final LongSparseArray<ArrayList<DeveloperEntity>> _collectionDeveloper_1 = new LongSparseArray<ArrayList<DeveloperEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionDeveloper_1.containsKey(_tmpKey_1)) {
                                _collectionDeveloper_1.put(_tmpKey_1, new ArrayList<DeveloperEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopment_1 = new LongSparseArray<ArrayList<DevelopmentEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionDevelopment_1.containsKey(_tmpKey_2)) {
                                _collectionDevelopment_1.put(_tmpKey_2, new ArrayList<DevelopmentEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyType_1 = new LongSparseArray<ArrayList<PropertyTypeEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionPropertyType_1.containsKey(_tmpKey_3)) {
                                _collectionPropertyType_1.put(_tmpKey_3, new ArrayList<PropertyTypeEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Each loader runs one join query per batch of keys and appends the
                        // related entities to the prefilled lists. With keys 3 and 7 and junction
                        // rows (7, developer 11) and (7, developer 12), loadDevelopersInto leaves
                        // key 3 with an empty list and key 7 with two developers.
                        loadSearchAreasInto(_collectionSearchArea);
                        loadDevelopersInto(_collectionDeveloper_1);
                        loadDevelopmentsInto(_collectionDevelopment_1);
                        loadPropertyTypesInto(_collectionPropertyType_1);
                        // getCount sizes the list. The cursor was rewound after the last pass, so
                        // the loop below starts from the first row again.
                        final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final RecentSearchEntity _item;
                            final int _tmpRecentSearchId;
                            // The entity takes the id through getInt, while the relation lookups
                            // below read the same column with getLong.
                            _tmpRecentSearchId = _cursor.getInt(_cursorIndexOfRecentSearchId);
                            final int _tmpSearchType;
                            _tmpSearchType = _cursor.getInt(_cursorIndexOfWSearchType);
                            final int _tmpDevelopmentType;
                            _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfMDevelopmentType);
                            final Double _tmpPriceFrom;
                            // Nullable numeric columns are checked with isNull first, because
                            // getDouble and getInt return primitives and cannot give null. An
                            // absent bound would otherwise come back as a number.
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
                            final List<Integer> _tmpRentalTerms;
                            // A NULL rental_terms column reaches jsonToIntegerList as null; what
                            // comes back in that case is up to the converter.
                            _tmpRentalTerms = converter.jsonToIntegerList(_tmp);
                            final boolean _tmpOnShow;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfQOnShow);
                            // Any non-zero integer reads as true, so a stored 2 would become true
                            // just as 1 does.
                            _tmpOnShow = _tmp_1 != 0;
                            final boolean _tmpOnAuction;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfQOnAuction);
                            _tmpOnAuction = _tmp_2 != 0;
                            final boolean _tmpRepossessed;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfQRepossessed);
                            _tmpRepossessed = _tmp_3 != 0;
                            final boolean _tmpIncludeDevelopments;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfQIncludeDevelopments);
                            _tmpIncludeDevelopments = _tmp_4 != 0;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfQPolygon)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfQPolygon);
                            }
                            final List _tmpQPolygon;
                            // The polygon text goes through jsonToCoordinatesList, which is handed
                            // null for a NULL column.
                            _tmpQPolygon = converter.jsonToCoordinatesList(_tmp_5);
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfWSearchDate)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfWSearchDate);
                            }
                            final LocalDateTime _tmpSearchDay;
                            // stringToDateTime is handed null for a NULL search_date, and its
                            // result goes straight into the entity.
                            _tmpSearchDay = converter.stringToDateTime(_tmp_6);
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
                            final Integer _tmpParkingSpaces;
                            if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                                _tmpParkingSpaces = null;
                            } else {
                                _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                            }
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfParkingType)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfParkingType);
                            }
                            final ParkingType _tmpParkingType;
                            // A NULL parking_type column is handed to idToParkingType as null, not
                            // as 0.
                            _tmpParkingType = converter.idToParkingType(_tmp_7);
                            final boolean _tmpIsPetFriendly;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                            _tmpIsPetFriendly = _tmp_8 != 0;
                            final boolean _tmpHasGarden;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfHasGarden);
                            _tmpHasGarden = _tmp_9 != 0;
                            final boolean _tmpHasPool;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfHasPool);
                            _tmpHasPool = _tmp_10 != 0;
                            final boolean _tmpHasFlatlet;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                            _tmpHasFlatlet = _tmp_11 != 0;
                            final Boolean _tmpIsFurnished;
                            final Integer _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getInt(_cursorIndexOfIsFurnished);
                            }
                            if (_tmp_12 == null) {
                                _tmpIsFurnished = null;
                            } else {
                                // The intermediate Integer keeps NULL apart from 0: NULL gives a
                                // null Boolean, 0 gives false and 1 gives true.
                                _tmpIsFurnished = _tmp_12 != 0;
                            }
                            final boolean _tmpIsRetirement;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsRetirement);
                            _tmpIsRetirement = _tmp_13 != 0;
                            final boolean _tmpIsSecurityEstateOrCluster;
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                            _tmpIsSecurityEstateOrCluster = _tmp_14 != 0;
                            final Availability _tmpAvailability;
                            final Integer _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfAvailability)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getInt(_cursorIndexOfAvailability);
                            }
                            _tmpAvailability = converter.idToAvailability(_tmp_15);
                            // The thirty arguments follow the entity constructor's parameter
                            // order, which is also the column order of the insert statement. A
                            // reordering on either side has to be mirrored here.
                            _item = new RecentSearchEntity(_tmpRecentSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpOnShow,_tmpOnAuction,_tmpRepossessed,_tmpIncludeDevelopments,_tmpQPolygon,_tmpSearchDay,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                            final ArrayList<SearchAreaEntity> _tmpSearchAreaCollection;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            // The keys read here are the ones the maps were built from, so get
                            // returns the prefilled list, possibly empty, rather than null.
                            _tmpSearchAreaCollection = _collectionSearchArea.get(_tmpKey_4);
                            final ArrayList<DeveloperEntity> _tmpDeveloperCollection;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpDeveloperCollection = _collectionDeveloper_1.get(_tmpKey_5);
                            final ArrayList<DevelopmentEntity> _tmpDevelopmentCollection;
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpDevelopmentCollection = _collectionDevelopment_1.get(_tmpKey_6);
                            final ArrayList<PropertyTypeEntity> _tmpPropertyTypeCollection;
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpPropertyTypeCollection = _collectionPropertyType_1.get(_tmpKey_7);
                            // Each RecentSearch receives the list objects the loaders filled; no
                            // copies are made here.
                            _result.add(new RecentSearch(_item,_tmpSearchAreaCollection,_tmpDeveloperCollection,_tmpDevelopmentCollection,_tmpPropertyTypeCollection));
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed in the inner finally, before database.endTransaction() runs in
                        // the outer one. It is closed even when a converter or a relation load
                        // throws.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // _statement.release() is called from finalize rather than at the end of call(). The
                // statement and its bound argument therefore stay usable for every call() run
                // until this Callable is collected.
                _statement.release();
            }
        });
    }

    /**
     * Returns the row with the latest search_date, with its relation lists, or null when the table
     * is empty. It returns a plain value rather than a Maybe.
     */
    @Override
    public RecentSearch getRecentSearch() {
        // LIMIT 1 keeps at most one row, so each of the four maps below ends up with at most one
        // key.
        final String _sql = "SELECT * FROM RecentSearchEntity order by search_date desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This query runs on the calling thread, between database.beginTransaction() and database.endTransaction(), rather
        // than inside a Callable.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The cursor comes from the same DBUtil.query call as in the list readers, with the
            // transaction already open.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                // Looking columns up by name means a schema change that drops one of these columns
                // fails here, before the single row is read.
                final int _cursorIndexOfRecentSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_search_id");
                final int _cursorIndexOfWSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                final int _cursorIndexOfMDevelopmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                final int _cursorIndexOfPriceFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                final int _cursorIndexOfPriceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                final int _cursorIndexOfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                final int _cursorIndexOfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                final int _cursorIndexOfBedrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                final int _cursorIndexOfBathrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                final int _cursorIndexOfRentalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                final int _cursorIndexOfQOnShow = CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                final int _cursorIndexOfQOnAuction = CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                final int _cursorIndexOfQRepossessed = CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                final int _cursorIndexOfQIncludeDevelopments = CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                final int _cursorIndexOfQPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                final int _cursorIndexOfWSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                final int _cursorIndexOfErfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                final int _cursorIndexOfErfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                final int _cursorIndexOfFloorSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                final int _cursorIndexOfFloorSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                final int _cursorIndexOfParkingSpaces = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                final int _cursorIndexOfIsPetFriendly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                final int _cursorIndexOfHasGarden = CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                final int _cursorIndexOfHasPool = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                final int _cursorIndexOfHasFlatlet = CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                final int _cursorIndexOfIsFurnished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                final int _cursorIndexOfIsRetirement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                final int _cursorIndexOfIsSecurityEstateOrCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                final LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchArea = new LongSparseArray<ArrayList<SearchAreaEntity>>();
                // Here each map is filled and loaded straight away instead of building all four
                // maps first. The lists end the same either way, because the loaders read only the
                // junction tables, the related tables and their own map.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    if (!_collectionSearchArea.containsKey(_tmpKey)) {
                        _collectionSearchArea.put(_tmpKey, new ArrayList<SearchAreaEntity>());
                    }
                }
                _cursor.moveToPosition(-1);
                this.loadSearchAreasInto(_collectionSearchArea);
                final LongSparseArray<ArrayList<DeveloperEntity>> _collectionDeveloper_1 = new LongSparseArray<ArrayList<DeveloperEntity>>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    if (!_collectionDeveloper_1.containsKey(_tmpKey_1)) {
                        _collectionDeveloper_1.put(_tmpKey_1, new ArrayList<DeveloperEntity>());
                    }
                }
                _cursor.moveToPosition(-1);
                this.loadDevelopersInto(_collectionDeveloper_1);
                final LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopment_1 = new LongSparseArray<ArrayList<DevelopmentEntity>>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    if (!_collectionDevelopment_1.containsKey(_tmpKey_2)) {
                        _collectionDevelopment_1.put(_tmpKey_2, new ArrayList<DevelopmentEntity>());
                    }
                }
                _cursor.moveToPosition(-1);
                this.loadDevelopmentsInto(_collectionDevelopment_1);
                final LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyType_1 = new LongSparseArray<ArrayList<PropertyTypeEntity>>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    if (!_collectionPropertyType_1.containsKey(_tmpKey_3)) {
                        _collectionPropertyType_1.put(_tmpKey_3, new ArrayList<PropertyTypeEntity>());
                    }
                }
                _cursor.moveToPosition(-1);
                this.loadPropertyTypesInto(_collectionPropertyType_1);
                final RecentSearch _result;
                // moveToFirst is used instead of a loop because the query returns at most one row.
                // On an empty cursor it returns false, which leads to the null result.
                if (_cursor.moveToFirst()) {
                    final RecentSearchEntity _item;
                    final int _tmpRecentSearchId;
                    _tmpRecentSearchId = _cursor.getInt(_cursorIndexOfRecentSearchId);
                    final int _tmpSearchType;
                    _tmpSearchType = _cursor.getInt(_cursorIndexOfWSearchType);
                    final int _tmpDevelopmentType;
                    _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfMDevelopmentType);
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
                    final List<Integer> _tmpRentalTerms;
                    _tmpRentalTerms = converter.jsonToIntegerList(_tmp);
                    final boolean _tmpOnShow;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfQOnShow);
                    _tmpOnShow = _tmp_1 != 0;
                    final boolean _tmpOnAuction;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfQOnAuction);
                    _tmpOnAuction = _tmp_2 != 0;
                    final boolean _tmpRepossessed;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfQRepossessed);
                    _tmpRepossessed = _tmp_3 != 0;
                    final boolean _tmpIncludeDevelopments;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfQIncludeDevelopments);
                    _tmpIncludeDevelopments = _tmp_4 != 0;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfQPolygon)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfQPolygon);
                    }
                    final List _tmpQPolygon;
                    _tmpQPolygon = converter.jsonToCoordinatesList(_tmp_5);
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfWSearchDate)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfWSearchDate);
                    }
                    final LocalDateTime _tmpSearchDay;
                    _tmpSearchDay = converter.stringToDateTime(_tmp_6);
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
                    final Integer _tmpParkingSpaces;
                    if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                        _tmpParkingSpaces = null;
                    } else {
                        _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                    }
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfParkingType)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfParkingType);
                    }
                    final ParkingType _tmpParkingType;
                    _tmpParkingType = converter.idToParkingType(_tmp_7);
                    final boolean _tmpIsPetFriendly;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                    _tmpIsPetFriendly = _tmp_8 != 0;
                    final boolean _tmpHasGarden;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfHasGarden);
                    _tmpHasGarden = _tmp_9 != 0;
                    final boolean _tmpHasPool;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfHasPool);
                    _tmpHasPool = _tmp_10 != 0;
                    final boolean _tmpHasFlatlet;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                    _tmpHasFlatlet = _tmp_11 != 0;
                    final Boolean _tmpIsFurnished;
                    final Integer _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsFurnished);
                    }
                    if (_tmp_12 == null) {
                        _tmpIsFurnished = null;
                    } else {
                        _tmpIsFurnished = _tmp_12 != 0;
                    }
                    final boolean _tmpIsRetirement;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsRetirement);
                    _tmpIsRetirement = _tmp_13 != 0;
                    final boolean _tmpIsSecurityEstateOrCluster;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                    _tmpIsSecurityEstateOrCluster = _tmp_14 != 0;
                    final Availability _tmpAvailability;
                    final Integer _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfAvailability)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getInt(_cursorIndexOfAvailability);
                    }
                    _tmpAvailability = converter.idToAvailability(_tmp_15);
                    _item = new RecentSearchEntity(_tmpRecentSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpOnShow,_tmpOnAuction,_tmpRepossessed,_tmpIncludeDevelopments,_tmpQPolygon,_tmpSearchDay,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                    final ArrayList<SearchAreaEntity> _tmpSearchAreaCollection;
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    _tmpSearchAreaCollection = _collectionSearchArea.get(_tmpKey_4);
                    final ArrayList<DeveloperEntity> _tmpDeveloperCollection;
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    _tmpDeveloperCollection = _collectionDeveloper_1.get(_tmpKey_5);
                    final ArrayList<DevelopmentEntity> _tmpDevelopmentCollection;
                    final long _tmpKey_6;
                    _tmpKey_6 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    _tmpDevelopmentCollection = _collectionDevelopment_1.get(_tmpKey_6);
                    final ArrayList<PropertyTypeEntity> _tmpPropertyTypeCollection;
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                    _tmpPropertyTypeCollection = _collectionPropertyType_1.get(_tmpKey_7);
                    _result = new RecentSearch(_item,_tmpSearchAreaCollection,_tmpDeveloperCollection,_tmpDevelopmentCollection,_tmpPropertyTypeCollection);
                } else {
                    // With no row the maps were empty, so each loader returned before building any
                    // SQL.
                    _result = null;
                }
                // database.setTransactionSuccessful() is reached for both outcomes, so a null result from an empty table
                // counts as a normal return.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // This statement is used only once, so _statement.release() runs right after the cursor
                // is closed instead of in a finalize.
                _statement.release();
            }
        } finally {
            // The transaction ends after the cursor is closed and the statement released, which
            // happens in the inner finally block.
            this.database.endTransaction();
        }
    }

    /**
     * The same assembly as getRecentSearchesByCount, restricted to one search_type and cut to the
     * newest limit rows. With eight rows of that type and a limit of 5, the list holds the five
     * newest.
     */
    @Override
    public Maybe<List<RecentSearch>> getRecentSearchesPage(final int searchType, final int limit) {
        // Both parameters are bound before the Maybe is created: the type at position 1 and the
        // limit at position 2. In SQLite a negative LIMIT means no upper bound, and a limit of 0
        // gives an empty list.
        final String _sql = "SELECT * FROM RecentSearchEntity where search_type = ? order by search_date desc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, searchType);
        _argIndex = 2;
        // The limit is fixed for the life of the returned Maybe. A different limit needs a new call
        // to this method.
        _statement.bindLong(_argIndex, limit);
        // Built like the other list readers: one Callable per call of this method, run once per
        // subscription with the two values bound above.
        return Maybe.fromCallable(new Callable<List<RecentSearch>>() {
            @Override
            public List<RecentSearch> call() {
                database.beginTransaction();
                try {
                    // When limit is positive the cursor covers at most limit rows, so the four key
                    // maps and the relation queries are no larger than the page.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfRecentSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_search_id");
                        final int _cursorIndexOfWSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                        final int _cursorIndexOfMDevelopmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                        final int _cursorIndexOfPriceFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                        final int _cursorIndexOfPriceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                        final int _cursorIndexOfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                        final int _cursorIndexOfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                        final int _cursorIndexOfBedrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                        final int _cursorIndexOfBathrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                        final int _cursorIndexOfRentalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                        final int _cursorIndexOfQOnShow = CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                        final int _cursorIndexOfQOnAuction = CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                        final int _cursorIndexOfQRepossessed = CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                        final int _cursorIndexOfQIncludeDevelopments = CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                        final int _cursorIndexOfQPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                        final int _cursorIndexOfWSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                        final int _cursorIndexOfErfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                        final int _cursorIndexOfErfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                        final int _cursorIndexOfFloorSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                        final int _cursorIndexOfFloorSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                        final int _cursorIndexOfParkingSpaces = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                        final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                        final int _cursorIndexOfIsPetFriendly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                        final int _cursorIndexOfHasGarden = CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                        final int _cursorIndexOfHasPool = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                        final int _cursorIndexOfHasFlatlet = CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                        final int _cursorIndexOfIsFurnished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                        final int _cursorIndexOfIsRetirement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                        final int _cursorIndexOfIsSecurityEstateOrCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                        final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                        // Four passes over the page collect the distinct ids, one map per
                        // relation, and each pass ends with a rewind.
                        final LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchArea = new LongSparseArray<ArrayList<SearchAreaEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionSearchArea.containsKey(_tmpKey)) {
                                _collectionSearchArea.put(_tmpKey, new ArrayList<SearchAreaEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<DeveloperEntity>> _collectionDeveloper_1 = new LongSparseArray<ArrayList<DeveloperEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionDeveloper_1.containsKey(_tmpKey_1)) {
                                _collectionDeveloper_1.put(_tmpKey_1, new ArrayList<DeveloperEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopment_1 = new LongSparseArray<ArrayList<DevelopmentEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionDevelopment_1.containsKey(_tmpKey_2)) {
                                _collectionDevelopment_1.put(_tmpKey_2, new ArrayList<DevelopmentEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyType_1 = new LongSparseArray<ArrayList<PropertyTypeEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionPropertyType_1.containsKey(_tmpKey_3)) {
                                _collectionPropertyType_1.put(_tmpKey_3, new ArrayList<PropertyTypeEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The loaders fill lists only for ids on this page; links belonging to
                        // rows outside the page are not read.
                        loadSearchAreasInto(_collectionSearchArea);
                        loadDevelopersInto(_collectionDeveloper_1);
                        loadDevelopmentsInto(_collectionDevelopment_1);
                        loadPropertyTypesInto(_collectionPropertyType_1);
                        // With a limit of 0 the cursor is empty, the maps stay empty, the loaders
                        // return early, and this list stays empty.
                        final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final RecentSearchEntity _item;
                            final int _tmpRecentSearchId;
                            _tmpRecentSearchId = _cursor.getInt(_cursorIndexOfRecentSearchId);
                            final int _tmpSearchType;
                            _tmpSearchType = _cursor.getInt(_cursorIndexOfWSearchType);
                            final int _tmpDevelopmentType;
                            _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfMDevelopmentType);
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
                            final List<Integer> _tmpRentalTerms;
                            _tmpRentalTerms = converter.jsonToIntegerList(_tmp);
                            final boolean _tmpOnShow;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfQOnShow);
                            _tmpOnShow = _tmp_1 != 0;
                            final boolean _tmpOnAuction;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfQOnAuction);
                            _tmpOnAuction = _tmp_2 != 0;
                            final boolean _tmpRepossessed;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfQRepossessed);
                            _tmpRepossessed = _tmp_3 != 0;
                            final boolean _tmpIncludeDevelopments;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfQIncludeDevelopments);
                            _tmpIncludeDevelopments = _tmp_4 != 0;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfQPolygon)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfQPolygon);
                            }
                            final List _tmpQPolygon;
                            _tmpQPolygon = converter.jsonToCoordinatesList(_tmp_5);
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfWSearchDate)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfWSearchDate);
                            }
                            final LocalDateTime _tmpSearchDay;
                            _tmpSearchDay = converter.stringToDateTime(_tmp_6);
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
                            final Integer _tmpParkingSpaces;
                            if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                                _tmpParkingSpaces = null;
                            } else {
                                _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                            }
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfParkingType)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfParkingType);
                            }
                            final ParkingType _tmpParkingType;
                            _tmpParkingType = converter.idToParkingType(_tmp_7);
                            final boolean _tmpIsPetFriendly;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                            _tmpIsPetFriendly = _tmp_8 != 0;
                            final boolean _tmpHasGarden;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfHasGarden);
                            _tmpHasGarden = _tmp_9 != 0;
                            final boolean _tmpHasPool;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfHasPool);
                            _tmpHasPool = _tmp_10 != 0;
                            final boolean _tmpHasFlatlet;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                            _tmpHasFlatlet = _tmp_11 != 0;
                            final Boolean _tmpIsFurnished;
                            final Integer _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getInt(_cursorIndexOfIsFurnished);
                            }
                            if (_tmp_12 == null) {
                                _tmpIsFurnished = null;
                            } else {
                                _tmpIsFurnished = _tmp_12 != 0;
                            }
                            final boolean _tmpIsRetirement;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsRetirement);
                            _tmpIsRetirement = _tmp_13 != 0;
                            final boolean _tmpIsSecurityEstateOrCluster;
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                            _tmpIsSecurityEstateOrCluster = _tmp_14 != 0;
                            final Availability _tmpAvailability;
                            final Integer _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfAvailability)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getInt(_cursorIndexOfAvailability);
                            }
                            _tmpAvailability = converter.idToAvailability(_tmp_15);
                            _item = new RecentSearchEntity(_tmpRecentSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpOnShow,_tmpOnAuction,_tmpRepossessed,_tmpIncludeDevelopments,_tmpQPolygon,_tmpSearchDay,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                            final ArrayList<SearchAreaEntity> _tmpSearchAreaCollection;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpSearchAreaCollection = _collectionSearchArea.get(_tmpKey_4);
                            final ArrayList<DeveloperEntity> _tmpDeveloperCollection;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpDeveloperCollection = _collectionDeveloper_1.get(_tmpKey_5);
                            final ArrayList<DevelopmentEntity> _tmpDevelopmentCollection;
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpDevelopmentCollection = _collectionDevelopment_1.get(_tmpKey_6);
                            final ArrayList<PropertyTypeEntity> _tmpPropertyTypeCollection;
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpPropertyTypeCollection = _collectionPropertyType_1.get(_tmpKey_7);
                            // Rows are appended in cursor order, so the page keeps the
                            // newest-first sort.
                            _result.add(new RecentSearch(_item,_tmpSearchAreaCollection,_tmpDeveloperCollection,_tmpDevelopmentCollection,_tmpPropertyTypeCollection));
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closing the cursor here, before endTransaction, releases it even when a
                        // converter or a constructor throws while the page is being assembled.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // _statement.release() is called from finalize so that the two bound values stay usable
                // for every call() run.
                _statement.release();
            }
        });
    }

    /**
     * Reads the newest rows across all search types, capped at limit, with their relation lists.
     * The Maybe emits once per subscription and does not re-run when the table changes later.
     */
    @Override
    public Maybe<List<RecentSearch>> getRecentSearchFlow(final int limit) {
        // There is no search_type filter here, unlike in the other two list readers.
        final String _sql = "SELECT * FROM RecentSearchEntity order by search_date desc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The limit is bound once, when the query is built. Every call() run of the returned Maybe
        // uses the same value.
        _statement.bindLong(_argIndex, limit);
        return Maybe.fromCallable(new Callable<List<RecentSearch>>() {
            @Override
            public List<RecentSearch> call() {
                database.beginTransaction();
                try {
                    // Opened inside the transaction, so the relation queries that follow see the
                    // same rows as this cursor.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfRecentSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_search_id");
                        final int _cursorIndexOfWSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                        final int _cursorIndexOfMDevelopmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "development_type");
                        final int _cursorIndexOfPriceFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "price_from");
                        final int _cursorIndexOfPriceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "price_to");
                        final int _cursorIndexOfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "size_from");
                        final int _cursorIndexOfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "size_to");
                        final int _cursorIndexOfBedrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
                        final int _cursorIndexOfBathrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "bathrooms");
                        final int _cursorIndexOfRentalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "rental_terms");
                        final int _cursorIndexOfQOnShow = CursorUtil.getColumnIndexOrThrow(_cursor, "on_show");
                        final int _cursorIndexOfQOnAuction = CursorUtil.getColumnIndexOrThrow(_cursor, "on_auction");
                        final int _cursorIndexOfQRepossessed = CursorUtil.getColumnIndexOrThrow(_cursor, "repossessed");
                        final int _cursorIndexOfQIncludeDevelopments = CursorUtil.getColumnIndexOrThrow(_cursor, "include_developments");
                        final int _cursorIndexOfQPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "search_polygon");
                        final int _cursorIndexOfWSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
                        final int _cursorIndexOfErfSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_from");
                        final int _cursorIndexOfErfSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "erf_size_to");
                        final int _cursorIndexOfFloorSizeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_from");
                        final int _cursorIndexOfFloorSizeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_size_to");
                        final int _cursorIndexOfParkingSpaces = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_spaces");
                        final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_type");
                        final int _cursorIndexOfIsPetFriendly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pet_friendly");
                        final int _cursorIndexOfHasGarden = CursorUtil.getColumnIndexOrThrow(_cursor, "has_garden");
                        final int _cursorIndexOfHasPool = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pool");
                        final int _cursorIndexOfHasFlatlet = CursorUtil.getColumnIndexOrThrow(_cursor, "has_flatlet");
                        final int _cursorIndexOfIsFurnished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_furnished");
                        final int _cursorIndexOfIsRetirement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retirement");
                        final int _cursorIndexOfIsSecurityEstateOrCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_security_estate_or_cluster");
                        final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                        // Key collection, loading and assembly follow the other list readers step
                        // for step.
                        final LongSparseArray<ArrayList<SearchAreaEntity>> _collectionSearchArea = new LongSparseArray<ArrayList<SearchAreaEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionSearchArea.containsKey(_tmpKey)) {
                                _collectionSearchArea.put(_tmpKey, new ArrayList<SearchAreaEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<DeveloperEntity>> _collectionDeveloper_1 = new LongSparseArray<ArrayList<DeveloperEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionDeveloper_1.containsKey(_tmpKey_1)) {
                                _collectionDeveloper_1.put(_tmpKey_1, new ArrayList<DeveloperEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<DevelopmentEntity>> _collectionDevelopment_1 = new LongSparseArray<ArrayList<DevelopmentEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionDevelopment_1.containsKey(_tmpKey_2)) {
                                _collectionDevelopment_1.put(_tmpKey_2, new ArrayList<DevelopmentEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        final LongSparseArray<ArrayList<PropertyTypeEntity>> _collectionPropertyType_1 = new LongSparseArray<ArrayList<PropertyTypeEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            if (!_collectionPropertyType_1.containsKey(_tmpKey_3)) {
                                _collectionPropertyType_1.put(_tmpKey_3, new ArrayList<PropertyTypeEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // All four loaders run after the passes and before assembly, so the lists
                        // are complete before any RecentSearch is built.
                        loadSearchAreasInto(_collectionSearchArea);
                        loadDevelopersInto(_collectionDeveloper_1);
                        loadDevelopmentsInto(_collectionDevelopment_1);
                        loadPropertyTypesInto(_collectionPropertyType_1);
                        // The capacity matches the number of rows, which is at most limit when
                        // limit is positive.
                        final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final RecentSearchEntity _item;
                            final int _tmpRecentSearchId;
                            _tmpRecentSearchId = _cursor.getInt(_cursorIndexOfRecentSearchId);
                            final int _tmpSearchType;
                            _tmpSearchType = _cursor.getInt(_cursorIndexOfWSearchType);
                            final int _tmpDevelopmentType;
                            _tmpDevelopmentType = _cursor.getInt(_cursorIndexOfMDevelopmentType);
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
                            final List<Integer> _tmpRentalTerms;
                            _tmpRentalTerms = converter.jsonToIntegerList(_tmp);
                            final boolean _tmpOnShow;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfQOnShow);
                            _tmpOnShow = _tmp_1 != 0;
                            final boolean _tmpOnAuction;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfQOnAuction);
                            _tmpOnAuction = _tmp_2 != 0;
                            final boolean _tmpRepossessed;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfQRepossessed);
                            _tmpRepossessed = _tmp_3 != 0;
                            final boolean _tmpIncludeDevelopments;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfQIncludeDevelopments);
                            _tmpIncludeDevelopments = _tmp_4 != 0;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfQPolygon)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfQPolygon);
                            }
                            final List _tmpQPolygon;
                            _tmpQPolygon = converter.jsonToCoordinatesList(_tmp_5);
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfWSearchDate)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfWSearchDate);
                            }
                            final LocalDateTime _tmpSearchDay;
                            _tmpSearchDay = converter.stringToDateTime(_tmp_6);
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
                            final Integer _tmpParkingSpaces;
                            if (_cursor.isNull(_cursorIndexOfParkingSpaces)) {
                                _tmpParkingSpaces = null;
                            } else {
                                _tmpParkingSpaces = _cursor.getInt(_cursorIndexOfParkingSpaces);
                            }
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfParkingType)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfParkingType);
                            }
                            final ParkingType _tmpParkingType;
                            _tmpParkingType = converter.idToParkingType(_tmp_7);
                            final boolean _tmpIsPetFriendly;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPetFriendly);
                            _tmpIsPetFriendly = _tmp_8 != 0;
                            final boolean _tmpHasGarden;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfHasGarden);
                            _tmpHasGarden = _tmp_9 != 0;
                            final boolean _tmpHasPool;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfHasPool);
                            _tmpHasPool = _tmp_10 != 0;
                            final boolean _tmpHasFlatlet;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfHasFlatlet);
                            _tmpHasFlatlet = _tmp_11 != 0;
                            final Boolean _tmpIsFurnished;
                            final Integer _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getInt(_cursorIndexOfIsFurnished);
                            }
                            if (_tmp_12 == null) {
                                _tmpIsFurnished = null;
                            } else {
                                _tmpIsFurnished = _tmp_12 != 0;
                            }
                            final boolean _tmpIsRetirement;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsRetirement);
                            _tmpIsRetirement = _tmp_13 != 0;
                            final boolean _tmpIsSecurityEstateOrCluster;
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsSecurityEstateOrCluster);
                            _tmpIsSecurityEstateOrCluster = _tmp_14 != 0;
                            final Availability _tmpAvailability;
                            final Integer _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfAvailability)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getInt(_cursorIndexOfAvailability);
                            }
                            _tmpAvailability = converter.idToAvailability(_tmp_15);
                            _item = new RecentSearchEntity(_tmpRecentSearchId,_tmpSearchType,_tmpDevelopmentType,_tmpPriceFrom,_tmpPriceTo,_tmpSizeFrom,_tmpSizeTo,_tmpBedrooms,_tmpBathrooms,_tmpRentalTerms,_tmpOnShow,_tmpOnAuction,_tmpRepossessed,_tmpIncludeDevelopments,_tmpQPolygon,_tmpSearchDay,_tmpErfSizeFrom,_tmpErfSizeTo,_tmpFloorSizeFrom,_tmpFloorSizeTo,_tmpParkingSpaces,_tmpParkingType,_tmpIsPetFriendly,_tmpHasGarden,_tmpHasPool,_tmpHasFlatlet,_tmpIsFurnished,_tmpIsRetirement,_tmpIsSecurityEstateOrCluster,_tmpAvailability);
                            final ArrayList<SearchAreaEntity> _tmpSearchAreaCollection;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpSearchAreaCollection = _collectionSearchArea.get(_tmpKey_4);
                            final ArrayList<DeveloperEntity> _tmpDeveloperCollection;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpDeveloperCollection = _collectionDeveloper_1.get(_tmpKey_5);
                            final ArrayList<DevelopmentEntity> _tmpDevelopmentCollection;
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpDevelopmentCollection = _collectionDevelopment_1.get(_tmpKey_6);
                            final ArrayList<PropertyTypeEntity> _tmpPropertyTypeCollection;
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfRecentSearchId);
                            _tmpPropertyTypeCollection = _collectionPropertyType_1.get(_tmpKey_7);
                            // Rows are appended in cursor order, so the result keeps the
                            // newest-first sort.
                            _result.add(new RecentSearch(_item,_tmpSearchAreaCollection,_tmpDeveloperCollection,_tmpDevelopmentCollection,_tmpPropertyTypeCollection));
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Runs after the inner finally has closed the cursor, whether the assembly
                    // finished or threw.
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // _statement.release() is called from finalize so that the bound limit stays usable for
                // every call() run.
                _statement.release();
            }
        });
    }

    /**
     * Upserts one RecentSearchEntity: a new recent_search_id is inserted, and an existing one has
     * all thirty columns rewritten. The relation links are separate rows and are not touched by
     * this call.
     */
    @Override
    public long saveSearchRecord(final RecentSearchEntity value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The result is taken before the transaction is marked successful. An exception from
            // either the insert or the update skips that step, so the change is rolled back.
            final long _result = this.recentSearchUpsertAdapter.upsertAndReturnId(value);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Fills the lists in map with the developers linked to each recent_search_id key, through
     * RecentSearchDeveloperEntity joined to DeveloperEntity. The lists must already be in the map,
     * because rows whose key has no list are skipped.
     */
    private void loadDevelopersInto(final LongSparseArray<ArrayList<DeveloperEntity>> map) {
        // When map.isEmpty() is true the method returns before any SQL is built, and the lists in the
        // map are left as they were.
        if (map.isEmpty()) {
            return;
        }
        // More than 999 keys would need more than 999 bound parameters in one IN list, which is
        // past SQLite's long-standing default limit on host parameters. The lambda calls this same
        // method again with the values it is handed. So any call that gets past this check and
        // reaches the SQL below has map.size() of at most 999. A subset that is still too large just
        // takes this branch again.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, (values) -> {
                loadDevelopersInto((LongSparseArray<ArrayList<DeveloperEntity>>) values);
                return Unit.INSTANCE;
            });
            return;
        }
        // Builds the IN list text. appendPlaceholders writes one comma-separated question mark per
        // key, so for three keys the SQL ends with IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `DeveloperEntity`.`developer_id` AS `developer_id`,`DeveloperEntity`.`name` AS `name`,_junction.`recent_search_id` FROM `RecentSearchDeveloperEntity` AS _junction INNER JOIN `DeveloperEntity` ON (_junction.`developer_id` = `DeveloperEntity`.`developer_id`) WHERE _junction.`recent_search_id` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN placeholders are the only arguments, so the argument count equals the number of
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Positions run from 1 to map.size() in index order, and each value from map.keyAt(i) fills the
        // next position. _argIndex and i must advance together.
        for (int i = 0; i < map.size(); i++) {
            // keyAt walks a LongSparseArray in ascending key order, so keys 7 and 3 are bound as 3
            // and then 7. The order does not affect the result, since rows are matched back by
            // key.
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // This query runs inside the caller's transaction; the method opens no transaction of its
        // own.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _junction.recent_search_id
            final int _itemKeyIndex = 2;
            // Fixed positions follow the SELECT list: developer_id at 0, name at 1 and the
            // junction's recent_search_id at 2. Reordering the SELECT means changing these
            // numbers.
            final int _cursorIndexOfDeveloperId = 0;
            final int _cursorIndexOfName = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<DeveloperEntity> _tmpRelation = map.get(_tmpKey);
                // A row whose key is not in the map is skipped rather than causing a failure.
                if (_tmpRelation != null) {
                    final DeveloperEntity _item_1;
                    final int _tmpDeveloperId;
                    _tmpDeveloperId = _cursor.getInt(_cursorIndexOfDeveloperId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    // One new DeveloperEntity is created per join row, so a developer linked to
                    // two searches becomes two separate objects, one in each search's list.
                    _item_1 = new DeveloperEntity(_tmpDeveloperId,_tmpName);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed in finally, so an exception while reading rows still closes it.
            _cursor.close();
        }
    }

    /**
     * Fills each key's list with the developments linked through RecentSearchDevelopmentEntity. An
     * empty map returns at once, and more than 999 keys are split into batches by the same
     * recursion as in the developer loader.
     */
    private void loadDevelopmentsInto(final LongSparseArray<ArrayList<DevelopmentEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, (values) -> {
                loadDevelopmentsInto((LongSparseArray<ArrayList<DevelopmentEntity>>) values);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The INNER JOIN drops junction rows whose development_id has no DevelopmentEntity row, so
        // such links add nothing to the lists.
        _stringBuilder.append("SELECT `DevelopmentEntity`.`development_id` AS `development_id`,`DevelopmentEntity`.`name` AS `name`,_junction.`recent_search_id` FROM `RecentSearchDevelopmentEntity` AS _junction INNER JOIN `DevelopmentEntity` ON (_junction.`development_id` = `DevelopmentEntity`.`development_id`) WHERE _junction.`recent_search_id` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // keyAt walks the keys in ascending order: for keys 7 and 3 the statement gets 3 at
        // position 1 and 7 at position 2.
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _junction.recent_search_id
            final int _itemKeyIndex = 2;
            // development_id is column 0 and name is column 1, with the junction key at column 2.
            final int _cursorIndexOfDevelopmentId = 0;
            final int _cursorIndexOfName = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // The lookup uses the key read from the join row, so each development lands in the
                // list of the search that links to it.
                final ArrayList<DevelopmentEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final DevelopmentEntity _item_1;
                    final int _tmpDevelopmentId;
                    _tmpDevelopmentId = _cursor.getInt(_cursorIndexOfDevelopmentId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    // A NULL name arrives as null, matching the bindNull branch of the development
                    // upsert.
                    _item_1 = new DevelopmentEntity(_tmpDevelopmentId,_tmpName);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key's list with the property types linked through RecentSearchPropertyTypeEntity,
     * using the same empty check, batching and IN-list binding as the other loaders.
     */
    private void loadPropertyTypesInto(final LongSparseArray<ArrayList<PropertyTypeEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, (values) -> {
                loadPropertyTypesInto((LongSparseArray<ArrayList<PropertyTypeEntity>>) values);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Five PropertyTypeEntity columns come before the junction key, which is why the key sits
        // at column 5 here rather than 2.
        _stringBuilder.append("SELECT `PropertyTypeEntity`.`property_type_id` AS `property_type_id`,`PropertyTypeEntity`.`initialization_data_id` AS `initialization_data_id`,`PropertyTypeEntity`.`description` AS `description`,`PropertyTypeEntity`.`short_description` AS `short_description`,`PropertyTypeEntity`.`name` AS `name`,_junction.`recent_search_id` FROM `RecentSearchPropertyTypeEntity` AS _junction INNER JOIN `PropertyTypeEntity` ON (_junction.`property_type_id` = `PropertyTypeEntity`.`property_type_id`) WHERE _junction.`recent_search_id` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Nothing in this class writes PropertyTypeEntity rows; the join reads whatever rows the
        // table holds for the linked ids.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _junction.recent_search_id
            final int _itemKeyIndex = 5;
            // Columns 0 to 4 follow the SELECT list: id, initialization data id, description,
            // short description and name.
            final int _cursorIndexOfPropertyTypeId = 0;
            final int _cursorIndexOfInitializationDataId = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfShortDescription = 3;
            final int _cursorIndexOfName = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<PropertyTypeEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final PropertyTypeEntity _item_1;
                    final int _tmpPropertyTypeId;
                    _tmpPropertyTypeId = _cursor.getInt(_cursorIndexOfPropertyTypeId);
                    // initialization_data_id is read as a nullable Long through getLong, unlike
                    // property_type_id, which is an int.
                    final Long _tmpInitializationDataId;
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
                    // The constructor arguments follow the SELECT order, so a change to either has
                    // to be made in both.
                    _item_1 = new PropertyTypeEntity(_tmpPropertyTypeId,_tmpInitializationDataId,_tmpDescription,_tmpShortDescription,_tmpName);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key's list with the search areas linked through RecentSearchSearchAreaEntity.
     * This loader has the widest row: ten entity columns plus the key.
     */
    private void loadSearchAreasInto(final LongSparseArray<ArrayList<SearchAreaEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, (values) -> {
                loadSearchAreasInto((LongSparseArray<ArrayList<SearchAreaEntity>>) values);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the ten columns in the same order the search-area upsert binds them, then the
        // junction key.
        _stringBuilder.append("SELECT `SearchAreaEntity`.`search_area_id` AS `search_area_id`,`SearchAreaEntity`.`Area_type` AS `Area_type`,`SearchAreaEntity`.`area_id` AS `area_id`,`SearchAreaEntity`.`area_name` AS `area_name`,`SearchAreaEntity`.`parent_areaId` AS `parent_areaId`,`SearchAreaEntity`.`parent_Area_name` AS `parent_Area_name`,`SearchAreaEntity`.`longitude` AS `longitude`,`SearchAreaEntity`.`latitude` AS `latitude`,`SearchAreaEntity`.`property_count` AS `property_count`,`SearchAreaEntity`.`is_extension` AS `is_extension`,_junction.`recent_search_id` FROM `RecentSearchSearchAreaEntity` AS _junction INNER JOIN `SearchAreaEntity` ON (_junction.`search_area_id` = `SearchAreaEntity`.`search_area_id`) WHERE _junction.`recent_search_id` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _junction.recent_search_id
            final int _itemKeyIndex = 10;
            // Columns 0 to 9 follow the SELECT list, and column 10 holds the junction key.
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
                final ArrayList<SearchAreaEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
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
                    // parent_areaId, longitude and latitude come back as null when stored as NULL,
                    // matching the bindNull branches of the search-area upsert.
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
                    // is_extension reads back as true for any non-zero value, matching the 1 or 0
                    // the upsert writes.
                    _tmpIsExtension = _tmp != 0;
                    // The arguments follow the SELECT order, so area id, name, parent fields,
                    // coordinates, count and flag have to stay lined up with it.
                    _item_1 = new SearchAreaEntity(_tmpSearchAreaId,_tmpAreaType,_tmpAreaId,_tmpAreaName,_tmpParentAreaId,_tmpParentAreaName,_tmpLongitude,_tmpLatitude,_tmpPropertyCount,_tmpIsExtension);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed even when a read or a constructor throws partway through the
            // rows.
            _cursor.close();
        }
    }

    /**
     * Tells Room which type converter classes must be supplied to this DAO from outside. It
     * returns an empty list, and this class creates its own Converters instance in a field
     * initializer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
