/*
 * Room entity for the application state table, keyed by id; its table and column names come from
 * the constants in MarkdownIndigoApplicationStateEntityKt.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This is a plain class, not a data class, so equality is by reference; stepId maps to the step_id
 * column.
 */
@Entity(tableName = DB_MARKDOWN_INDIGO_APPLICATION_STATE_TABLE)
class MarkdownIndigoApplicationStateEntity(
    @PrimaryKey @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_ID) val id: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_NAME) val name: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_SHORT_NAME) val shortName: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_TYPE) val type: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_APPROVAL_STEP_ID) val stepId: Int,
)
