/*
 * Room entity recording when an application entered a state, with one row per transition.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

/**
 * The key spans application, state and date, so an application can re-enter the same state at
 * different times; Room needs a type converter to store LocalDateTime.
 */
@Entity(tableName = DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_TABLE, primaryKeys = [DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_APPLICATION_ID, DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_STATE_ID, DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_DATE])
class MarkdownIndigoApplicationStateHistoryEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_APPLICATION_ID) val applicationId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_STATE_ID)       val stateId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_DATE)           val date: LocalDateTime
)
