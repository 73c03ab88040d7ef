package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
        tableName = DB_STATISTIC_CHECK_EXP_DETAIL_TABLE
)
/**
 * id defaults to 0 without autoGenerate. Every field except taskEvent may be null. leftOver is a
 * nullable Float, and createdAt needs a Date converter.
 */
class StatisticCheckShelfDetailEntity(
        @PrimaryKey @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DETAIL_ID) val id: Int = 0,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DETAIL_TASK_EVENT) val taskEvent: String,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DETAIL_CREATED_AT) val createdAt: Date?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DETAIL_ASSIGNED_TO) val assignedTo: String?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DETAIL_STATE) val state: String?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DETAIL_LEFT_OVER) val leftOver: Float?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DETAIL_UNIT) val unit: String?
)
