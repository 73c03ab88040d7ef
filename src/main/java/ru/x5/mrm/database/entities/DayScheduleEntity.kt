package ru.x5.mrm.database.entities

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE

/**
 * composite_id alone is the primary key, so the table holds at most one row per value, whatever
 * day holds. The value must match an existing employee_id, and deleting that employee deletes the
 * row.
 */
@Entity(
    tableName = DB_DAY_SCHEDULE_TABLE,
    primaryKeys = [DB_DAY_SCHEDULE_COMPOSITE_ID],
    foreignKeys = [
        ForeignKey(
            entity = EmployeeEntity::class,
            parentColumns = [DB_EMPLOYEE_ID],
            childColumns = [DB_DAY_SCHEDULE_COMPOSITE_ID],
            onDelete = CASCADE
        )
    ]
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
