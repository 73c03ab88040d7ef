/*
 * Holds a file string and an androidx SQLiteConnection as one value.
 */
package io.github.evvenex.internal.domain.database

import androidx.sqlite.SQLiteConnection

data class DatabaseEntity(
    val file: String,
    val connection: SQLiteConnection
)
