/*
 * Declares the Room database and its seven DAO accessors, and hands out one process-wide instance
 * that is built lazily on the first getInstance() call. The builder applies Migrations.MIGRATIONS
 * and falls back to destructive migration when no migration path matches, so stored data is
 * dropped instead of failing. Main-thread queries are allowed, so callers may query from the UI
 * thread.
 */
package com.seltazo.core.database

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.seltazo.App
import com.seltazo.core.database.converter.Converters
import app.obdatia.dao.BondCostStore
import app.obdatia.dao.CalculationDataDao
import app.obdatia.dao.InitializationStore
import app.obdatia.dao.RecentSearchStore
import app.obdatia.dao.SavedSearchStore
import app.obdatia.dao.TravelTimeStore
import app.obdatia.dao.ScheduleDao
import migrations.Migrations

@TypeConverters(Converters::class)
abstract class P24Database : RoomDatabase() {

    abstract fun getSearchDao(): BondCostStore

    abstract fun getPropertyDao(): CalculationDataDao

    abstract fun getFavouriteDao(): InitializationStore

    abstract fun getSavedSearchDao(): RecentSearchStore

    abstract fun getTravelTimeDao(): SavedSearchStore

    abstract fun getViewedListingDao(): TravelTimeStore

    abstract fun getNotificationDao(): ScheduleDao

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so buildDatabase runs at most once even when
         * several threads ask for the instance concurrently.
         */
        private val databaseLazy = lazy { buildDatabase() }

        @Synchronized
        fun getInstance(): P24Database {
            return databaseLazy.value
        }

        private fun buildDatabase(): P24Database {
            // App.getContext() must already return a usable context before the first getInstance
            // call; the database file is named p24-database.
            return Room.databaseBuilder<P24Database>(
                App.getContext(),
                P24Database::class.java,
                "p24-database"
            )
                .addMigrations(*Migrations.MIGRATIONS).fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }
    }


}
