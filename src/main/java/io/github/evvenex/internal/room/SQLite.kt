package io.github.evvenex.internal.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The SQLite.execSQL form that AxerDatabase_Impl was generated against; androidx.sqlite now has
 * it as an extension.
 */
internal object SQLite {
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
