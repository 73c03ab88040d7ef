package ru.x5.mrm.database.entities

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * composite_id (week day and interval, "1_9:00-18:00") alone is the primary key, so the table holds
 * at most one row per value, whatever day holds.
 */
@Entity(
    tableName = DB_DAY_SCHEDULE_TABLE,
    primaryKeys = [DB_DAY_SCHEDULE_COMPOSITE_ID]
)
class DayScheduleEntity(
    @ColumnInfo(name = DB_DAY_SCHEDULE_COMPOSITE_ID) val compositeId: String,
    @ColumnInfo(name = DB_DAY_SCHEDULE_DAY) val day: Int,
    @Nullable @ColumnInfo(name = DB_DAY_SCHEDULE_INTERVAL) val interval: String?,
    @Nullable @ColumnInfo(name = DB_DAY_SCHEDULE_MAIN_TITLE) val mainTitle: String?,
    @Nullable @ColumnInfo(name = DB_DAY_SCHEDULE_SUB_TITLE) val subTitle: String?
)

private const val DB_DAY_SCHEDULE_MAIN_TITLE = "main_title"

private const val DB_DAY_SCHEDULE_SUB_TITLE = "sub_title"

private const val DB_DAY_SCHEDULE_INTERVAL = "interval"

private const val DB_DAY_SCHEDULE_DAY = "day"

const val DB_DAY_SCHEDULE_COMPOSITE_ID = "composite_id"

const val DB_DAY_SCHEDULE_TABLE = "day_schedule"
