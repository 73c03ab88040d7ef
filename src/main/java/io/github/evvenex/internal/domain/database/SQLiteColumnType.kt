package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

/**
 * SQLite storage classes a column can be declared with.
 */
@Serializable
enum class SQLiteColumnType {
    INTEGER,
    REAL,
    TEXT,
    BLOB,
    NULL;

    companion object {
        /**
         * Maps a declared column type to its SQLite affinity (the rules of sqlite.org/datatype3).
         */
        fun fromDeclared(type: String?): SQLiteColumnType {
            val t = type.orEmpty().uppercase()
            return when {
                t.isEmpty() -> BLOB
                "INT" in t -> INTEGER
                "CHAR" in t || "CLOB" in t || "TEXT" in t -> TEXT
                "BLOB" in t -> BLOB
                else -> REAL
            }
        }
    }
}
