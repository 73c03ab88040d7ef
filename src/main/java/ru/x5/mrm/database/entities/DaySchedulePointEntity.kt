/*
 * Stores the values attached to a day schedule row, several per row, each with its own generated
 * id and linked through the parent's composite id.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey

@Entity(
    tableName = DB_DAY_SCHEDULE_POINT_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = DayScheduleEntity::class,
            parentColumns = [DB_DAY_SCHEDULE_COMPOSITE_ID],
            childColumns = [DB_DAY_SCHEDULE_POINT_COMPOSITE_ID],
            onDelete = CASCADE
        )
    ]
)
/**
 * Leaving id null makes Room generate it on insert; compositeId must match an existing
 * day_schedule row, and deleting that row deletes its points through the cascade.
 */
class DaySchedulePointEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = DB_DAY_SCHEDULE_POINT_ID) val id: Int? = null,
    @ColumnInfo(name = DB_DAY_SCHEDULE_POINT_COMPOSITE_ID) val compositeId: String,
    @ColumnInfo(name = DB_DAY_SCHEDULE_POINT_VALUE) val value: String
)

private const val DB_DAY_SCHEDULE_POINT_VALUE = "value"

const val DB_DAY_SCHEDULE_POINT_COMPOSITE_ID = "day_schedule_composite_id"

private const val DB_DAY_SCHEDULE_POINT_ID = "id"

const val DB_DAY_SCHEDULE_POINT_TABLE = "day_schedule_point"
