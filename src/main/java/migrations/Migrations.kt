package migrations

import androidx.room.migration.Migration

/**
 * The schema migrations handed to the P24Database builder. None are kept: an older file is
 * rebuilt by the builder's destructive fallback instead.
 */
object Migrations {
    @JvmField
    val MIGRATIONS: Array<Migration> = arrayOf()
}
