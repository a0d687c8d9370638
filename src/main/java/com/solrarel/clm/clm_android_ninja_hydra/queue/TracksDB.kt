/*
 * Keeps a SQLite queue of tracks in the hydra_tracks table, each row holding a stream name, an rt
 * flag and the track text under an integer id. Rows are added one by one, read per stream oldest
 * first up to a limit, deleted by id once handled, counted, and trimmed from the oldest end by
 * rotateEldest. Ascending id stands for insertion order throughout, because an integer primary key
 * in SQLite takes the next rowid when none is given. Every method catches SQLiteException and logs
 * it, so reads then return an empty list or 0 and writes do nothing.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

import com.solrarel.clm.clm_android_ninja_base.utils.Logger

import java.util.Locale

/**
 * Database version 3; opening a file with an older version goes through onUpgrade.
 */
class TracksDB(context: Context?) :
    SQLiteOpenHelper(context, "hydraDB.sqlite", null, 3) {
    fun addTrack(stream: String, isRealTime: Boolean, track: String) {
        try {
            val db = writableDatabase
            val entry = TrackEntry(stream, isRealTime, track)
            val columnInserted = db.insert("hydra_tracks", null, entry.contentValues)
            // insert reports failure as -1 rather than throwing, so that case is logged apart from
            // the exception path.
            if (columnInserted == -1L) {
                Logger.e(LOG_TAG, "Couldn't insert into queue database.")
            }
        } catch (exception: SQLiteException) {
            Logger.e(LOG_TAG, "Error inserting into queue database", exception)
        }
    }

    fun getTracks(stream: String, limit: Int): List<TrackEntry> {
        val columns = arrayOf("id", "stream", "rt", "track")
        val selection = "stream = ?"
        val arguments = arrayOf(stream)
        val tracks = mutableListOf<TrackEntry>()
        var query: Cursor? = null
        try {
            // Ordering by ascending id with the limit returns the oldest rows of the stream; for
            // example, limit 50 gives at most the 50 lowest ids.
            query = readableDatabase.query(
                "hydra_tracks",
                columns,
                selection,
                arguments,
                null,
                null,
                "id asc",
                limit.toString()
            )
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run and an empty list comes back.
            query.moveToFirst()
            while (!query.isAfterLast) {
                val id = query.getLong(0)
                val streamColumn = query.getString(1)
                // The rt column is read back as an integer, and any non-zero value counts as true.
                val rt = query.getInt(2) != 0
                val track = query.getString(3)
                tracks.add(TrackEntry(id, streamColumn, rt, track))
                query.moveToNext()
            }
            query.close()
        } catch (ex: SQLiteException) {
            Logger.e(LOG_TAG, "Error reading from queue database", ex)
        } finally {
            query?.close()
        }
        return tracks
    }

    fun removeDoneTracks(tracksDone: List<TrackEntry>?) {
        // Returning early also avoids building "id in ()", which SQLite rejects.
        if (tracksDone == null || tracksDone.isEmpty()) {
            return
        }
        // Builds a clause such as "id in (3, 4, 7)" from each entry's getId(), with commas only
        // between ids.
        val whereClause = StringBuilder()
        whereClause.append("id in (")
        val tracksIterator = tracksDone.iterator()
        while (tracksIterator.hasNext()) {
            whereClause.append(tracksIterator.next().getId())
            if (tracksIterator.hasNext()) {
                whereClause.append(", ")
            }
        }
        whereClause.append(")")
        try {
            val database = writableDatabase
            val removed = database.delete("hydra_tracks", whereClause.toString(), null)
            if (removed == -1) {
                Logger.e(LOG_TAG, "Error removing tracks from queue database")
            }
        } catch (ex: SQLiteException) {
            Logger.e(LOG_TAG, "Error removing tracks from queue database", ex)
        }
    }

    fun size(): Long {
        try {
            val db = readableDatabase
            return DatabaseUtils.queryNumEntries(db, "hydra_tracks")
        } catch (ex: SQLiteException) {
            Logger.e(LOG_TAG, "Error reading count(*) from queue database", ex)
        }
        // A failed count and an empty table both give 0.
        return 0
    }

    fun size(stream: String): Long {
        val selectionArgs = arrayOf(stream)
        try {
            val db = readableDatabase
            return DatabaseUtils.queryNumEntries(db, "hydra_tracks", "stream = ?", selectionArgs)
        } catch (ex: SQLiteException) {
            Logger.e(LOG_TAG, "Error reading count(*) from queue database", ex)
        }
        return 0
    }

    /**
     * Deletes the toRemove rows with the lowest ids across all streams; for example, toRemove 5
     * with ids 1 to 20 removes ids 1 to 5. Zero or negative counts do nothing.
     */
    fun rotateEldest(toRemove: Long) {
        if (toRemove <= 0) {
            return
        }
        Logger.w(
            LOG_TAG,
            String.format(Locale.ROOT, "Rotating %d oldest entries on queue database, from any stream", toRemove)
        )
        try {
            val db = writableDatabase
            val sqlDelete = String.format(
                Locale.ROOT,
                "delete from hydra_tracks where id in (select id from hydra_tracks order by id asc limit %d)",
                toRemove
            )
            db.execSQL(sqlDelete)
        } catch (ex: SQLiteException) {
            Logger.e(LOG_TAG, "Error rotating queue database", ex)
        }
    }

    fun rotateEldest(stream: String, toRemove: Long) {
        if (toRemove <= 0) {
            return
        }
        val selectionArgs = arrayOf(stream)
        Logger.w(
            LOG_TAG,
            String.format(
                Locale.ROOT,
                "Rotating %d oldest entries on queue database, from stream %s",
                toRemove,
                stream
            )
        )
        try {
            val db = writableDatabase
            // The stream goes in as a bound argument, while the count is formatted into the SQL
            // text.
            val sqlDelete = String.format(
                Locale.ROOT,
                "delete from hydra_tracks where id in (select id from hydra_tracks where stream = ? order by id asc limit %d)",
                toRemove
            )
            db.execSQL(sqlDelete, selectionArgs)
        } catch (ex: SQLiteException) {
            Logger.e(LOG_TAG, "Error rotating queue database", ex)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table if not exists 'hydra_tracks' (id integer not null primary key,stream varchar(255) not null,rt boolean not null,track text not null)")
        Logger.i(LOG_TAG, "Created queue database.")
    }

    /**
     * Drops and recreates the table, so queued tracks do not survive a version change.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("drop table if exists 'hydra_tracks'")
        Logger.i(LOG_TAG, "Upgrade forced queue database drop.")
        onCreate(db)
    }

    companion object {
        private const val LOG_TAG = "HYDRATRACK-DB"
    }
}
