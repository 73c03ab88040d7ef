/*
 * Defines the Room row for one statistics period of an employee, with the constants naming its
 * table and columns. Totals and averages are Ints and the two percentages are Doubles.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the last parameter with a generated default. Callers can therefore pass the six data
 * values positionally and let Room assign the key on insert. employeeId is a plain column, with no
 * foreign key or index declared.
 */
@Entity(tableName = DB_STATISTICS_TABLE)
class StatisticsEntity(
    @ColumnInfo(name = DB_STATISTICS_PERIOD)
    val period: String,
    @ColumnInfo(name = DB_STATISTICS_TOTAL)
    val total: Int,
    @ColumnInfo(name = DB_STATISTICS_IN_TIME_PERCENT)
    val inTimePercent: Double,
    @ColumnInfo(name = DB_STATISTICS_AVERAGE)
    val average: Int,
    @ColumnInfo(name = DB_STATISTICS_NO_RETURN_PERCENT)
    val noReturnPercent: Double,
    @ColumnInfo(name = DB_STATISTICS_EMPLOYEE_ID)
    val employeeId: Int,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_STATISTICS_ID)
    val id: Int = 0
)

const val DB_STATISTICS_TABLE = "statistics"
const val DB_STATISTICS_PERIOD = "period"
const val DB_STATISTICS_TOTAL = "total"
const val DB_STATISTICS_IN_TIME_PERCENT = "in_time_percent"
const val DB_STATISTICS_AVERAGE = "average"
const val DB_STATISTICS_NO_RETURN_PERCENT = "no_return_percent"
const val DB_STATISTICS_EMPLOYEE_ID = "employee_id"
const val DB_STATISTICS_ID = "id"
