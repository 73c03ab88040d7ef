/*
 * Room entity for one week day's time within a schedule item.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is (number, item_code), so each code holds at most one row per day number; time is
 * stored as free text.
 */
@Entity(tableName = DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_TABLE, primaryKeys = [DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_NUMBER, DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_ITEM_CODE])
class MarkdownIndigoScheduleWeekDayEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_ITEM_CODE) val code: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_NUMBER) val number: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_TIME) val time: String,
)
