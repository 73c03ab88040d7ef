/*
 * Stores one markdown indigo application per id with its creation, update and last state history
 * times, an optional state code and an external id. Every column name is public, so other files
 * can build queries from them, and the LocalDateTime columns need a Room type converter.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_TABLE,
    primaryKeys = [DB_MARKDOWN_INDIGO_APPLICATION_ID]
)
/**
 * Only id is non-null; lastStateHistoryTime defaults to null, so Kotlin callers may leave it out
 * when building a row.
 */
class MarkdownIndigoApplicationEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_ID) val id: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_CREATED_AT) val createdAt: LocalDateTime?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_UPDATED_AT) val updatedAt: LocalDateTime?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE) val state: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_EXT_ID) val extId: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_LAST_STATE_HISTORY_TIME) val lastStateHistoryTime: LocalDateTime? = null
)

const val DB_MARKDOWN_INDIGO_APPLICATION_TABLE = "markdown_indigo_app"

const val DB_MARKDOWN_INDIGO_APPLICATION_ID = "id"

const val DB_MARKDOWN_INDIGO_APPLICATION_CREATED_AT = "createdAt"

const val DB_MARKDOWN_INDIGO_APPLICATION_UPDATED_AT = "updatedAt"

const val DB_MARKDOWN_INDIGO_APPLICATION_STATE = "state"

const val DB_MARKDOWN_INDIGO_APPLICATION_EXT_ID = "ext_id"

/**
 * The time of the application's last state change, by which the DAO's list is ordered.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_LAST_STATE_HISTORY_TIME = "last_state_history_time"
