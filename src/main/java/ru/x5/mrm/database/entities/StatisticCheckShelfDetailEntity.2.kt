/*
 * Defines the Room row for one check-shelf detail event and the string constants naming its table
 * and columns. Every column is non-null, so each constructor argument must be supplied; state and
 * leftOver also carry SQL defaults in the schema.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = DB_STATISTIC_CHECK_SHELF_DETAIL_TABLE)
data class StatisticCheckShelfDetailEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_DETAIL_TASK_EVENT)
    val taskEvent: String,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_DETAIL_CREATED_AT)
    val createdAt: Date,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_DETAIL_ASSIGNED_TO)
    val assignedTo: String,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_DETAIL_STATE, defaultValue = "")
    val state: String,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_DETAIL_LEFT_OVER, defaultValue = "0.0")
    val leftOver: Float,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_DETAIL_UNIT)
    val unit: String
)

const val DB_STATISTIC_CHECK_SHELF_DETAIL_TABLE = "statistic_check_shelf_table"
const val DB_STATISTIC_CHECK_SHELF_DETAIL_ID = "id"
const val DB_STATISTIC_CHECK_SHELF_DETAIL_TASK_EVENT = "task_event"
const val DB_STATISTIC_CHECK_SHELF_DETAIL_CREATED_AT = "created_at"
const val DB_STATISTIC_CHECK_SHELF_DETAIL_ASSIGNED_TO = "assigned_to"
const val DB_STATISTIC_CHECK_SHELF_DETAIL_STATE = "state"
const val DB_STATISTIC_CHECK_SHELF_DETAIL_LEFT_OVER = "left_over"
const val DB_STATISTIC_CHECK_SHELF_DETAIL_UNIT = "unit"
