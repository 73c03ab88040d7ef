/*
 * Room entity for markdown Indigo schedule items, one row per item, holding a code and a name.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string code is the primary key, so each code is stored at most once.
 */
@Entity(tableName = DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_TABLE)
class MarkdownIndigoScheduleItemEntity(
    @PrimaryKey @ColumnInfo(name = DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_CODE) val code: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_NAME) val name: String,
)
