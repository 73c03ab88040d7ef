/*
 * Finishes a builder supplied by the caller. It sets the bundled SQLite driver and runs queries on
 * Dispatchers.IO. When the schema version changes, it drops the tables instead of migrating them.
 */
@file:JvmName("AxerDatabaseKt")

package io.github.evvenex.internal.room

import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import kotlinx.coroutines.Dispatchers

internal fun getAxerDatabase(builder: RoomDatabase.Builder<AxerDatabase>): AxerDatabase {
    return builder
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .fallbackToDestructiveMigration(true)
        .build()
}
